/*
 * Binds a SubscriptionViewModel to the change-subscription layout: an AnimationButton, a
 * RecyclerView, a price TextView and six included feature rows. Setting the model or a change to
 * one of its properties sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * copies and clears those flags under lock, reads only the model properties whose bits are set,
 * and pushes the values to the views and into the six child bindings, which it runs last. The
 * button's left margin flows both ways: the model drives it, and an inverse listener writes the
 * button's value back through setMarginLeftAnim. Bit 0x80 marks a full refresh and also guards
 * one-time setup.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationSubscriptionBaseAdapter;
import com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.AnimationButton;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

public class FragmentChangeSubscriptionBindingImpl extends FragmentChangeSubscriptionBinding  {

    /**
     * Tells mapBindings that the view in slot 1, the LinearLayout, holds six includes of
     * item_details_feature_subs whose bindings land in slots 5 to 10.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no bound expressions, mapped to slots 11 to 13 so the constructor can
     * hand them to the base class.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The six row bindings mboundView1, 11, 12, 13, 14 and 15 take slots 5 to 10 in that order,
     * and a full refresh gives them LOCK, GEO, PHOTO, SIREN, WIPE and REWARD.
     */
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
    private InverseBindingListener btnActivatemarginLeftActivationButtonAttrChanged = new InverseBindingListener() {
        // Runs when the button reports a margin change: it reads the button's current margin and
        // stores it in the model, and the value is dropped while no model is set.
        @Override
        public void onChange() {
            // Inverse of model.marginLeftAnim
            //         is model.setMarginLeftAnim((int) callbackArg_0)
            int callbackArg_0 = AnimationButton.inverseMarginLeftActivationButton(btnActivate);
            // localize variables for thread safety
            SubscriptionViewModel model = mModel;

            if (model != null) {
                model.setMarginLeftAnim(((int) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x80; every
     * read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        // 14 is the total slot count and must match the size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[]{"item_details_feature_subs", "item_details_feature_subs", "item_details_feature_subs", "item_details_feature_subs", "item_details_feature_subs", "item_details_feature_subs"},
                new int[]{5, 6, 7, 8, 9, 10},
                new int[]{R.layout.item_details_feature_subs, R.layout.item_details_feature_subs, R.layout.item_details_feature_subs, R.layout.item_details_feature_subs, R.layout.item_details_feature_subs, R.layout.item_details_feature_subs});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.cv_recycler, 12);
        sViewsWithIds.put(R.id.tv_bottom, 13);
    }

    /**
     * mapBindings walks the inflated tree and fills a 14-slot array using sIncludes and
     * sViewsWithIds.
     */
    public FragmentChangeSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentChangeSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the model, at local index 0, is ever
        // registered. Slots go to the base class as 3 button, 12 card, 2 recycler, 11 toolbar, 13
        // bottom text, 4 price text and 1 feature container.
        super(bindingComponent, root, 1
                , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.AnimationButton) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.btnActivate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zalvabex.mobilesafaty.mobilesafety.databinding.ItemDetailsFeatureSubsBinding) bindings[5];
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
        // Ends construction with a full invalidation, so the first executeBindings pass sets up
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80 instead of OR-ing it in; that bit is in every mask executeBindings
            // tests, so the next pass updates everything.
            mDirtyFlags = 0x80L;
        }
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
        synchronized (this) {
            // Reports pending work if this binding has dirty bits or any of the six rows does,
            // stopping at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (13 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable SubscriptionViewModel Model) {
        // Registers the model as local field 0 so its property notifications reach onFieldChange.
        // Bit 0x1 is in every mask, so a new model refreshes all model-derived views.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // Local field 0 is the model; notifications from any other field are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionViewModel Model, int fieldId) {
        // Field id 0 is a change of the whole object and sets 0x1. Each other id maps to one bit:
        // for example, id 23 sets 0x2, which only mask 0x83 includes, so the next pass rereads
        // selectedFeature and pushes it to the six rows. Ids not listed return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically, so a change that arrives during the pass sets
        // fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep false or null when the model is null, so the views receive cleared
        // values.
        boolean subscriptionTrialVisible = false;
        com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionViewModel model = mModel;
        java.lang.Integer marginLeftAnim = null;
        RegistrationSubscriptionBaseAdapter adapter = null;
        com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.AnimationButton.EAnimationButtonState state = null;
        android.view.View.OnClickListener modelNextAndroidViewViewOnClickListener = null;
        com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures selectedFeature = null;
        com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription selectedSubscription = null;

        // 0xff covers all eight bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


            if (((dirtyFlags & 0x83L) != 0)) {
                if (model != null) {
                    // read model.selectedFeature
                    selectedFeature = model.getSelectedFeature();
                }
            }

            // 0xd5 is 0x80, 0x40, 0x10, 0x4 and 0x1. Any of these rereads trial visibility, state
            // and subscription together, because subscriptionCost needs all three.
            if (((dirtyFlags & 0xd5L) != 0)) {
                if (model != null) {
                    // read model.subscriptionTrialVisible
                    subscriptionTrialVisible = model.getTrialVisible();
                    // read model.state
                    state = model.getState();
                    // read model.selectedSubscription
                    selectedSubscription = model.getSelectedSubscription();
                }
            }

            if (((dirtyFlags & 0x89L) != 0)) {
                if (model != null) {
                    // read model.adapter
                    adapter = model.getAdapter();
                }
            }

            if (((dirtyFlags & 0xa1L) != 0)) {
                if (model != null) {
                    // read model.marginLeftAnim
                    marginLeftAnim = model.getMarginLeftAnim();
                }
            }
            // A single OnClickListenerImpl is reused and pointed at the current model; when the
            // model is null the local stays null and the button's listener is cleared below.
            if (((dirtyFlags & 0x81L) != 0)) {

                if (model != null) {
                    // read (model::next)::(android.view.View)
                    if (mModelNextAndroidViewViewOnClickListener == null) {
                        mModelNextAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    mModelNextAndroidViewViewOnClickListener = mModelNextAndroidViewViewOnClickListener.setValue(model);
                    modelNextAndroidViewViewOnClickListener = mModelNextAndroidViewViewOnClickListener;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x91L) != 0) {
            AnimationButton.setState(this.btnActivate, state);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            AnimationButton.marginLeftActivationButton(this.btnActivate, marginLeftAnim);
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setLayoutMarginLeft(this.tvPrice, marginLeftAnim);
        }
        // One-time setup done only on a full refresh: it attaches the inverse margin listener,
        // pads the root by the status bar height and fixes each row's feature.
        if ((dirtyFlags & 0x80L) != 0) {
            AnimationButton.setMarginLeftActivationButtonListener(this.btnActivate, btnActivatemarginLeftActivationButtonAttrChanged);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, ValueUtils.statusBarHeight());
            this.mboundView1.setFeature(com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.LOCK);
            this.mboundView11.setFeature(com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.GEO);
            this.mboundView12.setFeature(com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.PHOTO);
            this.mboundView13.setFeature(com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.SIREN);
            this.mboundView14.setFeature(com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.WIPE);
            this.mboundView15.setFeature(com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures.REWARD);
        }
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
            this.mboundView1.setSelectedFeature(selectedFeature);
            this.mboundView11.setSelectedFeature(selectedFeature);
            this.mboundView12.setSelectedFeature(selectedFeature);
            this.mboundView13.setSelectedFeature(selectedFeature);
            this.mboundView14.setSelectedFeature(selectedFeature);
            this.mboundView15.setSelectedFeature(selectedFeature);
        }
        // 0x85 is narrower than 0xd5: the rows get a new subscription only on bit 0x4, even though
        // the value is also reread for bits 0x10 and 0x40.
        if ((dirtyFlags & 0x85L) != 0) {
            this.mboundView1.setSubscription(selectedSubscription);
            this.mboundView11.setSubscription(selectedSubscription);
            this.mboundView12.setSubscription(selectedSubscription);
            this.mboundView13.setSubscription(selectedSubscription);
            this.mboundView14.setSubscription(selectedSubscription);
            this.mboundView15.setSubscription(selectedSubscription);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.recycler.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xd5L) != 0) {
            com.zalvabex.mobilesafaty.mobilesafety.ui.registration.BaseSubscriptionViewModel.subscriptionCost(this.tvPrice, subscriptionTrialVisible, selectedSubscription, state);
        }
        // The rows run after this binding has pushed their variables, so they show the new values
        // in the same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SubscriptionViewModel value;

        public OnClickListenerImpl setValue(SubscriptionViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the button's listener instead
            // of installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // executeBindings only calls setValue inside its non-null model check, so value is set
            // whenever this listener is installed from there.
            this.value.next(arg0);
        }
    }
}
