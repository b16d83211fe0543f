/*
 * Inflates or wraps the map-layers bottom-sheet layout and holds a typed, non-null reference to
 * each of its named views, so callers can reach them without repeated findViewById calls. Control
 * runs from either inflate overload into bind, which looks up every required view in a fixed order
 * and hands them all to the private constructor. An instance therefore exists only when every
 * lookup succeeded, and its fields never change after construction. If any view is absent, bind
 * throws instead of returning a partly filled object, and the message names the first absent id.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.alrarel.pm.R;

public final class BottomsheetMapLayersLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; bind stores the same view object here as in the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAirAlertMap;

  @NonNull
  public final ConstraintLayout btnAirQuality;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnMapHybrid;

  @NonNull
  public final ConstraintLayout btnMapStreet;

  @NonNull
  public final ConstraintLayout btnMapTraffic;

  @NonNull
  public final ConstraintLayout btnOtherAlertMap;

  @NonNull
  public final ConstraintLayout clAirAlertMap;

  @NonNull
  public final ConstraintLayout clAirQuality;

  @NonNull
  public final ConstraintLayout clMapTypeHybrid;

  @NonNull
  public final ConstraintLayout clMapTypeStreet;

  @NonNull
  public final ConstraintLayout clMapTypeTraffic;

  @NonNull
  public final ConstraintLayout clMapTypes;

  @NonNull
  public final ConstraintLayout clOtherAlertMap;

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
   * The same object as rootView, obtained by casting the view passed to bind rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwitchCompat swAirAlertMap;

  @NonNull
  public final SwitchCompat swAirQuality;

  @NonNull
  public final SwitchCompat swOtherAlertMap;

  @NonNull
  public final TextView tvAirAlertMapDescription;

  @NonNull
  public final TextView tvAirAlertMapHeader;

  @NonNull
  public final TextView tvAirQualityDescription;

  @NonNull
  public final TextView tvAirQualityHeader;

  @NonNull
  public final TextView tvMapHybrid;

  @NonNull
  public final TextView tvMapStreet;

  @NonNull
  public final TextView tvMapTraffic;

  @NonNull
  public final TextView tvOtherAlertMapDescription;

  @NonNull
  public final TextView tvOtherAlertMapHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private BottomsheetMapLayersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAirAlertMap, @NonNull ConstraintLayout btnAirQuality,
      @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout btnMapHybrid,
      @NonNull ConstraintLayout btnMapStreet, @NonNull ConstraintLayout btnMapTraffic,
      @NonNull ConstraintLayout btnOtherAlertMap, @NonNull ConstraintLayout clAirAlertMap,
      @NonNull ConstraintLayout clAirQuality, @NonNull ConstraintLayout clMapTypeHybrid,
      @NonNull ConstraintLayout clMapTypeStreet, @NonNull ConstraintLayout clMapTypeTraffic,
      @NonNull ConstraintLayout clMapTypes, @NonNull ConstraintLayout clOtherAlertMap,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivMapHybrid,
      @NonNull ImageView ivMapStreet, @NonNull ImageView ivMapTraffic,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout root,
      @NonNull SwitchCompat swAirAlertMap, @NonNull SwitchCompat swAirQuality,
      @NonNull SwitchCompat swOtherAlertMap, @NonNull TextView tvAirAlertMapDescription,
      @NonNull TextView tvAirAlertMapHeader, @NonNull TextView tvAirQualityDescription,
      @NonNull TextView tvAirQualityHeader, @NonNull TextView tvMapHybrid,
      @NonNull TextView tvMapStreet, @NonNull TextView tvMapTraffic,
      @NonNull TextView tvOtherAlertMapDescription, @NonNull TextView tvOtherAlertMapHeader,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnAirAlertMap = btnAirAlertMap;
    this.btnAirQuality = btnAirQuality;
    this.btnClose = btnClose;
    this.btnMapHybrid = btnMapHybrid;
    this.btnMapStreet = btnMapStreet;
    this.btnMapTraffic = btnMapTraffic;
    this.btnOtherAlertMap = btnOtherAlertMap;
    this.clAirAlertMap = clAirAlertMap;
    this.clAirQuality = clAirQuality;
    this.clMapTypeHybrid = clMapTypeHybrid;
    this.clMapTypeStreet = clMapTypeStreet;
    this.clMapTypeTraffic = clMapTypeTraffic;
    this.clMapTypes = clMapTypes;
    this.clOtherAlertMap = clOtherAlertMap;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivMapHybrid = ivMapHybrid;
    this.ivMapStreet = ivMapStreet;
    this.ivMapTraffic = ivMapTraffic;
    this.nestedScrollView = nestedScrollView;
    this.root = root;
    this.swAirAlertMap = swAirAlertMap;
    this.swAirQuality = swAirQuality;
    this.swOtherAlertMap = swOtherAlertMap;
    this.tvAirAlertMapDescription = tvAirAlertMapDescription;
    this.tvAirAlertMapHeader = tvAirAlertMapHeader;
    this.tvAirQualityDescription = tvAirQualityDescription;
    this.tvAirQualityHeader = tvAirQualityHeader;
    this.tvMapHybrid = tvMapHybrid;
    this.tvMapStreet = tvMapStreet;
    this.tvMapTraffic = tvMapTraffic;
    this.tvOtherAlertMapDescription = tvOtherAlertMapDescription;
    this.tvOtherAlertMapHeader = tvOtherAlertMapHeader;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * Returns the top-level layout view, which callers pass to setContentView or return as a
   * fragment or dialog content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no parent type from which to build LayoutParams, so the
   * root element's layout_width and layout_height attributes are not turned into params until the
   * view is added somewhere.
   */
  @NonNull
  public static BottomsheetMapLayersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMapLayersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams that match its type, while
    // attachment is left false. The root is then added explicitly, so that bind always receives
    // the inflated layout root and not the parent. When attachToParent is true, parent must not be
    // null, because addView is then called on it.
    View root = inflater.inflate(R.layout.bottomsheet_map_layers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree whose root is this layout's ConstraintLayout, for
   * example a view that a fragment inflated itself. Each required child is looked up once, in a
   * fixed order. If any is missing, no binding object is created.
   */
  @NonNull
  public static BottomsheetMapLayersLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The success path returns from inside this labeled block, so the code after the block runs
    // only when a break left it. At that point id still holds the resource id of the failed
    // lookup.
    missingId: {
      // Lookup order decides which id is reported when several views are missing. For example, if
      // btn_air_quality and btn_close are both absent, the break happens at btn_air_quality and
      // only that id appears in the message.
      id = R.id.btn_air_alert_map;
      ConstraintLayout btnAirAlertMap = ViewBindings.findChildViewById(rootView, id);
      if (btnAirAlertMap == null) {
        break missingId;
      }

      id = R.id.btn_air_quality;
      ConstraintLayout btnAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (btnAirQuality == null) {
        break missingId;
      }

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

      id = R.id.btn_other_alert_map;
      ConstraintLayout btnOtherAlertMap = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAlertMap == null) {
        break missingId;
      }

      id = R.id.cl_air_alert_map;
      ConstraintLayout clAirAlertMap = ViewBindings.findChildViewById(rootView, id);
      if (clAirAlertMap == null) {
        break missingId;
      }

      id = R.id.cl_air_quality;
      ConstraintLayout clAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (clAirQuality == null) {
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

      id = R.id.cl_other_alert_map;
      ConstraintLayout clOtherAlertMap = ViewBindings.findChildViewById(rootView, id);
      if (clOtherAlertMap == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches the root's
      // children and not the root itself. If the top-level element of the layout is not a
      // ConstraintLayout, this cast throws ClassCastException instead of the missing-view
      // exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sw_air_alert_map;
      SwitchCompat swAirAlertMap = ViewBindings.findChildViewById(rootView, id);
      if (swAirAlertMap == null) {
        break missingId;
      }

      id = R.id.sw_air_quality;
      SwitchCompat swAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (swAirQuality == null) {
        break missingId;
      }

      id = R.id.sw_other_alert_map;
      SwitchCompat swOtherAlertMap = ViewBindings.findChildViewById(rootView, id);
      if (swOtherAlertMap == null) {
        break missingId;
      }

      id = R.id.tv_air_alert_map_description;
      TextView tvAirAlertMapDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAirAlertMapDescription == null) {
        break missingId;
      }

      id = R.id.tv_air_alert_map_header;
      TextView tvAirAlertMapHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAirAlertMapHeader == null) {
        break missingId;
      }

      id = R.id.tv_air_quality_description;
      TextView tvAirQualityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAirQualityDescription == null) {
        break missingId;
      }

      id = R.id.tv_air_quality_header;
      TextView tvAirQualityHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAirQualityHeader == null) {
        break missingId;
      }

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

      id = R.id.tv_other_alert_map_description;
      TextView tvOtherAlertMapDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAlertMapDescription == null) {
        break missingId;
      }

      id = R.id.tv_other_alert_map_header;
      TextView tvOtherAlertMapHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAlertMapHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views. The same rootView is passed both as
      // the private root and as the public root argument.
      return new BottomsheetMapLayersLayoutBinding((ConstraintLayout) rootView, btnAirAlertMap,
          btnAirQuality, btnClose, btnMapHybrid, btnMapStreet, btnMapTraffic, btnOtherAlertMap,
          clAirAlertMap, clAirQuality, clMapTypeHybrid, clMapTypeStreet, clMapTypeTraffic,
          clMapTypes, clOtherAlertMap, clTop, ivBack, ivMapHybrid, ivMapStreet, ivMapTraffic,
          nestedScrollView, root, swAirAlertMap, swAirQuality, swOtherAlertMap,
          tvAirAlertMapDescription, tvAirAlertMapHeader, tvAirQualityDescription,
          tvAirQualityHeader, tvMapHybrid, tvMapStreet, tvMapTraffic, tvOtherAlertMapDescription,
          tvOtherAlertMapHeader, tvTitle, tvTitle2);
    }
    // getResourceName turns the integer id into its package-qualified name, such as one ending in
    // id/tv_title_2, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that catches other exception
    // types will not stop it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
