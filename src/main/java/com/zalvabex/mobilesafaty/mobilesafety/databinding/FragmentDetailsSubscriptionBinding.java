/*
 * Abstract binding for the fragment_details_subscription layout: it holds nine views found by id
 * and a bindable DetailsSubscriptionViewModel, and a subclass supplies setModel. The inflate
 * overloads without a component pass the default component on to the deprecated overloads, which
 * inflate the layout through inflateInternal. The bind overloads work on an already inflated view
 * and cast the base class result to this type.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel;

public abstract class FragmentDetailsSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChange;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCompensationTitle;

  @NonNull
  public final TextView tvCompensationValue;

  @NonNull
  public final TextView tvFreeDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvSubscriptionName;

  /**
   * Null until a subclass's setModel stores a model; getModel returns whatever is held.
   */
  @Bindable
  protected DetailsSubscriptionViewModel mModel;

  /**
   * Each view argument is stored in the field of the same name; _localFieldCount goes to the base
   * class.
   */
  protected FragmentDetailsSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnChange, Toolbar toolbar, TextView tvBottom,
      TextView tvCompensationTitle, TextView tvCompensationValue, TextView tvFreeDate,
      TextView tvPrice, TextView tvPriceTitle, TextView tvSubscriptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.toolbar = toolbar;
    this.tvBottom = tvBottom;
    this.tvCompensationTitle = tvCompensationTitle;
    this.tvCompensationValue = tvCompensationValue;
    this.tvFreeDate = tvFreeDate;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSubscriptionName = tvSubscriptionName;
  }

  public abstract void setModel(@Nullable DetailsSubscriptionViewModel model);

  @Nullable
  public DetailsSubscriptionViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDetailsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only uses it for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_details_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentDetailsSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_details_subscription, null, false, component);
  }

  @NonNull
  public static FragmentDetailsSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_details_subscription layout for this cast
    // to match.
    return (FragmentDetailsSubscriptionBinding)bind(component, view, R.layout.fragment_details_subscription);
  }
}
