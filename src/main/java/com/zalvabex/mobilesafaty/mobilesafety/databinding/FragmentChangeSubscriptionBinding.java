/*
 * Declares the typed view handles and the @Bindable SubscriptionViewModel slot for the
 * fragment_change_subscription layout, plus static inflate and bind entry points that return the
 * concrete binding as this type. setModel is abstract, so a subclass decides how a new model is
 * bound, while getModel only returns the stored field.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.AnimationButton;

public abstract class FragmentChangeSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final AnimationButton btnActivate;

    @NonNull
    public final CardView cvRecycler;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final LinearLayout tvVal;

    /**
     * Returned by getModel; it stays null until a subclass stores a model here in its setModel.
     */
    @Bindable
    protected SubscriptionViewModel mModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the view arguments must come in this
     * order from fragment_change_subscription, since each is stored as given into its public
     * handle.
     */
    protected FragmentChangeSubscriptionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AnimationButton btnActivate, CardView cvRecycler,
        RecyclerView recycler, Toolbar toolbar, TextView tvBottom, TextView tvPrice,
        LinearLayout tvVal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActivate = btnActivate;
        this.cvRecycler = cvRecycler;
        this.recycler = recycler;
        this.toolbar = toolbar;
        this.tvBottom = tvBottom;
        this.tvPrice = tvPrice;
        this.tvVal = tvVal;
    }

    public abstract void setModel(@Nullable SubscriptionViewModel model);

    @Nullable
    public SubscriptionViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentChangeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the overload below inflates
        // fragment_change_subscription and, when attachToRoot is true, adds it to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChangeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChangeSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_change_subscription, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangeSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChangeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the layout's root parameters are not
        // resolved against any parent and nothing is attached.
        return ViewDataBinding.<FragmentChangeSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_change_subscription, null, false, component);
    }

    public static FragmentChangeSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChangeSubscriptionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view; the cast assumes that view came from
        // fragment_change_subscription.
        return (FragmentChangeSubscriptionBinding)bind(component, view, R.layout.fragment_change_subscription);
    }
}
