/*
 * Holds typed references to the info screen's app bar, toolbar, the cv_info container and six
 * groups of views sharing a name stem: background mode, help create place, policy, question, terms
 * and tips. Each group has a ConstraintLayout, an ImageView and a TextView, and four of the groups
 * also have an arrow ImageView. The layout is either inflated through inflate or bound from an
 * existing root through bind. Either way, bind looks up all twenty-five child views in a fixed
 * order and passes them to the private constructor. A missing view aborts binding with an
 * exception naming its resource, so a returned instance never holds a null field.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.alrarel.pm.R;

/**
 * Fields are public and final, so screen code reads them directly; only the root stays private
 * behind getRoot.
 */
public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnBackgroundMode;

  @NonNull
  public final ConstraintLayout btnHelpCreatePlace;

  @NonNull
  public final ConstraintLayout btnPolicy;

  @NonNull
  public final ConstraintLayout btnQuestion;

  @NonNull
  public final ConstraintLayout btnTerms;

  @NonNull
  public final ConstraintLayout btnTips;

  @NonNull
  public final ConstraintLayout cvInfo;

  @NonNull
  public final ImageView icBackgroundModeArrowRight;

  @NonNull
  public final ImageView icHelpCreatePlaceArrowRight;

  @NonNull
  public final ImageView icQuestionArrowRight;

  @NonNull
  public final ImageView icTipsArrowRight;

  @NonNull
  public final ImageView ivBackgroundMode;

  @NonNull
  public final ImageView ivHelpCreatePlace;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivTerms;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBackgroundMode;

  @NonNull
  public final TextView tvHelpCreatePlace;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTips;

  /**
   * The argument order in bind's constructor call must match this parameter list exactly. Many
   * parameters share a type, so swapping two of the same type would still compile but would store
   * each view under the other's field.
   */
  private ActivityInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout btnBackgroundMode, @NonNull ConstraintLayout btnHelpCreatePlace,
      @NonNull ConstraintLayout btnPolicy, @NonNull ConstraintLayout btnQuestion,
      @NonNull ConstraintLayout btnTerms, @NonNull ConstraintLayout btnTips,
      @NonNull ConstraintLayout cvInfo, @NonNull ImageView icBackgroundModeArrowRight,
      @NonNull ImageView icHelpCreatePlaceArrowRight, @NonNull ImageView icQuestionArrowRight,
      @NonNull ImageView icTipsArrowRight, @NonNull ImageView ivBackgroundMode,
      @NonNull ImageView ivHelpCreatePlace, @NonNull ImageView ivPolicy,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivTerms, @NonNull ImageView ivTips,
      @NonNull Toolbar toolbar, @NonNull TextView tvBackgroundMode,
      @NonNull TextView tvHelpCreatePlace, @NonNull TextView tvPolicy, @NonNull TextView tvQuestion,
      @NonNull TextView tvTerms, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBackgroundMode = btnBackgroundMode;
    this.btnHelpCreatePlace = btnHelpCreatePlace;
    this.btnPolicy = btnPolicy;
    this.btnQuestion = btnQuestion;
    this.btnTerms = btnTerms;
    this.btnTips = btnTips;
    this.cvInfo = cvInfo;
    this.icBackgroundModeArrowRight = icBackgroundModeArrowRight;
    this.icHelpCreatePlaceArrowRight = icHelpCreatePlaceArrowRight;
    this.icQuestionArrowRight = icQuestionArrowRight;
    this.icTipsArrowRight = icTipsArrowRight;
    this.ivBackgroundMode = ivBackgroundMode;
    this.ivHelpCreatePlace = ivHelpCreatePlace;
    this.ivPolicy = ivPolicy;
    this.ivQuestion = ivQuestion;
    this.ivTerms = ivTerms;
    this.ivTips = ivTips;
    this.toolbar = toolbar;
    this.tvBackgroundMode = tvBackgroundMode;
    this.tvHelpCreatePlace = tvHelpCreatePlace;
    this.tvPolicy = tvPolicy;
    this.tvQuestion = tvQuestion;
    this.tvTerms = tvTerms;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the
    // inflated root, when it attaches. Leaving the attach to addView keeps bind working on the
    // layout's own root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the fields, and the first failure ends the method. A layout
   * missing several views therefore reports only the earliest one in this order.
   */
  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The app bar and the toolbar are each found from the root. findChildViewById searches every
      // descendant, so a view is found however deeply it is nested.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_background_mode;
      ConstraintLayout btnBackgroundMode = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundMode == null) {
        break missingId;
      }

      id = R.id.btn_help_create_place;
      ConstraintLayout btnHelpCreatePlace = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpCreatePlace == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      ConstraintLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_question;
      ConstraintLayout btnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      ConstraintLayout btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btn_tips;
      ConstraintLayout btnTips = ViewBindings.findChildViewById(rootView, id);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.cv_info;
      ConstraintLayout cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      // Arrow images are looked up for only four of the six stems; policy and terms have none.
      // Removing the arrow for any of those four from the layout makes bind throw.
      id = R.id.ic_background_mode_arrow_right;
      ImageView icBackgroundModeArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icBackgroundModeArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_help_create_place_arrow_right;
      ImageView icHelpCreatePlaceArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icHelpCreatePlaceArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_question_arrow_right;
      ImageView icQuestionArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icQuestionArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_tips_arrow_right;
      ImageView icTipsArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icTipsArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_background_mode;
      ImageView ivBackgroundMode = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundMode == null) {
        break missingId;
      }

      id = R.id.iv_help_create_place;
      ImageView ivHelpCreatePlace = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpCreatePlace == null) {
        break missingId;
      }

      id = R.id.iv_policy;
      ImageView ivPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPolicy == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_terms;
      ImageView ivTerms = ViewBindings.findChildViewById(rootView, id);
      if (ivTerms == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_background_mode;
      TextView tvBackgroundMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundMode == null) {
        break missingId;
      }

      id = R.id.tv_help_create_place;
      TextView tvHelpCreatePlace = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCreatePlace == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All twenty-five lookups have passed. The cast of the root to ConstraintLayout is the one
      // check left, and it fails with a ClassCastException for any other root type.
      return new ActivityInfoBinding((ConstraintLayout) rootView, appbar, btnBackgroundMode,
          btnHelpCreatePlace, btnPolicy, btnQuestion, btnTerms, btnTips, cvInfo,
          icBackgroundModeArrowRight, icHelpCreatePlaceArrowRight, icQuestionArrowRight,
          icTipsArrowRight, ivBackgroundMode, ivHelpCreatePlace, ivPolicy, ivQuestion, ivTerms,
          ivTips, toolbar, tvBackgroundMode, tvHelpCreatePlace, tvPolicy, tvQuestion, tvTerms,
          tvTips);
    }
    // getResourceName gives the full resource name; for example, a missing tips label is reported
    // with a name ending in id/tv_tips, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so code that must survive
    // a missing view has to catch that type around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
