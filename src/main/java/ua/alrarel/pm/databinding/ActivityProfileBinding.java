/*
 * Wraps the activity_profile layout in an object with one typed, non-null field per required child
 * view, plus the root. Either inflate overload creates the view tree from the layout and passes it
 * to bind, and bind can also be applied to a tree inflated elsewhere. bind searches the root for
 * each ID in a fixed sequence, exits at the first absent view and throws a NullPointerException
 * naming its resource, so callers get either a complete binding or none. The view with ID
 * progressBar is turned into a LoadingScreenBinding during the same pass; apart from that the
 * object only stores references and has no mutable state.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.alrarel.pm.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the view every lookup in bind searches below; getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final ConstraintLayout btnCamera;

  @NonNull
  public final ConstraintLayout btnDone;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clLastName;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout cvPhone;

  /**
   * Found by its own ID in bind, independently of the TextInputLayout fields below, rather than
   * being read from its surrounding layout.
   */
  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  /**
   * A Guideline is a ConstraintLayout helper that other views are positioned against; it is still
   * a required view here, so bind fails if the layout lacks guideline_top.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputLayout ilLastName;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilPhone;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivErrorLastName;

  @NonNull
  public final ImageView ivErrorName;

  @NonNull
  public final ImageView ivErrorPhone;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout llName;

  /**
   * A plain ProgressBar found by ID progress_avatar, separate from progressBar below, which holds
   * a nested binding rather than a widget.
   */
  @NonNull
  public final ProgressBar progressAvatar;

  /**
   * Holds the LoadingScreenBinding built from the view with ID progressBar, not that view itself.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvErrorLastName;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  /**
   * Private and called once, from bind, after every lookup has succeeded. Parameters arrive in the
   * same order as the fields, so adding a view means updating the field list, this signature, the
   * lookup in bind and the final constructor call together.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnBack, @NonNull ConstraintLayout btnCamera,
      @NonNull ConstraintLayout btnDone, @NonNull ConstraintLayout clEdit,
      @NonNull ConstraintLayout clLastName, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clUserInfo,
      @NonNull ConstraintLayout cvPhone, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone,
      @NonNull Guideline guidelineTop, @NonNull TextInputLayout ilLastName,
      @NonNull TextInputLayout ilName, @NonNull TextInputLayout ilPhone, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivCamera, @NonNull ImageView ivDone,
      @NonNull ImageView ivErrorLastName, @NonNull ImageView ivErrorName,
      @NonNull ImageView ivErrorPhone, @NonNull ImageView ivPlaceholder,
      @NonNull LinearLayout llName, @NonNull ProgressBar progressAvatar,
      @NonNull LoadingScreenBinding progressBar, @NonNull TextView tvAbbreviation,
      @NonNull TextView tvErrorLastName, @NonNull TextView tvErrorName,
      @NonNull TextView tvErrorPhone, @NonNull TextView tvName, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnDone = btnDone;
    this.clEdit = clEdit;
    this.clLastName = clLastName;
    this.clName = clName;
    this.clTop = clTop;
    this.clUserInfo = clUserInfo;
    this.cvPhone = cvPhone;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.guidelineTop = guidelineTop;
    this.ilLastName = ilLastName;
    this.ilName = ilName;
    this.ilPhone = ilPhone;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivDone = ivDone;
    this.ivErrorLastName = ivErrorLastName;
    this.ivErrorName = ivErrorName;
    this.ivErrorPhone = ivErrorPhone;
    this.ivPlaceholder = ivPlaceholder;
    this.llName = llName;
    this.progressAvatar = progressAvatar;
    this.progressBar = progressBar;
    this.tvAbbreviation = tvAbbreviation;
    this.tvErrorLastName = tvErrorLastName;
    this.tvErrorName = tvErrorName;
    this.tvErrorPhone = tvErrorPhone;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  /**
   * Returns the view that bind cast to ConstraintLayout and searched for every field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false, so the new tree
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is
    // passed only so the root gets layout params matching it, and attaching happens in the next
    // step through addView. A null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in the written order and stop at the first failure. If btn_back, btn_camera and
    // btn_done are found but cl_edit is not, id holds R.id.cl_edit at the break and the remaining
    // IDs are never searched, so each call reports only one missing view.
    missingId: {
      // Assigning id before the lookup is what lets the code after the block know which view was
      // missing.
      id = R.id.btn_back;
      // findChildViewById searches the children of rootView and their descendants. The result is
      // assigned straight to the declared type, so a view with the right ID but an incompatible
      // class fails with ClassCastException rather than with the missing-view error.
      ConstraintLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      ConstraintLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_done;
      ConstraintLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_last_name;
      ConstraintLayout clLastName = ViewBindings.findChildViewById(rootView, id);
      if (clLastName == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.cv_phone;
      ConstraintLayout cvPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvPhone == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.il_last_name;
      TextInputLayout ilLastName = ViewBindings.findChildViewById(rootView, id);
      if (ilLastName == null) {
        break missingId;
      }

      id = R.id.il_name;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.il_phone;
      TextInputLayout ilPhone = ViewBindings.findChildViewById(rootView, id);
      if (ilPhone == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_error_last_name;
      ImageView ivErrorLastName = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorLastName == null) {
        break missingId;
      }

      id = R.id.iv_error_name;
      ImageView ivErrorName = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorName == null) {
        break missingId;
      }

      id = R.id.iv_error_phone;
      ImageView ivErrorPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPhone == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.progress_avatar;
      ProgressBar progressAvatar = ViewBindings.findChildViewById(rootView, id);
      if (progressAvatar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View and handed to LoadingScreenBinding.bind. That call happens
      // inside the block, so any exception from it propagates directly rather than through the
      // missing-view message below.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.tv_abbreviation;
      TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_error_last_name;
      TextView tvErrorLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLastName == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tv_error_phone;
      TextView tvErrorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      // The last lookup; once it passes, every argument to the constructor is non-null.
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The cast makes a root of any type other than ConstraintLayout throw ClassCastException,
      // even when every child view was found.
      return new ActivityProfileBinding((ConstraintLayout) rootView, btnBack, btnCamera, btnDone,
          clEdit, clLastName, clName, clTop, clUserInfo, cvPhone, etLastName, etName, etPhone,
          guidelineTop, ilLastName, ilName, ilPhone, ivAvatar, ivBack, ivCamera, ivDone,
          ivErrorLastName, ivErrorName, ivErrorPhone, ivPlaceholder, llName, progressAvatar,
          binding_progressBar, tvAbbreviation, tvErrorLastName, tvErrorName, tvErrorPhone, tvName,
          tvRole);
    }
    // Reached only through a break. getResourceName converts the integer ID into its
    // package:type/entry name, so the cl_edit example gives a message ending in id/cl_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
