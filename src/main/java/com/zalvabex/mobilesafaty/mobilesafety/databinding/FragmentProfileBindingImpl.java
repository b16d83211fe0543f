/*
 * Keeps the profile screen's views in step with three observable objects: a ProfileViewModel that
 * supplies the avatar bitmap, a UserProfile that supplies names, contacts and their error texts,
 * and a ProfileAllowError whose flags decide whether each error is shown. Setters and
 * property-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, clears them, and updates only the views whose masks match.
 * Text the user types into the name, surname, email and additional-phone fields flows back into
 * the UserProfile through inverse listeners, and a button click is routed back here to call the
 * view model's imageProcess.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils;

/**
 * Implements the click Listener so that the callback object built in the constructor can call back
 * into _internalCallbackOnClick.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is told that this layout maps no included bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 12 to 17 in the array that
        // mapBindings fills. The constructor reads them back at the same indexes; for example
        // R.id.toolbar goes in slot 13 and is cast to Toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.scroll, 14);
        sViewsWithIds.put(R.id.g_left, 15);
        sViewsWithIds.put(R.id.g_right, 16);
        sViewsWithIds.put(R.id.bottom, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The root and the four error labels are kept only in this class; the constructor takes them
     * from binding slots 0, 11, 4, 6 and 9.
     */
    @NonNull
    private final android.widget.TextView emailErrorView;
    @NonNull
    private final android.widget.TextView nameErrorView;
    @NonNull
    private final android.widget.TextView surnameErrorView;
    @NonNull
    private final android.widget.TextView phoneErrorView;
    /**
     * One listener shared with the button; it calls _internalCallbackOnClick with source id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAdditioaonalPhonephoneBinderAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the additional-phone field changes. It reads the value through
        // BindUtils.getPhoneBinder, so it gets whatever form that helper returns rather than the
        // raw text.
        @Override
        public void onChange() {
            // Inverse of BindUtils.getPhoneBinder(etAdditioaonalPhone)
            //         is UserProfile.setAdditionalPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = BindUtils.getPhoneBinder(etAdditioaonalPhone);
            // localize variables for thread safety
            // UserProfile mData
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile mData = FragmentProfileBindingImpl.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;



            // If no profile has been set, the typed value is dropped; it is not kept for a later
            // setData.
            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {



                mData.setAdditionalPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Runs on email text changes and writes the current text string into the profile with
     * setEmail.
     */
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail)
            //         is UserProfile.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // UserProfile mData
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile mData = FragmentProfileBindingImpl.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;



            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {



                mData.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back pattern for the name field, using setName.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName)
            //         is UserProfile.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // UserProfile mData
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile mData = FragmentProfileBindingImpl.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;



            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {



                mData.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back pattern for the surname field (view etSername), using setSurname.
     */
    private androidx.databinding.InverseBindingListener etSernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSername)
            //         is UserProfile.setSurname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSername);
            // localize variables for thread safety
            // UserProfile mData
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile mData = FragmentProfileBindingImpl.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;



            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {



                mData.setSurname(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills an 18-slot array (indexes 0 to 17) from the
     * tagged views and sViewsWithIds. It then hands that array to the private constructor.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 model, 1 data and 2 allower. These match the
        // updateRegistration calls in the setters and the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ScrollView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.button.setTag(null);
        this.etAdditioaonalPhone.setTag(null);
        this.etEmail.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.etSername.setTag(null);
        this.ivAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailErrorView = (android.widget.TextView) bindings[11];
        this.emailErrorView.setTag(null);
        this.nameErrorView = (android.widget.TextView) bindings[4];
        this.nameErrorView.setTag(null);
        this.surnameErrorView = (android.widget.TextView) bindings[6];
        this.surnameErrorView.setTag(null);
        this.phoneErrorView = (android.widget.TextView) bindings[9];
        this.phoneErrorView.setTag(null);
        // Records this binding on the root view so that the root can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones flags with just the 0x20000 bit and schedules the first
        // pass. Every mask in executeBindings includes 0x20000, so that pass sets every view and
        // installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Any pending bits can be discarded because 0x20000
                // alone already matches every block.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit that is still set means executeBindings has not yet consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids to setters: 13 to model, 68 to data and 11 to allower. Any other id
        // returns false, telling the caller this layout does not use that variable, and the value
        // is ignored.
        if (13 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel) variable);
        }
        else if (68 == variableId) {
            setData((com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile) variable);
        }
        else if (11 == variableId) {
            setAllower((com.zalvabex.mobilesafaty.mobilesafety.entity.ProfileAllowError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel Model) {
        // Moves observation in slot 0 to the new model, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 13, the same id that setVariable accepts for the model.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is part of every data-dependent mask. For example, the name-text mask 0x20022
     * contains it, so a new profile refreshes all of its fields.
     */
    public void setData(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile Data) {
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is part of all four error masks, such as 0x22016 for the name error, so a new
     * allower object rereads every show flag and its error text.
     */
    public void setAllower(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.ProfileAllowError Allower) {
        updateRegistration(2, Allower);
        this.mAllower = Allower;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, which is why the object can be
        // cast to the type registered there. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel) object, fieldId);
            case 1 :
                return onChangeData((com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile) object, fieldId);
            case 2 :
                return onChangeAllower((com.zalvabex.mobilesafaty.mobilesafety.entity.ProfileAllowError) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel Model, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1. Field 10 sets 0x8 (model.bitmap).
        // Both bits are only in the avatar mask 0x20009, so either one reruns just the avatar
        // block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile Data, int fieldId) {
        // Each profile property gets its own bit, as in the flag table at the end. For example,
        // fieldId 18 sets 0x10 (data.nameError), which only the name-error masks contain. Unlisted
        // ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllower(com.zalvabex.mobilesafaty.mobilesafety.entity.ProfileAllowError Allower, int fieldId) {
        // Fields 87, 24, 58 and 92 set 0x2000, 0x4000, 0x8000 and 0x10000, which are the name,
        // surname, additional-phone and email show flags. Each bit appears in exactly one error
        // mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel model = mModel;
        // data
        com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile data = mData;
        // allower
        com.zalvabex.mobilesafaty.mobilesafety.entity.ProfileAllowError allower = mAllower;

        // These defaults apply when a block is skipped or its source is null: null strings and
        // false show flags.
        android.graphics.Bitmap modelBitmap = null;
        java.lang.String dataAdditionalPhone = null;
        boolean allowerAeAddphone = false;
        java.lang.String dataEmailError = null;
        java.lang.String dataSurnameError = null;
        java.lang.String dataName = null;
        java.lang.String dataEmail = null;
        java.lang.String dataAdditionalPhoneError = null;
        boolean allowerAeName = false;
        java.lang.String dataSurname = null;
        boolean allowerAeSurname = false;
        java.lang.String dataNameError = null;
        java.lang.String dataPhone = null;
        boolean allowerAeEmail = false;

        // 0x20009 means invalidate-all, model.bitmap or model. A null model gives a null bitmap.
        if ((dirtyFlags & 0x20009L) != 0) {


                // read model == null ? null : model.bitmap
                modelBitmap = ((model == null) ? (null) : (model.getBitmap()));
        }
        // 0x3fff6 is every bit except the two model bits, so any data, allower or full
        // invalidation enters here. Each read inside has its own narrower mask.
        if ((dirtyFlags & 0x3fff6L) != 0) {
            if ((dirtyFlags & 0x20202L) != 0) {
                // read data == null ? null : data.additionalPhone
                dataAdditionalPhone = ((data == null) ? (null) : (data.getAdditionalPhone()));
            }
            // Error texts are also reread on allower bits. Here 0x30806 = 0x20000 invalidate-all +
            // 0x10000 ae_email + 0x800 emailError + 0x4 allower + 0x2 data, so the text is fresh
            // whenever its show flag changes, since both feed the same setter calls.
            if ((dirtyFlags & 0x30806L) != 0) {
                // read data == null ? null : data.emailError
                dataEmailError = ((data == null) ? (null) : (data.getEmailError()));
            }
            if ((dirtyFlags & 0x24046L) != 0) {
                // read data == null ? null : data.surnameError
                dataSurnameError = ((data == null) ? (null) : (data.getSurnameError()));
            }
            if ((dirtyFlags & 0x22016L) != 0) {
                // read data == null ? null : data.nameError
                dataNameError = ((data == null) ? (null) : (data.getNameError()));
            }
            if ((dirtyFlags & 0x20102L) != 0) {
                // read data == null ? null : data.msisdn
                dataPhone = ((data == null) ? (null) : (data.getMsisdn()));
            }
            if ((dirtyFlags & 0x21002L) != 0) {
                // read data == null ? null : data.email
                dataEmail = ((data == null) ? (null) : (data.getEmail()));
            }
            if ((dirtyFlags & 0x28406L) != 0) {
                // read data == null ? null : data.additionalPhoneError
                dataAdditionalPhoneError = ((data == null) ? (null) : (data.getAdditionalPhoneError()));
            }
            if ((dirtyFlags & 0x20082L) != 0) {
                // read data == null ? null : data.surname
                dataSurname = ((data == null) ? (null) : (data.getSurname()));
            }
            if ((dirtyFlags & 0x20022L) != 0) {
                // read data == null ? null : data.name
                dataName = ((data == null) ? (null) : (data.getName()));
            }
        }
        // 0x3ec56 is the union of the four error masks; a null allower reads as false for every
        // flag.
        if ((dirtyFlags & 0x3ec56L) != 0) {
            if ((dirtyFlags & 0x22016L) != 0) {
                // read allower == null ? false : allower.ae_name
                allowerAeName = ((allower == null) ? (false) : (allower.getAe_name()));
            }
            if ((dirtyFlags & 0x28406L) != 0) {
                // read allower == null ? false : allower.ae_addphone
                allowerAeAddphone = ((allower == null) ? (false) : (allower.getAe_addphone()));
            }
            if ((dirtyFlags & 0x24046L) != 0) {
                // read allower == null ? false : allower.ae_surname
                allowerAeSurname = ((allower == null) ? (false) : (allower.getAe_surname()));
            }
            if ((dirtyFlags & 0x30806L) != 0) {
                // read allower == null ? false : allower.ae_email
                allowerAeEmail = ((allower == null) ? (false) : (allower.getAe_email()));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {

            // Listeners and the top padding are applied only when 0x20000 is set, meaning the
            // first pass after construction or a later invalidateAll.
            this.button.setOnClickListener(mCallback2);
            // etPhone gets no inverse listener, so edits to it are not written back into the
            // profile.
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setListener(this.etAdditioaonalPhone, etAdditioaonalPhonephoneBinderAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etSername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSernameandroidTextAttrChanged);
            // Pads the root by the value of ValueUtils.statusBarHeight.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils.statusBarHeight());
        }
        // Each text field is refreshed only when its own property, the data object or a full
        // invalidation changes. For example, an emailError change (0x800) does not reset the email
        // text, because mask 0x21002 lacks that bit.
        if ((dirtyFlags & 0x20202L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setPhoneBinder(this.etAdditioaonalPhone, dataAdditionalPhone);
        }
        if ((dirtyFlags & 0x28406L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationEditTextBindError(this.etAdditioaonalPhone, dataAdditionalPhoneError, allowerAeAddphone);
            // The fourth argument is the constant true in all four hint calls.
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationHintTextBindError(this.phoneErrorView, dataAdditionalPhoneError, allowerAeAddphone, androidx.databinding.ViewDataBinding.safeUnbox(true));
        }
        // 0x21002 covers data.email, data and invalidate-all.
        if ((dirtyFlags & 0x21002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, dataEmail);
        }
        if ((dirtyFlags & 0x30806L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationEditTextBindError(this.etEmail, dataEmailError, allowerAeEmail);
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationHintTextBindError(this.emailErrorView, dataEmailError, allowerAeEmail, androidx.databinding.ViewDataBinding.safeUnbox(true));
        }
        // 0x20022 covers data.name, data and invalidate-all.
        if ((dirtyFlags & 0x20022L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, dataName);
        }
        if ((dirtyFlags & 0x22016L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationEditTextBindError(this.etName, dataNameError, allowerAeName);
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationHintTextBindError(this.nameErrorView, dataNameError, allowerAeName, androidx.databinding.ViewDataBinding.safeUnbox(true));
        }
        // The main phone shows data.msisdn through BindUtils.setPhoneBinder; mask 0x20102 covers
        // data.msisdn, data and invalidate-all.
        if ((dirtyFlags & 0x20102L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setPhoneBinder(this.etPhone, dataPhone);
        }
        if ((dirtyFlags & 0x20082L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSername, dataSurname);
        }
        if ((dirtyFlags & 0x24046L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationEditTextBindError(this.etSername, dataSurnameError, allowerAeSurname);
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationHintTextBindError(this.surnameErrorView, dataSurnameError, allowerAeSurname, androidx.databinding.ViewDataBinding.safeUnbox(true));
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            // Passes both the model bitmap and the ic_no_user_photo drawable;
            // BindUtils.setImageAlternative decides which one appears, including when the bitmap
            // is null.
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setImageAlternative(this.ivAvatar, modelBitmap, getDrawableFromResource(ivAvatar, R.drawable.ic_no_user_photo));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // sourceId is not checked; the only callback created here uses id 1. Without a model, the
        // click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {



            model.imageProcess();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): data
        flag 2 (0x4L): allower
        flag 3 (0x8L): model.bitmap
        flag 4 (0x10L): data.nameError
        flag 5 (0x20L): data.name
        flag 6 (0x40L): data.surnameError
        flag 7 (0x80L): data.surname
        flag 8 (0x100L): data.msisdn
        flag 9 (0x200L): data.additionalPhone
        flag 10 (0x400L): data.additionalPhoneError
        flag 11 (0x800L): data.emailError
        flag 12 (0x1000L): data.email
        flag 13 (0x2000L): allower.ae_name
        flag 14 (0x4000L): allower.ae_surname
        flag 15 (0x8000L): allower.ae_addphone
        flag 16 (0x10000L): allower.ae_email
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
}
