/*
 * Holds typed references to every view of the group user profile screen, so callers can reach them
 * without repeated lookups. A caller either inflates the activity_group_user_profile layout
 * through an inflate method or passes an already inflated root to bind. Both paths end in bind,
 * which finds each required child by ID and hands them all to the private constructor. If any
 * child is absent, bind stops at the first one and throws, so an instance always has every field
 * set. The progress overlay is wrapped in its own LoadingScreenBinding rather than exposed as a
 * bare view.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.alrarel.pm.R;

/**
 * Every field is final and assigned once by the constructor, so a binding reflects the view tree
 * as it was when bind ran and never changes afterwards.
 */
public final class ActivityGroupUserProfileBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAdmin;

  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final ConstraintLayout btnChild;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout cvAdmin;

  @NonNull
  public final ConstraintLayout cvChild;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final ProgressBar progressAvatar;

  /**
   * Unlike the other fields, this is a nested binding over the included loading screen, so its
   * inner views are reached through that binding's own fields rather than through this class.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final SwitchCompat swAdmin;

  @NonNull
  public final SwitchCompat swChild;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvAdminDescription;

  @NonNull
  public final TextView tvAdminHeader;

  @NonNull
  public final TextView tvChildDescription;

  @NonNull
  public final TextView tvChildHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing and only stores what it is given.
   */
  private ActivityGroupUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAdmin, @NonNull ConstraintLayout btnBack,
      @NonNull ConstraintLayout btnChild, @NonNull ConstraintLayout clData,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clUserInfo, @NonNull ConstraintLayout cvAdmin,
      @NonNull ConstraintLayout cvChild, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivPlaceholder,
      @NonNull ProgressBar progressAvatar, @NonNull LoadingScreenBinding progressBar,
      @NonNull SwitchCompat swAdmin, @NonNull SwitchCompat swChild, @NonNull TextView tvAbbreviation,
      @NonNull TextView tvAdminDescription, @NonNull TextView tvAdminHeader,
      @NonNull TextView tvChildDescription, @NonNull TextView tvChildHeader,
      @NonNull TextView tvName, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.btnAdmin = btnAdmin;
    this.btnBack = btnBack;
    this.btnChild = btnChild;
    this.clData = clData;
    this.clMain = clMain;
    this.clTop = clTop;
    this.clUserInfo = clUserInfo;
    this.cvAdmin = cvAdmin;
    this.cvChild = cvChild;
    this.guidelineTop = guidelineTop;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivPlaceholder = ivPlaceholder;
    this.progressAvatar = progressAvatar;
    this.progressBar = progressBar;
    this.swAdmin = swAdmin;
    this.swChild = swChild;
    this.tvAbbreviation = tvAbbreviation;
    this.tvAdminDescription = tvAdminDescription;
    this.tvAdminHeader = tvAdminHeader;
    this.tvChildDescription = tvChildDescription;
    this.tvChildHeader = tvChildHeader;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is always left to the explicit addView below, so attachToParent may be true only when parent
    // is non-null. Binding runs after the optional attach, so the returned object points at the
    // very views that were added.
    View root = inflater.inflate(R.layout.activity_group_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view in a fixed order and reports the first missing one. Each lookup
   * searches the root's descendants, not the root itself. Binding the same root twice gives two
   * objects over the same view instances.
   */
  @NonNull
  public static ActivityGroupUserProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it still names the view that
      // failed. For example, if btnAdmin and btn_back are found but btnChild is not, the block is
      // left with id equal to R.id.btnChild, and that name is reported.
      id = R.id.btnAdmin;
      ConstraintLayout btnAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnAdmin == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ConstraintLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChild;
      ConstraintLayout btnChild = ViewBindings.findChildViewById(rootView, id);
      if (btnChild == null) {
        break missingId;
      }

      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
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

      id = R.id.cv_admin;
      ConstraintLayout cvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (cvAdmin == null) {
        break missingId;
      }

      id = R.id.cv_child;
      ConstraintLayout cvChild = ViewBindings.findChildViewById(rootView, id);
      if (cvChild == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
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

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.progress_avatar;
      ProgressBar progressAvatar = ViewBindings.findChildViewById(rootView, id);
      if (progressAvatar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View because only its children are used here. The view is then handed
      // to LoadingScreenBinding.bind, so that nested binding is built before the remaining lookups
      // below run.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.sw_admin;
      SwitchCompat swAdmin = ViewBindings.findChildViewById(rootView, id);
      if (swAdmin == null) {
        break missingId;
      }

      id = R.id.sw_child;
      SwitchCompat swChild = ViewBindings.findChildViewById(rootView, id);
      if (swChild == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation;
      TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_admin_description;
      TextView tvAdminDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminDescription == null) {
        break missingId;
      }

      id = R.id.tv_admin_header;
      TextView tvAdminHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminHeader == null) {
        break missingId;
      }

      id = R.id.tv_child_description;
      TextView tvChildDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvChildDescription == null) {
        break missingId;
      }

      id = R.id.tv_child_header;
      TextView tvChildHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvChildHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to ConstraintLayout, so a root
      // of another type fails here with a ClassCastException instead of the missing-view message.
      return new ActivityGroupUserProfileBinding((ConstraintLayout) rootView, btnAdmin, btnBack,
          btnChild, clData, clMain, clTop, clUserInfo, cvAdmin, cvChild, guidelineTop, ivAvatar,
          ivBack, ivPlaceholder, progressAvatar, binding_progressBar, swAdmin, swChild,
          tvAbbreviation, tvAdminDescription, tvAdminHeader, tvChildDescription, tvChildHeader,
          tvName, tvRole);
    }
    // Turns the numeric ID into its full resource name, so the message names the layout entry
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced; callers that want to
    // handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
