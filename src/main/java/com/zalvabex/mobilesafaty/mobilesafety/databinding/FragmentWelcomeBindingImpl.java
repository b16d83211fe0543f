/*
 * Binds a WelcomeViewModel to the welcome screen. The model supplies two pager adapters, a current
 * page and two click handlers, and the pager reports swipes back into the model. Setters and model
 * change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * the flags under the lock and updates just the views whose masks match. Bit 0x1 is the model
 * itself, 0x2, 0x4 and 0x8 are single model property changes, and 0x10 is a full invalidation that
 * also wires the two-way page listener and the gesture view.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvabex.mobilesafaty.mobilesafety.R;

public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding  {

    /**
     * No included layouts, so mapBindings has no sub-layouts to merge.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 5 to 8 in the bindings
        // array. Slots 0 to 4 come from the layout's tagged views, so the array built by
        // mapBindings must hold 9 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_buttons, 5);
        sViewsWithIds.put(R.id.top_guidline, 6);
        sViewsWithIds.put(R.id.page_indicator, 7);
        sViewsWithIds.put(R.id.geusture, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mModelClickNextFragmentAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on first use in executeBindings and then reused; later
     * passes only swap their target model through setValue.
     */
    private OnClickListenerImpl1 mModelNextAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener pagerpageViewerPageAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the pager reports a page change. It reads the page back through BindUtils and
        // writes it into the current model, and does nothing while no model is set. Reading mModel
        // once into a local keeps the null check and the call on the same object.
        @Override
        public void onChange() {
            // Inverse of model.page
            //         is model.setPage((int) callbackArg_0)
            int modelPageInt = com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.pageViewerPage(pager);
            // localize variables for thread safety
            // model
            com.zalvabex.mobilesafaty.mobilesafety.ui.welcome.WelcomeViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setPage(((int) modelPageInt));
            }
        }
    };

    public FragmentWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, one above the highest slot index 8 used here and in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the model is registered, as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[8]
            , (com.rd.PageIndicatorView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btnRegistration.setTag(null);
        this.btnSkip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        this.pagerImage.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the page listener and gesture view are wired even
        // before setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 alone already passes every mask in
                // executeBindings (0x1f, 0x11, 0x13, 0x15 and 0x19 all contain it), so every view
                // is rebound and any earlier bits would be redundant.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending full invalidation, counts as work not yet applied
            // to the views.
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
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.welcome.WelcomeViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout declares no variable with that id; 13
            // is the only id accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.welcome.WelcomeViewModel _Model) {
        // Moves the change listener from the previous model to this one as local field 0, so this
        // model's later property changes arrive in onFieldChange.
        updateRegistration(0, _Model);
        this.mModel = _Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 13 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.welcome.WelcomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property change into a dirty bit. fieldId 0 marks the whole model. 5, 22 and
     * 84 mark only the image adapter, the page adapter and the page, which follows from the
     * executeBindings masks that contain 0x2, 0x4 and 0x8. For example, fieldId 84 sets 0x8, which
     * matches 0x19 so the page is reapplied, but not 0x11, so the click listeners are left alone.
     * Unknown ids return false and change nothing.
     */
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.welcome.WelcomeViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener modelClickNextFragmentAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelNextAndroidViewViewOnClickListener = null;
        com.zalvabex.mobilesafaty.mobilesafety.ui.welcome.WelcomeImageAdapter modelWelcomeImageAdapter = null;
        com.zalvabex.mobilesafaty.mobilesafety.ui.welcome.WelcomeAdapter modelWelcomeAdapter = null;
        com.zalvabex.mobilesafaty.mobilesafety.ui.welcome.WelcomeViewModel model = mModel;
        // These defaults stay when the model is null, so the pager goes to page 0 and the adapters
        // and click listeners on the views become null.
        int modelPage = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

                if (((dirtyFlags & 0x19L) != 0) && (model != null)) {
                    // read model.page
                    modelPage = model.getPage();
                }
        }
        // Runs for a model swap (0x1) or full invalidation. With a null model the block is skipped
        // and both buttons get null listeners below.
        if (((dirtyFlags & 0x11L) != 0) && (model != null)) {
            // read model::clickNextFragment
            modelClickNextFragmentAndroidViewViewOnClickListener = (((mModelClickNextFragmentAndroidViewViewOnClickListener == null) ? (mModelClickNextFragmentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelClickNextFragmentAndroidViewViewOnClickListener).setValue(model));
            // read model::next
            modelNextAndroidViewViewOnClickListener = (((mModelNextAndroidViewViewOnClickListener == null) ? (mModelNextAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelNextAndroidViewViewOnClickListener).setValue(model));
        }
        if (((dirtyFlags & 0x13L) != 0) && (model != null)) {
            // read model.welcomeImageAdapter
            modelWelcomeImageAdapter = model.getWelcomeImageAdapter();
        }
        if (((dirtyFlags & 0x15L) != 0) && (model != null)) {
            // read model.welcomeAdapter
            modelWelcomeAdapter = model.getWelcomeAdapter();
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // btnRegistration forwards to model.next and btnSkip forwards to
            // model.clickNextFragment.
            this.btnRegistration.setOnClickListener(modelNextAndroidViewViewOnClickListener);
            this.btnSkip.setOnClickListener(modelClickNextFragmentAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.pager.setAdapter(modelWelcomeAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.pageViewerPage(this.pager, modelPage);
        }
        // Runs only on full invalidation, including the one from the constructor. The pager's
        // change listener and the gesture view hookup are therefore installed once, not on every
        // model change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.pageViewerPage(this.pager, pagerpageViewerPageAttrChanged);
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.touchDelegateView(this.pager, this.geusture);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.pagerImage.setAdapter(modelWelcomeImageAdapter);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is changed only through setValue.
         */
        private com.zalvabex.mobilesafaty.mobilesafety.ui.welcome.WelcomeViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener. Otherwise it returns
         * this same instance, now aimed at the new model.
         */
        public OnClickListenerImpl setValue(com.zalvabex.mobilesafaty.mobilesafety.ui.welcome.WelcomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickNextFragment(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zalvabex.mobilesafaty.mobilesafety.ui.welcome.WelcomeViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setValue, but clicks go to the model's next method.
         */
        public OnClickListenerImpl1 setValue(com.zalvabex.mobilesafaty.mobilesafety.ui.welcome.WelcomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.next(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
