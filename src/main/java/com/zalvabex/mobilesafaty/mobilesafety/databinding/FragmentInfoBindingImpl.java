/*
 * Binds the info screen layout: it looks up the root, the app bar, the toolbar, five card views
 * and five drawer items, then gives each of those ten clickable views a listener that reports a
 * task to a MoreViewModel. The constructor maps the views, builds the listeners and calls
 * invalidateAll, which sets dirty bit 0x2. The first executeBindings pass then pads the root by
 * the status bar height and attaches the listeners. setModel stores the model and observes it
 * under local field 0, but no binding reads it; each click reads mModel at that moment and does
 * nothing while it is null. mDirtyFlags is the shared state between these methods and is always
 * read and written under the instance lock.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

public class FragmentInfoBindingImpl extends FragmentInfoBinding implements com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar is the only view found by its id rather than by its tag, and it goes into
        // slot 12 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView10;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.TitledDrawerItem mboundView11;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.TitledDrawerItem mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.TitledDrawerItem mboundView5;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView6;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.TitledDrawerItem mboundView7;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView8;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.TitledDrawerItem mboundView9;
    /**
     * Field names and source ids are offset by two: mCallbackN is built with source id N-2, so
     * mCallback12 carries id 10 and mCallback3 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: index 0 is the root, 1 the app bar, 2 to 11 the cards and drawer items,
        // and 12 the toolbar, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setModel registers the
        // model in.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // Clears the tag that view lookup relied on, leaving the tag free; every bound view below
        // gets the same step.
        this.appbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.cardview.widget.CardView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.TitledDrawerItem) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.TitledDrawerItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.TitledDrawerItem) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.cardview.widget.CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.TitledDrawerItem) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.cardview.widget.CardView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.TitledDrawerItem) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can later be found from the root.
        setRootTag(root);
        // listeners
        mCallback12 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 10);
        mCallback10 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 8);
        mCallback11 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 9);
        mCallback9 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the all-ones starting value with bit 0x2 alone; executeBindings tests
                // only 0x2, so this bit is what makes a pass do work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1 from setModel, even though that bit
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the model's variable id, the same id that setModel passes to
        // notifyPropertyChanged; for any other id nothing is stored and false is returned.
        if (13 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel Model) {
        // Registers the model as the observable in slot 0, so its change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Marks the model dirty so hasPendingBindings reports true and the rebind requested
            // below runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel Model, int fieldId) {
        // Only fieldId 0 marks the model dirty and asks for a rebind; any other property id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving during this pass
        // sets fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel model = mModel;
        // Only bit 0x2 drives these bindings, so a pass caused by setModel alone, with flags 0x1,
        // leaves every view as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, ValueUtils.statusBarHeight());
            // Source ids per view: card 2 and item 3 use 1 and 2 (Faq), card 4 and item 5 use 3
            // and 4 (Instructions), card 6 and item 7 use 5 and 6 (Tips), card 8 uses 7
            // (UserProfile), item 9 uses 8 (Licence), and card 10 and item 11 use 9 and 10
            // (Policy).
            this.mboundView10.setOnClickListener(mCallback11);
            this.mboundView11.setOnClickListener(mCallback12);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback9);
            this.mboundView9.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 10 matches no case and the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel model = mModel;

                // Reading mModel once into a local means the null check and the onEvent call use
                // the same reference, even if setModel runs in between.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel.Task.Faq);
                }
                break;
            }
            // Source id 2 comes from item 3 and reports Faq, as card 2 does.
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel.Task.Faq);
                }
                break;
            }
            // Source ids 3 and 4 come from card 4 and item 5.
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel.Task.Instructions);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel.Task.Instructions);
                }
                break;
            }
            // Source ids 5 and 6 come from card 6 and item 7.
            case 5: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel.Task.Tips);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel.Task.Tips);
                }
                break;
            }
            // Source id 7 comes from card 8.
            case 7: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel.Task.UserProfile);
                }
                break;
            }
            // Source id 8 comes from item 9.
            case 8: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel.Task.Licence);
                }
                break;
            }
            // Source ids 9 and 10 come from card 10 and item 11.
            case 9: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel.Task.Policy);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.more.MoreViewModel.Task.Policy);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
