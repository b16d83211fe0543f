/*
 * Declares the view references and bindable variables for the registration layout, plus the static
 * factories that inflate or bind it. The constructor stores the views handed to it. The four
 * abstract setters for data, model, password and allower are left to a subclass, which fills the
 * protected fields that the getters return. The inflate and bind variants without a component
 * argument delegate to the variants taking an Object component, passing DataBindingUtil's default
 * component.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Password;
import com.zalvabex.mobilesafaty.mobilesafety.entity.RegAllowError;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.HintFontTextView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.selectanswer.SelectAnswerView;

/**
 * Exposes each mapped view as a public final field, so fragment code can reach views such as
 * btnNext or rbgSelectType directly.
 */
public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnQuestions;

  @NonNull
  public final FontMaskedEditText etAdditioaonalPhone;

  @NonNull
  public final SelectAnswerView etAnswer;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final FontMaskedEditText etPhone;

  @NonNull
  public final EditText etRepassword;

  @NonNull
  public final EditText etSurname;

  @NonNull
  public final LinearLayout llSelector;

  @NonNull
  public final RadioButton rbSelectEmail;

  @NonNull
  public final RadioButton rbSelectPhone;

  @NonNull
  public final RadioGroup rbgSelectType;

  @NonNull
  public final LinearLayout rlButtons;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final HintFontTextView tvRegisterMessage;

  @NonNull
  public final TextView tvhAddphone;

  @NonNull
  public final TextView tvhEmail;

  @NonNull
  public final TextView tvhName;

  @NonNull
  public final TextView tvhPass;

  @NonNull
  public final TextView tvhPhone;

  @NonNull
  public final TextView tvhRepass;

  @NonNull
  public final TextView tvhSelector;

  @NonNull
  public final TextView tvhSurname;

  /**
   * Written only through a subclass's setData. getData returns whatever was last stored, or null
   * before any set.
   */
  @Bindable
  protected UserProfile mData;

  /**
   * Read by getModel and assigned only by the subclass's setModel.
   */
  @Bindable
  protected RegistrationViewModel mModel;

  /**
   * Holds the Password object passed to setPassword.
   */
  @Bindable
  protected Password mPassword;

  /**
   * Registration error-permission object returned by getAllower.
   */
  @Bindable
  protected RegAllowError mAllower;

  /**
   * _localFieldCount goes to ViewDataBinding to size the observable slots that the subclass
   * registers. The views arrive in parameter order and are stored unchanged.
   */
  protected FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Button btnNext, Button btnQuestions,
      FontMaskedEditText etAdditioaonalPhone, SelectAnswerView etAnswer, EditText etEmail,
      EditText etName, EditText etPassword, FontMaskedEditText etPhone, EditText etRepassword,
      EditText etSurname, LinearLayout llSelector, RadioButton rbSelectEmail,
      RadioButton rbSelectPhone, RadioGroup rbgSelectType, LinearLayout rlButtons, ScrollView scroll,
      Toolbar toolbar, HintFontTextView tvRegisterMessage, TextView tvhAddphone, TextView tvhEmail,
      TextView tvhName, TextView tvhPass, TextView tvhPhone, TextView tvhRepass,
      TextView tvhSelector, TextView tvhSurname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnNext = btnNext;
    this.btnQuestions = btnQuestions;
    this.etAdditioaonalPhone = etAdditioaonalPhone;
    this.etAnswer = etAnswer;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etRepassword = etRepassword;
    this.etSurname = etSurname;
    this.llSelector = llSelector;
    this.rbSelectEmail = rbSelectEmail;
    this.rbSelectPhone = rbSelectPhone;
    this.rbgSelectType = rbgSelectType;
    this.rlButtons = rlButtons;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.tvRegisterMessage = tvRegisterMessage;
    this.tvhAddphone = tvhAddphone;
    this.tvhEmail = tvhEmail;
    this.tvhName = tvhName;
    this.tvhPass = tvhPass;
    this.tvhPhone = tvhPhone;
    this.tvhRepass = tvhRepass;
    this.tvhSelector = tvhSelector;
    this.tvhSurname = tvhSurname;
  }

  /**
   * Implementations must store the value in mData, because getData reads that field.
   */
  public abstract void setData(@Nullable UserProfile Data);

  @Nullable
  public UserProfile getData() {
    return mData;
  }

  public abstract void setModel(@Nullable RegistrationViewModel Model);

  @Nullable
  public RegistrationViewModel getModel() {
    return mModel;
  }

  public abstract void setPassword(@Nullable Password Password);

  @Nullable
  public Password getPassword() {
    return mPassword;
  }

  public abstract void setAllower(@Nullable RegAllowError Allower);

  @Nullable
  public RegAllowError getAllower() {
    return mAllower;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated layout is added to root,
   * as with LayoutInflater.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_registration and returns the binding typed as
    // FragmentRegistrationBinding.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, component);
  }

  /**
   * For inflating without a parent; the overload it calls passes a null root and false for
   * attachToRoot.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.fragment_registration on the view and casts the result to
    // this type.
    return (FragmentRegistrationBinding)bind(component, view, R.layout.fragment_registration);
  }
}
