/*
 * Binds a StickerScreenModelView to the sticker screen. Both call rows send clicks to model.call,
 * the shield view is initialised from the model's activation state, and tvEsticker shows the
 * sticker text. setModel and the model's property notifications set bits in mDirtyFlags.
 * executeBindings then reads only the getters whose bits are set and updates only the matching
 * views.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvabex.mobilesafaty.mobilesafety.R;

public class ViewStickerBindingImpl extends ViewStickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guidelines, the two headers and linearLayout have ids but no expressions, so they go
        // straight to slots 5 through 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 5);
        sViewsWithIds.put(R.id.guideline_right, 6);
        sViewsWithIds.put(R.id.tv_header, 7);
        sViewsWithIds.put(R.id.tv_header_en, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Adapts a model to View.OnClickListener. setValue returns null for a null model, so the call
     * rows receive no listener when there is no model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView value;
        public OnClickListenerImpl setValue(com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model; that view is the only thing that tells the
            // two call rows apart.
            this.value.call(arg0);
        }
    }
    private OnClickListenerImpl mModelCallAndroidViewViewOnClickListener;

    public ViewStickerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Ten slots: 0 to 4 hold the tagged views that carry expressions, and 5 to 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewStickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed local field: the model at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.ShieldView) bindings[2]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontTextView) bindings[1]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontTextView) bindings[7]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontTextView) bindings[8]
            );
        this.callPhone1.setTag(null);
        this.callPhone2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlShield.setTag(null);
        this.tvEsticker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and every mask in executeBindings includes it, so
                // nothing pending is lost by assigning instead of OR-ing.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = false;
        // Only variable id 13 is accepted; any other id returns false.
        if (13 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView Model) {
        // Moves the slot-0 property listener from the old model to the new one, or drops it for
        // null.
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
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView Model, int fieldId) {
        // Id 0 (all properties) maps to 0x1, like a new model. For example, id 57 sets 0x2, which
        // only mask 0xb includes, so only tvEsticker is refreshed while the click listeners and
        // shield stay as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so notifications that arrive during binding schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EActivationState modelActivationStateField = null;
        java.lang.String modelSticker = null;
        com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView model = mModel;
        OnClickListenerImpl modelCallAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0x9 covers only a new model or a full rebind, because the listener depends only
                // on which model is bound, not on its properties.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (model != null) {
                            // the click listener instance is reused between rebinds
                            if (this.mModelCallAndroidViewViewOnClickListener == null) {
                                this.mModelCallAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            modelCallAndroidViewViewOnClickListener = this.mModelCallAndroidViewViewOnClickListener.setValue(model);
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (model != null) {
                            // read model.activationStateField
                            modelActivationStateField = model.getActivationStateField();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                        if (model != null) {
                            // read model.sticker
                            modelSticker = model.getSticker();
                        }
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // With no model the listener is null, so both rows lose their click listener.
            this.callPhone1.setOnClickListener(((android.view.View.OnClickListener)modelCallAndroidViewViewOnClickListener));
            this.callPhone2.setOnClickListener(((android.view.View.OnClickListener)modelCallAndroidViewViewOnClickListener));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model, the shield is initialised with a null activation state.
            com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.ShieldView.initShieldView(this.rlShield, modelActivationStateField, com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.ShieldView.EShieldDestination.Sticker);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no model, the sticker text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEsticker, modelSticker);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.sticker
        flag 2 (0x4L): model.activationStateField
        flag 3 (0x8L): null
    flag mapping end*/
}
