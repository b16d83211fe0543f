/*
 * Holds typed references to the views of the fragment_faq layout and to the bound
 * FaqItemViewModel. It also offers static factories that either inflate that layout or attach to a
 * view that is already inflated. Each inflate overload without a component passes
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one, which ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_faq. The model field is written only by a
 * subclass's setModel, and getModel returns it unchanged.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.faq.FaqItemViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.SearchEditText;

public abstract class FragmentFaqBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView listFaq;

  @NonNull
  public final SearchEditText search;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the concrete subclass can store the model in setModel; it may be null until a
   * model is set.
   */
  @Bindable
  protected FaqItemViewModel mModel;

  /**
   * A subclass constructor passes in views it has already located; _localFieldCount sizes the base
   * class's table of observed objects.
   */
  protected FragmentFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CardView cvSearch, TextView empty, ListView listFaq,
      SearchEditText search, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cvSearch = cvSearch;
    this.empty = empty;
    this.listFaq = listFaq;
    this.search = search;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable FaqItemViewModel model);

  @Nullable
  public FaqItemViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and attachToRoot false means the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, null, false, component);
  }

  public static FragmentFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the given view.
    return (FragmentFaqBinding)bind(component, view, R.layout.fragment_faq);
  }
}
