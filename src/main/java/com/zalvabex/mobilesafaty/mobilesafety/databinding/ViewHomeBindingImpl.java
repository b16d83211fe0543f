/*
 * Connects the home screen layout to a StickerScreenModelView (model) and a UserProfile (data), so
 * that the screen follows changes in either object. The setters and the change callbacks only set
 * bits in a shared dirty mask under a lock and ask for a rebind. executeBindings later takes and
 * clears that mask, and recomputes and applies only the expressions whose bit group was touched.
 * The model drives the visibility of the plates and messages, the sticker and alert texts and two
 * click listeners. The data's subscription id drives the trial plate. Fixed phone, link and
 * outline setup runs only on a full invalidation.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;

/**
 * Concrete binding behind the abstract ViewHomeBinding view fields, owning the dirty mask and the
 * rebind logic.
 */
public class ViewHomeBindingImpl extends ViewHomeBinding  {

    /**
     * No nested layouts are included, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, so mapBindings only needs to keep a
     * reference to them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array; slots 23 to 42 lie above the
        // expression-bound views (0 to 22), all within the 43 slots asked for below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_plate, 23);
        sViewsWithIds.put(R.id.tv_home_header, 24);
        sViewsWithIds.put(R.id.vg_subs_divider_deactive, 25);
        sViewsWithIds.put(R.id.iv_deactive_plate, 26);
        sViewsWithIds.put(R.id.tv_deactive_plate, 27);
        sViewsWithIds.put(R.id.vg_subs_divider_limited, 28);
        sViewsWithIds.put(R.id.iv_limited_plate, 29);
        sViewsWithIds.put(R.id.tv_limited_plate, 30);
        sViewsWithIds.put(R.id.vg_subs_divider_trial, 31);
        sViewsWithIds.put(R.id.iv_trial_plate, 32);
        sViewsWithIds.put(R.id.vg_subs_divider_limitedtrial, 33);
        sViewsWithIds.put(R.id.iv_limitedtrial_plate, 34);
        sViewsWithIds.put(R.id.tv_limitedtrial_plate, 35);
        sViewsWithIds.put(R.id.iv_settings_plate, 36);
        sViewsWithIds.put(R.id.rl_message, 37);
        sViewsWithIds.put(R.id.tv_message, 38);
        sViewsWithIds.put(R.id.tv_message_idheader, 39);
        sViewsWithIds.put(R.id.rl_message_settings, 40);
        sViewsWithIds.put(R.id.iv_profile_chevron, 41);
        sViewsWithIds.put(R.id.tv_callcentre, 42);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views that bind expressions but have no id, so the base class has no field for them and they
     * are held here.
     */
    private final android.widget.RelativeLayout mboundView18;
    private final androidx.cardview.widget.CardView mboundView19;
    // variables
    private OnClickListenerImpl mModelGotoSubscriptionsAndroidViewViewOnClickListener;
    /**
     * Listeners are cached across rebinds, so a new model only swaps the target object instead of
     * allocating a listener again.
     */
    private OnClickListenerImpl1 mModelGoProfileAndroidViewViewOnClickListener;
    // bit 0: model, bit 1: data, bits 2-4: model properties, bit 5: data property, bit 6: constant bindings
    private long mDirtyFlags = -1L;

