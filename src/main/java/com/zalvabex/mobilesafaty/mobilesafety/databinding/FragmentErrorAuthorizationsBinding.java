/*
 * Declares the typed handle for the fragment_error_authorizations layout. It holds the app bar,
 * toolbar, call text and message text views, plus an observable model slot that subclasses fill
 * through setModel. The static inflate and bind methods build a binding either by inflating that
 * layout or by wrapping an existing view, using the default DataBindingComponent unless one is
 * passed.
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

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.authorization_error.AuthorizationErrorViewModel;

public abstract class FragmentErrorAuthorizationsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCall;
    @NonNull
    public final android.widget.TextView tvMessage;
    // variables
    @Bindable
    protected AuthorizationErrorViewModel mModel;

    /**
     * Stores the views passed in by the subclass; _localFieldCount tells the base class how many
     * observable slots to track.
     */
    protected FragmentErrorAuthorizationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvCall
        , android.widget.TextView tvMessage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.tvCall = tvCall;
        this.tvMessage = tvMessage;
    }
    /**
     * Implementations store, observe and rebind the model; getModel only returns the value last
     * stored in mModel.
     */
    public abstract void setModel(@Nullable AuthorizationErrorViewModel model);

    @Nullable
    public AuthorizationErrorViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentErrorAuthorizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentErrorAuthorizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentErrorAuthorizationsBinding>inflateInternal(inflater, R.layout.fragment_error_authorizations, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentErrorAuthorizationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentErrorAuthorizationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentErrorAuthorizationsBinding>inflateInternal(inflater, R.layout.fragment_error_authorizations, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentErrorAuthorizationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentErrorAuthorizationsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentErrorAuthorizationsBinding)bind(bindingComponent, view, R.layout.fragment_error_authorizations);
    }
}
