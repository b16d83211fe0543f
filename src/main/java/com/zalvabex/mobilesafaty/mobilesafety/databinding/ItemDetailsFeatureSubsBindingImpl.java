/*
 * Binds one subscription-feature row (a title, a description, an apply icon and an expand icon) to
 * four variables: model, subscription, feature and selectedFeature. Each setter stores its value,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates only the views whose inputs changed, following the flag
 * mapping at the end of the class. The row shows as expanded, with the expand icon turned 180
 * degrees, when feature equals selectedFeature, and its tint and title style also depend on
 * feature.isAllow(subscription). All three click listeners lead back to _internalCallbackOnClick,
 * which passes the row's feature to model.select.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener so that the OnClickListener objects built in the constructor
 * can report clicks back to this binding.
 */
public class ItemDetailsFeatureSubsBindingImpl extends ItemDetailsFeatureSubsBinding implements com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // General
    private long mDirtyFlags = -1L;

    public ItemDetailsFeatureSubsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings collects the layout's 5 views into an array indexed 0 to 4, and the private
        // constructor below casts them by index.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ItemDetailsFeatureSubsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view.
        this.ivApply.setTag(null);
        this.ivExpand.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback2 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 2);
        // Comes last, after the views and listeners exist, because the first rebind attaches the
        // listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only flag that passes every mask in executeBindings (0x1e, 0x1c,
                // 0x14 and 0x10), so a full rebind also reattaches the click listeners.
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
        // Returns false for an id this layout does not declare; the accepted ids match the ones
        // each setter passes to notifyPropertyChanged.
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

    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionWrapperInterface Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x1 lies outside every mask used in executeBindings, so changing only the model
            // refreshes no view; the model is read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setSubscription(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription Subscription) {
        this.mSubscription = Subscription;
        synchronized(this) {
            // 0x2 reaches only the 0x1e block, so a new subscription recomputes isAllow, the tint
            // and the title style, but not the rotation, texts or listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setFeature(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            // 0x4 passes 0x1e, 0x1c and 0x14, so a new feature also reloads both text resources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setSelectedFeature(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures SelectedFeature) {
        this.mSelectedFeature = SelectedFeature;
        synchronized(this) {
            // 0x8 passes 0x1e and 0x1c but not 0x14: a new selection changes the rotation, tint,
            // title style and expansion, while the texts stay as they were.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never lead to a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means that a setter running during the
        // update marks a fresh pending rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals keeps the whole pass on one consistent set of values.
        com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionWrapperInterface model = mModel;
        com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription subscription = mSubscription;
        com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures feature = mFeature;
        com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures selectedFeature = mSelectedFeature;

        boolean featureAllowed = false;
        boolean featureEqualsSelectedFeature = false;
        int expandRotation = 0;
        int featureTextRes = 0;
        int featureTextDetailsRes = 0;
        boolean featureAllowedAndSelected = false;

        if ((dirtyFlags & 0x1eL) != 0) {
            // With a null feature both booleans stay false, so the row is treated as not allowed
            // and not selected, with rotation 0.
            if (feature != null) {
                // read feature.isAllow(subscription)
                featureAllowed = feature.isAllow(subscription);
                // read feature.equals(selectedFeature)
                featureEqualsSelectedFeature = feature.equals(selectedFeature);
            }
            if((dirtyFlags & 0x1eL) != 0) {
                if(featureAllowed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if(featureEqualsSelectedFeature) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read feature.equals(selectedFeature) ? 180 : 0
                expandRotation = featureEqualsSelectedFeature ? 180 : 0;
            }
            if ((dirtyFlags & 0x14L) != 0 && feature != null) {
                // read feature.getTextDetailsRes()
                featureTextDetailsRes = feature.getTextDetailsRes();
                // read feature.getTextRes()
                featureTextRes = feature.getTextRes();
            }
            // read feature.isAllow(subscription) ? feature.equals(selectedFeature) : false
            featureAllowedAndSelected = featureAllowed ? featureEqualsSelectedFeature : false;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            this.ivApply.setOnClickListener(mCallback1);
            this.ivExpand.setOnClickListener(mCallback3);
            this.tvTitle.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel.featureSelectedTintImage(this.ivExpand, featureAllowedAndSelected);
            com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel.featureSelected(this.tvTitle, featureEqualsSelectedFeature, featureAllowed);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // View.setRotation exists only from API level 11, so older builds skip the rotation.
            if(getBuildSdkInt() >= 11) {
                this.ivExpand.setRotation(expandRotation);
            }
            com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel.featureExpanced(this.tvDescription, featureEqualsSelectedFeature);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The text resources are reloaded only when feature changes or on a full rebind.
            this.tvDescription.setText(featureTextDetailsRes);
            this.tvTitle.setText(featureTextRes);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // feature
        com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures feature = mFeature;
        // model
        com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionWrapperInterface model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // All three sources run the same code, so tapping the title, the apply icon or the expand
        // icon selects this row's feature on the model; with a null model the click does nothing.
        switch ((sourceId)) {
            case 3: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.select(feature);
                }
                break;
            }
            case 1: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.select(feature);
                }
                break;
            }
            case 2: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.select(feature);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): subscription
        flag 2 (0x4L): feature
        flag 3 (0x8L): selectedFeature
        flag 4 (0x10L): null
        flag 5 (0x20L): feature.equals(selectedFeature) is false
        flag 6 (0x40L): feature.equals(selectedFeature) is true
        flag 7 (0x80L): feature.isAllow(subscription) is false
        flag 8 (0x100L): feature.isAllow(subscription) is true
    flag mapping end*/
}
