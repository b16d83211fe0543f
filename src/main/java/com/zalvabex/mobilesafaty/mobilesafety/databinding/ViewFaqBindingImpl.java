/*
 * Binds the FAQ screen to a FaqItemViewModel in both directions. The model is observed as local
 * field 0, so its property-change events reach onChangeModel, which sets one dirty bit per
 * property. executeBindings then reads only the changed properties and pushes the adapter into the
 * list and the search string into the search box. In the other direction, the query listener
 * installed on the first bind reads the box's text and writes it back through setSearchString.
 * Every flag read and write is guarded by synchronized(this).
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils;

public class ViewFaqBindingImpl extends ViewFaqBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The empty view is found by its id and stored at index 3; the other views are found by
        // tag.
        sViewsWithIds.put(R.id.empty, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchqueryBinderAttrChanged = new InverseBindingListener() {
        /**
         * Called upon a change of the bound value.
         */
        public void onChange() {
            // Inverse of BindUtils.getPhoneBinder(search)
            //         is model.setSearchString(callbackArg0)
            java.lang.String callbackArg0 = BindUtils.getPhoneBinder(search);
            // model
            com.zalvabex.mobilesafaty.mobilesafety.ui.faq.FaqItemViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setSearchString(callbackArg0);
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    public ViewFaqBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 the root layout, 1 the search box, 2 the list and 3 the
        // empty view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, which setModel uses for the model at index 0.
        super(bindingComponent, root, 1
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontTextView) bindings[3]
            , (android.widget.ListView) bindings[2]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.SearchEditText) bindings[1]
            );
        this.listFaq.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask of executeBindings, so a full rebind reads both
                // properties and also runs the one-time wiring of the empty view and the query
                // listener.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // model
        if (13 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.faq.FaqItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.faq.FaqItemViewModel Model) {
        // Moves the observation from the old model to the new one before storing it, so later
        // property changes of this model reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the only observed field, so any other index reports no change.
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.faq.FaqItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.faq.FaqItemViewModel Model, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind; an unknown field id returns
            // false and leaves the views as they are.
            return true;
        }
        // searchString
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // adapter
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvabex.mobilesafaty.mobilesafety.ui.faq.FaqItemViewModel model = mModel;
        java.lang.String modelSearchString = null;
        com.zalvabex.mobilesafaty.mobilesafety.ui.faq.FaqBaseAdapter modelAdapter = null;
        boolean modelJavaLangObjectNull = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // read model != null
                modelJavaLangObjectNull = (model) != (null);
                // 0xd combines model, adapter and full rebind, while 0xb combines model,
                // searchString and full rebind.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (modelJavaLangObjectNull) {
                        // read model.getAdapter()
                        modelAdapter = model.getAdapter();
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (modelJavaLangObjectNull) {
                        // read model.getSearchString()
                        modelSearchString = model.getSearchString();
                    }
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full rebind: it links the list to its empty view and attaches the
            // inverse listener once.
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.emptyView(this.listFaq, this.empty);
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setOnQueryTextListener(this.search, searchqueryBinderAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setQuery(this.listFaq, modelAdapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setQuery(this.search, modelSearchString);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): searchString
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
