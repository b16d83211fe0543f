/*
 * Binds one feature row. It shows a feature's title and details text, tints and rotates the expand
 * icon, and expands the description when the feature equals the selected one. The four setters
 * store a value, OR a dirty bit and schedule executeBindings. No variable is observed, so only
 * setter calls cause rebinds. A click on the title row goes through mCallback13 into
 * _internalCallbackOnClick, which asks the current model to select this row's feature.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDetailsFeatureBindingImpl extends ItemDetailsFeatureBinding implements com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view needs a fixed slot by id; all five bound views are found by mapBindings
     * itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    public ItemDetailsFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 5 is the bindings array size, covering slots 0 through 4. roots[0] becomes the binding
        // root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ItemDetailsFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange never has a change to map.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivExpand.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTitle.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback13 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 1);
        // A full invalidation, so the row's click listener is installed before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies every mask in executeBindings (0x1e, 0x16, 0x1c, 0x14 and
                // 0x10 itself), so all views are rebound.
                mDirtyFlags = 0x10L;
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
        // Accepts ids 13, 38, 44 and 23 for model, subscription, feature and selected feature. Any
        // other id returns false and changes nothing.
        boolean variableSet = true;
        // model
        if (13 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionWrapperInterface) variable);
        }
        // subscription
        else if (38 == variableId) {
            setSubscription((com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription) variable);
        }
        // feature
        else if (44 == variableId) {
            setFeature((com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures) variable);
        }
        // selectedFeature
        else if (23 == variableId) {
            setSelectedFeature((com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionWrapperInterface Model) {
        // Bit 0x1 is in no mask of executeBindings, so a new model rebinds no view. The model is
        // read only when the row is clicked.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSubscription(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription Subscription) {
        this.mSubscription = Subscription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setFeature(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setSelectedFeature(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures SelectedFeature) {
        this.mSelectedFeature = SelectedFeature;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is registered for observation, so there are no field changes to translate
        // into bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionWrapperInterface model = mModel;
        com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription subscription = mSubscription;
        com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures feature = mFeature;
        com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures selectedFeature = mSelectedFeature;
        // These defaults are what the views receive when feature is null: not allowed, not
        // selected, and text resource 0.
        boolean featureIsAllowFeatureMSubscription = false;
        int textRes = 0;
        boolean featureIsSelected = false;
        int textDetailsRes = 0;

        // 0x1e covers subscription, feature, selectedFeature and full invalidation, which are all
        // inputs of isAllow and equals. A model-only change (0x1) skips it.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (feature != null) {
                    // read feature.isAllow(subscription)
                    featureIsAllowFeatureMSubscription = feature.isAllow(subscription);
                    // read feature.equals(selectedFeature)
                    featureIsSelected = feature.equals(selectedFeature);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (featureIsSelected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

            // Text resources depend on the feature alone, so only bit 0x4 or a full invalidation
            // rereads them.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (feature != null) {
                        // read feature.getTextDetailsRes()
                        textDetailsRes = feature.getTextDetailsRes();
                        // read feature.getTextRes()
                        textRes = feature.getTextRes();
                    }
            }
        }
        // The tint depends on subscription and feature only. For example, setSelectedFeature alone
        // sets 0x8, which is outside 0x16, so the tint keeps its last value while the selection
        // visuals below update.
        if ((dirtyFlags & 0x16L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel.featureSelectedTintImage(this.ivExpand, featureIsAllowFeatureMSubscription);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Guards setRotation, which exists only from API level 11.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                // A selected row turns the arrow 180 degrees and any other row resets it to 0.
                this.ivExpand.setRotation(featureIsSelected ? 180f : 0f);
            }
            com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel.featureExpanced(this.tvDescription, featureIsSelected);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback13 is fixed for the binding's life, so it is attached only on full
            // invalidation.
            this.rlTitle.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.tvDescription.setText(textDetailsRes);
            this.tvTitle.setText(textRes);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Reruns for any of the 0x1e inputs, because this call takes both the selection and
            // the allowance.
            com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel.featureSelected(this.tvTitle, featureIsSelected, featureIsAllowFeatureMSubscription);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // feature
        com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures feature = mFeature;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionWrapperInterface model = mModel;

        // Feature and model are read at click time, not bind time, so the latest setter values
        // apply. Without a model the click is ignored, and a null feature is passed to select
        // unchanged.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.select(feature);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): subscription
        flag 2 (0x4L): feature
        flag 3 (0x8L): selectedFeature
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): !feature.equals(selectedFeature)
        flag 6 (0x40L): feature.equals(selectedFeature)
    flag mapping end*/
}
