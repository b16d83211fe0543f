/*
 * Declares the typed binding for the item_details_feature layout: four views taken from the layout
 * and four bindable variables (feature, selected feature, subscription and model). The getters
 * read the protected fields directly. The abstract setters leave it to a subclass to store each
 * value and schedule a rebind. The static inflate and bind overloads that take no component
 * resolve DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * this layout's id to ViewDataBinding.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures;
import com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionWrapperInterface;

public abstract class ItemDetailsFeatureBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivExpand;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected ESubscriptionFeatures mFeature;
    @Bindable
    protected ESubscriptionFeatures mSelectedFeature;
    @Bindable
    protected Subscription mSubscription;
    @Bindable
    protected SubscriptionWrapperInterface mModel;
    /**
     * _localFieldCount is how many observable fields the subclass registers. The view arguments
     * are stored as given and must come from the inflated item_details_feature layout.
     */
    protected ItemDetailsFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivExpand
        , android.widget.RelativeLayout rlTitle
        , android.widget.TextView tvDescription
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExpand = ivExpand;
        this.rlTitle = rlTitle;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
    /**
     * Abstract because recording a change and scheduling a rebind belong to the subclass; the
     * matching getter does no binding work.
     */
    public abstract void setFeature(@Nullable ESubscriptionFeatures Feature);
    @Nullable
    public ESubscriptionFeatures getFeature() {
        return mFeature;
    }
    public abstract void setSelectedFeature(@Nullable ESubscriptionFeatures SelectedFeature);
    @Nullable
    public ESubscriptionFeatures getSelectedFeature() {
        return mSelectedFeature;
    }
    public abstract void setSubscription(@Nullable Subscription Subscription);
    @Nullable
    public Subscription getSubscription() {
        return mSubscription;
    }
    public abstract void setModel(@Nullable SubscriptionWrapperInterface Model);
    @Nullable
    public SubscriptionWrapperInterface getModel() {
        return mModel;
    }
    @NonNull
    public static ItemDetailsFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when the app never set one; it is passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDetailsFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated layout is added to root only when attachToRoot is true. Either way, the
        // returned binding wraps the new view tree.
        return androidx.databinding.ViewDataBinding.<ItemDetailsFeatureBinding>inflateInternal(inflater, com.zalvabex.mobilesafaty.mobilesafety.R.layout.item_details_feature, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDetailsFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDetailsFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return androidx.databinding.ViewDataBinding.<ItemDetailsFeatureBinding>inflateInternal(inflater, com.zalvabex.mobilesafaty.mobilesafety.R.layout.item_details_feature, null, false, component);
    }
    public static ItemDetailsFeatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailsFeatureBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an item_details_feature layout; the layout id tells
        // ViewDataBinding which binding to build.
        return (ItemDetailsFeatureBinding)bind(component, view, com.zalvabex.mobilesafaty.mobilesafety.R.layout.item_details_feature);
    }
}
