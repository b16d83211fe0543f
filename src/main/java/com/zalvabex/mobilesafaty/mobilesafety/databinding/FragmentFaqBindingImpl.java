/*
 * Keeps the FAQ screen's views in step with a FaqItemViewModel in both directions. The inverse
 * listener reads the search box and writes the text into the model. Model changes become bits in
 * mDirtyFlags, which executeBindings later reads so that it updates only the affected views. Bit
 * 0x1 refreshes both the list adapter and the query, 0x2 only the query, 0x4 only the adapter, and
 * 0x8 everything including the one-time setup. The flags are copied and cleared under the lock, so
 * a change that arrives during a pass schedules another pass instead of being lost.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.faq.FaqBaseAdapter;
import com.zalvabex.mobilesafaty.mobilesafety.ui.faq.FaqItemViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

public class FragmentFaqBindingImpl extends FragmentFaqBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills; slots 4 to 6 are found only
        // by id, while slots 0 to 3 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.cv_search, 5);
        sViewsWithIds.put(R.id.empty, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private InverseBindingListener searchqueryBinderAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current search text through BindUtils.getPhoneBinder and copies it into
            // the model; while no model is set, the text is dropped.
            String searchqueryBinderGetValue = BindUtils.getPhoneBinder(search);
            // localize variables for thread safety
            // (model != null)
            boolean modelJavaLangObjectNull = false;
            // (model)
            FaqItemViewModel model = mModel;



            // Reading mModel once into a local keeps the null check and the call on the same
            // object even if setModel runs at the same time.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setSearchString(((String) (searchqueryBinderGetValue)));
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1;
    public FragmentFaqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 7-slot array, one slot for each index used by the
        // layout tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, matching the single registration slot 0 that
        // setModel uses for the model.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ListView) bindings[3]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.SearchEditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.appbar.setTag(null);
        this.listFaq.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.search.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view, then
        // invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 is enough because every mask in executeBindings contains 0x8, so
                // each view is refreshed on the next pass.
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
        // Only variable id 13 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (13 == variableId) {
            setModel((FaqItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable FaqItemViewModel Model) {
        // Registering under local field 0 routes the model's later change notifications to
        // onFieldChange with localFieldId 0, replacing any earlier model's registration.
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
                return onChangeModel((FaqItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, the library's id for all properties, sets 0x1 so both values are refreshed; 116
     * sets 0x2, which only the query mask 0xb contains; 19 sets 0x4, which only the adapter mask
     * 0xd contains; other ids return false and trigger no rebind.
     */
    private boolean onChangeModel(FaqItemViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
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
        // model
        FaqItemViewModel model = mModel;
        FaqBaseAdapter modelAdapter = null;
        String modelSearchString = null;

        // Example: after a single change with id 116, dirtyFlags is 0x2, so 0x2 & 0xd is 0 and the
        // adapter is left unread, while 0x2 & 0xb is non-zero and only the search string is read
        // and applied.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                // read model.adapter
                modelAdapter = ((model != null) ? model.getAdapter() : null);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                // read model.searchString
                modelSearchString = ((model != null) ? model.getSearchString() : null);
            }
        }
        // Only invalidateAll sets 0x8, so the emptyView call, the top padding of
        // ValueUtils.statusBarHeight() and the listener installation happen on the first pass and
        // after full invalidations, not on ordinary model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.emptyView(this.listFaq, this.empty);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, ValueUtils.statusBarHeight());
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setOnQueryTextListener(this.search, (androidx.databinding.InverseBindingListener)searchqueryBinderAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model, null is passed as the adapter.
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setQuery(this.listFaq, modelAdapter);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no model, the search box is given a null query.
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setQuery(this.search, modelSearchString);
        }
    }
}
