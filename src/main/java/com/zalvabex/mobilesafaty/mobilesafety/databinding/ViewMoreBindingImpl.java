/*
 * Binds a profile summary and a menu of cards to a MoreViewModel and a UserProfile. setModel and
 * setData store a variable, set its dirty bit and request a rebind, and onFieldChange sets finer
 * bits when an observed property changes. executeBindings takes and clears the shared bit mask
 * under the object lock. It reads only the values whose bits are set and writes them into the
 * views. Clicks on ten views carry numeric source ids into _internalCallbackOnClick, which turns
 * each into a Model.onEvent call with a Task, or does nothing while Model is null.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener;
import com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.TitledDrawerItem;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.Validator;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements OnClickListener.Listener so every click listener created in the constructor reports
 * back here with its own source id.
 */
public class ViewMoreBindingImpl extends ViewMoreBinding implements OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in slots 17 to 24 of the bindings array are found by their resource id; they have
        // no bound expressions here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_profile_chevron, 17);
        sViewsWithIds.put(R.id.s_subs, 18);
        sViewsWithIds.put(R.id.cv_subscription, 19);
        sViewsWithIds.put(R.id.iv_profile_chevron_subs, 20);
        sViewsWithIds.put(R.id.s_cabinet, 21);
        sViewsWithIds.put(R.id.s_info, 22);
        sViewsWithIds.put(R.id.s_about, 23);
        sViewsWithIds.put(R.id.s_rateapp, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TitledDrawerItem mboundView10;
    @NonNull
    private final TitledDrawerItem mboundView12;
    @NonNull
    private final TitledDrawerItem mboundView14;
    @NonNull
    private final TitledDrawerItem mboundView16;
    @NonNull
    private final RelativeLayout mboundView6;
    // listeners
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback26;

    public ViewMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots, indices 0 to 24, cover the highest index, 24, put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed variables: Model uses registration slot 0 and Data uses slot
        // 1, matching the updateRegistration calls in the setters.
        super(bindingComponent, root, 2
            , (TextView) bindings[8]
            , (CardView) bindings[13]
            , (CardView) bindings[9]
            , (CardView) bindings[11]
            , (CardView) bindings[1]
            , (CardView) bindings[15]
            , (CardView) bindings[19]
            , (ImageView) bindings[17]
            , (ImageView) bindings[20]
            , (CircleImageView) bindings[2]
            , (View) bindings[23]
            , (View) bindings[21]
            , (View) bindings[22]
            , (View) bindings[24]
            , (View) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Tags are cleared once the views have been mapped into the bindings array.
        this.btnSubscriptionChange.setTag(null);
        this.cvAbout.setTag(null);
        this.cvCabinet.setTag(null);
        this.cvInfo.setTag(null);
        this.cvProfile.setTag(null);
        this.cvRateapp.setTag(null);
        this.ivUserImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TitledDrawerItem) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TitledDrawerItem) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TitledDrawerItem) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TitledDrawerItem) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvSubscriptionType.setTag(null);
        this.tvUseremail.setTag(null);
        this.tvUsername.setTag(null);
        this.tvUserphone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 4);
        mCallback30 = new OnClickListener(this, 7);
        mCallback28 = new OnClickListener(this, 5);
        mCallback24 = new OnClickListener(this, 1);
        mCallback32 = new OnClickListener(this, 9);
        mCallback31 = new OnClickListener(this, 8);
        mCallback25 = new OnClickListener(this, 2);
        mCallback33 = new OnClickListener(this, 10);
        mCallback29 = new OnClickListener(this, 6);
        mCallback26 = new OnClickListener(this, 3);
        // Runs last so that all listeners exist before the first bind wires them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, and every mask tested in executeBindings includes it, so a full
                // invalidation refreshes every view. Plain assignment is enough because this one
                // bit already covers every block.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, whether it came from a setter, a property change or invalidateAll.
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
            setModel((MoreViewModel) variable);
        }
        else if (68 == variableId) {
            setData((UserProfile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MoreViewModel Model) {
        // Registers the new model in slot 0, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 lies in the masks 0x20d, 0x209 and 0x205, so a new model re-reads both the
            // subscription status and the bitmap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setData(@Nullable UserProfile Data) {
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 lies in 0x3f2 and in every Data sub-mask, so a new profile rewrites the
            // phone, email, name and subscription views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration. A true result means
        // the change touches this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MoreViewModel) object, fieldId);
            case 1 :
                return onChangeData((UserProfile) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MoreViewModel Model, int fieldId) {
        // fieldId 0 stands for a change to the whole object, so it sets the same bit as setModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // Model.bitmap
            synchronized(this) {
                    // Only the mask 0x205, inside the outer 0x20d, contains 0x4, so a bitmap
                    // change updates the image and leaves the subscription text alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 101) {
            // Model.subscriptionStatus
            synchronized(this) {
                    // 0x8 is tested only by the mask 0x209, which drives the subscription button
                    // text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(UserProfile Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            // 0x10 and 0x20 both feed the mask 0x232, which reads name and surname together, so a
            // change to either one rebuilds the full name.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // Data.msisdn
            synchronized(this) {
                    // Picked up by the mask 0x242 for the phone text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 51) {
            // Data.email
            synchronized(this) {
                    // Picked up by the mask 0x282, which sets both the email text and its
                    // visibility.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 30) {
            // Data.subscriptionId
            synchronized(this) {
                    // Picked up by the mask 0x302 for the subscription name.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives during binding sets fresh
        // bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataSurname = null;
        String dataName = null;
        Bitmap modelBitmap = null;
        String dataMsisdn = null;
        int dataEmailVisibility = 0;
        UserProfile Data = mData;
        MoreViewModel Model = mModel;
        String dataEmail = null;
        long dataSubscriptionId = 0;
        String modelSubscriptionStatus = null;
        boolean dataEmailValid = false;

        // 0x20d is Model, bitmap, subscriptionStatus and the full-refresh bit, which are all the
        // causes for reading Model.
        if ((dirtyFlags & 0x20dL) != 0) {

                // 0x209 leaves out the bitmap bit 0x4, so a bitmap-only change skips this read.
                if ((dirtyFlags & 0x209L) != 0) {
                        if (Model != null) {
                            // read Model.subscriptionStatus
                            modelSubscriptionStatus = Model.getSubscriptionStatus();
                        }
                }
                if ((dirtyFlags & 0x205L) != 0) {
                        if (Model != null) {
                            // read Model.bitmap
                            modelBitmap = Model.getBitmap();
                        }
                }
        }
        // 0x3f2 is Data, its five property bits and the full-refresh bit.
        if ((dirtyFlags & 0x3f2L) != 0) {

                if ((dirtyFlags & 0x242L) != 0) {

                        // read ValueUtils.formatPhone(Data.msisdn)
                        dataMsisdn = ValueUtils.formatPhone(Data != null ? Data.getMsisdn() : null);
                }

                // validEmail runs even when Data is null, and then dataEmail stays null. The
                // result chooses VISIBLE or GONE for the email view.
                if ((dirtyFlags & 0x282L) != 0) {
                        if (Data != null) {
                            // read Data.email
                            dataEmail = Data.getEmail();
                        }

                        // read Validator.validEmail(Data.email)
                        dataEmailValid = Validator.validEmail(dataEmail);
                        if(dataEmailValid) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                        // read Validator.validEmail(Data.email) ? View.VISIBLE : View.GONE
                        dataEmailVisibility = ((dataEmailValid) ? (View.VISIBLE) : (View.GONE));
                }

                // Both names are read under one mask so that the combined text is always built
                // from current values.
                if ((dirtyFlags & 0x232L) != 0) {
                        if (Data != null) {
                            // read Data.surname
                            dataSurname = Data.getSurname();
                            // read Data.name
                            dataName = Data.getName();
                        }
                }

                // dataSubscriptionId stays 0 when Data is null, and that 0 is what BindUtils
                // receives.
                if ((dirtyFlags & 0x302L) != 0) {
                        if (Data != null) {
                            // read Data.subscriptionId
                            dataSubscriptionId = Data.getSubscriptionId();
                        }
                }
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // Example: if only Model.bitmap changed (0x4), 0x4 & 0x209 is 0 and this text is not
            // rewritten.
            TextViewBindingAdapter.setText(this.btnSubscriptionChange, modelSubscriptionStatus);
        }
        // Listeners are wired only on a full refresh, 0x200. They read mModel at click time, so
        // swapping the model needs no rewiring.
        if ((dirtyFlags & 0x200L) != 0) {
            this.cvAbout.setOnClickListener(mCallback30);
            this.cvCabinet.setOnClickListener(mCallback26);
            this.cvInfo.setOnClickListener(mCallback28);
            this.cvProfile.setOnClickListener(mCallback24);
            this.cvRateapp.setOnClickListener(mCallback32);
            this.mboundView10.setOnClickListener(mCallback27);
            this.mboundView12.setOnClickListener(mCallback29);
            this.mboundView14.setOnClickListener(mCallback31);
            this.mboundView16.setOnClickListener(mCallback33);
            this.mboundView6.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // Passes the model bitmap, which is null when there is no Model, together with the
            // ic_no_user_photo drawable as the alternative.
            BindUtils.setImageAlternative(this.ivUserImage, modelBitmap, getDrawableFromResource(this.ivUserImage, R.drawable.ic_no_user_photo));
        }
        if ((dirtyFlags & 0x302L) != 0) {
            BindUtils.setSubscriptionName(this.tvSubscriptionType, dataSubscriptionId);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(this.tvUseremail, dataEmail);
            // Example: a valid email shows the view, and an invalid or null email hides it with
            // GONE.
            this.tvUseremail.setVisibility(dataEmailVisibility);
        }
        if ((dirtyFlags & 0x232L) != 0) {
            // Example: name "Ann" and surname "Lee" give "Ann Lee".
            TextViewBindingAdapter.setText(this.tvUsername, ((dataName) + " ") + (dataSurname));
        }
        if ((dirtyFlags & 0x242L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserphone, dataMsisdn);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // Model != null
        boolean modelJavaLangObjectNull = false;
        // Model
        MoreViewModel Model = mModel;

        // The ids come in pairs: 1 is the profile card and 2 is mboundView6. Ids 3 and 4
        // (cvCabinet and mboundView10) both open WebCabinet, and ids 5 and 6 (cvInfo and
        // mboundView12) both open Info. Ids 7 and 8 open AboutWindow, and ids 9 and 10 open Rate.
        switch(sourceId) {
            case 1: {
                // Model.onEvent(view,Task.UserProfile)

                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {
                                    // The model was copied into a local first, so the null check
                                    // and the call see the same object even if setModel runs in
                                    // between.
                                    Model.onEvent(callbackArg_0, MoreViewModel.Task.UserProfile);
                }
                break;
            }
            case 2: {
                // Model.onEvent(view,Task.Subscriptions)

                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {
                                    Model.onEvent(callbackArg_0, MoreViewModel.Task.Subscriptions);
                }
                break;
            }
            case 3: {
                // Model.onEvent(view,Task.WebCabinet)

                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {
                                    Model.onEvent(callbackArg_0, MoreViewModel.Task.WebCabinet);
                }
                break;
            }
            case 4: {
                // Model.onEvent(view,Task.WebCabinet)

                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {
                                    Model.onEvent(callbackArg_0, MoreViewModel.Task.WebCabinet);
                }
                break;
            }
            case 5: {
                // Model.onEvent(view,Task.Info)

                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {
                                    Model.onEvent(callbackArg_0, MoreViewModel.Task.Info);
                }
                break;
            }
            case 6: {
                // Model.onEvent(view,Task.Info)

                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {
                                    Model.onEvent(callbackArg_0, MoreViewModel.Task.Info);
                }
                break;
            }
            case 7: {
                // Model.onEvent(view,Task.AboutWindow)

                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {
                                    Model.onEvent(callbackArg_0, MoreViewModel.Task.AboutWindow);
                }
                break;
            }
            case 8: {
                // Model.onEvent(view,Task.AboutWindow)

                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {
                                    Model.onEvent(callbackArg_0, MoreViewModel.Task.AboutWindow);
                }
                break;
            }
            case 9: {
                // Model.onEvent(view,Task.Rate)

                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {
                                    Model.onEvent(callbackArg_0, MoreViewModel.Task.Rate);
                }
                break;
            }
            case 10: {
                // Model.onEvent(view,Task.Rate)

                modelJavaLangObjectNull = (Model) != (null);
                if (modelJavaLangObjectNull) {
                                    Model.onEvent(callbackArg_0, MoreViewModel.Task.Rate);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): Data
        flag 2 (0x4L): Model.bitmap
        flag 3 (0x8L): Model.subscriptionStatus
        flag 4 (0x10L): Data.surname
        flag 5 (0x20L): Data.name
        flag 6 (0x40L): Data.msisdn
        flag 7 (0x80L): Data.email
        flag 8 (0x100L): Data.subscriptionId
        flag 9 (0x200L): null
        flag 10 (0x400L): Validator.validEmail(Data.email)?View.VISIBLE:View.GONE
        flag 11 (0x800L): Validator.validEmail(Data.email)?View.VISIBLE:View.GONE
    flag mapping end*/
}
