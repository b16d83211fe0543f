/*
 * Keeps an authorization screen in step with an AuthorizationViewModel. The model's properties
 * drive a phone field, a PIN field, a license checkbox, the next button, a retry text, an error
 * text and the toolbar. Three inverse listeners write the user's edits to phone, PIN and checkbox
 * back into the model. Every change is recorded as a bit in mDirtyFlags by setModel, invalidateAll
 * or onChangeModel, and requestRebind later leads to executeBindings. That pass takes and clears
 * the flags under the object lock and touches only the views whose masks intersect them, while bit
 * 0x10000 also gates a one-time listener and padding setup.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.authorization.AuthorizationViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

public class FragmentAuthorizationsBindingImpl extends FragmentAuthorizationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The app bar carries no binding expression, so it is located by its id and stored at
        // index 11 of the bindings array that the private constructor casts by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Phone entry field at bindings index 3; it has no public handle, so only this class reads and
     * writes it, through the BindUtils phone helpers.
     */
    @NonNull
    private final FontMaskedEditText mboundView3;
    // listeners
    private OnClickListenerImpl mModelClickSubmitAndroidViewViewOnClickListener;
    /**
     * Both click listeners are created on first need and then reused; executeBindings points them
     * at the current model through setValue.
     */
    private OnClickListenerImpl1 mModelDoClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbLicenseandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies that state into
        // model.setLicenseChecked; nothing happens while no model is set.
        @Override
        public void onChange() {
            // Inverse of model.isLicenseChecked()
            //         is model.setLicenseChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = cbLicense.isChecked();
            // localize variables for thread safety
            // model
            AuthorizationViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setLicenseChecked(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Called through the listener that BindUtils.setListener installs on the phone field; the
     * value read back by BindUtils.getPhoneBinder goes to model.setPhone, and is dropped when
     * mModel is null.
     */
    private InverseBindingListener mboundView3phoneBinderAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of BindUtils.getPhoneBinder(mboundView3)
            //         is model.setPhone((java.lang.String) callbackArg_0)
            String callbackArg_0 = BindUtils.getPhoneBinder(mboundView3);
            // localize variables for thread safety
            // model
            AuthorizationViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPhone(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Called by the TextWatcher set on tvPin in the one-time setup, so every edit of the PIN text
     * is pushed into model.setAuthorizationCode without waiting for a button press.
     */
    private InverseBindingListener tvPinandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(tvPin)
            //         is model.setAuthorizationCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvPin);
            // localize variables for thread safety
            // model
            AuthorizationViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setAuthorizationCode(((String) (callbackArg_0)));
            }
        }
    };
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public FragmentAuthorizationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects 12 views into an array indexed 0 to 11,
        // which the private constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAuthorizationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local field slots; slot 0 is the one setModel registers
        // the view model in.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[11]
            , (Button) bindings[10]
            , (CheckBox) bindings[8]
            , (RelativeLayout) bindings[7]
            , (Toolbar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (MaskedEditText) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // The tags only serve to locate views while mapping; clearing them leaves the views
        // without leftover binding tag values.
        this.btnNext.setTag(null);
        this.cbLicense.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (FontMaskedEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.rlAll.setTag(null);
        this.toolbar.setTag(null);
        this.tvErr.setTag(null);
        this.tvLinks.setTag(null);
        this.tvPin.setTag(null);
        this.tvRetry.setTag(null);
        this.tvThanksText2.setTag(null);
        // setRootTag lets this binding be found again from the root view, and invalidateAll
        // schedules the first full executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x10000 is part of every mask in executeBindings, so this bit
        // alone makes every view update and also runs the one-time setup block.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts at -1 and is zeroed only by executeBindings, so this stays true from
        // construction until the first binding pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13, the same id notified in setModel, is accepted; any other id returns
        // false to tell the caller nothing was set.
        if (13 == variableId) {
            setModel((AuthorizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AuthorizationViewModel Model) {
        // updateRegistration stops observing the previous model and observes this one in local
        // slot 0, so its property changes later reach onFieldChange with localFieldId 0; a null
        // model just drops the observation.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so replacing the model refreshes all
            // bound views, but it does not rerun the one-time setup, which needs 0x10000.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AuthorizationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to one dirty bit and returns true so a rebind follows; unknown ids return
     * false. The masks in executeBindings give the pairing: 67 navigation icon 0x2, 94 title 0x4,
     * 114 message 0x8, 28 phone 0x10, 83 state code 0x20, 64 invalid OTP 0x40, 80 mask 0x80, 36
     * authorization code 0x100, 81 retry enabled 0x200, 95 timer string 0x400, 102 timer work
     * 0x800, 69 timer visible 0x1000, 115 license 0x2000, 89 spanned text 0x4000, 47 button
     * enabled 0x8000.
     */
    private boolean onChangeModel(AuthorizationViewModel Model, int fieldId) {
        // Field id 0 signals that all properties changed, so it is handled like a new model and
        // marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change reported while this pass
        // runs sets fresh bits and triggers another pass instead of being wiped unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTimerString = null;
        boolean modelTimerWork = false;
        boolean modelRetryEnabled = false;
        CharSequence modelSpannedString = null;
        String modelMessage = null;
        boolean modelIsLicenseChecked = false;
        boolean modelInvalidOtp = false;
        String modelPhone = null;
        boolean modelTimerVisible = false;
        boolean modelStateCode = false;
        String modelMaskotp = null;
        String modelAuthorizationCode = null;
        boolean modelButtonEnabled = false;
        int modelTimerWorkJavaLangObjectNullTvRetryAndroidColorDarkHeaderTvRetryAndroidColorSwitchColorBlue = 0;
        Drawable modelNavigationIcon = null;
        String modelTitle = null;
        int notModelStateCodeViewVISIBLEViewGONE = 0;
        int modelStateCodeViewGONEViewVISIBLE = 0;
        int modelStateCodeViewVISIBLEViewGONE = 0;
        int modelTimerVisibleModelStateCodeViewVISIBLEViewGONE = 0;
        boolean notModelStateCode = false;
        boolean modelTimerVisibleModelStateCode = false;
        OnClickListenerImpl modelClickSubmitAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 modelDoClickAndroidViewViewOnClickListener = null;

        // The model is read once into a local; every getter below is skipped when it is null,
        // leaving the defaults declared above, so a null model binds empty text and false for each
        // flag.
        AuthorizationViewModel model = mModel;
        // model.isLicenseChecked()
        boolean modelIsLicenseChecked1 = false;
        // model.title
        String modelTitle1 = null;
        // model.timerString
        String modelTimerString1 = null;
        // model.navigationIcon
        Drawable modelNavigationIcon1 = null;
        // model.timerWork
        Boolean modelTimerWorkJavaLangObjectNull = null;
        // model.message
        String modelMessage1 = null;
        // model.spannedString
        CharSequence modelSpannedString1 = null;
        // model.phone
        String modelPhone1 = null;
        // model.invalidOtp
        boolean modelInvalidOtp1 = false;
        // model.maskotp
        String modelMaskotp1 = null;
        // model.authorizationCode
        String modelAuthorizationCode1 = null;

        // 0x1ffff is the union of bits 0x1 through 0x10000, so the property reads run only when at
        // least one model-driven bit is set.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each mask is 0x10000 (full rebind), 0x1 (model replaced) and the property's own bit;
            // here 0x10401 reads the timer string when only 0x400 changed, as well as in those two
            // cases.
            if (((dirtyFlags & 0x10401L) != 0)) {
                    if (model != null) {
                        // read model.timerString
                        modelTimerString1 = model.getTimerString();
                    }


                    modelTimerString = modelTimerString1;
            }
            if (((dirtyFlags & 0x14001L) != 0)) {
                    if (model != null) {
                        // read model.spannedString
                        modelSpannedString1 = model.getSpannedString();
                    }


                    modelSpannedString = modelSpannedString1;
            }
            if (((dirtyFlags & 0x12001L) != 0)) {
                    if (model != null) {
                        // read model.isLicenseChecked()
                        modelIsLicenseChecked1 = model.isLicenseChecked();
                    }


                    modelIsLicenseChecked = modelIsLicenseChecked1;
            }
            // The state code drives three views at once: true shows tvPin and hides both the phone
            // field and rlAll, false does the reverse.
            if (((dirtyFlags & 0x10021L) != 0)) {
                    if (model != null) {
                        // read model.isStateCode()
                        modelStateCode = model.isStateCode();
                    }
                if((dirtyFlags & 0x10021L) != 0) {
                    if(modelStateCode) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read model.isStateCode() ? View.VISIBLE : View.GONE
                    modelStateCodeViewVISIBLEViewGONE = ((modelStateCode) ? (View.VISIBLE) : (View.GONE));
                    // read !model.isStateCode()
                    notModelStateCode = !modelStateCode;
                    // read model.isStateCode() ? View.GONE : View.VISIBLE
                    modelStateCodeViewGONEViewVISIBLE = ((modelStateCode) ? (View.GONE) : (View.VISIBLE));
                if((dirtyFlags & 0x10021L) != 0) {
                    if(notModelStateCode) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read !model.isStateCode() ? View.VISIBLE : View.GONE
                    notModelStateCodeViewVISIBLEViewGONE = ((notModelStateCode) ? (View.VISIBLE) : (View.GONE));
            }


            // getTimerWork returns a Boolean; safeUnbox turns null into false, so a missing value
            // gives the switch_color_blue retry color and only true gives darkHeader.
            if (((dirtyFlags & 0x10801L) != 0)) {

                    if (model != null) {
                        // read model.timerWork
                        modelTimerWorkJavaLangObjectNull = model.getTimerWork();
                    }


                    // read ViewDataBinding.safeUnbox(model.timerWork)
                    modelTimerWork = ViewDataBinding.safeUnbox(modelTimerWorkJavaLangObjectNull);
                if((dirtyFlags & 0x10801L) != 0) {
                    if(modelTimerWork) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(model.timerWork) ? @color/darkHeader : @color/switch_color_blue
                    modelTimerWorkJavaLangObjectNullTvRetryAndroidColorDarkHeaderTvRetryAndroidColorSwitchColorBlue = ((modelTimerWork) ? (getColorFromResource(tvRetry, R.color.darkHeader)) : (getColorFromResource(tvRetry, R.color.switch_color_blue)));
            }
            // The retry listener and retryEnabled share one mask, so tvRetry always receives its
            // clickSubmit handler and its clickable state together.
            if (((dirtyFlags & 0x10201L) != 0)) {

                    // setValue returns null only for a null model, and this call sits inside the
                    // null check, so here it yields the cached listener bound to the current
                    // model.
                    if (model != null) {
                        // read model.retryEnabled
                        modelRetryEnabled = model.getRetryEnabled();
                        // read model::clickSubmit
                        modelClickSubmitAndroidViewViewOnClickListener = (((mModelClickSubmitAndroidViewViewOnClickListener == null) ? (mModelClickSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelClickSubmitAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            // buttonEnabled and the doClick listener share mask 0x18001, so a change to either
            // re-sends both to btnNext.
            if (((dirtyFlags & 0x18001L) != 0)) {

                    if (model != null) {
                        // read model.isButtonEnabled()
                        modelButtonEnabled = model.isButtonEnabled();
                        // read model::doClick
                        modelDoClickAndroidViewViewOnClickListener = (((mModelDoClickAndroidViewViewOnClickListener == null) ? (mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelDoClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            if (((dirtyFlags & 0x10009L) != 0)) {

                    if (model != null) {
                        // read model.message
                        modelMessage1 = model.getMessage();
                    }


                    modelMessage = modelMessage1;
            }
            if (((dirtyFlags & 0x10011L) != 0)) {

                    if (model != null) {
                        // read model.phone
                        modelPhone1 = model.getPhone();
                    }


                    modelPhone = modelPhone1;
            }
            // Read whenever the timer flag, the model or the state code may have changed, because
            // tvRetry's visibility depends on both values; a true result sets 0x4000000, which is
            // tested below.
            if (((dirtyFlags & 0x11021L) != 0)) {
                    if (model != null) {
                        // read model.timerVisible
                        modelTimerVisible = model.getTimerVisible();
                    }
                if((dirtyFlags & 0x11021L) != 0) {
                    if(modelTimerVisible) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if (((dirtyFlags & 0x10101L) != 0)) {

                    if (model != null) {
                        // read model.authorizationCode
                        modelAuthorizationCode1 = model.getAuthorizationCode();
                    }


                    modelAuthorizationCode = modelAuthorizationCode1;
            }
            if (((dirtyFlags & 0x10041L) != 0)) {

                    if (model != null) {
                        // read model.invalidOtp
                        modelInvalidOtp1 = model.getInvalidOtp();
                    }


                    modelInvalidOtp = modelInvalidOtp1;
            }
            if (((dirtyFlags & 0x10081L) != 0)) {

                    if (model != null) {
                        // read model.maskotp
                        modelMaskotp1 = model.getMaskotp();
                    }


                    modelMaskotp = modelMaskotp1;
            }
            if (((dirtyFlags & 0x10003L) != 0)) {

                    if (model != null) {
                        // read model.navigationIcon
                        modelNavigationIcon1 = model.getNavigationIcon();
                    }


                    modelNavigationIcon = modelNavigationIcon1;
            }
            if (((dirtyFlags & 0x10005L) != 0)) {

                    if (model != null) {
                        // read model.title
                        modelTitle1 = model.getTitle();
                    }


                    modelTitle = modelTitle1;
            }
        }

        // Covers a change to timerVisible alone: 0x1000 is not in 0x10021, so isStateCode was not
        // read above and modelStateCode is still false. Example: flags 0x1000 with timerVisible
        // true set 0x4000000, this block reads the state code, and tvRetry then shows exactly when
        // it is true. With timerVisible false the AND below is false anyway.
        if ((dirtyFlags & 0x4000000L) != 0) {

                    if (model != null) {
                        // read model.isStateCode()
                        modelStateCode = model.isStateCode();
                    }
                if((dirtyFlags & 0x10021L) != 0) {
                    if(modelStateCode) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
        }

        // tvRetry is visible only when the timer is visible and the screen is in state-code mode;
        // any other combination gives GONE.
        if ((dirtyFlags & 0x11021L) != 0) {

                // read model.timerVisible ? model.isStateCode() : false
                modelTimerVisibleModelStateCode = ((modelTimerVisible) ? (modelStateCode) : (false));
            if((dirtyFlags & 0x11021L) != 0) {
                if(modelTimerVisibleModelStateCode) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read model.timerVisible && model.isStateCode() ? View.VISIBLE : View.GONE
                modelTimerVisibleModelStateCodeViewVISIBLEViewGONE = ((modelTimerVisibleModelStateCode) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.btnNext.setEnabled(modelButtonEnabled);
            // setOnClick installs the listener and then sets clickable from the flag, so btnNext's
            // final clickable state matches buttonEnabled.
            ViewBindingAdapter.setOnClick(this.btnNext, modelDoClickAndroidViewViewOnClickListener, modelButtonEnabled);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbLicense, modelIsLicenseChecked);
        }
        // Bit 0x1 alone never reaches this block, so setModel does not reinstall these listeners;
        // the inverse handlers read mModel at call time, which keeps them valid across model
        // swaps.
        if ((dirtyFlags & 0x10000L) != 0) {
            // one-time setup on a full rebind
            CompoundButtonBindingAdapter.setListeners(this.cbLicense, (CompoundButton.OnCheckedChangeListener)null, cbLicenseandroidCheckedAttrChanged);
            // The root's top padding is set to ValueUtils.statusBarHeight() here, so it is only
            // recomputed on a full rebind.
            ViewBindingAdapter.setPaddingTop(this.mboundView0, ValueUtils.statusBarHeight());
            BindUtils.setListener(this.mboundView3, mboundView3phoneBinderAttrChanged);
            // Both text fields are paired with btnNext through BindUtils.setActionDoneClick.
            BindUtils.setActionDoneClick(this.mboundView3, this.btnNext);
            BindUtils.setActionDoneClick(this.tvPin, this.btnNext);
            TextViewBindingAdapter.setTextWatcher(this.tvPin, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvPinandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            // Pushes the model phone into the field; the inverse handler reads it back through
            // BindUtils.getPhoneBinder.
            BindUtils.setPhoneBinder(this.mboundView3, modelPhone);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            this.mboundView3.setVisibility(notModelStateCodeViewVISIBLEViewGONE);
            this.rlAll.setVisibility(modelStateCodeViewGONEViewVISIBLE);
            this.tvPin.setVisibility(modelStateCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
            this.toolbar.setNavigationIcon(modelNavigationIcon);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            this.toolbar.setTitle(modelTitle);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            // The invalid-OTP flag is passed twice to the hint helper together with the error
            // string, and also drives tvPin's error state through registrationEditTextBindError.
            BindUtils.registrationHintTextBindError(this.tvErr, tvErr.getResources().getString(R.string.authotization_error_invalid_otp), modelInvalidOtp, modelInvalidOtp);
            BindUtils.registrationEditTextBindError(this.tvPin, modelInvalidOtp);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            TextViewBindingAdapter.setText(this.tvLinks, modelSpannedString);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            BindUtils.setMask(this.tvPin, modelMaskotp);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            TextViewBindingAdapter.setText(this.tvPin, modelAuthorizationCode);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            TextViewBindingAdapter.setText(this.tvRetry, modelTimerString);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            this.tvRetry.setTextColor(modelTimerWorkJavaLangObjectNullTvRetryAndroidColorDarkHeaderTvRetryAndroidColorSwitchColorBlue);
        }
        if ((dirtyFlags & 0x11021L) != 0) {
            this.tvRetry.setVisibility(modelTimerVisibleModelStateCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            ViewBindingAdapter.setOnClick(this.tvRetry, modelClickSubmitAndroidViewViewOnClickListener, modelRetryEnabled);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            TextViewBindingAdapter.setText(this.tvThanksText2, modelMessage);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the model whose clickSubmit runs on a click; one instance is cached per binding,
         * and each rebind replaces its value.
         */
        private AuthorizationViewModel value;
        public OnClickListenerImpl setValue(AuthorizationViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller attach no listener rather than one
            // holding a null model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // value is non-null here because the listener is only attached after setValue received
            // a model.
            this.value.clickSubmit(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but routing clicks to the model's doClick; btnNext uses
     * it.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private AuthorizationViewModel value;
        public OnClickListenerImpl1 setValue(AuthorizationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.doClick(view); 
        }
    }
}
