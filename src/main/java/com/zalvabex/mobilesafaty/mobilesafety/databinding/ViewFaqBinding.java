/*
 * Declares the public face of the FAQ screen binding: the empty-state text, the FAQ list, the
 * search box and the bindable model. Static inflate and bind methods resolve to the view_faq
 * layout through ViewDataBinding, and the concrete subclass supplies setModel and the update
 * logic.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.ui.faq.FaqItemViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontTextView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.SearchEditText;

public abstract class ViewFaqBinding extends ViewDataBinding {

    @Bindable
    protected FaqItemViewModel mModel;
    public final FontTextView empty;
    public final ListView listFaq;
    public final SearchEditText search;

    protected ViewFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView empty, ListView listFaq, SearchEditText search) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.listFaq = listFaq;
        this.search = search;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setModel(@Nullable FaqItemViewModel Model);

    public FaqItemViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static ViewFaqBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup,
            boolean attachToParent) {
        // Overloads without a component fall back to DataBindingUtil's default component before
        // delegating.
        return inflate(inflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFaqBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup,
            boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent decides whether the inflated root is added to viewGroup; the cast holds
        // because the layout id is view_faq.
        return (ViewFaqBinding)ViewDataBinding.inflateInternal(inflater, com.zalvabex.mobilesafaty.mobilesafety.R.layout.view_faq, viewGroup, attachToParent, bindingComponent);
    }
    @NonNull
    public static ViewFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the root stays detached and the caller must
        // add it to a hierarchy.
        return (ViewFaqBinding)ViewDataBinding.inflateInternal(inflater, com.zalvabex.mobilesafaty.mobilesafety.R.layout.view_faq, null, false, bindingComponent);
    }

    @NonNull
    public static ViewFaqBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ViewFaqBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an already inflated view_faq layout; no new views are
        // created.
        return (ViewFaqBinding)bind(bindingComponent, view, com.zalvabex.mobilesafaty.mobilesafety.R.layout.view_faq);
    }

}
