/*
 * Holds typed references to the root and twenty-five child views of the map profile bottom sheet
 * layout: buttons, constraint layouts, image views, text views, a linear layout, a nested scroll
 * view and one view typed only as View. The inflate overloads create the view tree and pass it to
 * bind. bind looks up every child by id in a fixed sequence, passes all of them to the private
 * constructor and returns the binding. A single absent child makes bind throw with that child's
 * resource name, so no partly filled binding is returned.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.alrarel.pm.R;

/**
 * A view binding for the bottomsheet_map_profile_layout.xml layout file.
 */
public final class BottomsheetMapProfileLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind must be a ConstraintLayout, which the cast in bind checks once all
   * twenty-five lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final Button btnLocationRequest;

  @NonNull
  public final ConstraintLayout btnProfile;

  @NonNull
  public final ConstraintLayout btnRoad;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivRoad;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvLastSeenAt;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationPermission;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRoad;

  @NonNull
  public final TextView tvRole;

  /**
   * Declared as plain View, so a view of any class at v_presence satisfies the lookup, while the
   * other fields require their declared class.
   */
  @NonNull
  public final View vPresence;

  /**
   * Private, so bind is the sole way to obtain an instance; every argument arrives already checked
   * non-null, and the final fields are set once here.
   */
  private BottomsheetMapProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull Button btnLocationRequest,
      @NonNull ConstraintLayout btnProfile, @NonNull ConstraintLayout btnRoad,
      @NonNull ConstraintLayout clIcon, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivBattery, @NonNull ImageView ivIcon,
      @NonNull ImageView ivProfile, @NonNull ImageView ivRoad, @NonNull LinearLayout llRole,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvAbbreviation,
      @NonNull TextView tvBattery, @NonNull TextView tvLastSeenAt,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvLocationPermission,
      @NonNull TextView tvName, @NonNull TextView tvProfile, @NonNull TextView tvRoad,
      @NonNull TextView tvRole, @NonNull View vPresence) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLocationRequest = btnLocationRequest;
    this.btnProfile = btnProfile;
    this.btnRoad = btnRoad;
    this.clIcon = clIcon;
    this.clName = clName;
    this.constraintLayout2 = constraintLayout2;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivIcon = ivIcon;
    this.ivProfile = ivProfile;
    this.ivRoad = ivRoad;
    this.llRole = llRole;
    this.nestedScrollView = nestedScrollView;
    this.tvAbbreviation = tvAbbreviation;
    this.tvBattery = tvBattery;
    this.tvLastSeenAt = tvLastSeenAt;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationPermission = tvLocationPermission;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
    this.tvRoad = tvRoad;
    this.tvRole = tvRole;
    this.vPresence = vPresence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, as ViewBinding requires; this is the view to place
    // in a window or container.
    return rootView;
  }

  @NonNull
  public static BottomsheetMapProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMapProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns this layout's root, not parent, which
    // bind needs. Attaching is done separately by addView, and a null parent combined with
    // attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_map_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetMapProfileLayoutBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so that, after a break, the code below the block knows which
    // view was absent.
    int id;
    // Every lookup breaks out of this block on null, so lookups stop at the first absent view and
    // only that one is reported; e.g. if the twenty-three views before tv_role are found but
    // tv_role is not, id stays R.id.tv_role and v_presence is never searched.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById is generic, so its result is cast to the declared variable type, and a
      // view of another class at this id throws ClassCastException rather than reaching the null
      // check.
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_location_request;
      Button btnLocationRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationRequest == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      ConstraintLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_road;
      ConstraintLayout btnRoad = ViewBindings.findChildViewById(rootView, id);
      if (btnRoad == null) {
        break missingId;
      }

      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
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

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_road;
      ImageView ivRoad = ViewBindings.findChildViewById(rootView, id);
      if (ivRoad == null) {
        break missingId;
      }

      id = R.id.ll_role;
      LinearLayout llRole = ViewBindings.findChildViewById(rootView, id);
      if (llRole == null) {
        break missingId;
      }

      // Refers to the id as nestedScrollView, spelled as it stands in the layout unlike the
      // underscore-style ids around it; renaming it in the layout means changing this reference
      // too.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation;
      TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_last_seen_at;
      TextView tvLastSeenAt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSeenAt == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_permission;
      TextView tvLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermission == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_road;
      TextView tvRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvRoad == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.v_presence;
      View vPresence = ViewBindings.findChildViewById(rootView, id);
      if (vPresence == null) {
        break missingId;
      }

      // Reached once all twenty-five children are found; the cast of rootView happens only here.
      return new BottomsheetMapProfileLayoutBinding((ConstraintLayout) rootView, btnClose,
          btnLocationRequest, btnProfile, btnRoad, clIcon, clName, constraintLayout2, ivAvatar,
          ivBack, ivBattery, ivIcon, ivProfile, ivRoad, llRole, nestedScrollView, tvAbbreviation,
          tvBattery, tvLastSeenAt, tvLocationAddress, tvLocationPermission, tvName, tvProfile,
          tvRoad, tvRole, vPresence);
    }
    // getResourceName returns the name as package:type/entry, so the tv_role example gives a
    // message ending in id/tv_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
