/*
 * Binds a DetailsSubscriptionViewModel to the subscription-details screen: the subscription name,
 * price, free-until date, reward price, a change button and six included feature rows. The model
 * reports changes through onFieldChange, which sets bits in mDirtyFlags, and requestRebind
 * schedules a pass. executeBindings then takes those bits, calls only the model getters whose mask
 * matches, and pushes the values into the views. The six included ItemDetailsFeatureBinding
 * children all get the same model, selected feature and subscription, and each gets one fixed
 * feature constant once. They are invalidated, given the lifecycle owner and executed together
 * with this binding.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;

public class FragmentDetailsSubscriptionBindingImpl extends FragmentDetailsSubscriptionBinding  {

    /**
     * Describes one include site: the LinearLayout at binding index 6 holds six copies of
     * item_details_feature, which mapBindings places at indices 8 to 13 of the 17-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(6
            , new String[] {"item_details_feature", "item_details_feature", "item_details_feature", "item_details_feature", "item_details_feature", "item_details_feature"}
            , new int[] {8, 9, 10, 11, 12, 13}
            , new int[] {R.layout.item_details_feature, R.layout.item_details_feature, R.layout.item_details_feature, R.layout.item_details_feature, R.layout.item_details_feature, R.layout.item_details_feature});
        // Views that have ids but no bound expressions; mapBindings stores them at indices 14 to
        // 16 so the constructor can hand the toolbar and the two text views to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.tv_price_title, 15);
        sViewsWithIds.put(R.id.tv_bottom, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final ItemDetailsFeatureBinding mboundView8;
    @NonNull
    private final ItemDetailsFeatureBinding mboundView9;
    @NonNull
    private final ItemDetailsFeatureBinding mboundView10;
    @NonNull
    private final ItemDetailsFeatureBinding mboundView11;
    @NonNull
    private final ItemDetailsFeatureBinding mboundView12;
    @NonNull
    private final ItemDetailsFeatureBinding mboundView13;
    /**
     * These listener objects are created once and reused on later passes; executeBindings only
     * changes the model they forward clicks to.
     */
    private OnClickListenerImpl mModelGotoRewardAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx;
    private OnClickListenerImpl1 mModelNextAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx1;

    /**
     * mapBindings walks the root view and fills an array of 17 entries, matching the indices used
     * by the static tables and the private constructor.
     */
    public FragmentDetailsSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the model, at local field 0, is observed. The
        // casts rely on the array positions filled by mapBindings, so the layout and these indices
        // must stay in step.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.btnChange.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ItemDetailsFeatureBinding) bindings[8];
        // Registers this binding as the container of each included child, so a rebind the child
        // requests is run through this binding.
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (ItemDetailsFeatureBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (ItemDetailsFeatureBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (ItemDetailsFeatureBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ItemDetailsFeatureBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ItemDetailsFeatureBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.tvCompensationTitle.setTag(null);
        this.tvCompensationValue.setTag(null);
        this.tvFreeDate.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSubscriptionName.setTag(null);
                // Attaches this binding to the root view, then invalidateAll schedules the first
                // full pass.
                setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x200, which every mask in executeBindings contains, so the next
                // pass reads every getter and also runs the one-time setup block. Invalidating the
                // children makes their own bindings rerun as well.
                mDirtyFlags = 0x200L;
        }
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding or any of the six included children still has
        // dirty bits; this binding's own bits are checked first, under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted here, and it is routed to setModel; any other id returns
        // false so the caller knows this layout has no such variable.
        if (13 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel Model) {
        // Moves the observer to the new model under local field 0, so later property callbacks
        // from it arrive in onFieldChange. Bit 0x1 is in every mask, so a new model makes the next
        // pass reread all properties.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 13 changed, then schedules a pass.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first and then forwarded to each included child, so all
        // seven bindings use the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setModel, is observed; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel Model, int fieldId) {
        // Maps the model's property id to one dirty bit, and returning true tells the base class
        // to rebind. For example, field id 60 sets 0x2; the mask 0x203 in executeBindings then
        // rereads only the subscription name. Field id 0 marks the whole model dirty, and unknown
        // ids return false and leave the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubscriptionPrice = null;
        com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures modelSelectedFeature = null;
        java.lang.String modelSubscriptionName = null;
        int modelUpdgradeViewVISIBLEViewINVISIBLE = 0;
        com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription modelSubscription = null;
        java.lang.String modelRewardPrice = null;
        com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel model = mModel;
        OnClickListenerImpl modelGotoRewardAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx = null;
        OnClickListenerImpl1 modelNextAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx1 = null;
        java.lang.String modelDateUntil = null;
        int modelDateVisibleViewGoneViewVISIBLEViewGONE = 0;

        // 0x3ff covers bits 0x1 through 0x200. Each inner mask combines one property bit with 0x1
        // (new model) and 0x200 (invalidate all), so a new model or a full invalidate rereads
        // everything.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // With a null model modelUpdgrade stays false, so the change button becomes INVISIBLE
            // and keeps its space in the layout rather than collapsing.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read model.updgrade
                    boolean modelUpdgrade = false;
                    if (model != null) {
                        // read model.updgrade
                        modelUpdgrade = model.getUpdgrade();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(modelUpdgrade) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read model.updgrade ? View.VISIBLE : View.INVISIBLE
                    modelUpdgradeViewVISIBLEViewINVISIBLE = ((modelUpdgrade) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x203L) != 0) {

                if (model != null) {
                    // read model.subscriptionName
                    modelSubscriptionName = model.getSubscriptionName();
                }
            }
            if ((dirtyFlags & 0x201L) != 0) {

                // The cached listeners are pointed at the current model. setValue returns null for
                // a null model, so in that case the click listeners are removed.
                if (model != null) {
                    // read ::gotoReward(model, it)
                    modelGotoRewardAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx = (((mModelGotoRewardAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx == null) ? (mModelGotoRewardAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx = new OnClickListenerImpl()) : mModelGotoRewardAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx).setValue(model));
                    // read ::next(model, it)
                    modelNextAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx1 = (((mModelNextAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx1 == null) ? (mModelNextAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx1 = new OnClickListenerImpl1()) : mModelNextAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx1).setValue(model));
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                if (model != null) {
                    // read model.selectedFeature
                    modelSelectedFeature = model.getSelectedFeature();
                }
            }
            // Date visibility uses GONE rather than INVISIBLE, so a hidden date takes no space; a
            // null model gives GONE.
            if ((dirtyFlags & 0x211L) != 0) {


                    // read model.dateVisible
                    boolean modelDateVisible = false;
                if (model != null) {
                    // read model.dateVisible
                    modelDateVisible = model.getDateVisible();
                }
                if((dirtyFlags & 0x211L) != 0) {
                    if(modelDateVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read model.dateVisible ? View.VISIBLE : View.GONE
                    modelDateVisibleViewGoneViewVISIBLEViewGONE = ((modelDateVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x221L) != 0) {

                if (model != null) {
                    // read model.rewardPrice
                    modelRewardPrice = model.getRewardPrice();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                if (model != null) {
                    // read model.subscription
                    modelSubscription = model.getSubscription();
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                if (model != null) {
                    // read model.subscriptionPrice
                    modelSubscriptionPrice = model.getSubscriptionPrice();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                if (model != null) {
                    // read model.dateUntil
                    modelDateUntil = model.getDateUntil();
                }
            }
        }
        // The listeners and the model handed to every child depend only on the model reference or
        // a full invalidate, never on a single property bit.
        if ((dirtyFlags & 0x201L) != 0) {

            this.btnChange.setOnClickListener(modelNextAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx1);
            this.mboundView8.setModel(model);
            this.mboundView9.setModel(model);
            this.mboundView10.setModel(model);
            this.mboundView11.setModel(model);
            this.mboundView12.setModel(model);
            this.mboundView13.setModel(model);
            this.tvCompensationTitle.setOnClickListener(modelGotoRewardAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx);
            this.tvCompensationValue.setOnClickListener(modelGotoRewardAndroidxDatabindingViewDataBindingKotlinUnitMOptUnwrapkotlinUnitMOptionalTrueBooleanMDefaltTrueBooleanMOptUnwrapBooleanFalseBooleanDatabindingImplKotlinAndroidx);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.btnChange.setVisibility(modelUpdgradeViewVISIBLEViewINVISIBLE);
        }
        // Runs only after invalidateAll. The root's top padding is set to the status bar height,
        // and the child rows get their fixed features in the order LOCK, GEO, PHOTO, SIREN, WIPE,
        // REWARD. The compensation title is underlined.
        if ((dirtyFlags & 0x200L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils.statusBarHeight());
                this.mboundView8.setFeature(((com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures)com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.LOCK));
                this.mboundView9.setFeature(((com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures)com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.GEO));
                this.mboundView10.setFeature(((com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures)com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.PHOTO));
                this.mboundView11.setFeature(((com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures)com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.SIREN));
                this.mboundView12.setFeature(((com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures)com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.WIPE));
                this.mboundView13.setFeature(((com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures)com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.REWARD));
                com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.underlineText(this.tvCompensationTitle, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
        }
        // Every child receives the same selected feature; a null model passes null to all six.
        if ((dirtyFlags & 0x241L) != 0) {

            this.mboundView8.setSelectedFeature(modelSelectedFeature);
            this.mboundView9.setSelectedFeature(modelSelectedFeature);
            this.mboundView10.setSelectedFeature(modelSelectedFeature);
            this.mboundView11.setSelectedFeature(modelSelectedFeature);
            this.mboundView12.setSelectedFeature(modelSelectedFeature);
            this.mboundView13.setSelectedFeature(modelSelectedFeature);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.mboundView8.setSubscription(modelSubscription);
            this.mboundView9.setSubscription(modelSubscription);
            this.mboundView10.setSubscription(modelSubscription);
            this.mboundView11.setSubscription(modelSubscription);
            this.mboundView12.setSubscription(modelSubscription);
            this.mboundView13.setSubscription(modelSubscription);
        }
        // For example, field id 104 sets 0x20. Since 0x20 & 0x221 is non-zero, the reward price
        // was read above and is written here, while 0x20 & 0x209 is zero, so the date text is left
        // untouched.
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompensationValue, modelRewardPrice);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFreeDate, modelDateUntil);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.tvFreeDate.setVisibility(modelDateVisibleViewGoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, modelSubscriptionPrice);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubscriptionName, modelSubscriptionName);
        }
        // The children are executed last, after their inputs have been set, so their model,
        // feature and subscription values take effect in this same pass.
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel value;
        /**
         * Stores the model for later clicks and returns null instead of this when the model is
         * null. The view then gets no click listener rather than one that would call a method on
         * null.
         */
        public OnClickListenerImpl setValue(com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, one of the two compensation text views, to the model's
            // gotoReward.
            value.gotoReward(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setValue; this listener is set on btnChange, and
         * clicks go to the model's next method.
         */
        public OnClickListenerImpl1 setValue(com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.next(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.subscriptionName
        flag 2 (0x4L): model.subscriptionPrice
        flag 3 (0x8L): model.dateUntil
        flag 4 (0x10L): model.dateVisible
        flag 5 (0x20L): model.rewardPrice
        flag 6 (0x40L): model.selectedFeature
        flag 7 (0x80L): model.subscription
        flag 8 (0x100L): model.updgrade
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): model.updgrade ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): model.updgrade ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): model.dateVisible ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): model.dateVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
