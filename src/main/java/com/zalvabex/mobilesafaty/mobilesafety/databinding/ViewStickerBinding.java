/*
 * Defines the binding type for the view_sticker layout. Public final fields expose the header and
 * sticker texts, the shield view, the guidelines and the two call rows, and a bindable
 * StickerScreenModelView holds the model. The static inflate and bind methods create an instance
 * or attach one to an existing view, through DataBindingUtil's default component unless a
 * component is passed. setModel is left to the concrete subclass, which stores mModel and
 * schedules a rebind.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.ShieldView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontTextView;

public abstract class ViewStickerBinding extends ViewDataBinding {


    /**
     * Written only by the subclass's setModel; getModel returns the last value set, or null before
     * any model is set.
     */
    @Bindable
    protected com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView mModel;
    public final LinearLayout callPhone1;
    public final LinearLayout callPhone2;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final LinearLayout linearLayout;
    public final ShieldView rlShield;
    public final FontTextView tvEsticker;
    public final FontTextView tvHeader;
    public final FontTextView tvHeaderEn;

    protected ViewStickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout callPhone1, android.widget.LinearLayout callPhone2, androidx.constraintlayout.widget.Guideline guidelineLeft, androidx.constraintlayout.widget.Guideline guidelineRight, android.widget.LinearLayout linearLayout, com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.ShieldView rlShield, com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontTextView tvEsticker, com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontTextView tvHeader, com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontTextView tvHeaderEn) {
        // _localFieldCount is the number of observable objects the subclass listens to. The view
        // arguments are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.callPhone1 = callPhone1;
        this.callPhone2 = callPhone2;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.linearLayout = linearLayout;
        this.rlShield = rlShield;
        this.tvEsticker = tvEsticker;
        this.tvHeader = tvHeader;
        this.tvHeaderEn = tvHeaderEn;
    }
    public abstract void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView Model);

    public @Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView getModel() {
        return mModel;
    }

    @NonNull
    public static ViewStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewStickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_sticker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewStickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_sticker, null, false, bindingComponent);
    }
    @NonNull
    public static ViewStickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewStickerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewStickerBinding)bind(bindingComponent, view, R.layout.view_sticker);
    }
}
