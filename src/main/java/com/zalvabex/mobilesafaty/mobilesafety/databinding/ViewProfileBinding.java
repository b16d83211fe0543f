/*
 * Declares the typed view fields and the bindable Data and Model variables for the view_profile
 * layout. A subclass supplies the views through the constructor and implements setData and
 * setModel. The static inflate and bind methods build an instance from that layout. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontEditText;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.ProportionalRelativeLayout;

/**
 * Callers reach views through the public final fields instead of looking them up by id.
 */
public abstract class ViewProfileBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final FontMaskedEditText etAdditioaonalPhone;
    @NonNull
    public final FontEditText etEmail;
    @NonNull
    public final FontEditText etName;
    @NonNull
    public final FontMaskedEditText etPhone;
    @NonNull
    public final FontEditText etSername;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ImageView ivProfileImage;
    @NonNull
    public final RelativeLayout rlBreadcrubsFullProfile;
    @NonNull
    public final LinearLayout rlButtons;
    @NonNull
    public final RelativeLayout rlEmptyView;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final ProportionalRelativeLayout top;
    @NonNull
    public final LinearLayout tvEmptyView;
    /**
     * Set by the subclass setters. It is null until setData is called, and getData returns it as
     * stored.
     */
    @Bindable
    protected UserProfile mData;
    @Bindable
    protected ProfileViewModel mModel;

    /**
     * The views arrive already found by the subclass. _localFieldCount is the number of observable
     * slots that the base class reserves for updateRegistration.
     */
    protected ViewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottom
        , Button btnSave
        , FontMaskedEditText etAdditioaonalPhone
        , FontEditText etEmail
        , FontEditText etName
        , FontMaskedEditText etPhone
        , FontEditText etSername
        , FloatingActionButton fab
        , ImageView ivProfileImage
        , RelativeLayout rlBreadcrubsFullProfile
        , LinearLayout rlButtons
        , RelativeLayout rlEmptyView
        , ScrollView scroll
        , ProportionalRelativeLayout top
        , LinearLayout tvEmptyView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.btnSave = btnSave;
        this.etAdditioaonalPhone = etAdditioaonalPhone;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etSername = etSername;
        this.fab = fab;
        this.ivProfileImage = ivProfileImage;
        this.rlBreadcrubsFullProfile = rlBreadcrubsFullProfile;
        this.rlButtons = rlButtons;
        this.rlEmptyView = rlEmptyView;
        this.scroll = scroll;
        this.top = top;
        this.tvEmptyView = tvEmptyView;
    }
    /**
     * The subclass implementation decides which views refresh when a new profile is set.
     */
    public abstract void setData(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile Data);
    @Nullable
    public com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile getData() {
        return mData;
    }
    public abstract void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel Model);
    @Nullable
    public com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel getModel() {
        return mModel;
    }
    /**
     * The same as the four-argument form but with the default binding component.
     */
    @NonNull
    public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the result of inflateInternal for R.layout.view_profile to this type.
        return (ViewProfileBinding)inflateInternal(inflater, R.layout.view_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attachToRoot false, the caller has to add the returned root view to
        // a parent itself.
        return (ViewProfileBinding)inflateInternal(inflater, R.layout.view_profile, null, false, bindingComponent);
    }
    @NonNull
    public static ViewProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the given view against R.layout.view_profile and casts it to
        // this type.
        return (ViewProfileBinding)bind(bindingComponent, view, R.layout.view_profile);
    }
}
