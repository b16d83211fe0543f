/*
 * Declares the typed view handles and the two bindable variables for the view_more layout: a
 * MoreViewModel model and a UserProfile data. It also provides static entry points that inflate
 * the layout or attach to an existing view. The setters are abstract, so a subclass must supply
 * the rebind logic while the getters here only return the stored fields. Every inflate and bind
 * overload ends in a call that names R.layout.view_more and casts the result to this type.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Subclasses supply the concrete setModel and setData; this class holds the view references and
 * the variable fields.
 */
public abstract class ViewMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSubscriptionChange;
    @NonNull
    public final CardView cvAbout;
    @NonNull
    public final CardView cvCabinet;
    @NonNull
    public final CardView cvInfo;
    @NonNull
    public final CardView cvProfile;
    @NonNull
    public final CardView cvRateapp;
    @NonNull
    public final CardView cvSubscription;
    @NonNull
    public final ImageView ivProfileChevron;
    @NonNull
    public final ImageView ivProfileChevronSubs;
    @NonNull
    public final CircleImageView ivUserImage;
    @NonNull
    public final View sAbout;
    @NonNull
    public final View sCabinet;
    @NonNull
    public final View sInfo;
    @NonNull
    public final View sRateapp;
    @NonNull
    public final View sSubs;
    @NonNull
    public final TextView tvSubscriptionType;
    @NonNull
    public final TextView tvUseremail;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final TextView tvUserphone;
    @Bindable
    protected com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel mModel;
    @Bindable
    protected com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile mData;
    /**
     * Each view argument is final and stored once, so every view must be found during inflation;
     * the local field count is passed through as the number of observed objects.
     */
    protected ViewMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSubscriptionChange
        , CardView cvAbout
        , CardView cvCabinet
        , CardView cvInfo
        , CardView cvProfile
        , CardView cvRateapp
        , CardView cvSubscription
        , ImageView ivProfileChevron
        , ImageView ivProfileChevronSubs
        , CircleImageView ivUserImage
        , View sAbout
        , View sCabinet
        , View sInfo
        , View sRateapp
        , View sSubs
        , TextView tvSubscriptionType
        , TextView tvUseremail
        , TextView tvUsername
        , TextView tvUserphone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubscriptionChange = btnSubscriptionChange;
        this.cvAbout = cvAbout;
        this.cvCabinet = cvCabinet;
        this.cvInfo = cvInfo;
        this.cvProfile = cvProfile;
        this.cvRateapp = cvRateapp;
        this.cvSubscription = cvSubscription;
        this.ivProfileChevron = ivProfileChevron;
        this.ivProfileChevronSubs = ivProfileChevronSubs;
        this.ivUserImage = ivUserImage;
        this.sAbout = sAbout;
        this.sCabinet = sCabinet;
        this.sInfo = sInfo;
        this.sRateapp = sRateapp;
        this.sSubs = sSubs;
        this.tvSubscriptionType = tvSubscriptionType;
        this.tvUseremail = tvUseremail;
        this.tvUsername = tvUsername;
        this.tvUserphone = tvUserphone;
    }
    /**
     * Abstract so that a subclass can register observation and mark its own dirty state; getModel
     * only returns what the subclass stored.
     */
    public abstract void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel Model);
    @Nullable
    public com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel getModel() {
        return mModel;
    }
    public abstract void setData(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile Data);
    @Nullable
    public com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile getData() {
        return mData;
    }
    /**
     * Uses the process-wide default binding component; attachToRoot decides whether the inflated
     * tree is added to root.
     */
    @NonNull
    public static ViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_more, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns whatever binding the framework builds for view_more, cast to this type; any
        // custom component is passed on unchanged.
        return ((ViewMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_more, root, attachToRoot, component));
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
     * container.
     */
    @NonNull
    public static ViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_more, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_more, null, false, component));
    }
    /**
     * Attaches to a view already inflated from view_more instead of inflating a new one.
     */
    public static ViewMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ViewMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes R.layout.view_more so the framework builds the binding for this layout and not
        // for another one.
        return (ViewMoreBinding)bind(component, view, R.layout.view_more);
    }
}
