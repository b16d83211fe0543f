/*
 * Holds typed references to the views of the activity_contacts layout, so callers reach them
 * without repeated id lookups. inflate builds the layout and passes its root to bind, and bind can
 * also be called directly on an existing view tree. bind resolves 22 ids under the root one after
 * another and, on the first one missing, throws with its resource name instead of returning a
 * partly filled object. Each field is final and set once by the private constructor.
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

public final class ActivityContactsBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as ConstraintLayout rather than Button, so a click listener goes on the container
   * itself; if the layout gives this id another view class, bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnFacebook;

  @NonNull
  public final ConstraintLayout btnFirstNumber;

  @NonNull
  public final ConstraintLayout btnInstagram;

  @NonNull
  public final ConstraintLayout btnSecondNumber;

  @NonNull
  public final ConstraintLayout btnVersion;

  /**
   * Grouping containers, also typed as ConstraintLayout; the same type rule applies to them in
   * bind.
   */
  @NonNull
  public final ConstraintLayout cvAbout;

  @NonNull
  public final ConstraintLayout cvCall;

  @NonNull
  public final ConstraintLayout cvSocial;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivFirstNumber;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivSecondNumber;

  /**
   * Typed as the appcompat Toolbar, so the view under this id in the layout must be of that class
   * for the lookup in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCallUs;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvFirstNumber;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvSecondNumber;

  @NonNull
  public final TextView tvSocial;

  @NonNull
  public final TextView tvVersion;

  private ActivityContactsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout btnFacebook, @NonNull ConstraintLayout btnFirstNumber,
      @NonNull ConstraintLayout btnInstagram, @NonNull ConstraintLayout btnSecondNumber,
      @NonNull ConstraintLayout btnVersion, @NonNull ConstraintLayout cvAbout,
      @NonNull ConstraintLayout cvCall, @NonNull ConstraintLayout cvSocial,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivFirstNumber,
      @NonNull ImageView ivInstagram, @NonNull ImageView ivSecondNumber,
      @NonNull Toolbar toolbar, @NonNull TextView tvAppName, @NonNull TextView tvCallUs,
      @NonNull TextView tvFacebook, @NonNull TextView tvFirstNumber, @NonNull TextView tvInstagram,
      @NonNull TextView tvSecondNumber, @NonNull TextView tvSocial, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnFacebook = btnFacebook;
    this.btnFirstNumber = btnFirstNumber;
    this.btnInstagram = btnInstagram;
    this.btnSecondNumber = btnSecondNumber;
    this.btnVersion = btnVersion;
    this.cvAbout = cvAbout;
    this.cvCall = cvCall;
    this.cvSocial = cvSocial;
    this.ivFacebook = ivFacebook;
    this.ivFirstNumber = ivFirstNumber;
    this.ivInstagram = ivInstagram;
    this.ivSecondNumber = ivSecondNumber;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvCallUs = tvCallUs;
    this.tvFacebook = tvFacebook;
    this.tvFirstNumber = tvFirstNumber;
    this.tvInstagram = tvInstagram;
    this.tvSecondNumber = tvSecondNumber;
    this.tvSocial = tvSocial;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the view that bind received, covering the whole bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; the root then has no parent layout params
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: the inflater then returns the layout's own
    // root rather than parent, and parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    // Attaching manually afterwards keeps bind working on the layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first missing id, or
   * ClassCastException when a view or the root does not match its declared type.
   */
  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so it still holds the failing id after a break.
    int id;
    // A break from any of the 22 null checks leaves this block before the constructor runs;
    // falling through to the return means every lookup found a view.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id; the cast to the variable's type happens at this assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      ConstraintLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_first_number;
      ConstraintLayout btnFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstNumber == null) {
        break missingId;
      }

      id = R.id.btn_instagram;
      ConstraintLayout btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btn_second_number;
      ConstraintLayout btnSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondNumber == null) {
        break missingId;
      }

      id = R.id.btn_version;
      ConstraintLayout btnVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnVersion == null) {
        break missingId;
      }

      id = R.id.cv_about;
      ConstraintLayout cvAbout = ViewBindings.findChildViewById(rootView, id);
      if (cvAbout == null) {
        break missingId;
      }

      id = R.id.cv_call;
      ConstraintLayout cvCall = ViewBindings.findChildViewById(rootView, id);
      if (cvCall == null) {
        break missingId;
      }

      id = R.id.cv_social;
      ConstraintLayout cvSocial = ViewBindings.findChildViewById(rootView, id);
      if (cvSocial == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_first_number;
      ImageView ivFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstNumber == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_second_number;
      ImageView ivSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_call_us;
      TextView tvCallUs = ViewBindings.findChildViewById(rootView, id);
      if (tvCallUs == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_first_number;
      TextView tvFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNumber == null) {
        break missingId;
      }

      id = R.id.tv_instagram;
      TextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tv_second_number;
      TextView tvSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondNumber == null) {
        break missingId;
      }

      id = R.id.tv_social;
      TextView tvSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvSocial == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast here, after all child lookups, so a missing child id is reported before a
      // wrong root type.
      return new ActivityContactsBinding((ConstraintLayout) rootView, appbar, btnFacebook,
          btnFirstNumber, btnInstagram, btnSecondNumber, btnVersion, cvAbout, cvCall, cvSocial,
          ivFacebook, ivFirstNumber, ivInstagram, ivSecondNumber, toolbar, tvAppName, tvCallUs,
          tvFacebook, tvFirstNumber, tvInstagram, tvSecondNumber, tvSocial, tvVersion);
    }
    // Converts the numeric id held in id into a name such as package:id/tv_version, so the
    // exception message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
