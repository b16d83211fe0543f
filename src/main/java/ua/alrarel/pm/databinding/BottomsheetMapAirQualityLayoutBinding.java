/*
 * Gives typed access to the views of the air-quality bottom-sheet layout, so callers use final
 * fields instead of looking views up by id. The two inflate overloads turn the layout resource
 * into a view tree and pass it to bind. bind resolves all thirty-five child ids against that tree.
 * It either returns an instance with every field filled or throws, naming the first id it could
 * not find. Every field is set once in the private constructor, so an instance stays tied to the
 * single view tree it was built from.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.alrarel.pm.R;
import ua.alrarel.pm.presentation.view.airqualityprogress.CustomProgressBar;

/**
 * Holds no state beyond view references. Nothing here sets text, images or listeners, so filling
 * in values is left to whoever holds the instance.
 */
public final class BottomsheetMapAirQualityLayoutBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts it to ConstraintLayout, and getRoot returns it,
   * typically for use as a content view or for attaching to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The close control is typed as a ConstraintLayout rather than a Button, so click handling is
   * attached to the container view itself.
   */
  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final LinearLayoutCompat clAddressDate;

  @NonNull
  public final LinearLayoutCompat clHumidity;

  @NonNull
  public final ConstraintLayout clOzone;

  @NonNull
  public final ConstraintLayout clPm;

  @NonNull
  public final ConstraintLayout clProgress;

  /**
   * This is a child looked up by its own id, separate from rootView. It must not be confused with
   * the layout's top-level view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayoutCompat clTemperature;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayoutCompat clWind;

  /**
   * The icon views come from the same tree as their TextView counterparts, for example ivHumidity
   * and tvHumidity.
   */
  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivHumidity;

  @NonNull
  public final ImageView ivTemperature;

  @NonNull
  public final ImageView ivWind;

  @NonNull
  public final LinearLayoutCompat llWeather;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Declared with the app's own CustomProgressBar type. The view carrying pb_air_quality in the
   * layout must be that class, or assigning the lookup result fails with a ClassCastException.
   */
  @NonNull
  public final CustomProgressBar pbAirQuality;

  /**
   * The text fields are only references. Reading or writing them must happen on the thread that
   * owns the view tree, as with any Android view.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvAqiIndex;

  @NonNull
  public final TextView tvAqiIndexDescription;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvOzoneDescription;

  @NonNull
  public final TextView tvOzoneIndex;

  @NonNull
  public final TextView tvOzoneIndexDescription;

  @NonNull
  public final TextView tvOzoneTitle;

  @NonNull
  public final TextView tvPmDescription;

  @NonNull
  public final TextView tvPmIndex;

  @NonNull
  public final TextView tvPmIndexDescription;

  @NonNull
  public final TextView tvPmTitle;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWind;

  private BottomsheetMapAirQualityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull LinearLayoutCompat clAddressDate,
      @NonNull LinearLayoutCompat clHumidity, @NonNull ConstraintLayout clOzone,
      @NonNull ConstraintLayout clPm, @NonNull ConstraintLayout clProgress,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayoutCompat clTemperature,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayoutCompat clWind,
      @NonNull ImageView ivAddress, @NonNull ImageView ivBack, @NonNull ImageView ivDate,
      @NonNull ImageView ivHumidity, @NonNull ImageView ivTemperature, @NonNull ImageView ivWind,
      @NonNull LinearLayoutCompat llWeather, @NonNull NestedScrollView nestedScrollView,
      @NonNull CustomProgressBar pbAirQuality, @NonNull TextView tvAddress, @NonNull TextView tvAqi,
      @NonNull TextView tvAqiIndex, @NonNull TextView tvAqiIndexDescription,
      @NonNull TextView tvDate, @NonNull TextView tvHumidity, @NonNull TextView tvOzoneDescription,
      @NonNull TextView tvOzoneIndex, @NonNull TextView tvOzoneIndexDescription,
      @NonNull TextView tvOzoneTitle, @NonNull TextView tvPmDescription,
      @NonNull TextView tvPmIndex, @NonNull TextView tvPmIndexDescription,
      @NonNull TextView tvPmTitle, @NonNull TextView tvTemperature, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clAddressDate = clAddressDate;
    this.clHumidity = clHumidity;
    this.clOzone = clOzone;
    this.clPm = clPm;
    this.clProgress = clProgress;
    this.clRoot = clRoot;
    this.clTemperature = clTemperature;
    this.clTop = clTop;
    this.clWind = clWind;
    this.ivAddress = ivAddress;
    this.ivBack = ivBack;
    this.ivDate = ivDate;
    this.ivHumidity = ivHumidity;
    this.ivTemperature = ivTemperature;
    this.ivWind = ivWind;
    this.llWeather = llWeather;
    this.nestedScrollView = nestedScrollView;
    this.pbAirQuality = pbAirQuality;
    this.tvAddress = tvAddress;
    this.tvAqi = tvAqi;
    this.tvAqiIndex = tvAqiIndex;
    this.tvAqiIndexDescription = tvAqiIndexDescription;
    this.tvDate = tvDate;
    this.tvHumidity = tvHumidity;
    this.tvOzoneDescription = tvOzoneDescription;
    this.tvOzoneIndex = tvOzoneIndex;
    this.tvOzoneIndexDescription = tvOzoneIndexDescription;
    this.tvOzoneTitle = tvOzoneTitle;
    this.tvPmDescription = tvPmDescription;
    this.tvPmIndex = tvPmIndex;
    this.tvPmIndexDescription = tvPmIndexDescription;
    this.tvPmTitle = tvPmTitle;
    this.tvTemperature = tvTemperature;
    this.tvWind = tvWind;
  }

  /**
   * Returns the same object that was passed to bind, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout params are therefore not
   * derived from any container, and the caller must add the returned root to a view hierarchy
   * itself.
   */
  @NonNull
  public static BottomsheetMapAirQualityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static BottomsheetMapAirQualityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false for attachToRoot lets LayoutInflater build layout
    // params suited to that parent without adding the view. Without this, the call would return
    // the parent instead of the layout root, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.bottomsheet_map_air_quality_layout, parent, false);
    // Attaching by hand after inflation keeps root as the inflated layout's own top view,
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing-view exception can leave root already added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from a matching layout, not only one produced by inflate. The
   * argument must be a ConstraintLayout, since the constructor call casts it.
   */
  @NonNull
  public static BottomsheetMapAirQualityLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order, so only the earliest missing id in this sequence is reported.
    // For example, if both cl_pm and tv_wind are absent, the message names cl_pm, because its
    // check comes first and stops the rest.
    missingId: {
      // The id is stored before each lookup so that, at the moment of a break, it already holds
      // the id that just failed.
      id = R.id.btn_close;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when
      // nothing carries the id. The generic return type is cast at this assignment, so a view of
      // the wrong class fails here rather than at the null check.
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_address_date;
      LinearLayoutCompat clAddressDate = ViewBindings.findChildViewById(rootView, id);
      if (clAddressDate == null) {
        break missingId;
      }

      id = R.id.cl_humidity;
      LinearLayoutCompat clHumidity = ViewBindings.findChildViewById(rootView, id);
      if (clHumidity == null) {
        break missingId;
      }

      id = R.id.cl_ozone;
      ConstraintLayout clOzone = ViewBindings.findChildViewById(rootView, id);
      if (clOzone == null) {
        break missingId;
      }

      id = R.id.cl_pm;
      ConstraintLayout clPm = ViewBindings.findChildViewById(rootView, id);
      if (clPm == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cl_temperature;
      LinearLayoutCompat clTemperature = ViewBindings.findChildViewById(rootView, id);
      if (clTemperature == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_wind;
      LinearLayoutCompat clWind = ViewBindings.findChildViewById(rootView, id);
      if (clWind == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_humidity;
      ImageView ivHumidity = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidity == null) {
        break missingId;
      }

      id = R.id.iv_temperature;
      ImageView ivTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperature == null) {
        break missingId;
      }

      id = R.id.iv_wind;
      ImageView ivWind = ViewBindings.findChildViewById(rootView, id);
      if (ivWind == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayoutCompat llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the snake_case ids around it, and it has to match
      // the layout resource exactly as spelled here.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pb_air_quality;
      CustomProgressBar pbAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (pbAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_aqi_index;
      TextView tvAqiIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiIndex == null) {
        break missingId;
      }

      id = R.id.tv_aqi_index_description;
      TextView tvAqiIndexDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiIndexDescription == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_ozone_description;
      TextView tvOzoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOzoneDescription == null) {
        break missingId;
      }

      id = R.id.tv_ozone_index;
      TextView tvOzoneIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvOzoneIndex == null) {
        break missingId;
      }

      id = R.id.tv_ozone_index_description;
      TextView tvOzoneIndexDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOzoneIndexDescription == null) {
        break missingId;
      }

      id = R.id.tv_ozone_title;
      TextView tvOzoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOzoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_pm_description;
      TextView tvPmDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPmDescription == null) {
        break missingId;
      }

      id = R.id.tv_pm_index;
      TextView tvPmIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPmIndex == null) {
        break missingId;
      }

      id = R.id.tv_pm_index_description;
      TextView tvPmIndexDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPmIndexDescription == null) {
        break missingId;
      }

      id = R.id.tv_pm_title;
      TextView tvPmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPmTitle == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      // Reached only when none of the checks broke out. The cast of rootView throws
      // ClassCastException if the tree's top view is not a ConstraintLayout.
      return new BottomsheetMapAirQualityLayoutBinding((ConstraintLayout) rootView, btnClose,
          clAddressDate, clHumidity, clOzone, clPm, clProgress, clRoot, clTemperature, clTop, clWind,
          ivAddress, ivBack, ivDate, ivHumidity, ivTemperature, ivWind, llWeather, nestedScrollView,
          pbAirQuality, tvAddress, tvAqi, tvAqiIndex, tvAqiIndexDescription, tvDate, tvHumidity,
          tvOzoneDescription, tvOzoneIndex, tvOzoneIndexDescription, tvOzoneTitle,
          tvPmDescription, tvPmIndex, tvPmIndexDescription, tvPmTitle, tvTemperature, tvWind);
    }
    // Runs only after a break. It turns the failing integer id back into its full resource name,
    // in the package:type/entry form that getResourceName produces, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a hard error instead of leaving a field null. A caller
    // therefore never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
