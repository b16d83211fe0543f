/*
 * Fills the authorization-error screen from an AuthorizationErrorViewModel. The message text
 * depends on whether the model's state is the BlackList notification, and the call text view is
 * set up once through BindUtils.callPhone. Bits in mDirtyFlags record what changed (0x1 new model,
 * 0x2 its state, 0x4 full invalidate), and executeBindings reads them once per pass to decide
 * which views to update.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;

public class FragmentErrorAuthorizationsBindingImpl extends FragmentErrorAuthorizationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The appbar and toolbar have ids only and go to slots 3
        // and 4 of the 5-entry array, while slots 1 and 2 hold the bound text views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentErrorAuthorizationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentErrorAuthorizationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the model is observed; the casts depend on the
        // array positions filled by mapBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCall.setTag(null);
        this.tvMessage.setTag(null);
                setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings, so a full pass rebuilds the
                // message and reruns the one-time padding and call setup.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.authorization_error.AuthorizationErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.authorization_error.AuthorizationErrorViewModel Model) {
        // Registers the new model at local field 0 so its property changes reach onChangeModel;
        // bit 0x1 forces the message to be recomputed on the next pass.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.authorization_error.AuthorizationErrorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.authorization_error.AuthorizationErrorViewModel Model, int fieldId) {
        // Field id 0 marks the whole model dirty and 15 marks its state. Both fall inside mask
        // 0x7, so either one recomputes the message, while other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the pass sets new bits
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String studentModeTvCallAndroidStringCallPhone20 = null;
        java.lang.String modelStateBlackListTvMessageAndroidStringAuthotizationErrorBlacklistMessageTvMessageAndroidStringAuthotizationErrorBlockMessage = null;
        boolean modelStateBlackList = false;
        com.zalvabex.mobilesafaty.mobilesafety.request.NotificationException.Notification modelState = null;
        com.zalvabex.mobilesafaty.mobilesafety.ui.authorization_error.AuthorizationErrorViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves state null, which is not BlackList, so the block message is
                // shown.
                if (model != null) {
                    // read model.state
                    modelState = model.getState();
                }


                    // read (NotificationException.Notification.BlackList == model.state)
                    modelStateBlackList = (com.zalvabex.mobilesafaty.mobilesafety.request.NotificationException.Notification.BlackList == modelState);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelStateBlackList) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // For example, state BlackList gives the blacklist message string, and any other
                // state, including null, gives the block message. The string is looked up in
                // tvMessage's resources each time this block runs.
                if((dirtyFlags & 0x7L) != 0) {

                        // read (NotificationException.Notification.BlackList == model.state) ? @string/authotization_error_blacklist_message : @string/authotization_error_block_message
                        modelStateBlackListTvMessageAndroidStringAuthotizationErrorBlacklistMessageTvMessageAndroidStringAuthotizationErrorBlockMessage = ((modelStateBlackList) ? (tvMessage.getResources().getString(R.string.authotization_error_blacklist_message)) : (tvMessage.getResources().getString(R.string.authotization_error_block_message)));
                }
        }
        // Runs only after invalidateAll. It reads the call_phone2 string, pads the root by the
        // status bar height, then passes tvCall and that string to BindUtils.callPhone.
        if ((dirtyFlags & 0x4L) != 0) {

                // read @string/call_phone2
                studentModeTvCallAndroidStringCallPhone20 = tvCall.getResources().getString(R.string.call_phone2);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils.statusBarHeight());
                com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.callPhone(tvCall, studentModeTvCallAndroidStringCallPhone20);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, modelStateBlackListTvMessageAndroidStringAuthotizationErrorBlacklistMessageTvMessageAndroidStringAuthotizationErrorBlockMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.state
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): (NotificationException.Notification.BlackList == model.state) ? @string/authotization_error_blacklist_message : @string/authotization_error_block_message
        flag 4 (0x10L): (NotificationException.Notification.BlackList == model.state) ? @string/authotization_error_blacklist_message : @string/authotization_error_block_message
    flag mapping end*/
}