    /**
     * Inflated-view entry point; walks the view tree once and collects the views into 43 slots
     * before delegating.
     */
    public ViewHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed objects: slot 0 for the model and slot 1 for
     * the data, matching the updateRegistration calls in the setters.
     */
    private ViewHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            );
        // Clears the layout tag that each expression-bound view carried so that mapBindings could
        // find it.
        this.btnChangeDeactivated.setTag(null);
        this.btnChangeLimited.setTag(null);
        this.cvProfile.setTag(null);
        // The root, slot 18 and slot 19 views are kept in local fields because the base class
        // exposes no field for them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.cardview.widget.CardView) bindings[19];
        this.mboundView19.setTag(null);
        this.rlHomeDeactive.setTag(null);
        this.rlHomeLimited.setTag(null);
        this.rlHomeLimitedtrial.setTag(null);
        this.rlHomeNone.setTag(null);
        this.rlHomeSettings.setTag(null);
        this.rlHomeTrial.setTag(null);
        this.rlMessageActive.setTag(null);
        this.rlMessageDeactive.setTag(null);
        this.tvHomeHeaderId.setTag(null);
        this.tvMessageId.setTag(null);
        this.tvMessageIdDeactive.setTag(null);
        this.tvMessageProtectHeader.setTag(null);
        this.tvPhone0.setTag(null);
        this.tvPhone1.setTag(null);
        this.tvPhone2.setTag(null);
        this.tvTrialPlate.setTag(null);
        this.tvWelcomeDivHeader.setTag(null);
        // Marks the root as belonging to this binding.
        setRootTag(root);
        // Must come last, so that the first pass sees every view assigned and runs every block,
        // constants included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x40 alone; every mask tested in executeBindings
                // contains 0x40, so the next pass recomputes everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one left over from a change during a pass, counts as pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id: 13 goes to setModel and 68 to setData. Any other id is
     * ignored and returns false, so the caller can tell that this layout lacks that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView) variable);
        }
        else if (68 == variableId) {
            setData((com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView Model) {
        // Moves the change observation from the old model to the new one in slot 0 before the
        // field is replaced, so the old object's changes stop marking this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that the model property changed, then schedules
        // the pass.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Same sequence as setModel, but for slot 1 and the 0x2 bit, so only the subscription id block
     * (mask 0x62) reruns for the data.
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
     * localFieldId is the slot given to updateRegistration. A true result means a bit was set and
     * a rebind is needed; unknown slots or fields return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView) object, fieldId);
            case 1 :
                return onChangeData((com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole model changed (bit 0x1, everything rebinds). Each other accepted
     * id sets only the bit for one expression group: 48 feeds the topPlateState block (0x45), 57
     * the sticker block (0x49) and 53 the alert block (0x51).
     */
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole profile dirty. fieldId 30 sets 0x20, which only the subscription
     * id block (mask 0x62) tests.
     */
    private boolean onChangeData(com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the mask under the lock, so a change that arrives while
        // views are being updated sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand for a missing model or data. A null model leaves the strings null and the
        // listeners null, which removes the click handlers, and a null data passes 0L as the
        // subscription id.
        int modelMShowActiveViewGONEViewVISIBLE = 0;
        com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView model = mModel;
        int modelTopPlateStateLIMMITEDIntViewVISIBLEViewGONE = 0;
        java.lang.String modelSticker = null;
        java.lang.String modelAlertMessage = null;
        int modelMShowActiveThisRlMessageActiveViewVISIBLEViewGONE = 0;
        long dataSubscriptionId = 0L;
        int modelTopPlateStateNONEIntViewVISIBLEViewGONE0 = 0;
        int modelTopPlateStateLIMMITEDIntViewVISIBLEViewGONE0 = 0;
        com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile data = mData;
        int modelTopPlateStateDEACTIVATEDIntViewVISIBLEViewGONE = 0;
        com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState modelTopPlateState = null;
        int modelTopPlateStateSETTINGSIntViewVISIBLEViewGONE = 0;
        boolean modelMShowActive = false;
        int modelTopPlateStateTRIALIntViewVISIBLEViewGONE0 = 0;
        OnClickListenerImpl modelGotoSubscriptionsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 modelGoProfileAndroidViewViewOnClickListener = null;

        // Mask 0x41 means the model object itself changed or a full invalidation happened; the
        // listeners depend only on which model is bound.
        if ((dirtyFlags & 0x41L) != 0) {
                if (model != null) {
                    // read model::gotoSubscriptions
                    com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView ModelGotoSubscriptionsAndroidViewViewOnClickListenerValue = model;
                    // Created once on first need; setValue then returns null for a null model,
                    // which leaves the view with no listener.
                    if (mModelGotoSubscriptionsAndroidViewViewOnClickListener == null) {
                        mModelGotoSubscriptionsAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    modelGotoSubscriptionsAndroidViewViewOnClickListener = mModelGotoSubscriptionsAndroidViewViewOnClickListener.setValue(ModelGotoSubscriptionsAndroidViewViewOnClickListenerValue);
                    // read model::goProfile
                    com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView ModelGoProfileAndroidViewViewOnClickListenerValue = model;
                    if (mModelGoProfileAndroidViewViewOnClickListener == null) {
                        mModelGoProfileAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    modelGoProfileAndroidViewViewOnClickListener = mModelGoProfileAndroidViewViewOnClickListener.setValue(ModelGoProfileAndroidViewViewOnClickListenerValue);
                }
        }
        // For a null model or null state, all six plate checks give GONE and mShowActive stays
        // false. In that case rlMessageDeactive is shown and rlMessageActive is hidden.
        if ((dirtyFlags & 0x45L) != 0) {
                if (model != null) {
                    // read model.topPlateState
                    modelTopPlateState = model.getTopPlateState();
                }
                // Each state comparison gives VISIBLE for just one plate. For example,
                // LIMMITED_AFTER_TRIAL makes only the LIMMITEDIntViewVISIBLEViewGONE value
                // VISIBLE, while the value ending in 0 tracks plain LIMMITED.
                if (modelTopPlateState != null) {
                    // read model.topPlateState.mShowActive
                    modelMShowActive = modelTopPlateState.mShowActive;
                }
                // read model.topPlateState == ETopPlateState.DEACTIVATED ? View.VISIBLE : View.GONE
                modelTopPlateStateDEACTIVATEDIntViewVISIBLEViewGONE = (com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.DEACTIVATED == modelTopPlateState) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read model.topPlateState == ETopPlateState.LIMMITED_AFTER_TRIAL ? View.VISIBLE : View.GONE
                modelTopPlateStateLIMMITEDIntViewVISIBLEViewGONE = (com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.LIMMITED_AFTER_TRIAL == modelTopPlateState) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read model.topPlateState == ETopPlateState.LIMMITED ? View.VISIBLE : View.GONE
                modelTopPlateStateLIMMITEDIntViewVISIBLEViewGONE0 = (com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.LIMMITED == modelTopPlateState) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read model.topPlateState == ETopPlateState.SETTINGS ? View.VISIBLE : View.GONE
                modelTopPlateStateSETTINGSIntViewVISIBLEViewGONE = (com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.SETTINGS == modelTopPlateState) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read model.topPlateState == ETopPlateState.TRIAL ? View.VISIBLE : View.GONE
                modelTopPlateStateTRIALIntViewVISIBLEViewGONE0 = (com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.TRIAL == modelTopPlateState) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read model.topPlateState == ETopPlateState.NONE ? View.VISIBLE : View.GONE
                modelTopPlateStateNONEIntViewVISIBLEViewGONE0 = (com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.NONE == modelTopPlateState) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read model.topPlateState.mShowActive ? View.VISIBLE : View.GONE
                modelMShowActiveThisRlMessageActiveViewVISIBLEViewGONE = (modelMShowActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read model.topPlateState.mShowActive ? View.GONE : View.VISIBLE
                modelMShowActiveViewGONEViewVISIBLE = (modelMShowActive) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Reads the sticker only when the model or its sticker field changed, or on a full
        // invalidation.
        if ((dirtyFlags & 0x49L) != 0) {
                if (model != null) {
                    // read model::sticker
                    modelSticker = model.getSticker();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {
                if (model != null) {
                    // read model::alertMessage
                    modelAlertMessage = model.getAlertMessage();
                }
        }
        // The only block that reads data; its mask 0x62 joins the data bit, the subscription id
        // bit and the constant bit.
        if ((dirtyFlags & 0x62L) != 0) {
                if (data != null) {
                    // read data::subscriptionId
                    dataSubscriptionId = data.getSubscriptionId();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x41L) != 0) {
            // The goProfile listener is shared by the profile card and the slot 18 layout, so both
            // open the same action.
            this.btnChangeDeactivated.setOnClickListener(modelGotoSubscriptionsAndroidViewViewOnClickListener);
            this.cvProfile.setOnClickListener(modelGoProfileAndroidViewViewOnClickListener);
            this.mboundView18.setOnClickListener(modelGoProfileAndroidViewViewOnClickListener);
        }
        // Runs only after invalidateAll, because these arguments come from resources and never
        // from model or data.
        if ((dirtyFlags & 0x40L) != 0) {
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.gotoUrl(this.btnChangeLimited, this.btnChangeLimited.getResources().getString(R.string.link_replenish));
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.cardviewOutline(this.mboundView19, false);
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.callPhone(this.tvPhone0, this.tvPhone0.getResources().getString(R.string.call_phone0));
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.callPhone(this.tvPhone1, this.tvPhone1.getResources().getString(R.string.call_phone1));
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.callPhone(this.tvPhone2, this.tvPhone2.getResources().getString(R.string.call_phone2));
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Each plate is bound to its own state check, so in any given state at most one of the
            // six plates is VISIBLE.
            this.rlHomeDeactive.setVisibility(modelTopPlateStateDEACTIVATEDIntViewVISIBLEViewGONE);
            this.rlHomeLimited.setVisibility(modelTopPlateStateLIMMITEDIntViewVISIBLEViewGONE0);
            this.rlHomeLimitedtrial.setVisibility(modelTopPlateStateLIMMITEDIntViewVISIBLEViewGONE);
            this.rlHomeNone.setVisibility(modelTopPlateStateNONEIntViewVISIBLEViewGONE0);
            this.rlHomeSettings.setVisibility(modelTopPlateStateSETTINGSIntViewVISIBLEViewGONE);
            this.rlHomeTrial.setVisibility(modelTopPlateStateTRIALIntViewVISIBLEViewGONE0);
            this.rlMessageActive.setVisibility(modelMShowActiveThisRlMessageActiveViewVISIBLEViewGONE);
            // rlMessageActive and rlMessageDeactive get opposite values from the same flag, so
            // exactly one of them is VISIBLE.
            this.rlMessageDeactive.setVisibility(modelMShowActiveViewGONEViewVISIBLE);
            // tvMessageId reuses the SETTINGS value and tvMessageProtectHeader reuses the
            // LIMMITED_AFTER_TRIAL value, so each follows that plate.
            this.tvMessageId.setVisibility(modelTopPlateStateSETTINGSIntViewVISIBLEViewGONE);
            this.tvMessageProtectHeader.setVisibility(modelTopPlateStateLIMMITEDIntViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The same sticker text goes to three views, so a sticker change updates the header
            // and both message ids together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeHeaderId, modelSticker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageId, modelSticker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageIdDeactive, modelSticker);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWelcomeDivHeader, modelAlertMessage);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Passes the id to a static helper on the model class, which receives the view
            // directly; with no data it gets 0L.
            com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.trialHomeView(this.tvTrialPlate, dataSubscriptionId);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to; setValue replaces it on each rebind.
         */
        private com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView value;
        public OnClickListenerImpl setValue(com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView value) {
            this.value = value;
            // Returns null instead of this when no model is bound, so the caller installs no
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.gotoSubscriptions(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks to goProfile.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView value;
        public OnClickListenerImpl1 setValue(com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goProfile(arg0); 
        }
    }
}
