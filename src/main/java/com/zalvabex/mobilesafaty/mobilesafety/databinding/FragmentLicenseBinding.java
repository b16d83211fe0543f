/*
 * Declares the binding for the license layout, holding its app bar, toolbar and HTML text view.
 * Its static methods inflate or bind fragment_license and return the result as this type. The
 * overloads without a component argument fall back to DataBindingUtil's default component.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class FragmentLicenseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final HtmlTextView tvLicense;
    protected FragmentLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , Toolbar toolbar
        , HtmlTextView tvLicense
    ) {
        // The local field count is passed up so the base class can size its table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.tvLicense = tvLicense;
    }
    @NonNull
    public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the deprecated overload, which does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, com.zalvabex.mobilesafaty.mobilesafety.R.layout.fragment_license, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view comes back unattached.
        return inflateInternal(inflater, com.zalvabex.mobilesafaty.mobilesafety.R.layout.fragment_license, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentLicenseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLicenseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding to build for the view, and the result
        // is cast to this type.
        return (FragmentLicenseBinding)bind(bindingComponent, view, com.zalvabex.mobilesafaty.mobilesafety.R.layout.fragment_license);
    }
}
