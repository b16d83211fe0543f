/*
 * Holds typed references to the views of fragment_select_subscription and to the
 * RegistrationSubscriptionViewModel that drives them. It creates the binding by inflating the
 * layout or by attaching to an inflated view. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_select_subscription, and the
 * overloads without a component use DataBindingUtil's default.
 * FragmentSelectSubscriptionBindingImpl fills the view fields through the protected constructor.
 * It also implements setModel, which stores the model and triggers the view updates.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationSubscriptionViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.AnimationButton;

public abstract class FragmentSelectSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AnimationButton btnActivate;

  @NonNull
  public final CardView cvRecycler;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvPrice;

  /**
   * A LinearLayout. In the subclass it is slot 1, the container of the six included feature rows.
   */
  @NonNull
  public final LinearLayout tvVal;

  /**
   * Stays null until setModel is called. While it is null, the subclass skips every model getter
   * and gives views null or false.
   */
  @Bindable
  protected RegistrationSubscriptionViewModel mModel;

  /**
   * The subclass passes 1 as _localFieldCount, because the model is its only observed object.
   */
  protected FragmentSelectSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, AnimationButton btnActivate,
      CardView cvRecycler, RecyclerView recycler, Toolbar toolbar, TextView tvBottom,
      TextView tvPrice, LinearLayout tvVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnActivate = btnActivate;
    this.cvRecycler = cvRecycler;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.tvBottom = tvBottom;
    this.tvPrice = tvPrice;
    this.tvVal = tvVal;
  }

  /**
   * Besides storing the model, the implementation registers it for property changes and schedules
   * a rebind.
   */
  public abstract void setModel(@Nullable RegistrationSubscriptionViewModel model);

  @Nullable
  public RegistrationSubscriptionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSelectSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the inflated view is not added to
    // it.
    return ViewDataBinding.<FragmentSelectSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_select_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout params.
    return ViewDataBinding.<FragmentSelectSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_select_subscription, null, false, component);
  }

  public static FragmentSelectSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for the root view of a fragment_select_subscription layout.
    return (FragmentSelectSubscriptionBinding)bind(component, view, R.layout.fragment_select_subscription);
  }
}
