/*
 * Declares the public face of the home screen binding: final references to the layout's buttons,
 * card, images, layouts, texts and guidelines, plus two bindable variables, a UserProfile and a
 * StickerScreenModelView. The constructor only stores the views it is given, and storing and
 * reacting to the variables is left to a subclass through the abstract setters. Static inflate and
 * bind methods resolve to the view_home layout through ViewDataBinding, and the overloads without
 * a component pass DataBindingUtil's default one.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView;

public abstract class ViewHomeBinding extends ViewDataBinding {

    /**
     * The forty view fields below are assigned once in the constructor and cannot change
     * afterwards; they are public so that screens can reach the views directly without looking
     * them up by id.
     */
    public final Button btnChangeDeactivated;
    public final Button btnChangeLimited;
    public final CardView cvProfile;
    public final ImageView ivDeactivePlate;
    public final ImageView ivLimitedPlate;
    public final ImageView ivLimitedtrialPlate;
    public final ImageView ivProfileChevron;
    public final ImageView ivSettingsPlate;
    public final ImageView ivTrialPlate;
    public final ConstraintLayout rlHomeDeactive;
    public final ConstraintLayout rlHomeLimited;
    public final ConstraintLayout rlHomeLimitedtrial;
    public final RelativeLayout rlHomeNone;
    public final ConstraintLayout rlHomeSettings;
    public final ConstraintLayout rlHomeTrial;
    public final RelativeLayout rlMessage;
    public final RelativeLayout rlMessageActive;
    public final RelativeLayout rlMessageDeactive;
    public final RelativeLayout rlMessageSettings;
    public final RelativeLayout rlTopPlate;
    public final TextView tvCallcentre;
    public final TextView tvDeactivePlate;
    public final TextView tvHomeHeader;
    public final TextView tvHomeHeaderId;
    public final TextView tvLimitedPlate;
    public final TextView tvLimitedtrialPlate;
    public final TextView tvMessage;
    public final TextView tvMessageId;
    public final TextView tvMessageIdDeactive;
    public final TextView tvMessageIdheader;
    public final TextView tvMessageProtectHeader;
    public final TextView tvPhone0;
    public final TextView tvPhone1;
    public final TextView tvPhone2;
    public final TextView tvTrialPlate;
    public final TextView tvWelcomeDivHeader;
    public final Guideline vgSubsDividerDeactive;
    public final Guideline vgSubsDividerLimited;
    public final Guideline vgSubsDividerLimitedtrial;
    public final Guideline vgSubsDividerTrial;
    @Bindable
    protected UserProfile mData;
    @Bindable
    protected StickerScreenModelView mModel;

    /**
     * Takes every view in the same order as the fields are declared; _localFieldCount is passed to
     * ViewDataBinding and sets how many observed field slots a subclass may register.
     */
    protected ViewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnChangeDeactivated, Button btnChangeLimited, CardView cvProfile, ImageView ivDeactivePlate, ImageView ivLimitedPlate, ImageView ivLimitedtrialPlate, ImageView ivProfileChevron, ImageView ivSettingsPlate, ImageView ivTrialPlate, ConstraintLayout rlHomeDeactive, ConstraintLayout rlHomeLimited, ConstraintLayout rlHomeLimitedtrial, RelativeLayout rlHomeNone, ConstraintLayout rlHomeSettings, ConstraintLayout rlHomeTrial, RelativeLayout rlMessage, RelativeLayout rlMessageActive, RelativeLayout rlMessageDeactive, RelativeLayout rlMessageSettings, RelativeLayout rlTopPlate, TextView tvCallcentre, TextView tvDeactivePlate, TextView tvHomeHeader, TextView tvHomeHeaderId, TextView tvLimitedPlate, TextView tvLimitedtrialPlate, TextView tvMessage, TextView tvMessageId, TextView tvMessageIdDeactive, TextView tvMessageIdheader, TextView tvMessageProtectHeader, TextView tvPhone0, TextView tvPhone1, TextView tvPhone2, TextView tvTrialPlate, TextView tvWelcomeDivHeader, Guideline vgSubsDividerDeactive, Guideline vgSubsDividerLimited, Guideline vgSubsDividerLimitedtrial, Guideline vgSubsDividerTrial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeDeactivated = btnChangeDeactivated;
        this.btnChangeLimited = btnChangeLimited;
        this.cvProfile = cvProfile;
        this.ivDeactivePlate = ivDeactivePlate;
        this.ivLimitedPlate = ivLimitedPlate;
        this.ivLimitedtrialPlate = ivLimitedtrialPlate;
        this.ivProfileChevron = ivProfileChevron;
        this.ivSettingsPlate = ivSettingsPlate;
        this.ivTrialPlate = ivTrialPlate;
        this.rlHomeDeactive = rlHomeDeactive;
        this.rlHomeLimited = rlHomeLimited;
        this.rlHomeLimitedtrial = rlHomeLimitedtrial;
        this.rlHomeNone = rlHomeNone;
        this.rlHomeSettings = rlHomeSettings;
        this.rlHomeTrial = rlHomeTrial;
        this.rlMessage = rlMessage;
        this.rlMessageActive = rlMessageActive;
        this.rlMessageDeactive = rlMessageDeactive;
        this.rlMessageSettings = rlMessageSettings;
        this.rlTopPlate = rlTopPlate;
        this.tvCallcentre = tvCallcentre;
        this.tvDeactivePlate = tvDeactivePlate;
        this.tvHomeHeader = tvHomeHeader;
        this.tvHomeHeaderId = tvHomeHeaderId;
        this.tvLimitedPlate = tvLimitedPlate;
        this.tvLimitedtrialPlate = tvLimitedtrialPlate;
        this.tvMessage = tvMessage;
        this.tvMessageId = tvMessageId;
        this.tvMessageIdDeactive = tvMessageIdDeactive;
        this.tvMessageIdheader = tvMessageIdheader;
        this.tvMessageProtectHeader = tvMessageProtectHeader;
        this.tvPhone0 = tvPhone0;
        this.tvPhone1 = tvPhone1;
        this.tvPhone2 = tvPhone2;
        this.tvTrialPlate = tvTrialPlate;
        this.tvWelcomeDivHeader = tvWelcomeDivHeader;
        this.vgSubsDividerDeactive = vgSubsDividerDeactive;
        this.vgSubsDividerLimited = vgSubsDividerLimited;
        this.vgSubsDividerLimitedtrial = vgSubsDividerLimitedtrial;
        this.vgSubsDividerTrial = vgSubsDividerTrial;
    }

    /**
     * Implementations store the profile and schedule a rebind, and getData then returns whatever
     * was last stored, including null.
     */
    public abstract void setData(@Nullable UserProfile Data);

    public UserProfile getData() {
        return mData;
    }

    /**
     * Implementations store the model and schedule a rebind, and getModel then returns whatever
     * was last stored, including null.
     */
    public abstract void setModel(@Nullable StickerScreenModelView Model);

    public StickerScreenModelView getModel() {
        return mModel;
    }
    @NonNull
    public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup,
            boolean attachToParent) {
        // Delegates with the default component; viewGroup supplies layout parameters, and
        // attachToParent decides whether the root is added to it.
        return inflate(inflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup,
            boolean attachToParent, @Nullable Object bindingComponent) {
        // The result is cast to ViewHomeBinding because the layout id passed is view_home.
        return (ViewHomeBinding)ViewDataBinding.inflateInternal(inflater, com.zalvabex.mobilesafaty.mobilesafety.R.layout.view_home, viewGroup, attachToParent, bindingComponent);
    }
    @NonNull
    public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root is not attached and gets no layout parameters from one, so the
        // caller must add it to a hierarchy.
        return (ViewHomeBinding)ViewDataBinding.inflateInternal(inflater, com.zalvabex.mobilesafaty.mobilesafety.R.layout.view_home, null, false, bindingComponent);
    }

    @NonNull
    public static ViewHomeBinding bind(@NonNull View view) {
        // Delegates with the default component to the overload below.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ViewHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an already inflated view_home layout; this only builds the
        // binding around existing views and inflates nothing.
        return (ViewHomeBinding)bind(bindingComponent, view, com.zalvabex.mobilesafaty.mobilesafety.R.layout.view_home);
    }

}
