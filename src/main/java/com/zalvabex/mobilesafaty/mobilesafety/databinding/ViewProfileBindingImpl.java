/*
 * Keeps the profile screen's views in step with a ProfileViewModel (model) and a UserProfile
 * (data). This covers field text, error display, the profile image and the visibility of two
 * panels. Setters and property-change callbacks OR bits into the shared mDirtyFlags word under the
 * object lock. executeBindings then copies and clears that word, reads only the values whose bits
 * are set and updates only the matching views. Text typed into the name, surname, email and
 * additional-phone fields flows back into data through inverse listeners. Three click callbacks
 * send clicks to the model's save and imageProcess.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils;

/**
 * Implementing OnClickListener.Listener lets each click callback built in the constructor call
 * back into _internalCallbackOnClick with the source id it was created with.
 */
public class ViewProfileBindingImpl extends ViewProfileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_buttons, 11);
        sViewsWithIds.put(R.id.scroll, 12);
        sViewsWithIds.put(R.id.top, 13);
        sViewsWithIds.put(R.id.tv_empty_view, 14);
        sViewsWithIds.put(R.id.bottom, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each click callback carries a source id: mCallback15 is id 1 (save), mCallback16 is id 2
     * (image only if no bitmap), mCallback17 is id 3 (image always).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAdditioaonalPhonephoneBinderAttrChanged = new InverseBindingListener() {
        // Runs when the additional-phone field reports a change through the listener installed by
        // BindUtils.setListener. It reads the value back with BindUtils.getPhoneBinder and stores
        // it in data.
        @Override
        public void onChange() {
            // Inverse of data.additionalPhone
            //         is dataAdditionalPhone = data.getAdditionalPhone()
            String dataAdditionalPhone = BindUtils.getPhoneBinder(etAdditioaonalPhone);
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (mData) != (null);
            // While no data object is set, the edit is dropped rather than kept for later.
            if (dataJavaLangObjectNull) {




                mData.setAdditionalPhone(((String) (dataAdditionalPhone)));
            }
        }
    };
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Installed as the after-text listener of etEmail by setTextWatcher. It copies the field's
        // current text into data.email, or does nothing when data is null.
        @Override
        public void onChange() {
            // Inverse of data.email
            //         is dataEmail = data.getEmail()
            String dataEmail = TextViewBindingAdapter.getTextString(etEmail);
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (mData) != (null);
            if (dataJavaLangObjectNull) {




                mData.setEmail(((String) (dataEmail)));
            }
        }
    };
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip as the email listener, copying etName's text into data.name when data is
        // set.
        @Override
        public void onChange() {
            // Inverse of data.name
            //         is dataName = data.getName()
            String dataName = TextViewBindingAdapter.getTextString(etName);
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (mData) != (null);
            if (dataJavaLangObjectNull) {




                mData.setName(((String) (dataName)));
            }
        }
    };
    private InverseBindingListener etSernameandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip again, copying etSername's text into data.surname when data is set.
        @Override
        public void onChange() {
            // Inverse of data.surname
            //         is dataSurname = data.getSurname()
            String dataSurname = TextViewBindingAdapter.getTextString(etSername);
            // data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (mData) != (null);
            if (dataJavaLangObjectNull) {




                mData.setSurname(((String) (dataSurname)));
            }
        }
    };

    public ViewProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 16 views, indexes 0 to 15,
        // which the private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects. Slot 0 is the model and slot 1 is data, and
        // these are the same slot numbers used by updateRegistration and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[1]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText) bindings[7]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontEditText) bindings[8]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontEditText) bindings[4]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText) bindings[6]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontEditText) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ScrollView) bindings[12]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.ProportionalRelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Tags on the bound views served only to locate them in the layout, so they are cleared
        // once the views are captured.
        this.btnSave.setTag(null);
        this.etAdditioaonalPhone.setTag(null);
        this.etEmail.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.etSername.setTag(null);
        this.fab.setTag(null);
        this.ivProfileImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBreadcrubsFullProfile.setTag(null);
        this.rlEmptyView.setTag(null);
        // Links the root view to this binding, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 2);
        // The ids 1, 2 and 3 given here are the sourceId cases in _internalCallbackOnClick.
        mCallback15 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 3);
        // Runs last, after the callbacks exist, because the first full bind is what hands them to
        // the views.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with only 0x8000. Every mask tested in executeBindings contains
     * 0x8000, so this single bit refreshes every view, and it is the only bit that installs the
     * text and click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (13 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel) variable);
        }
        else if (68 == variableId) {
            setData((com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel Model) {
        // Points observation slot 0 at the new model, so its property changes reach onFieldChange
        // with localFieldId 0. The 0x1 bit is in every mask that reads model values.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setData(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile Data) {
        // Points observation slot 1 at the new data object. The 0x2 bit is in every mask that
        // reads data, so all data-driven views refresh.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel) object, fieldId);
            case 1 :
                return onChangeData((com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel Model, int fieldId) {
        // fieldId 0 stands for a change to the whole object and sets the same bit as setModel. The
        // other ids each set the one bit for their own property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            // enabledSave
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // bitmap
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 78) {
            // allowError
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile Data, int fieldId) {
        // Each data property maps to its own bit. For example, fieldId 82 (name) sets 0x20, and
        // only the 0x8022 mask contains it, so only etName's text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // nameError
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // surname
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 97) {
            // surnameError
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // msisdn
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 75) {
            // additionalPhone
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // additionalPhoneError
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 51) {
            // email
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 108) {
            // emailError
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            // full
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost. Locals start as null,
        // false or 0, so a missing model or data binds empty values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel model = mModel;
        java.lang.String dataAdditionalPhone = null;
        boolean dataFull = false;
        int modelBitmapViewVISIBLEViewGONE = 0;
        java.lang.String dataSurnameError = null;
        java.lang.String dataMsisdn = null;
        boolean modelAllowError = false;
        boolean modelEnabledSave = false;
        java.lang.String dataEmailError = null;
        java.lang.String dataName = null;
        android.graphics.Bitmap modelBitmap = null;
        java.lang.String dataSurname = null;
        int dataFullVISIBLEViewGONE = 0;
        java.lang.String dataAdditionalPhoneError = null;
        java.lang.String dataEmail = null;
        com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile data = mData;
        java.lang.String dataNameError = null;
        boolean modelBitmapViewGONE = false;

        // 0xa95f is the union of the three model masks: 0x8005 | 0xa953 | 0x8009.
        if ((dirtyFlags & 0xa95fL) != 0) {

            if ((dirtyFlags & 0x8005L) != 0) {
                if (model != null) {
                    modelEnabledSave = model.getEnabledSave();
                }
            }
            // allowError is an argument to every BindError call, so it is read when any error bit
            // is set: 0x8813 | 0xa013 | 0x8113 | 0x8053 = 0xa953.
            if ((dirtyFlags & 0xa953L) != 0) {
                if (model != null) {
                    modelAllowError = model.getAllowError();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                if (model != null) {
                    modelBitmap = model.getBitmap();
                }

                // the profile image is hidden while there is no bitmap
                modelBitmapViewGONE = (modelBitmap) == (null);
                if ((dirtyFlags & 0x8009L) != 0) {
                    if (modelBitmapViewGONE) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // A null bitmap (or no model) gives GONE, and any bitmap gives VISIBLE.
                modelBitmapViewVISIBLEViewGONE = ((modelBitmapViewGONE) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // 0xfff3 is the union of every mask that reads data. It includes model bits 0x1 and 0x10
        // because the error views also depend on allowError.
        if ((dirtyFlags & 0xfff3L) != 0) {

            if ((dirtyFlags & 0x8402L) != 0) {
                if (data != null) {
                    dataAdditionalPhone = data.getAdditionalPhone();
                }
            }
            if ((dirtyFlags & 0xa013L) != 0) {
                if (data != null) {
                    dataEmailError = data.getEmailError();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                if (data != null) {
                    dataFull = data.getFull();
                }
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (dataFull) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // When full is true, rlBreadcrubsFullProfile is hidden (GONE); when it is false or
                // data is null, the panel is shown.
                dataFullVISIBLEViewGONE = ((dataFull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x8113L) != 0) {
                if (data != null) {
                    dataSurnameError = data.getSurnameError();
                }
            }
            if ((dirtyFlags & 0x8053L) != 0) {
                if (data != null) {
                    dataNameError = data.getNameError();
                }
            }
            if ((dirtyFlags & 0x8202L) != 0) {
                if (data != null) {
                    dataMsisdn = data.getMsisdn();
                }
            }
            if ((dirtyFlags & 0x9002L) != 0) {
                if (data != null) {
                    dataEmail = data.getEmail();
                }
            }
            if ((dirtyFlags & 0x8813L) != 0) {
                if (data != null) {
                    dataAdditionalPhoneError = data.getAdditionalPhoneError();
                }
            }
            if ((dirtyFlags & 0x8082L) != 0) {
                if (data != null) {
                    dataSurname = data.getSurname();
                }
            }
            if ((dirtyFlags & 0x8022L) != 0) {
                if (data != null) {
                    dataName = data.getName();
                }
            }
        }
        // The clickable flag passed to setOnClick follows enabledSave as well, so with no model
        // the button is both disabled and not clickable.
        if ((dirtyFlags & 0x8005L) != 0) {

            this.btnSave.setEnabled(modelEnabledSave);
            ViewBindingAdapter.setOnClick(this.btnSave, mCallback15, modelEnabledSave);
        }
        if ((dirtyFlags & 0x8402L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setPhoneBinder(this.etAdditioaonalPhone, dataAdditionalPhone);
        }
        // Only a full invalidation enters this branch, so the listeners are installed once and are
        // not reinstalled by setModel or setData. They read mData at the moment of each edit.
        if ((dirtyFlags & 0x8000L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setListener(this.etAdditioaonalPhone, etAdditioaonalPhonephoneBinderAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSernameandroidTextAttrChanged);
            this.fab.setOnClickListener(mCallback17);
            this.rlEmptyView.setOnClickListener(mCallback16);
        }
        // The mask 0x8813 covers the additionalPhoneError bit, the data bit and the two bits
        // (model and allowError) behind the allowError flag.
        if ((dirtyFlags & 0x8813L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.BindError(this.etAdditioaonalPhone, dataAdditionalPhoneError, modelAllowError);
        }
        if ((dirtyFlags & 0x9002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, dataEmail);
        }
        if ((dirtyFlags & 0xa013L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.BindError(this.etEmail, dataEmailError, modelAllowError);
        }
        if ((dirtyFlags & 0x8022L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, dataName);
        }
        if ((dirtyFlags & 0x8053L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.BindError(this.etName, dataNameError, modelAllowError);
        }
        if ((dirtyFlags & 0x8202L) != 0) {

            // etPhone receives msisdn in one direction only: no inverse listener is installed for
            // it, so edits there never reach data.
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setPhoneBinder(this.etPhone, dataMsisdn);
        }
        if ((dirtyFlags & 0x8082L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSername, dataSurname);
        }
        if ((dirtyFlags & 0x8113L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.BindError(this.etSername, dataSurnameError, modelAllowError);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            // Visibility and image are updated together under the same mask. setImageAlternative
            // also receives the ic_nouser_profile drawable alongside the bitmap.
            this.ivProfileImage.setVisibility(modelBitmapViewVISIBLEViewGONE);
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setImageAlternative(this.ivProfileImage, modelBitmap, getDrawableFromResource(ivProfileImage, R.drawable.ic_nouser_profile));
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            this.rlBreadcrubsFullProfile.setVisibility(dataFullVISIBLEViewGONE);
        }
    }
    /**
     * mModel is read once into a local, and a null model makes every case a no-op. The fab (id 3)
     * always calls imageProcess. The empty view (id 2) calls it only while no bitmap exists. The
     * save button (id 1) calls save.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel model = mModel;
        // model.bitmap
        android.graphics.Bitmap modelBitmap = null;
        // model.bitmap == null
        boolean modelBitmapJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull1 = false;



        switch(sourceId) {
            case 3: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.imageProcess();
                }
                break;
            }
            case 2: {

                modelJavaLangObjectNull1 = (model) != (null);
                if (modelJavaLangObjectNull1) {


                    modelBitmap = model.getBitmap();

                    modelBitmapJavaLangObjectNull = (modelBitmap) == (null);
                    if (modelBitmapJavaLangObjectNull) {


                        model.imageProcess();
                    }
                }
                break;
            }
            case 1: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): data
        flag 2 (0x4L): model.enabledSave
        flag 3 (0x8L): model.bitmap
        flag 4 (0x10L): model.allowError
        flag 5 (0x20L): data.name
        flag 6 (0x40L): data.nameError
        flag 7 (0x80L): data.surname
        flag 8 (0x100L): data.surnameError
        flag 9 (0x200L): data.msisdn
        flag 10 (0x400L): data.additionalPhone
        flag 11 (0x800L): data.additionalPhoneError
        flag 12 (0x1000L): data.email
        flag 13 (0x2000L): data.emailError
        flag 14 (0x4000L): data.full
        flag 15 (0x8000L): invalidateAll
        flag 16 (0x10000L): model.bitmap != null
        flag 17 (0x20000L): model.bitmap == null
        flag 18 (0x40000L): !data.full
        flag 19 (0x80000L): data.full
    flag mapping end*/
}
