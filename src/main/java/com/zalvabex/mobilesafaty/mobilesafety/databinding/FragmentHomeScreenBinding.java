/*
 * Holds typed references to the views of the fragment_home_screen layout and to the bound
 * InstructionsHelper. It provides static ways to inflate that layout or to attach to an inflated
 * view. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * versions that take one, which call ViewDataBinding.inflateInternal with
 * R.layout.fragment_home_screen. The instruction field is set by the subclass's setInstruction and
 * returned unchanged by getInstruction.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.InstructionsHelper;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.NonSwipeableViewPager;

public abstract class FragmentHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Typed as a plain View, so only View methods are available on it here.
   */
  @NonNull
  public final View glMInst;

  @NonNull
  public final Guideline glVertInst;

  @NonNull
  public final ImageView ivInstArrow;

  @NonNull
  public final NonSwipeableViewPager pager;

  /**
   * May be null; the subclass checks it for null before each read and each call.
   */
  @Bindable
  protected InstructionsHelper mInstruction;

  /**
   * Subclass constructors pass in views already found in the inflated hierarchy; this class does
   * no lookup of its own.
   */
  protected FragmentHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, View glMInst, Guideline glVertInst,
      ImageView ivInstArrow, NonSwipeableViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.glMInst = glMInst;
    this.glVertInst = glVertInst;
    this.ivInstArrow = ivInstArrow;
    this.pager = pager;
  }

  public abstract void setInstruction(@Nullable InstructionsHelper instruction);

  @Nullable
  public InstructionsHelper getInstruction() {
    return mInstruction;
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the inflated view is added to root depends on attachToRoot; root may be null, in
    // which case no parent supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home_screen, null, false, component);
  }

  public static FragmentHomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the given view.
    return (FragmentHomeScreenBinding)bind(component, view, R.layout.fragment_home_screen);
  }
}
