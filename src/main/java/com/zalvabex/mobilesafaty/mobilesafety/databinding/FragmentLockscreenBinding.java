/*
 * Declares the lock screen layout binding: public fields expose the apply button, phones card,
 * password block, header and four text views. mModel holds the LockScreenModelView the layout
 * binds to. Subclasses must implement setModel, while getModel returns whatever is stored in
 * mModel. The static inflate and bind methods load or attach fragment_lockscreen, and the shorter
 * overloads use DataBindingUtil's default component.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.lockscreen.LockScreenModelView;

public abstract class FragmentLockscreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final CardView cvPhones;

  @NonNull
  public final LinearLayout passBlock;

  @NonNull
  public final LinearLayout topHeader;

  @NonNull
  public final TextView tvCallcentre;

  @NonNull
  public final TextView tvPhone0;

  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvPhone2;

  /**
   * Protected so the implementing subclass can assign it in setModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected LockScreenModelView mModel;

  protected FragmentLockscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, CardView cvPhones, LinearLayout passBlock,
      LinearLayout topHeader, TextView tvCallcentre, TextView tvPhone0, TextView tvPhone1,
      TextView tvPhone2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.cvPhones = cvPhones;
    this.passBlock = passBlock;
    this.topHeader = topHeader;
    this.tvCallcentre = tvCallcentre;
    this.tvPhone0 = tvPhone0;
    this.tvPhone1 = tvPhone1;
    this.tvPhone2 = tvPhone2;
  }

  /**
   * Implementations are expected to store the model in mModel and schedule a rebind; a null
   * argument is allowed.
   */
  public abstract void setModel(@Nullable LockScreenModelView model);

  @Nullable
  public LockScreenModelView getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates fragment_lockscreen into the given parent, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lockscreen, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLockscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses no parent and no attachment, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lockscreen, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentLockscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockscreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from fragment_lockscreen, because the layout id chooses which binding is
    // built before the cast.
    return (FragmentLockscreenBinding)bind(bindingComponent, view, R.layout.fragment_lockscreen);
  }
}
