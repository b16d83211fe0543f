/*
 * Drives the home screen's instruction overlay from an InstructionsHelper. The helper's
 * visibility, text, text alignment and arrow percent are copied onto the overlay views, and taps
 * on two of those views call back into the helper. Because the class implements the callback
 * package's OnClickListener.Listener, the two click listeners built in the constructor route taps
 * to _internalCallbackOnClick with source ids 1 and 2. setInstruction, onChangeInstruction and
 * invalidateAll record changes as bits in mDirtyFlags. executeBindings reads and clears those bits
 * and updates only the views whose bits are set.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.InstructionsHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

public class FragmentHomeScreenBindingImpl extends FragmentHomeScreenBinding implements com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 and 8 are found only by id; slots 0 to 6 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.bottom_navigation, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Its click goes to callback 1, which calls onNext on the helper.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Its click goes to callback 2, which calls stop on the helper.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Receives the helper's text and text alignment.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks keep this binding and their source id; they are created once in the
     * constructor and attached to views only when bit 0x20 is processed.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x20.
     */
    private long mDirtyFlags = -1;
    public FragmentHomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, one for each index used by the layout tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects: the helper, registered under local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.NonSwipeableViewPager) bindings[7]
            );
        this.glMInst.setTag(null);
        this.glVertInst.setTag(null);
        this.ivInstArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x20, so this single bit refreshes all
                // views and reattaches the listeners.
                mDirtyFlags = 0x20L;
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
        // Only variable id 59 is accepted; any other id returns false.
        if (59 == variableId) {
            setInstruction((InstructionsHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInstruction(@Nullable InstructionsHelper Instruction) {
        // Registering under local field 0 routes the helper's later notifications to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Instruction);
        this.mInstruction = Instruction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInstruction((InstructionsHelper) object, fieldId);
        }
        return false;
    }
    /**
     * Each change id maps to one bit: 0 sets 0x1 (all four helper values), 70 sets 0x2
     * (visibility), 4 sets 0x4 (arrow percent), 14 sets 0x8 (text) and 27 sets 0x10 (alignment);
     * any other id returns false and causes no rebind.
     */
    private boolean onChangeInstruction(InstructionsHelper Instruction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes made during this pass set fresh
            // bits that schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null helper these keep their defaults of 0 for alignment, arrow percent and
        // visibility, and null for text; visibility 0 equals View.VISIBLE.
        int instructionTextAligment = 0;
        java.lang.String instructionText = null;
        float instructionArrowPercent = 0;
        int instructionVisability = 0;
        // model
        com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.InstructionsHelper instruction = mInstruction;

        // Example: a change with id 14 alone leaves dirtyFlags at 0x8; only mask 0x29 contains
        // that bit, so just the text is read and set on mboundView5.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                // read instruction != null ? instruction.text : null
                instructionText = ((instruction != null) ? instruction.getText() : null);
            }
            if ((dirtyFlags & 0x25L) != 0) {
                // read instruction.arrowPercent
                instructionArrowPercent = ((instruction != null) ? instruction.getArrowPercent() : 0);
            }
            if ((dirtyFlags & 0x23L) != 0) {
                // read instruction.visability
                instructionVisability = ((instruction != null) ? instruction.getVisability() : 0);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // read instruction.textAligment
                instructionTextAligment = ((instruction != null) ? instruction.getTextAligment() : 0);
            }
        }

        // One visibility value goes to all five overlay views so they show and hide together.
        if ((dirtyFlags & 0x23L) != 0) {

            this.glMInst.setVisibility(instructionVisability);
            this.ivInstArrow.setVisibility(instructionVisability);
            this.mboundView1.setVisibility(instructionVisability);
            this.mboundView2.setVisibility(instructionVisability);
            this.mboundView5.setVisibility(instructionVisability);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.guidlinePercent(this.glVertInst, instructionArrowPercent);
        }
        // Only invalidateAll sets 0x20, so the top padding of ValueUtils.statusBarHeight() and
        // both click listeners are applied on the first pass and after full invalidations, not on
        // helper changes.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, ValueUtils.statusBarHeight());
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, instructionText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setTextAlignment needs API 17
            if (getBuildSdkInt() >= 17) {
                this.mboundView5.setTextAlignment(instructionTextAligment);
            }
        }
    }
    /**
     * Both click listeners call this with their source id; the helper is read once and skipped
     * when null, so taps before setInstruction do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {


                boolean instructionNotNull = false;
                com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.InstructionsHelper instruction = mInstruction;

                instructionNotNull = (instruction) != (null);
                if (instructionNotNull) {




                    instruction.onNext();
                }


                break;
            }
            case 2: {


                boolean instructionNotNull = false;
                com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.InstructionsHelper instruction = mInstruction;

                instructionNotNull = (instruction) != (null);
                if (instructionNotNull) {



                    instruction.stop();
                }


                break;
            }
        }
    }
}
