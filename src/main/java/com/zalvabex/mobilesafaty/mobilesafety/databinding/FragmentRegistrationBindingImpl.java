/*
 * Drives the views of a sign-up form from four observed objects: a RegAllowError, a
 * RegistrationViewModel, a UserProfile and a Password. Setters and property-change callbacks set
 * bits in two dirty-flag words under a lock on this object. executeBindings later takes and clears
 * those bits, reads only the values whose bits are set, and derives visibility, colours, alpha
 * levels and icons before writing only the affected views. Edits in text fields, phone inputs, the
 * answer view and the radio buttons flow back into UserProfile or Password through inverse
 * listeners, and two image clicks call Password methods through numbered callbacks. The
 * constructor ends with invalidateAll, whose single bit is part of every mask, so the first pass
 * binds everything and installs the listeners.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Password;
import com.zalvabex.mobilesafaty.mobilesafety.entity.RegAllowError;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EAdditionalDataType;
import com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener;
import com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.HintFontTextView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.selectanswer.ESelectAnswerView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.selectanswer.SelectAnswerView;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

/**
 * Implementing OnClickListener.Listener lets the two OnClickListener objects built in the
 * constructor report clicks back to _internalCallbackOnClick, each carrying the source id it was
 * created with.
 */
public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here and resolves every slot from this
     * layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 51 to 54 of the bindings array. mapBindings places these views
     * by id rather than by tag, and none of the four slots is written in executeBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 51);
        sViewsWithIds.put(R.id.tvh_selector, 52);
        sViewsWithIds.put(R.id.rbg_select_type, 53);
        sViewsWithIds.put(R.id.rl_buttons, 54);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Each mboundViewN holds the view found at bindings[N]. These views have no field in the base
     * class, so the constructor casts and stores them here.
     */
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final FontMaskedEditText mboundView14;
    private final TextView mboundView17;
    private final TextView mboundView20;
    private final HintFontTextView mboundView21;
    private final RelativeLayout mboundView25;
    private final ImageView mboundView27;
    private final LinearLayout mboundView28;
    private final LinearLayout mboundView29;
    private final ImageView mboundView30;
    private final TextView mboundView31;
    private final LinearLayout mboundView32;
    private final ImageView mboundView33;
    private final TextView mboundView34;
    private final LinearLayout mboundView35;
    private final ImageView mboundView36;
    private final TextView mboundView37;
    private final RelativeLayout mboundView39;
    private final ImageView mboundView41;
    private final TextView mboundView42;
    private final HintFontTextView mboundView43;
    private final TextView mboundView45;
    private final TextView mboundView46;
    private final ImageView mboundView48;
    private final TextView mboundView49;
    private final TextView mboundView6;
    // listeners
    private final View.OnClickListener mCallback19;
    /**
     * mCallback18 is created with source id 1 and goes on mboundView27; mCallback19 has id 2 and
     * goes on mboundView41. Both are built once in the constructor and only attached during a full
     * invalidation pass.
     */
    private final View.OnClickListener mCallback18;
    /**
     * Cached click wrappers reused across passes. Each pass calls setValue to point them at the
     * current model instead of allocating new listener objects.
     */
    private OnClickListenerImpl mModelValidateAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelOnSecretQuestionSelectAndroidViewViewOnClickListener;
    // dirty flag bits, split over two longs
    private long mDirtyFlags = -1L;
    /**
     * In the shown code this word is only ever written with zero, by invalidateAll and
     * executeBindings. Its bits are derived inside executeBindings on the local copy dirtyFlags_1.
     */
    private long mDirtyFlags_1 = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAdditioaonalPhonephoneBinderAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the phone value from etAdditioaonalPhone and stores it as the profile's
            // additional phone. When no UserProfile is bound the edit is dropped, and the view
            // keeps its text.
            String callbackArg_0 = BindUtils.getPhoneBinder(etAdditioaonalPhone);
            UserProfile data = mData;
            if (data != null) {
                data.setAdditionalPhone(callbackArg_0);
            }
        }
    };
    private InverseBindingListener etAnsweranswerViewValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the answer currently held by etAnswer and stores it as the profile's secret
            // answer. Nothing is stored while mData is null.
            String callbackArg_0 = SelectAnswerView.getAnswer(etAnswer);
            UserProfile data = mData;
            if (data != null) {
                data.setSecretAnswer(callbackArg_0);
            }
        }
    };
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the email field's text into the bound profile whenever the text watcher
            // installed in the full pass reports a change.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmail);
            UserProfile data = mData;
            if (data != null) {
                data.setEmail(callbackArg_0);
            }
        }
    };
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the name field's text into the profile. A null mData silently ignores the
            // change.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            UserProfile data = mData;
            if (data != null) {
                data.setName(callbackArg_0);
            }
        }
    };
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes typed password text into mPassword rather than the profile, so these edits
            // reach onChangePassword callbacks and the helper rules.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            Password password = mPassword;
            if (password != null) {
                password.setPassword(callbackArg_0);
            }
        }
    };
    private InverseBindingListener etPhonephoneBinderAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etPhone and mboundView14 both write the same msisdn property. Whichever one is
            // edited overwrites the value, and executeBindings then refills both fields from it.
            String callbackArg_0 = BindUtils.getPhoneBinder(etPhone);
            UserProfile data = mData;
            if (data != null) {
                data.setMsisdn(callbackArg_0);
            }
        }
    };
    private InverseBindingListener etRepasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the second password entry in mPassword's repassword property. This is the
            // value the repassword comparison state comes from.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRepassword);
            Password password = mPassword;
            if (password != null) {
                password.setRepassword(callbackArg_0);
            }
        }
    };
    private InverseBindingListener etSurnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the surname field's text into the profile when it changes.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSurname);
            UserProfile data = mData;
            if (data != null) {
                data.setSurname(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView14phoneBinderAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The second phone input feeds msisdn just like etPhone. Only one of the two is
            // visible at a time, because they use opposite visibility values.
            String callbackArg_0 = BindUtils.getPhoneBinder(mboundView14);
            UserProfile data = mData;
            if (data != null) {
                data.setMsisdn(callbackArg_0);
            }
        }
    };
    private InverseBindingListener rbSelectEmailandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors the email radio button's checked state into the profile's checkedEmail flag.
            boolean callbackArg_0 = rbSelectEmail.isChecked();
            UserProfile data = mData;
            if (data != null) {
                data.setCheckedEmail(callbackArg_0);
            }
        }
    };
    private InverseBindingListener rbSelectPhoneandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors the phone radio button's checked state into the profile's checkedPhone flag.
            boolean callbackArg_0 = rbSelectPhone.isChecked();
            UserProfile data = mData;
            if (data != null) {
                data.setCheckedPhone(callbackArg_0);
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentRegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an array of 55 slots, numbered 0 to 54. Tagged
        // views go into their numbered slot and the views in sViewsWithIds go into slots 51 to 54.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four observation slots, 0 to 3, that the setters pass to
        // updateRegistration. The base class assigns its named view fields from the array in the
        // order listed.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[51]
            , (Button) bindings[50]
            , (Button) bindings[44]
            , (FontMaskedEditText) bindings[16]
            , (SelectAnswerView) bindings[47]
            , (EditText) bindings[19]
            , (EditText) bindings[5]
            , (EditText) bindings[26]
            , (FontMaskedEditText) bindings[23]
            , (EditText) bindings[40]
            , (EditText) bindings[11]
            , (LinearLayout) bindings[7]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[8]
            , (RadioGroup) bindings[53]
            , (LinearLayout) bindings[54]
            , (ScrollView) bindings[2]
            , (Toolbar) bindings[1]
            , (HintFontTextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[4]
            , (TextView) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[38]
            , (TextView) bindings[52]
            , (TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to locate each bound view, so the views' own tags
        // start empty.
        this.btnNext.setTag(null);
        this.btnQuestions.setTag(null);
        this.etAdditioaonalPhone.setTag(null);
        this.etAnswer.setTag(null);
        this.etEmail.setTag(null);
        this.etName.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.etRepassword.setTag(null);
        this.etSurname.setTag(null);
        this.llSelector.setTag(null);
        // Slot 0 is the root ConstraintLayout. Its top padding is set once in the full pass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (FontMaskedEditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (HintFontTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView25 = (RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (ImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (ImageView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView39 = (RelativeLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView41 = (ImageView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (HintFontTextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView45 = (TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView48 = (ImageView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rbSelectEmail.setTag(null);
        this.rbSelectPhone.setTag(null);
        this.scroll.setTag(null);
        this.toolbar.setTag(null);
        this.tvRegisterMessage.setTag(null);
        this.tvhAddphone.setTag(null);
        this.tvhEmail.setTag(null);
        this.tvhName.setTag(null);
        this.tvhPass.setTag(null);
        this.tvhPhone.setTag(null);
        this.tvhRepass.setTag(null);
        this.tvhSurname.setTag(null);
        // Tags the root so the binding can later be found again from the view.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, which attaches all listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending per-property bits are dropped. That is
                // harmless, because every mask in executeBindings includes 0x100000000000, and the
                // one-time listener block tests only that bit.
                mDirtyFlags = 0x100000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings rather than running it here, so several calls in a row lead to
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work pending if either word has any bit set. Right after invalidateAll the first
        // word is non-zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its typed setter: 11 to setAllower, 13 to setModel, 68 to
        // setData and 7 to setPassword. Any other id returns false. A value of the wrong type
        // fails at the cast with ClassCastException, while null is passed through.
        boolean variableSet = true;
        if (11 == variableId) {
            setAllower((RegAllowError) variable);
        }
        else if (13 == variableId) {
            setModel((RegistrationViewModel) variable);
        }
        else if (68 == variableId) {
            setData((UserProfile) variable);
        }
        else if (7 == variableId) {
            setPassword((Password) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllower(RegAllowError allower) {
        // Moves observation to the new allower, so its property changes arrive at onFieldChange
        // with localFieldId 0. The field is then replaced and bit 0x1 is set, and that bit reruns
        // every allower-dependent read.
        updateRegistration(0, allower);
        this.mAllower = allower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setModel(RegistrationViewModel model) {
        // Same steps as setAllower, for slot 1 and bit 0x2. Bit 0x2 also gates rebuilding the two
        // button click listeners.
        updateRegistration(1, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setData(UserProfile data) {
        // Slot 2 and bit 0x4. Almost every profile-derived mask contains 0x4, so a new profile
        // refreshes all profile fields and their visibility.
        updateRegistration(2, data);
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setPassword(Password password) {
        // Slot 3 and bit 0x8. The password text, visibility toggles and helper rules all include
        // this bit.
        updateRegistration(3, password);
        this.mPassword = password;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observation slot. A true return means a bit was set and a rebind is
        // wanted, while an unknown slot or property returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAllower((RegAllowError) object, fieldId);
            case 1 :
                return onChangeModel((RegistrationViewModel) object, fieldId);
            case 2 :
                return onChangeData((UserProfile) object, fieldId);
            case 3 :
                return onChangePassword((Password) object, fieldId);
        }
        return false;
    }
    /**
     * Maps allower property ids to bits 0x10 to 0x800. Id 0 reuses the setter bit 0x1. For
     * example, id 87 sets 0x10, which appears only in mask 0x100000010015, so only the name error
     * views on etName, mboundView6 and tvhName are rebound.
     */
    private boolean onChangeAllower(RegAllowError allower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
            return false;
    }
    /**
     * Maps model property ids to 0x1000, 0x2000 and 0x4000. Bit 0x1000 lies in mask 0x100000001002
     * (registration message), 0x4000 in 0x100000004002 (mboundView28 visibility) and 0x2000 in
     * 0x10000000a006 (the register and login visibility group).
     */
    private boolean onChangeModel(RegistrationViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
            return false;
    }
    /**
     * Maps profile property ids to bits 0x8000 through 0x100000000. Id 0 reuses 0x4. For example,
     * id 18 sets 0x10000, which joins allower bit 0x10 in mask 0x100000010015 for the name error.
     */
    private boolean onChangeData(UserProfile data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
            return false;
    }
    /**
     * Maps password property ids to bits 0x200000000 through 0x80000000000, one bit each. Id 0
     * reuses 0x8. Ids that are not listed return false and schedule nothing.
     */
    private boolean onChangePassword(Password password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes both words inside the lock. A change that lands while views are being
        // written sets fresh bits and triggers a later pass instead of being lost.
        long dirtyFlags;
        long dirtyFlags_1;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        RegAllowError allower = mAllower;
        // Each observed object is read once into a local, so all derived values in this pass come
        // from the same four instances.
        RegistrationViewModel model = mModel;
        UserProfile data = mData;
        Password password = mPassword;

        // error permissions from the allower
        boolean allowerAePassword;
        // Each allower flag passes the matching error into the error binders below. When the
        // allower is null or the flag's mask misses, the flag is false.
        boolean allowerAeQuestions;
        boolean allowerAeAddphone;
        boolean allowerAeAnswer;
        boolean allowerAeEmail;
        boolean allowerAeName;
        boolean allowerAeRepassword;
        boolean allowerAeSurname;
        // Skips all allower reads unless some bit feeding an allower-dependent view is set.
        // Inside, each flag is read only when its own mask hits.
        if ((dirtyFlags & 0x13f855258fffL) != 0L) {
            if ((dirtyFlags & 0x100000010015L) != 0L && allower != null) {
                allowerAeName = allower.getAe_name();
            } else {
                allowerAeName = false;
            }
            // The password allow flag feeds the uppercase, digits and length helper rules, so it
            // is read whenever any of their masks hit, even if the other flags are skipped.
            if ((dirtyFlags & 0x11f80000010bL) != 0L) {
                if (allower != null) {
                    allowerAePassword = allower.getAe_password();
                } else {
                    allowerAePassword = false;
                }
                if ((dirtyFlags & 0x80010180000010bL) != 0L) {
                    // Records the flag in a local bit: 0x4000000000000000 when errors are allowed,
                    // 0x2000000000000000 otherwise. The true bit later gates calling
                    // password.getPassUpperErr().
                    dirtyFlags |= allowerAePassword ? 4611686018427387904L : 2305843009213693952L;
                }
                if ((dirtyFlags & 0x11800000010bL) != 0L || (dirtyFlags_1 & 0x80000000L) != 0L) {
                    // Sets 0x1000000 in dirtyFlags_1 when allowed, or 0x800000 otherwise.
                    // 0x1000000 later decides whether password.getPassLengthErr() is read.
                    dirtyFlags_1 |= allowerAePassword ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x800010600000010bL) != 0L) {
                    // Sets 0x400000000 when allowed, or 0x200000000 otherwise. The allowed bit
                    // gates password.getPassDigitErr(), so with the flag false all three error
                    // getters are skipped.
                    dirtyFlags_1 |= allowerAePassword ? 17179869184L : 8589934592L;
                }
            } else {
                allowerAePassword = false;
            }
            if ((dirtyFlags & 0x100040000805L) != 0L && allower != null) {
                allowerAeAnswer = allower.getAe_answer();
            } else {
                allowerAeAnswer = false;
            }
            if ((dirtyFlags & 0x100001048045L) != 0L && allower != null) {
                allowerAeAddphone = allower.getAe_addphone();
            } else {
                allowerAeAddphone = false;
            }
            if ((dirtyFlags & 0x120000000209L) != 0L && allower != null) {
                allowerAeRepassword = allower.getAe_repassword();
            } else {
                allowerAeRepassword = false;
            }
            if ((dirtyFlags & 0x100000248025L) != 0L && allower != null) {
                allowerAeSurname = allower.getAe_surname();
            } else {
                allowerAeSurname = false;
            }
            if ((dirtyFlags & 0x100010000405L) != 0L && allower != null) {
                allowerAeQuestions = allower.getAe_questions();
            } else {
                allowerAeQuestions = false;
            }
            if ((dirtyFlags & 0x100004048085L) != 0L && allower != null) {
                allowerAeEmail = allower.getAe_email();
            } else {
                allowerAeEmail = false;
            }
        } else {
            allowerAeAddphone = false;
            allowerAeQuestions = false;
            allowerAePassword = false;
            allowerAeAnswer = false;
            allowerAeEmail = false;
            allowerAeName = false;
            allowerAeRepassword = false;
            allowerAeSurname = false;
        }

        // model values and click listeners
        OnClickListenerImpl modelValidateAndroidViewViewOnClickListener;
        OnClickListenerImpl1 modelOnSecretQuestionSelectAndroidViewViewOnClickListener;
        int modelPasswordErrBlockVisible;
        String modelRegistrationMessage;
        // Model-derived values. Each is read only when the model slot, a model property bit or
        // full invalidation hits its mask, and a null model gives 0 or null.
        if ((dirtyFlags & 0x11f80000510bL) != 0L) {
            if ((dirtyFlags & 0x100000004002L) != 0L && model != null) {
                modelPasswordErrBlockVisible = model.getPasswordErrBlockVisible();
            } else {
                modelPasswordErrBlockVisible = 0;
            }
            // Rebuilds the click wrappers only when the model itself changes. With a null model
            // both stay null, so the buttons lose their click listeners.
            if ((dirtyFlags & 0x100000000002L) != 0L && model != null) {
                if (mModelValidateAndroidViewViewOnClickListener == null) {
                    mModelValidateAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the wrapper itself for a non-null model, or null otherwise, so
                // the same object is reused across passes.
                modelValidateAndroidViewViewOnClickListener = mModelValidateAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnSecretQuestionSelectAndroidViewViewOnClickListener == null) {
                    mModelOnSecretQuestionSelectAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                modelOnSecretQuestionSelectAndroidViewViewOnClickListener = mModelOnSecretQuestionSelectAndroidViewViewOnClickListener.setValue(model);
            } else {
                modelValidateAndroidViewViewOnClickListener = null;
                modelOnSecretQuestionSelectAndroidViewViewOnClickListener = null;
            }
            if ((dirtyFlags & 0x100000001002L) != 0L && model != null) {
                modelRegistrationMessage = model.getRegistrationMessage();
            } else {
                modelRegistrationMessage = null;
            }
        } else {
            modelValidateAndroidViewViewOnClickListener = null;
            modelOnSecretQuestionSelectAndroidViewViewOnClickListener = null;
            modelRegistrationMessage = null;
            modelPasswordErrBlockVisible = 0;
        }

        // user profile values
        boolean surnameHintVisible = true;
        String dataAdditionalPhone;
        boolean dataIsExists;
        String toolbarTitle;
        ESelectAnswerView dataAnswerType;
        String dataSecretAnswer;
        String dataSurname;
        boolean dataCheckedPhone;
        String dataQuestionError;
        boolean dataCheckedEmail;
        String dataName;
        int answerDateVisibility;
        long dataSecretQuestionId;
        String dataEmail;
        String dataAdditionalPhoneError;
        String dataAnswerError;
        String dataEmailError;
        String dataNameError;
        String dataMsisdn;
        String dataSurnameError;
        int isExistsViewGONEViewVISIBLE;
        // Profile-derived values. Every getter runs only when its mask hits and data is non-null,
        // otherwise strings fall back to null, booleans to false and the question id to 0.
        if ((dirtyFlags & 0x1001ffffacf7L) != 0L) {
            if ((dirtyFlags & 0x100002000004L) != 0L && data != null) {
                dataAdditionalPhone = data.getAdditionalPhone();
            } else {
                dataAdditionalPhone = null;
            }
            // The secret answer and answer type are read together, because
            // SelectAnswerView.initAnswer needs both at once.
            if ((dirtyFlags & 0x100180000004L) != 0L) {
                if (data != null) {
                    dataSecretAnswer = data.getSecretAnswer();
                    dataAnswerType = data.getAnswerType();
                } else {
                    dataAnswerType = null;
                    dataSecretAnswer = null;
                }
                if ((dirtyFlags & 0x100080000004L) != 0L) {
                    // mboundView48 is VISIBLE (0) only when the answer type is
                    // ESelectAnswerView.date, and GONE (8) for any other type or null.
                    boolean isDateAnswer = ESelectAnswerView.date == dataAnswerType;
                    dirtyFlags_1 |= isDateAnswer ? 68719476736L : 34359738368L;
                    answerDateVisibility = isDateAnswer ? 0 : 8;
                } else {
                    answerDateVisibility = 0;
                }
            } else {
                dataAnswerType = null;
                dataSecretAnswer = null;
                answerDateVisibility = 0;
            }
            if ((dirtyFlags & 0x100004048085L) != 0L && data != null) {
                dataEmailError = data.getEmailError();
            } else {
                dataEmailError = null;
            }
            if ((dirtyFlags & 0x100000248025L) != 0L && data != null) {
                dataSurnameError = data.getSurnameError();
            } else {
                dataSurnameError = null;
            }
            if ((dirtyFlags & 0x100000800004L) != 0L && data != null) {
                dataMsisdn = data.getMsisdn();
            } else {
                dataMsisdn = null;
            }
            if ((dirtyFlags & 0x100001048045L) != 0L && data != null) {
                dataAdditionalPhoneError = data.getAdditionalPhoneError();
            } else {
                dataAdditionalPhoneError = null;
            }
            if ((dirtyFlags & 0x100000400004L) != 0L && data != null) {
                dataSurname = data.getSurname();
            } else {
                dataSurname = null;
            }
            if ((dirtyFlags & 0x100040000805L) != 0L && data != null) {
                dataAnswerError = data.getAnswerError();
            } else {
                dataAnswerError = null;
            }
            if ((dirtyFlags & 0x100000080004L) != 0L && data != null) {
                dataCheckedPhone = data.getCheckedPhone();
            } else {
                dataCheckedPhone = false;
            }
            if ((dirtyFlags & 0x100010000405L) != 0L && data != null) {
                dataQuestionError = data.getQuestionError();
            } else {
                dataQuestionError = null;
            }
            if ((dirtyFlags & 0x100000100004L) != 0L && data != null) {
                dataCheckedEmail = data.getCheckedEmail();
            } else {
                dataCheckedEmail = false;
            }
            if ((dirtyFlags & 0x100000020004L) != 0L && data != null) {
                dataName = data.getName();
            } else {
                dataName = null;
            }
            // isExists is read once and drives several later choices, each recorded as a local bit
            // so later steps know which branch applies.
            if ((dirtyFlags & 0x10000524a0e7L) != 0L) {
                if (data != null) {
                    dataIsExists = data.isExists();
                } else {
                    dataIsExists = false;
                }
                if ((dirtyFlags & 0x10000000a006L) != 0L) {
                    // Sets 0x4000000000000 when the profile exists. notFreemium below is computed
                    // only under that bit, so model.isFreemium() is never called for a new
                    // profile.
                    dirtyFlags |= dataIsExists ? 1125899906842624L : 562949953421312L;
                }
                if ((dirtyFlags & 0x100000008004L) != 0L) {
                    dirtyFlags |= dataIsExists ? 288230376151711744L : 144115188075855872L;
                }
                if ((dirtyFlags & 0x100004048085L) != 0L) {
                    // Sets 0x200 in dirtyFlags_1 for a new profile. Only then is the profile's
                    // additional data type compared with Email; an existing profile skips that
                    // check because email is forced visible later.
                    dirtyFlags_1 |= dataIsExists ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x100001048045L) != 0L) {
                    // Sets 0x8000 for a new profile, which gates the AdditionalPhone comparison.
                    // 940 does the same with 0x8000000000 for the All comparison.
                    dirtyFlags_1 |= dataIsExists ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x100000248025L) != 0L) {
                    dirtyFlags_1 |= dataIsExists ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x100000008004L) != 0L) {
                    // An existing profile gets the registerTitleLogin string and hides
                    // mboundView45 and mboundView49 (GONE, 8). A new profile gets
                    // registerTitleRegister and shows them (0).
                    toolbarTitle = toolbar.getResources().getString(
                            dataIsExists ? R.string.registerTitleLogin : R.string.registerTitleRegister);
                    dirtyFlags |= !dataIsExists ? 4503599627370496L : 2251799813685248L;
                    isExistsViewGONEViewVISIBLE = dataIsExists ? 8 : 0;
                } else {
                    toolbarTitle = null;
                    isExistsViewGONEViewVISIBLE = 0;
                }
            } else {
                toolbarTitle = null;
                isExistsViewGONEViewVISIBLE = 0;
                dataIsExists = false;
            }
            if ((dirtyFlags & 0x100020000004L) != 0L && data != null) {
                // The question id is pushed to btnQuestions through BindUtils. Without data it
                // falls back to 0.
                dataSecretQuestionId = data.getSecretQuestionId();
            } else {
                dataSecretQuestionId = 0L;
            }
            if ((dirtyFlags & 0x100000010015L) != 0L && data != null) {
                dataNameError = data.getNameError();
            } else {
                dataNameError = null;
            }
            if ((dirtyFlags & 0x100008000004L) != 0L && data != null) {
                dataEmail = data.getEmail();
            } else {
                dataEmail = null;
            }
        } else {
            dataAdditionalPhoneError = null;
            dataQuestionError = null;
            dataSecretAnswer = null;
            dataAdditionalPhone = null;
            dataAnswerType = null;
            dataAnswerError = null;
            dataEmail = null;
            dataEmailError = null;
            dataName = null;
            dataNameError = null;
            dataMsisdn = null;
            dataSurname = null;
            dataSurnameError = null;
            toolbarTitle = null;
            dataSecretQuestionId = 0L;
            dataIsExists = false;
            isExistsViewGONEViewVISIBLE = 0;
            answerDateVisibility = 0;
            dataCheckedEmail = false;
            dataCheckedPhone = false;
        }

        // password values
        Drawable repassToggleIcon;
        String passwordPassword;
        boolean passwordContainsUppercase;
        String passwordRepassword;
        boolean passwordRepassErr;
        String repassHeaderError;
        Drawable passToggleIcon;
        String repassHintError;
        String repassEditError;
        Boolean passwordVisible;
        boolean passwordMinLength;
        Boolean passwordVisibleRepass;
        boolean passwordContainsDigits;
        // Password-derived values. A null password yields null text, false rule flags and null
        // visibility Booleans, which safeUnbox later turns into false.
        if ((dirtyFlags & 0x1ffe0000030bL) != 0L) {
            if ((dirtyFlags & 0x100400000008L) != 0L && password != null) {
                passwordPassword = password.getPassword();
            } else {
                passwordPassword = null;
            }
            // containsUppercase feeds both the uppercase icon and the uppercase row's alpha, so it
            // is read when either mask hits.
            if ((dirtyFlags & 0x10180000010bL) != 0L) {
                if (password != null) {
                    passwordContainsUppercase = password.getContainsUppercase();
                } else {
                    passwordContainsUppercase = false;
                }
                if ((dirtyFlags & 0x101800000109L) != 0L) {
                    dirtyFlags |= passwordContainsUppercase ? 1152921504606846976L : 576460752303423488L;
                }
            } else {
                passwordContainsUppercase = false;
            }
            if ((dirtyFlags & 0x180000000008L) != 0L && password != null) {
                passwordRepassword = password.getRepassword();
            } else {
                passwordRepassword = null;
            }
            // The mismatch flag chooses the text for three views. On a mismatch each gets the
            // passwordNotEquals string from its own view's resources, and otherwise an empty
            // string.
            if ((dirtyFlags & 0x120000000209L) != 0L) {
                if (password != null) {
                    passwordRepassErr = password.getRepassErr();
                } else {
                    passwordRepassErr = false;
                }
                if (passwordRepassErr) {
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlags_1 |= 4L | 64L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags_1 |= 2L | 32L;
                }
                if (passwordRepassErr) {
                    repassHintError = mboundView42.getResources().getString(R.string.passwordNotEquals);
                } else {
                    // An empty string rather than null, so the error binders receive a concrete
                    // value whenever this branch runs.
                    repassHintError = "";
                }
                if (passwordRepassErr) {
                    repassEditError = etRepassword.getResources().getString(R.string.passwordNotEquals);
                } else {
                    repassEditError = "";
                }
                if (passwordRepassErr) {
                    repassHeaderError = tvhRepass.getResources().getString(R.string.passwordNotEquals);
                } else {
                    repassHeaderError = "";
                }
            } else {
                // These nulls are only reached when mask 0x120000000209 misses, and the block that
                // consumes them tests the same mask, so they are never passed on.
                repassHeaderError = null;
                repassHintError = null;
                repassEditError = null;
                passwordRepassErr = false;
            }
            if ((dirtyFlags & 0x100200000008L) != 0L) {
                if (password != null) {
                    passwordVisible = password.getVisible();
                } else {
                    passwordVisible = null;
                }
                // A null Boolean becomes false, so an unbound or unset visibility shows the
                // ic_hide_pass icon. True selects ic_show_pass.
                boolean visibleValue = ViewDataBinding.safeUnbox(passwordVisible);
                dirtyFlags_1 |= visibleValue ? 262144L : 131072L;
                passToggleIcon = getDrawableFromResource(mboundView27,
                        visibleValue ? R.drawable.ic_show_pass : R.drawable.ic_hide_pass);
            } else {
                passToggleIcon = null;
                passwordVisible = null;
            }
            if ((dirtyFlags & 0x10600000010bL) != 0L) {
                if (password != null) {
                    // containsDigits drives the digits row's icon and alpha. Its mask also covers
                    // the allower bits so the row's error state can refresh.
                    passwordContainsDigits = password.getContainsDigits();
                } else {
                    passwordContainsDigits = false;
                }
                if ((dirtyFlags & 0x106000000109L) != 0L) {
                    if (passwordContainsDigits) {
                        dirtyFlags_1 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
            } else {
                passwordContainsDigits = false;
            }
            if ((dirtyFlags & 0x11800000010bL) != 0L) {
                if (password != null) {
                    // minLength feeds the length row's icon and alpha. With no password bound it
                    // is false, and the row is drawn at 0.5 alpha.
                    passwordMinLength = password.getMinLength();
                } else {
                    passwordMinLength = false;
                }
                if ((dirtyFlags & 0x118000000109L) != 0L) {
                    dirtyFlags_1 |= passwordMinLength ? 4294967296L : 2147483648L;
                }
            } else {
                passwordMinLength = false;
            }
            if ((dirtyFlags & 0x140000000008L) != 0L) {
                if (password != null) {
                    passwordVisibleRepass = password.getVisibleRepass();
                } else {
                    passwordVisibleRepass = null;
                }
                // Same unboxing and icon choice as the first field, but for the repeat field's
                // image mboundView41.
                boolean visibleRepassValue = ViewDataBinding.safeUnbox(passwordVisibleRepass);
                dirtyFlags_1 |= visibleRepassValue ? 274877906944L : 137438953472L;
                repassToggleIcon = getDrawableFromResource(mboundView41,
                        visibleRepassValue ? R.drawable.ic_show_pass : R.drawable.ic_hide_pass);
            } else {
                passwordVisibleRepass = null;
                repassToggleIcon = null;
            }
        } else {
            passwordVisible = null;
            passToggleIcon = null;
            passwordPassword = null;
            passwordVisibleRepass = null;
            repassToggleIcon = null;
            passwordRepassword = null;
            repassEditError = null;
            repassHintError = null;
            repassHeaderError = null;
            passwordContainsDigits = false;
            passwordContainsUppercase = false;
            passwordMinLength = false;
            passwordRepassErr = false;
        }

        // additional data type selection
        boolean additionalTypeAll;
        boolean additionalTypePhone;
        boolean additionalTypeEmail;
        // Reads the additional data type only if at least one of the "new profile" bits from above
        // is set. Each result also needs its own bit, so for an existing profile all three stay
        // false here.
        if ((dirtyFlags_1 & 0x8000008200L) != 0L) {
            EAdditionalDataType dataAdditionalDataType;
            if (data != null) {
                dataAdditionalDataType = data.getAdditionalDataType();
            } else {
                dataAdditionalDataType = null;
            }
            additionalTypeEmail = (dirtyFlags_1 & 0x200L) != 0L && dataAdditionalDataType == EAdditionalDataType.Email;
            additionalTypeAll = (dirtyFlags_1 & 0x8000000000L) != 0L && dataAdditionalDataType == EAdditionalDataType.All;
            additionalTypePhone = (dirtyFlags_1 & 0x8000L) != 0L && dataAdditionalDataType == EAdditionalDataType.AdditionalPhone;
        } else {
            additionalTypePhone = false;
            additionalTypeEmail = false;
            additionalTypeAll = false;
        }

        boolean notFreemium;
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            // A null model counts as not freemium, so notFreemium becomes true whenever this
            // branch runs without a model.
            notFreemium = !(model != null ? model.isFreemium() : false);
        } else {
            notFreemium = false;
        }

        // The uppercase error is read only when the allowed-error bit from the allower step is
        // set, and the other two errors follow the same rule through dirtyFlags_1. If none of the
        // three bits is set, no getter runs.
        long upperErrFlag = dirtyFlags & 0x4000000000000000L;
        boolean passwordPassUpperErr;
        boolean passwordPassLengthErr;
        boolean passwordPassDigitErr;
        if (upperErrFlag == 0L && (dirtyFlags_1 & 0x401000000L) == 0L) {
            passwordPassDigitErr = false;
            passwordPassUpperErr = false;
            passwordPassLengthErr = false;
        } else {
            passwordPassUpperErr = upperErrFlag != 0L && password != null ? password.getPassUpperErr() : false;
            passwordPassLengthErr = (dirtyFlags_1 & 0x1000000L) != 0L && password != null ? password.getPassLengthErr() : false;
            if ((dirtyFlags_1 & 0x400000000L) != 0L && password != null) {
                passwordPassDigitErr = password.getPassDigitErr();
            } else {
                passwordPassDigitErr = false;
            }
        }

        // visibility of login-only and register-only blocks
        int registerVisibility;
        int loginPhoneVisibility;
        // Example: an existing profile whose model's isFreemium() returns false gives notFreemium
        // true, so the login phone views become VISIBLE and the register views GONE. A new profile
        // forces notFreemium to false, which shows the register views and hides the login phone.
        if ((dirtyFlags & 0x10000000a006L) != 0L) {
            if (!dataIsExists) {
                notFreemium = false;
            }
            if (notFreemium) {
                dirtyFlags_1 |= 0x4000000L | 1073741824L;
            } else {
                dirtyFlags_1 |= 0x2000000L | 536870912L;
            }
            loginPhoneVisibility = notFreemium ? 0 : 8;
            registerVisibility = notFreemium ? 8 : 0;
        } else {
            loginPhoneVisibility = 0;
            registerVisibility = 0;
        }

        // uppercase rule of the password helper
        float digitsAlpha = 0.0F;
        int upperColor;
        float upperAlpha;
        Drawable upperIcon;
        if ((dirtyFlags & 0x80010180000010bL) != 0L) {
            // When the allower disallows password errors, the uppercase error is cleared, so the
            // row can only show its normal or satisfied state.
            if (!allowerAePassword) {
                passwordPassUpperErr = false;
            }
            if ((dirtyFlags & 0x101000000109L) != 0L) {
                dirtyFlags_1 |= passwordPassUpperErr ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x10180000010bL) != 0L && model != null) {
                // The model picks the row's icon from the error flag and the satisfied flag. A
                // null model leaves the icon null.
                upperIcon = model.getPasswordHelperIcon(passwordPassUpperErr, passwordContainsUppercase);
            } else {
                upperIcon = null;
            }
            if ((dirtyFlags & 0x101800000109L) != 0L) {
                // Example: no uppercase letter and no error gives alpha 0.5. Either condition true
                // gives 1.0, so an unmet rule with an error is drawn at full strength.
                boolean upperHighlighted = passwordContainsUppercase || passwordPassUpperErr;
                dirtyFlags |= upperHighlighted ? 72057594037927936L : 36028797018963968L;
                upperAlpha = upperHighlighted ? 1.0F : 0.5F;
            } else {
                upperAlpha = 0.0F;
            }
            if ((dirtyFlags & 0x101000000109L) != 0L) {
                // The colour is red when the uppercase error stands, and darkHeader otherwise.
                upperColor = getColorFromResource(mboundView31,
                        passwordPassUpperErr ? R.color.red : R.color.darkHeader);
            } else {
                upperColor = 0;
            }
        } else {
            upperIcon = null;
            upperAlpha = 0.0F;
            upperColor = 0;
        }

        int emailVisibility;
        if ((dirtyFlags & 0x100004048085L) != 0L) {
            // An existing profile always shows the email field. For a new one, emailVisibility
            // follows whether the additional data type is Email, with VISIBLE as 0 and GONE as 8.
            if (dataIsExists) {
                additionalTypeEmail = true;
            }
            if ((dirtyFlags & 0x100000048004L) != 0L) {
                dirtyFlags_1 |= additionalTypeEmail ? 256L : 128L;
                emailVisibility = additionalTypeEmail ? 0 : 8;
            } else {
                emailVisibility = 0;
            }
        } else {
            additionalTypeEmail = false;
            emailVisibility = 0;
        }

        int additionalPhoneVisibility;
        if ((dirtyFlags & 0x100001048045L) != 0L) {
            // Same rule for the additional phone field. Example: a new profile with type
            // AdditionalPhone shows the phone field, hides email and surname, and shows
            // llSelector.
            if (dataIsExists) {
                additionalTypePhone = true;
            }
            if ((dirtyFlags & 0x100000048004L) != 0L) {
                dirtyFlags_1 |= additionalTypePhone ? 268435456L : 134217728L;
                additionalPhoneVisibility = additionalTypePhone ? 0 : 8;
            } else {
                additionalPhoneVisibility = 0;
            }
        } else {
            additionalPhoneVisibility = 0;
            additionalTypePhone = false;
        }

        // length rule of the password helper
        Drawable lengthIcon;
        int lengthColor;
        float lengthAlpha;
        // The length row is skipped when neither its password masks nor dirtyFlags_1 bit
        // 0x80000000 are set. Otherwise the error is cleared unless errors are allowed.
        if ((dirtyFlags & 0x11800000010bL) == 0L && (dirtyFlags_1 & 0x80000000L) == 0L) {
            lengthIcon = null;
            lengthAlpha = 0.0F;
            lengthColor = 0;
        } else {
            if (!allowerAePassword) {
                passwordPassLengthErr = false;
            }
            if ((dirtyFlags & 0x110000000109L) != 0L) {
                dirtyFlags |= passwordPassLengthErr ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x110000000109L) != 0L) {
                // Red for a length error, darkHeader otherwise, resolved against mboundView37's
                // resources.
                lengthColor = getColorFromResource(mboundView37,
                        passwordPassLengthErr ? R.color.red : R.color.darkHeader);
            } else {
                lengthColor = 0;
            }
            if ((dirtyFlags & 0x11800000010bL) != 0L && model != null) {
                lengthIcon = model.getPasswordHelperIcon(passwordPassLengthErr, passwordMinLength);
            } else {
                lengthIcon = null;
            }
            if ((dirtyFlags & 0x118000000109L) != 0L) {
                // Full alpha once the minimum length is met or an error is shown, half alpha
                // otherwise.
                lengthAlpha = (passwordMinLength || passwordPassLengthErr) ? 1.0F : 0.5F;
            } else {
                lengthAlpha = 0.0F;
            }
        }

        // digits rule of the password helper
        int digitsColor;
        Drawable digitsIcon;
        if ((dirtyFlags & 0x800010600000010bL) != 0L) {
            // The digits row follows the same steps as the uppercase and length rows: clear a
            // disallowed error, then derive the alpha, the model icon and the colour.
            if (!allowerAePassword) {
                passwordPassDigitErr = false;
            }
            // Captures the colour mask now so the later colour choice tests the same snapshot of
            // bits.
            long digitsColorFlag = dirtyFlags & 0x104000000109L;
            if ((dirtyFlags & 0x106000000109L) != 0L) {
                digitsAlpha = (passwordContainsDigits || passwordPassDigitErr) ? 1.0F : 0.5F;
            }
            if ((dirtyFlags & 0x10600000010bL) != 0L && model != null) {
                digitsIcon = model.getPasswordHelperIcon(passwordPassDigitErr, passwordContainsDigits);
            } else {
                digitsIcon = null;
            }
            if (digitsColorFlag != 0L) {
                digitsColor = getColorFromResource(mboundView34,
                        passwordPassDigitErr ? R.color.red : R.color.darkHeader);
            } else {
                digitsColor = 0;
            }
        } else {
            digitsIcon = null;
            digitsAlpha = 0.0F;
            digitsColor = 0;
        }

        int surnameVisibility;
        int selectorVisibility;
        if ((dirtyFlags & 0x100000248025L) != 0L) {
            // For a new profile the surname is shown only when the additional data type is All. An
            // existing profile keeps the initial true, and llSelector always takes the opposite
            // visibility.
            if (!dataIsExists) {
                surnameHintVisible = additionalTypeAll;
            }
            if ((dirtyFlags & 0x100000048004L) != 0L) {
                dirtyFlags |= surnameHintVisible ? 18014398509481984L : 9007199254740992L;
                surnameVisibility = surnameHintVisible ? 0 : 8;
                selectorVisibility = surnameHintVisible ? 8 : 0;
            } else {
                selectorVisibility = 0;
                surnameVisibility = 0;
            }
        } else {
            selectorVisibility = 0;
            surnameHintVisible = false;
            surnameVisibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x100000000002L) != 0L) {
            // The wrappers route clicks to the model's validate and onSecretQuestionSelect. Null
            // clears a button's listener.
            btnNext.setOnClickListener(modelValidateAndroidViewViewOnClickListener);
            btnQuestions.setOnClickListener(modelOnSecretQuestionSelectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x100020000004L) != 0L) {
            BindUtils.setSecretQuestionId(btnQuestions, dataSecretQuestionId);
        }
        if ((dirtyFlags & 0x100010000405L) != 0L) {
            // The question error drives three views from one message and allow flag. The last
            // argument passed to the hint binder is always true.
            BindUtils.registrationButtonEditTextBindError(btnQuestions, dataQuestionError, allowerAeQuestions);
            BindUtils.registrationHeaderBindError(mboundView43, dataQuestionError, allowerAeQuestions);
            BindUtils.registrationHintTextBindError(mboundView45, dataQuestionError, allowerAeQuestions,
                    ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        if ((dirtyFlags & 0x100002000004L) != 0L) {
            BindUtils.setPhoneBinder(etAdditioaonalPhone, dataAdditionalPhone);
        }
        // Runs only on full invalidation and attaches every watcher and listener once. Passing
        // null before, on and after callbacks means text changes notify only the inverse listener.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
            BindUtils.setListener(etAdditioaonalPhone, etAdditioaonalPhonephoneBinderAttrChanged);
            SelectAnswerView.initListenerAnswer(etAnswer, etAnsweranswerViewValueAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etEmail, beforeTextChanged, onTextChanged, afterTextChanged,
                    etEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etName, beforeTextChanged, onTextChanged, afterTextChanged,
                    etNameandroidTextAttrChanged);
            // Both password fields are capped at 30 characters. The cap is set together with their
            // watchers, so it is only reapplied on a full pass.
            TextViewBindingAdapter.setMaxLength(etPassword, 30);
            TextViewBindingAdapter.setTextWatcher(etPassword, beforeTextChanged, onTextChanged, afterTextChanged,
                    etPasswordandroidTextAttrChanged);
            BindUtils.setListener(etPhone, etPhonephoneBinderAttrChanged);
            TextViewBindingAdapter.setMaxLength(etRepassword, 30);
            TextViewBindingAdapter.setTextWatcher(etRepassword, beforeTextChanged, onTextChanged, afterTextChanged,
                    etRepasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etSurname, beforeTextChanged, onTextChanged, afterTextChanged,
                    etSurnameandroidTextAttrChanged);
            // Pads the root's top by ValueUtils.statusBarHeight(). The value is taken once, during
            // the full pass.
            ViewBindingAdapter.setPaddingTop(mboundView0, ValueUtils.statusBarHeight());
            BindUtils.setListener(mboundView14, mboundView14phoneBinderAttrChanged);
            HintFontTextView.setHintTooltip(mboundView21,
                    mboundView21.getResources().getString(R.string.reg_create_password_hint),
                    mboundView21.getResources().getString(R.string.reg_create_password));
            // The two images trigger Password.invertVisible and invertVisibleRepass through source
            // ids 1 and 2.
            mboundView27.setOnClickListener(mCallback18);
            mboundView41.setOnClickListener(mCallback19);
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
            CompoundButtonBindingAdapter.setListeners(rbSelectEmail, onCheckedChangeListener,
                    rbSelectEmailandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(rbSelectPhone, onCheckedChangeListener,
                    rbSelectPhoneandroidCheckedAttrChanged);
            BindUtils.onScrollHideTooltip(scroll, Boolean.TRUE);
        }
        // Applies the email, additional phone, surname and selector visibility, each header
        // following its field. Mask 0x100000048004 also reacts to profile property bits 0x40000
        // and 0x8000.
        if ((dirtyFlags & 0x100000048004L) != 0L) {
            etAdditioaonalPhone.setVisibility(additionalPhoneVisibility);
            etEmail.setVisibility(emailVisibility);
            etSurname.setVisibility(surnameVisibility);
            llSelector.setVisibility(selectorVisibility);
            tvhAddphone.setVisibility(additionalPhoneVisibility);
            tvhEmail.setVisibility(emailVisibility);
            tvhSurname.setVisibility(surnameVisibility);
        }
        if ((dirtyFlags & 0x100001000045L) != 0L) {
            // Binds the additional phone error and its allow flag to the field and its header.
            BindUtils.registrationEditTextBindError(etAdditioaonalPhone, dataAdditionalPhoneError, allowerAeAddphone);
            BindUtils.registrationHeaderBindError(tvhAddphone, dataAdditionalPhoneError, allowerAeAddphone);
        }
        if ((dirtyFlags & 0x100180000004L) != 0L) {
            // Fills the answer view with the type and the answer together, so the view is told
            // both in one call.
            SelectAnswerView.initAnswer(etAnswer, dataAnswerType, dataSecretAnswer);
        }
        if ((dirtyFlags & 0x100040000805L) != 0L) {
            BindUtils.registrationAnswerEditTextBindError(etAnswer, dataAnswerError, allowerAeAnswer);
            BindUtils.registrationHeaderBindError(mboundView46, dataAnswerError, allowerAeAnswer);
            BindUtils.registrationHintTextBindError(mboundView49, dataAnswerError, allowerAeAnswer,
                    ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        if ((dirtyFlags & 0x100008000004L) != 0L) {
            // This library setter leaves the field untouched when its text already equals the
            // value, so echoing back what the watcher just stored does not loop.
            TextViewBindingAdapter.setText(etEmail, dataEmail);
        }
        if ((dirtyFlags & 0x100004000085L) != 0L) {
            BindUtils.registrationEditTextBindError(etEmail, dataEmailError, allowerAeEmail);
            BindUtils.registrationHeaderBindError(tvhEmail, dataEmailError, allowerAeEmail);
        }
        if ((dirtyFlags & 0x100000020004L) != 0L) {
            TextViewBindingAdapter.setText(etName, dataName);
        }
        if ((dirtyFlags & 0x100000010015L) != 0L) {
            // The name error reaches three views. The hint on mboundView6 is always passed true
            // for its last argument.
            BindUtils.registrationEditTextBindError(etName, dataNameError, allowerAeName);
            BindUtils.registrationHintTextBindError(mboundView6, dataNameError, allowerAeName,
                    ViewDataBinding.safeUnbox(Boolean.TRUE));
            BindUtils.registrationHeaderBindError(tvhName, dataNameError, allowerAeName);
        }
        if ((dirtyFlags & 0x100200000008L) != 0L) {
            // Applies the visibility Boolean to the password field and swaps the eye icon in the
            // same block.
            BindUtils.passwordVisible(etPassword, passwordVisible);
            ImageViewBindingAdapter.setImageDrawable(mboundView27, passToggleIcon);
        }
        if ((dirtyFlags & 0x100400000008L) != 0L) {
            TextViewBindingAdapter.setText(etPassword, passwordPassword);
        }
        if ((dirtyFlags & 0x100000800004L) != 0L) {
            // Both phone inputs receive msisdn, so switching between the login and register
            // layouts shows the same number.
            BindUtils.setPhoneBinder(etPhone, dataMsisdn);
            BindUtils.setPhoneBinder(mboundView14, dataMsisdn);
        }
        if ((dirtyFlags & 0x10000000a006L) != 0L) {
            // Register-only views get registerVisibility and the login phone pair gets the
            // opposite value, so exactly one phone input is VISIBLE.
            etPhone.setVisibility(registerVisibility);
            mboundView13.setVisibility(loginPhoneVisibility);
            mboundView14.setVisibility(loginPhoneVisibility);
            mboundView21.setVisibility(registerVisibility);
            mboundView25.setVisibility(registerVisibility);
            mboundView39.setVisibility(registerVisibility);
            tvhPass.setVisibility(registerVisibility);
            tvhPhone.setVisibility(registerVisibility);
            tvhRepass.setVisibility(registerVisibility);
        }
        if ((dirtyFlags & 0x140000000008L) != 0L) {
            BindUtils.passwordVisible(etRepassword, passwordVisibleRepass);
            ImageViewBindingAdapter.setImageDrawable(mboundView41, repassToggleIcon);
        }
        if ((dirtyFlags & 0x180000000008L) != 0L) {
            TextViewBindingAdapter.setText(etRepassword, passwordRepassword);
        }
        if ((dirtyFlags & 0x120000000209L) != 0L) {
            BindUtils.registrationEditTextBindError(etRepassword, repassEditError, allowerAeRepassword);
            // Unlike the other hints, the repeat hint's last argument is the mismatch flag, so its
            // state follows whether the two passwords differ.
            BindUtils.registrationHintTextBindError(mboundView42, repassHintError, allowerAeRepassword, passwordRepassErr);
            BindUtils.registrationHeaderBindError(tvhRepass, repassHeaderError, allowerAeRepassword);
        }
        if ((dirtyFlags & 0x100000400004L) != 0L) {
            TextViewBindingAdapter.setText(etSurname, dataSurname);
        }
        if ((dirtyFlags & 0x100000200025L) != 0L) {
            BindUtils.registrationEditTextBindError(etSurname, dataSurnameError, allowerAeSurname);
            BindUtils.registrationHeaderBindError(tvhSurname, dataSurnameError, allowerAeSurname);
        }
        if ((dirtyFlags & 0x100000248025L) != 0L) {
            // The surname hint gets surnameHintVisible as its last argument, so it follows the
            // same rule as the field's visibility.
            BindUtils.registrationHintTextBindError(mboundView12, dataSurnameError, allowerAeSurname, surnameHintVisible);
        }
        if ((dirtyFlags & 0x100001048045L) != 0L) {
            // The phone and email hints pass their additionalType flags, which are true for an
            // existing profile or a matching data type.
            BindUtils.registrationHintTextBindError(mboundView17, dataAdditionalPhoneError, allowerAeAddphone, additionalTypePhone);
        }
        if ((dirtyFlags & 0x100004048085L) != 0L) {
            BindUtils.registrationHintTextBindError(mboundView20, dataEmailError, allowerAeEmail, additionalTypeEmail);
        }
        if ((dirtyFlags & 0x100000004002L) != 0L) {
            // mboundView28 takes whatever visibility int the model supplies, or 0 (VISIBLE) when
            // no model is bound.
            mboundView28.setVisibility(modelPasswordErrBlockVisible);
        }
        // setAlpha only exists from API level 11, so the alpha writes for the three helper rows
        // are guarded by the build SDK check.
        if ((dirtyFlags & 0x101800000109L) != 0L && getBuildSdkInt() >= 11) {
            mboundView29.setAlpha(upperAlpha);
        }
        if ((dirtyFlags & 0x10180000010bL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(mboundView30, upperIcon);
        }
        if ((dirtyFlags & 0x101000000109L) != 0L) {
            mboundView31.setTextColor(upperColor);
        }
        if ((dirtyFlags & 0x106000000109L) != 0L && getBuildSdkInt() >= 11) {
            mboundView32.setAlpha(digitsAlpha);
        }
        if ((dirtyFlags & 0x10600000010bL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(mboundView33, digitsIcon);
        }
        if ((dirtyFlags & 0x104000000109L) != 0L) {
            mboundView34.setTextColor(digitsColor);
        }
        if ((dirtyFlags & 0x118000000109L) != 0L && getBuildSdkInt() >= 11) {
            mboundView35.setAlpha(lengthAlpha);
        }
        if ((dirtyFlags & 0x11800000010bL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(mboundView36, lengthIcon);
        }
        if ((dirtyFlags & 0x110000000109L) != 0L) {
            mboundView37.setTextColor(lengthColor);
        }
        if ((dirtyFlags & 0x100000008004L) != 0L) {
            // Hides mboundView45 and mboundView49 and sets the title as decided by isExists.
            // Toolbar.setTitle accepts a null title when this mask hits without data.
            mboundView45.setVisibility(isExistsViewGONEViewVISIBLE);
            mboundView49.setVisibility(isExistsViewGONEViewVISIBLE);
            toolbar.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0x100080000004L) != 0L) {
            mboundView48.setVisibility(answerDateVisibility);
        }
        if ((dirtyFlags & 0x100000100004L) != 0L) {
            // Pushes the profile's checked flags into both radio buttons. Their listeners
            // installed in the full pass send user clicks back.
            CompoundButtonBindingAdapter.setChecked(rbSelectEmail, dataCheckedEmail);
        }
        if ((dirtyFlags & 0x100000080004L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(rbSelectPhone, dataCheckedPhone);
        }
        if ((dirtyFlags & 0x100000001002L) != 0L) {
            // The registration message is both the text and the tooltip body. The tooltip title is
            // always the regitration_title_hint string.
            TextViewBindingAdapter.setText(tvRegisterMessage, modelRegistrationMessage);
            HintFontTextView.setHintTooltip(tvRegisterMessage,
                    tvRegisterMessage.getResources().getString(R.string.regitration_title_hint), modelRegistrationMessage);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source id 1 toggles the main password and 2 the repeat entry. With no Password bound the
        // click does nothing, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // password.invertVisible()
                Password password = mPassword;
                if (password != null) {
                    password.invertVisible();
                }
                break;
            }
            case 2: {
                // password.invertVisibleRepass()
                Password password = mPassword;
                if (password != null) {
                    password.invertVisibleRepass();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        /**
         * Holds the model that the question button calls. setValue stores it and returns null for
         * a null model, so the button is left without a listener.
         */
        private RegistrationViewModel value;
        public OnClickListenerImpl1 setValue(RegistrationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click view to the model's onSecretQuestionSelect.
            this.value.onSecretQuestionSelect(arg0);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Same pattern for the next button. The stored model receives validate with the clicked
         * view.
         */
        private RegistrationViewModel value;
        public OnClickListenerImpl setValue(RegistrationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.validate(arg0);
        }
    }
}
