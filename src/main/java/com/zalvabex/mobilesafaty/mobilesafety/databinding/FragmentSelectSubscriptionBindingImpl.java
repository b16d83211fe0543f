/*
 * Binds fragment_select_subscription to a RegistrationSubscriptionViewModel. The model's selected
 * feature, selected subscription, adapter, left margin, state and trial flag drive six included
 * feature rows, the recycler, the price text and the activate button. setModel and the model's
 * property changes set bits in mDirtyFlags and request a rebind. executeBindings then snapshots
 * and clears those bits, calls only the getters the bits require, and pushes the values into views
 * and child bindings before running the children's own passes. The button's left margin flows both
 * ways, because an inverse listener writes the button's current margin back into the model.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;

public class FragmentSelectSubscriptionBindingImpl extends FragmentSelectSubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots in all: 0 is the root, 1 to 4 are views set by expressions, 5 to 10 are the
        // included rows, and 11 to 14 are views with an id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // All six includes sit inside slot 1 and use the same item layout. They get slots 5 to 10,
        // in the order mboundView1, 11, 12, 13, 14, 15 are read from them.
        sIncludes.setIncludes(1, 
            new String[] {"item_details_feature_subs", "item_details_feature_subs", "item_details_feature_subs", "item_details_feature_subs", "item_details_feature_subs", "item_details_feature_subs"},
            new int[] {5, 6, 7, 8, 9, 10},
            new int[] {R.layout.item_details_feature_subs, R.layout.item_details_feature_subs,
                R.layout.item_details_feature_subs, R.layout.item_details_feature_subs,
                R.layout.item_details_feature_subs, com.zalvabex.mobilesafaty.mobilesafety.R.layout.item_details_feature_subs});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.cv_recycler, 13);
        sViewsWithIds.put(R.id.tv_bottom, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureSubsBinding mboundView1;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureSubsBinding mboundView11;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureSubsBinding mboundView12;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureSubsBinding mboundView13;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureSubsBinding mboundView14;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureSubsBinding mboundView15;
    // listeners
    private OnClickListenerImpl mModelNextAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener btnActivatemarginLeftActivationButtonAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the button reports that its margin attribute changed. It reads the margin back
        // through the inverse adapter and stores it in the model, and does nothing if no model is
        // set. If the model then reports property 66, flag 0x10 re-applies that value to the
        // button and the price text.
        @Override
        public void onChange() {
            // Inverse of model.marginLeftAnim
            //         is model.setMarginLeftAnim((Integer) callbackArg_0)
            int callbackArg_0 = com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.AnimationButton.inverseMarginLeftActivationButton(btnActivate);
            // localize variables for thread safety
            // model
            com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationSubscriptionViewModel model = mModel;
            if ((model) != (null)) {
                model.setMarginLeftAnim(((int) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentSelectSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 15 slots, including the included child bindings at 5 to 10 that
        // the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSelectSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: only the model, at local field id 0, is observed.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.AnimationButton) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.btnActivate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureSubsBinding) bindings[5];
        // Links the child to this binding, so a rebind the child requests is routed through this
        // one.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureSubsBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureSubsBinding) bindings[7];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureSubsBinding) bindings[8];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureSubsBinding) bindings[9];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureSubsBinding) bindings[10];
        setContainedBinding(this.mboundView15);
        this.recycler.setTag(null);
        this.tvPrice.setTag(null);
        this.tvVal.setTag(null);
        setRootTag(root);
        // Sets flag 7, which every read mask contains, so the first pass reads all model
        // properties and runs the one-time setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7. Every mask tested in executeBindings (0x81, 0x83, 0x85, 0x89,
                // 0x91, 0xa1, 0xe5 and the 0x80 setup block) includes it, so an invalidate
                // refreshes every view.
                mDirtyFlags = 0x80L;
        }
        // Children keep their own dirty flags, which this binding's bits don't cover, so each one
        // is invalidated separately.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included row also counts, since executeBindings runs those rows'
        // passes too.
        if (mboundView1.hasPendingBindings()) {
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
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the generated binding id of the "model" variable
        if (13 == variableId) {
            // A value of any other type makes this cast throw ClassCastException. Any id other
            // than 13 leaves the model unchanged and returns false.
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationSubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationSubscriptionViewModel Model) {
        // Tracks the new model as local field 0, so its property changes reach onFieldChange in
        // place of the previous model's.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Flag 0 is in every read mask, so replacing the model re-reads all of its properties.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding that its model property, id 13, changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to each included row, so the rows observe with the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is ever registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationSubscriptionViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated binding ids of the model's bindable properties
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationSubscriptionViewModel Model, int fieldId) {
        // fieldId 0 is the data binding library's id for "all properties", so it sets the model
        // bit that every mask includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Other property ids return false, so those changes cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what views receive when the model is null: null for objects and false
        // for trialVisible.
        java.lang.Integer modelMarginLeftAnim = null;
        com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationSubscriptionViewModel model = mModel;
        com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationSubscriptionBaseAdapter modelAdapter = null;
        com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription modelSelectedSubscription = null;
        com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures modelSelectedFeature = null;
        android.view.View.OnClickListener modelNextAndroidViewViewOnClickListener = null;
        boolean modelTrialVisible = false;
        com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.AnimationButton.EAnimationButtonState modelState = null;

        // 0xff covers all eight flags. With none set, no getter runs and only the children's
        // passes below execute.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: if only selectedFeature changed, the flags are 0x2. 0x2 & 0x83 is nonzero,
            // so this read runs. Every other mask (0xe5, 0x89, 0x91, 0x81, 0xa1, 0x85) lacks 0x2,
            // so only the rows' setSelectedFeature calls are made.
            if (((dirtyFlags & 0x83L) != 0)
                        && (model != null)) {
                    // read model.selectedFeature
                    modelSelectedFeature = model.getSelectedFeature();
            }
            // The three values are read together because the price text needs all of them. Mask
            // 0xe5 is flags 0, 2, 5, 6 and 7, so a change to any of these properties re-reads all
            // three.
            if (((dirtyFlags & 0xe5L) != 0)
                        && (model != null)) {
                    // read model.trialVisible
                    modelTrialVisible = model.getTrialVisible();
                    // read model.state
                    modelState = model.getState();
                    // read model.selectedSubscription
                    modelSelectedSubscription = model.getSelectedSubscription();
            }
            if (((dirtyFlags & 0x89L) != 0)
                        && (model != null)) {
                    // read model.adapter
                    modelAdapter = model.getAdapter();
            }
            if (((dirtyFlags & 0x91L) != 0)
                        && (model != null)) {
                    // read model.marginLeftAnim
                    modelMarginLeftAnim = model.getMarginLeftAnim();
            }
            // One listener object is created and reused on later passes. With no model this branch
            // is skipped, and the button below gets a null listener.
            if (((dirtyFlags & 0x81L) != 0)
                        && (model != null)) {
                    // read model::next
                    modelNextAndroidViewViewOnClickListener = (((mModelNextAndroidViewViewOnClickListener == null) ? (mModelNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelNextAndroidViewViewOnClickListener).setValue(model));
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The button margin and the price margin both follow marginLeftAnim, which is null
            // when there is no model.
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.AnimationButton.marginLeftActivationButton(this.btnActivate, modelMarginLeftAnim);
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setLayoutMarginLeft(this.tvPrice, modelMarginLeftAnim);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // This setup runs only on invalidateAll, because no property change sets 0x80. It
            // attaches the inverse margin listener, pads the root by the status-bar height, and
            // fixes which feature each row shows.
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.AnimationButton.setMarginLeftActivationButtonListener(this.btnActivate, btnActivatemarginLeftActivationButtonAttrChanged);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils.statusBarHeight());
            this.mboundView1.setFeature(com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.LOCK);
            this.mboundView11.setFeature(com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.GEO);
            this.mboundView12.setFeature(com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.PHOTO);
            this.mboundView13.setFeature(com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.SIREN);
            this.mboundView14.setFeature(com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.WIPE);
            this.mboundView15.setFeature(com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.REWARD);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Mask 0xa1 is flags 0, 5 and 7: a new model, a state change, or a full invalidate.
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.AnimationButton.setState(this.btnActivate, modelState);
        }
        // Mask 0x81 fires only for a new model or a full invalidate, since the click target and
        // the rows' model depend on nothing else.
        if ((dirtyFlags & 0x81L) != 0) {

            this.btnActivate.setOnClickListener(modelNextAndroidViewViewOnClickListener);
            this.mboundView1.setModel(model);
            this.mboundView11.setModel(model);
            this.mboundView12.setModel(model);
            this.mboundView13.setModel(model);
            this.mboundView14.setModel(model);
            this.mboundView15.setModel(model);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.mboundView1.setSelectedFeature(modelSelectedFeature);
            this.mboundView11.setSelectedFeature(modelSelectedFeature);
            this.mboundView12.setSelectedFeature(modelSelectedFeature);
            this.mboundView13.setSelectedFeature(modelSelectedFeature);
            this.mboundView14.setSelectedFeature(modelSelectedFeature);
            this.mboundView15.setSelectedFeature(modelSelectedFeature);
        }
        // Mask 0x85 is flags 0, 2 and 7, so a selectedSubscription change updates all six rows.
        if ((dirtyFlags & 0x85L) != 0) {

            this.mboundView1.setSubscription(modelSelectedSubscription);
            this.mboundView11.setSubscription(modelSelectedSubscription);
            this.mboundView12.setSubscription(modelSelectedSubscription);
            this.mboundView13.setSubscription(modelSelectedSubscription);
            this.mboundView14.setSubscription(modelSelectedSubscription);
            this.mboundView15.setSubscription(modelSelectedSubscription);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.recycler.setAdapter(modelAdapter);
        }
        if ((dirtyFlags & 0xe5L) != 0) {

            // With no model this receives false, null and null. How that case is shown is left to
            // the static method.
            com.zalvabex.mobilesafaty.mobilesafety.ui.registration.BaseSubscriptionViewModel.subscriptionCost(this.tvPrice, modelTrialVisible, modelSelectedSubscription, modelState);
        }
        // The children run after their inputs are set above, so their pass sees the new feature,
        // model and subscription values.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationSubscriptionViewModel value;
        /**
         * Returns null for a null model, so the caller sets no click listener rather than one that
         * would call into null.
         */
        public OnClickListenerImpl setValue(com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model stored by the last setValue call.
            this.value.next(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): selectedFeature
        flag 2 (0x4L): selectedSubscription
        flag 3 (0x8L): adapter
        flag 4 (0x10L): marginLeftAnim
        flag 5 (0x20L): state
        flag 6 (0x40L): trialVisible
        flag 7 (0x80L): null
    flag mapping end*/
}
