/*
 * Declares the typed binding for the item_details_feature_subs layout: the ivApply and ivExpand
 * image views and the description and title text views. It carries the same four bindable
 * variables as the feature row binding. Its getters are plain, and its abstract setters are left
 * to a subclass to record changes and rebind. The inflate and bind overloads that take no
 * component use DataBindingUtil's default component and forward to the deprecated ones, which pass
 * this layout's id.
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

public abstract class ItemDetailsFeatureSubsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivApply;
    @NonNull
    public final android.widget.ImageView ivExpand;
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
     * Hands the component, root view and observed field count to ViewDataBinding, then stores the
     * four views passed in by the subclass.
     */
    protected ItemDetailsFeatureSubsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivApply
        , android.widget.ImageView ivExpand
        , android.widget.TextView tvDescription
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivApply = ivApply;
        this.ivExpand = ivExpand;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
    /**
     * Abstract so the subclass decides which views a new value marks for rebinding; the getter
     * only returns the stored field.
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
    public static ItemDetailsFeatureSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when the app never set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDetailsFeatureSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view is added to root only when attachToRoot is true; the binding wraps it
        // either way.
        return androidx.databinding.ViewDataBinding.<ItemDetailsFeatureSubsBinding>inflateInternal(inflater, com.zalvabex.mobilesafaty.mobilesafety.R.layout.item_details_feature_subs, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDetailsFeatureSubsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDetailsFeatureSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the result stays unattached until the caller adds its root view.
        return androidx.databinding.ViewDataBinding.<ItemDetailsFeatureSubsBinding>inflateInternal(inflater, com.zalvabex.mobilesafaty.mobilesafety.R.layout.item_details_feature_subs, null, false, component);
    }
    public static ItemDetailsFeatureSubsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDetailsFeatureSubsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of an item_details_feature_subs layout.
        return (ItemDetailsFeatureSubsBinding)bind(component, view, com.zalvabex.mobilesafaty.mobilesafety.R.layout.item_details_feature_subs);
    }
}
