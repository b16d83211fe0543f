/*
 * Binds the activity_lock layout and exposes twenty-three public fields for its parts. inflate
 * creates the tree and delegates to bind. bind resolves each child by id in a fixed order, stops
 * at the first one missing, and reports that view's resource name. The progressBar entry is a
 * nested LoadingScreenBinding built from the view under that id. The root field is the top-level
 * view itself, so the holder mixes plain views, a child binding and a second reference to
 * getRoot's result.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.alrarel.pm.R;

public final class ActivityLockBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. It is the object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnFirstNumber;

  @NonNull
  public final ConstraintLayout btnSecondNumber;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout cvCall;

  @NonNull
  public final ConstraintLayout cvCode;

  @NonNull
  public final ConstraintLayout cvTop;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final ImageView ivErrorCode;

  @NonNull
  public final ImageView ivFirstNumber;

  @NonNull
  public final ImageView ivSecondNumber;

  /**
   * Holds a binding, not a view. It is created by LoadingScreenBinding.bind from the view found
   * under id progressBar, so the views inside that part of the tree are reached through its
   * fields.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  /**
   * Same object as rootView and as the result of getRoot(). It is filled from the bound root
   * directly, not by an id lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SurfaceView surfaceCamera;

  @NonNull
  public final TextView tvCallUs;

  @NonNull
  public final TextView tvCallUsEng;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvFirstNumber;

  @NonNull
  public final TextView tvSecondNumber;

  @NonNull
  public final TextView tvTopHeader;

  @NonNull
  public final TextView tvTopHeaderEng;

  @NonNull
  public final TextView tvTopId;

  /**
   * Private so that only bind can create instances, after every required view has been found and
   * checked for null.
   */
  private ActivityLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnFirstNumber, @NonNull ConstraintLayout btnSecondNumber,
      @NonNull Button btnUnlock, @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout cvCall,
      @NonNull ConstraintLayout cvCode, @NonNull ConstraintLayout cvTop,
      @NonNull TextInputEditText etCode, @NonNull TextInputLayout ilCode,
      @NonNull ImageView ivErrorCode, @NonNull ImageView ivFirstNumber,
      @NonNull ImageView ivSecondNumber, @NonNull LoadingScreenBinding progressBar,
      @NonNull ConstraintLayout root, @NonNull SurfaceView surfaceCamera, @NonNull TextView tvCallUs,
      @NonNull TextView tvCallUsEng, @NonNull TextView tvErrorCode,
      @NonNull TextView tvFirstNumber, @NonNull TextView tvSecondNumber,
      @NonNull TextView tvTopHeader, @NonNull TextView tvTopHeaderEng, @NonNull TextView tvTopId) {
    this.rootView = rootView;
    this.btnFirstNumber = btnFirstNumber;
    this.btnSecondNumber = btnSecondNumber;
    this.btnUnlock = btnUnlock;
    this.clMain = clMain;
    this.cvCall = cvCall;
    this.cvCode = cvCode;
    this.cvTop = cvTop;
    this.etCode = etCode;
    this.ilCode = ilCode;
    this.ivErrorCode = ivErrorCode;
    this.ivFirstNumber = ivFirstNumber;
    this.ivSecondNumber = ivSecondNumber;
    this.progressBar = progressBar;
    this.root = root;
    this.surfaceCamera = surfaceCamera;
    this.tvCallUs = tvCallUs;
    this.tvCallUsEng = tvCallUsEng;
    this.tvErrorCode = tvErrorCode;
    this.tvFirstNumber = tvFirstNumber;
    this.tvSecondNumber = tvSecondNumber;
    this.tvTopHeader = tvTopHeader;
    this.tvTopHeaderEng = tvTopHeaderEng;
    this.tvTopId = tvTopId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated root, not the parent. The
    // parent is passed only so the root's layout parameters can be built from it; attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it holding the id of the first view
    // that was not found. The lookup order therefore decides which missing view the error names,
    // and views later in the order are not searched once one fails.
    missingId: {
      id = R.id.btn_first_number;
      ConstraintLayout btnFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstNumber == null) {
        break missingId;
      }

      id = R.id.btn_second_number;
      ConstraintLayout btnSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondNumber == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cv_call;
      ConstraintLayout cvCall = ViewBindings.findChildViewById(rootView, id);
      if (cvCall == null) {
        break missingId;
      }

      id = R.id.cv_code;
      ConstraintLayout cvCode = ViewBindings.findChildViewById(rootView, id);
      if (cvCode == null) {
        break missingId;
      }

      id = R.id.cv_top;
      ConstraintLayout cvTop = ViewBindings.findChildViewById(rootView, id);
      if (cvTop == null) {
        break missingId;
      }

      id = R.id.et_code;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.il_code;
      TextInputLayout ilCode = ViewBindings.findChildViewById(rootView, id);
      if (ilCode == null) {
        break missingId;
      }

      id = R.id.iv_error_code;
      ImageView ivErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorCode == null) {
        break missingId;
      }

      id = R.id.iv_first_number;
      ImageView ivFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstNumber == null) {
        break missingId;
      }

      id = R.id.iv_second_number;
      ImageView ivSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondNumber == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View because it is wrapped in a LoadingScreenBinding on the next step
      // rather than stored directly.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // An exception from LoadingScreenBinding.bind is not caught here. It propagates as is, so a
      // problem inside that nested part is not reported through the missing-id message at the end.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      // The root needs no lookup and no null check. The cast runs before the remaining lookups, so
      // a root that is not a ConstraintLayout throws ClassCastException here even if later views
      // such as surface_camera are also absent.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.surface_camera;
      SurfaceView surfaceCamera = ViewBindings.findChildViewById(rootView, id);
      if (surfaceCamera == null) {
        break missingId;
      }

      id = R.id.tv_call_us;
      TextView tvCallUs = ViewBindings.findChildViewById(rootView, id);
      if (tvCallUs == null) {
        break missingId;
      }

      id = R.id.tv_call_us_eng;
      TextView tvCallUsEng = ViewBindings.findChildViewById(rootView, id);
      if (tvCallUsEng == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_first_number;
      TextView tvFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNumber == null) {
        break missingId;
      }

      id = R.id.tv_second_number;
      TextView tvSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondNumber == null) {
        break missingId;
      }

      id = R.id.tv_top_header;
      TextView tvTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHeader == null) {
        break missingId;
      }

      id = R.id.tv_top_header_eng;
      TextView tvTopHeaderEng = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHeaderEng == null) {
        break missingId;
      }

      id = R.id.tv_top_id;
      TextView tvTopId = ViewBindings.findChildViewById(rootView, id);
      if (tvTopId == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView is stored twice: once as the private
      // rootView and once, through the local root, as the public root field.
      return new ActivityLockBinding((ConstraintLayout) rootView, btnFirstNumber, btnSecondNumber,
          btnUnlock, clMain, cvCall, cvCode, cvTop, etCode, ilCode, ivErrorCode, ivFirstNumber,
          ivSecondNumber, binding_progressBar, root, surfaceCamera, tvCallUs, tvCallUsEng,
          tvErrorCode, tvFirstNumber, tvSecondNumber, tvTopHeader, tvTopHeaderEng, tvTopId);
    }
    // Converts the id left over from the failed step into its resource name for the message; the
    // thrown type is NullPointerException whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
