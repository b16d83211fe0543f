/*
 * Gives typed access to the views of the map-layers bottom-sheet layout, which has hybrid, street
 * and traffic entries plus a title and close control. inflate turns the layout resource into a
 * view tree and passes it to bind. bind looks up eighteen child ids, reuses the top view itself
 * for the root field, and either returns an instance with every field set or throws naming the
 * first missing id. The fields are final and set once, so an instance always refers to one view
 * tree.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.alrarel.pm.R;

/**
 * Holds only view references. Selecting a map type, switching icons and similar behaviour belong
 * to the code that uses these fields.
 */
public final class BottomsheetMapLayers2LayoutBinding implements ViewBinding {
  /**
   * The layout's top view. It is returned by getRoot and is the same object that the public root
   * field holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  /**
   * Each map type has a button container, a type container, an icon and a label, so changing one
   * option usually means touching four fields.
   */
  @NonNull
  public final ConstraintLayout btnMapHybrid;

  @NonNull
  public final ConstraintLayout btnMapStreet;

  @NonNull
  public final ConstraintLayout btnMapTraffic;

  @NonNull
  public final ConstraintLayout clMapTypeHybrid;

  @NonNull
  public final ConstraintLayout clMapTypeStreet;

  @NonNull
  public final ConstraintLayout clMapTypeTraffic;

  @NonNull
  public final ConstraintLayout clMapTypes;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMapHybrid;

  @NonNull
  public final ImageView ivMapStreet;

  @NonNull
  public final ImageView ivMapTraffic;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Unlike the other fields, this is not found by id. bind fills it by casting rootView, so it and
   * rootView always refer to the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvMapHybrid;

  @NonNull
  public final TextView tvMapStreet;

  @NonNull
  public final TextView tvMapTraffic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private BottomsheetMapLayers2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout btnMapHybrid,
      @NonNull ConstraintLayout btnMapStreet, @NonNull ConstraintLayout btnMapTraffic,
      @NonNull ConstraintLayout clMapTypeHybrid, @NonNull ConstraintLayout clMapTypeStreet,
      @NonNull ConstraintLayout clMapTypeTraffic, @NonNull ConstraintLayout clMapTypes,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivMapHybrid,
      @NonNull ImageView ivMapStreet, @NonNull ImageView ivMapTraffic,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout root,
      @NonNull TextView tvMapHybrid, @NonNull TextView tvMapStreet, @NonNull TextView tvMapTraffic,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMapHybrid = btnMapHybrid;
    this.btnMapStreet = btnMapStreet;
    this.btnMapTraffic = btnMapTraffic;
    this.clMapTypeHybrid = clMapTypeHybrid;
    this.clMapTypeStreet = clMapTypeStreet;
    this.clMapTypeTraffic = clMapTypeTraffic;
    this.clMapTypes = clMapTypes;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivMapHybrid = ivMapHybrid;
    this.ivMapStreet = ivMapStreet;
    this.ivMapTraffic = ivMapTraffic;
    this.nestedScrollView = nestedScrollView;
    this.root = root;
    this.tvMapHybrid = tvMapHybrid;
    this.tvMapStreet = tvMapStreet;
    this.tvMapTraffic = tvMapTraffic;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view handed to bind, the same object that is stored in root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static BottomsheetMapLayers2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static BottomsheetMapLayers2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view, still using
    // parent for its layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.bottomsheet_map_layers2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be a ConstraintLayout inflated from a matching layout. Otherwise a cast
   * below throws.
   */
  @NonNull
  public static BottomsheetMapLayers2LayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the id that failed in the variable
      // used for the error message.
      id = R.id.btn_close;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_map_hybrid;
      ConstraintLayout btnMapHybrid = ViewBindings.findChildViewById(rootView, id);
      if (btnMapHybrid == null) {
        break missingId;
      }

      id = R.id.btn_map_street;
      ConstraintLayout btnMapStreet = ViewBindings.findChildViewById(rootView, id);
      if (btnMapStreet == null) {
        break missingId;
      }

      id = R.id.btn_map_traffic;
      ConstraintLayout btnMapTraffic = ViewBindings.findChildViewById(rootView, id);
      if (btnMapTraffic == null) {
        break missingId;
      }

      id = R.id.cl_map_type_hybrid;
      ConstraintLayout clMapTypeHybrid = ViewBindings.findChildViewById(rootView, id);
      if (clMapTypeHybrid == null) {
        break missingId;
      }

      id = R.id.cl_map_type_street;
      ConstraintLayout clMapTypeStreet = ViewBindings.findChildViewById(rootView, id);
      if (clMapTypeStreet == null) {
        break missingId;
      }

      id = R.id.cl_map_type_traffic;
      ConstraintLayout clMapTypeTraffic = ViewBindings.findChildViewById(rootView, id);
      if (clMapTypeTraffic == null) {
        break missingId;
      }

      id = R.id.cl_map_types;
      ConstraintLayout clMapTypes = ViewBindings.findChildViewById(rootView, id);
      if (clMapTypes == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_map_hybrid;
      ImageView ivMapHybrid = ViewBindings.findChildViewById(rootView, id);
      if (ivMapHybrid == null) {
        break missingId;
      }

      id = R.id.iv_map_street;
      ImageView ivMapStreet = ViewBindings.findChildViewById(rootView, id);
      if (ivMapStreet == null) {
        break missingId;
      }

      id = R.id.iv_map_traffic;
      ImageView ivMapTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivMapTraffic == null) {
        break missingId;
      }

      // As in other layouts, the lookup uses the camelCase id exactly as written.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The top view has no lookup of its own, so a missing id cannot be reported for it. A wrong
      // view type here throws ClassCastException before the title and label lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_map_hybrid;
      TextView tvMapHybrid = ViewBindings.findChildViewById(rootView, id);
      if (tvMapHybrid == null) {
        break missingId;
      }

      id = R.id.tv_map_street;
      TextView tvMapStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvMapStreet == null) {
        break missingId;
      }

      id = R.id.tv_map_traffic;
      TextView tvMapTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTraffic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups are non-null. rootView is cast a second time for
      // the private rootView field, the same object as root.
      return new BottomsheetMapLayers2LayoutBinding((ConstraintLayout) rootView, btnClose,
          btnMapHybrid, btnMapStreet, btnMapTraffic, clMapTypeHybrid, clMapTypeStreet,
          clMapTypeTraffic, clMapTypes, clTop, ivBack, ivMapHybrid, ivMapStreet, ivMapTraffic,
          nestedScrollView, root, tvMapHybrid, tvMapStreet, tvMapTraffic, tvTitle);
    }
    // After a break, the stored id is converted to its resource name. For example, if tv_title is
    // the only missing id, every lookup before it succeeds and the message names the tv_title
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
