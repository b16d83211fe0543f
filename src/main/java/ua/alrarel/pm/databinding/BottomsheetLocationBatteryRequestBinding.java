/*
 * Gives typed access to the views of one bottom-sheet layout that has battery, geolocation and
 * notification sections, each with a title, descriptions and a settings button. The inflate
 * overloads build the layout from its resource and pass the root to bind. bind looks up each child
 * by resource ID in a fixed order and either builds the holder or throws an exception that names
 * the first ID it could not find. After construction every field is final, and callers read the
 * public view fields directly.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Implementing ViewBinding lets code that only knows that interface get the root through getRoot.
 */
public final class BottomsheetLocationBatteryRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBatterySettings;

  /**
   * Typed as a ConstraintLayout rather than a Button, so callers attach listeners to the container
   * view itself.
   */
  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final Button btnGeoSettings;

  @NonNull
  public final Button btnNotificationSettings;

  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clGeo;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvBatteryDescription;

  @NonNull
  public final TextView tvBatteryDescription1;

  @NonNull
  public final TextView tvBatteryDescription2;

  @NonNull
  public final TextView tvBatteryTitle;

  @NonNull
  public final TextView tvGeoDescription;

  @NonNull
  public final TextView tvGeoDescription1;

  @NonNull
  public final TextView tvGeoDescription2;

  @NonNull
  public final TextView tvGeoDescription3;

  @NonNull
  public final TextView tvGeoTitle;

  @NonNull
  public final TextView tvNotificationDescription;

  @NonNull
  public final TextView tvNotificationDescription1;

  @NonNull
  public final TextView tvNotificationDescription2;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is bind, which passes a non-null view for every argument before
   * calling it.
   */
  private BottomsheetLocationBatteryRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBatterySettings, @NonNull ConstraintLayout btnClose,
      @NonNull Button btnGeoSettings, @NonNull Button btnNotificationSettings,
      @NonNull ConstraintLayout clBattery, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clGeo, @NonNull ConstraintLayout clNotification,
      @NonNull ImageView ivBack, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvBatteryDescription, @NonNull TextView tvBatteryDescription1,
      @NonNull TextView tvBatteryDescription2, @NonNull TextView tvBatteryTitle,
      @NonNull TextView tvGeoDescription, @NonNull TextView tvGeoDescription1,
      @NonNull TextView tvGeoDescription2, @NonNull TextView tvGeoDescription3,
      @NonNull TextView tvGeoTitle, @NonNull TextView tvNotificationDescription,
      @NonNull TextView tvNotificationDescription1, @NonNull TextView tvNotificationDescription2,
      @NonNull TextView tvNotificationTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBatterySettings = btnBatterySettings;
    this.btnClose = btnClose;
    this.btnGeoSettings = btnGeoSettings;
    this.btnNotificationSettings = btnNotificationSettings;
    this.clBattery = clBattery;
    this.clContent = clContent;
    this.clGeo = clGeo;
    this.clNotification = clNotification;
    this.ivBack = ivBack;
    this.nestedScrollView = nestedScrollView;
    this.tvBatteryDescription = tvBatteryDescription;
    this.tvBatteryDescription1 = tvBatteryDescription1;
    this.tvBatteryDescription2 = tvBatteryDescription2;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvGeoDescription = tvGeoDescription;
    this.tvGeoDescription1 = tvGeoDescription1;
    this.tvGeoDescription2 = tvGeoDescription2;
    this.tvGeoDescription3 = tvGeoDescription3;
    this.tvGeoTitle = tvGeoTitle;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvNotificationDescription1 = tvNotificationDescription1;
    this.tvNotificationDescription2 = tvNotificationDescription2;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on each call and does no inflation or lookup of its own.
    return rootView;
  }

  @NonNull
  public static BottomsheetLocationBatteryRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the XML root's layout attributes
    // against, so the root's layout_ settings are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLocationBatteryRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root rather than the
    // parent. The parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.bottomsheet_location_battery_request, parent, false);
    // Attaching by hand keeps the return value the binding for the new root. A true flag with a
    // null parent fails at the addView call, so a parent is required whenever attachToParent is
    // set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attach, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static BottomsheetLocationBatteryRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the resource it was
    // looking for. The success path returns from inside the block, so reaching the code after it
    // always means a required view was absent.
    missingId: {
      id = R.id.btn_battery_settings;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // ID. Checks run in the written order, so if both btn_close and tv_title were missing, the
      // error would name btn_close.
      Button btnBatterySettings = ViewBindings.findChildViewById(rootView, id);
      if (btnBatterySettings == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_geo_settings;
      Button btnGeoSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGeoSettings == null) {
        break missingId;
      }

      id = R.id.btn_notification_settings;
      Button btnNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationSettings == null) {
        break missingId;
      }

      id = R.id.cl_battery;
      ConstraintLayout clBattery = ViewBindings.findChildViewById(rootView, id);
      if (clBattery == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_geo;
      ConstraintLayout clGeo = ViewBindings.findChildViewById(rootView, id);
      if (clGeo == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The ID uses the camelCase entry name as declared in the layout. Renaming it there changes
      // this constant and the lookup together.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_battery_description;
      TextView tvBatteryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryDescription == null) {
        break missingId;
      }

      id = R.id.tv_battery_description_1;
      TextView tvBatteryDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_battery_description_2;
      TextView tvBatteryDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_battery_title;
      TextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_geo_description;
      TextView tvGeoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoDescription == null) {
        break missingId;
      }

      id = R.id.tv_geo_description_1;
      TextView tvGeoDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_geo_description_2;
      TextView tvGeoDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_geo_description_3;
      TextView tvGeoDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoDescription3 == null) {
        break missingId;
      }

      id = R.id.tv_geo_title;
      TextView tvGeoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification_description;
      TextView tvNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tv_notification_description_1;
      TextView tvNotificationDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_notification_description_2;
      TextView tvNotificationDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // The last of the 24 lookups. The holder is built only after all of them have returned a
      // view.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of another type throws
      // ClassCastException here even when every child was found.
      return new BottomsheetLocationBatteryRequestBinding((ConstraintLayout) rootView,
          btnBatterySettings, btnClose, btnGeoSettings, btnNotificationSettings, clBattery,
          clContent, clGeo, clNotification, ivBack, nestedScrollView, tvBatteryDescription,
          tvBatteryDescription1, tvBatteryDescription2, tvBatteryTitle, tvGeoDescription,
          tvGeoDescription1, tvGeoDescription2, tvGeoDescription3, tvGeoTitle,
          tvNotificationDescription, tvNotificationDescription1, tvNotificationDescription2,
          tvNotificationTitle, tvTitle);
    }
    // getResourceName returns the full package:type/entry form of the failing ID, which is more
    // readable in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind and on both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
