/*
 * Declares the settings screen's binding type: public fields for five layout views plus a
 * SettingsViewModel kept for subclasses. setModel is left abstract. The static inflate and bind
 * overloads all resolve to R.layout.view_settings, and those without a component argument use
 * DataBindingUtil's default component.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.compaund.CompaundFunctions;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.SettingsViewModel;

public abstract class ViewSettingsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout appbar;
    @NonNull
    public final CompaundFunctions cvFunctions;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlWarn;
    @NonNull
    public final android.widget.ScrollView scroll;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected SettingsViewModel mModel;

    /**
     * Subclasses pass in the already-located views and the number of objects they observe. The
     * fields stay final and fixed for the binding's life.
     */
    protected ViewSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout appbar, CompaundFunctions cvFunctions
        , androidx.constraintlayout.widget.ConstraintLayout rlWarn, android.widget.ScrollView scroll
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.cvFunctions = cvFunctions;
        this.rlWarn = rlWarn;
        this.scroll = scroll;
        this.toolbar = toolbar;
    }
    public abstract void setModel(@Nullable SettingsViewModel Model);
    @Nullable
    public SettingsViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates view_settings, optionally attaching it to root, and returns the
        // binding built for it.
        return ViewDataBinding.<ViewSettingsBinding>inflateInternal(inflater, R.layout.view_settings, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ViewSettingsBinding>inflateInternal(inflater, R.layout.view_settings, null, false, component);
    }
    public static ViewSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from view_settings and casts
        // it to this type.
        return (ViewSettingsBinding)bind(component, view, R.layout.view_settings);
    }
}
