package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.alrarel.pm.R;

/**
 * Holds the views of one member's enter and leave alerts; btn_in and btn_out are reached by id from the adapter.
 */
public final class ItemPlaceSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnIn;

  @NonNull
  public final ConstraintLayout btnOut;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final SwitchCompat swIn;

  @NonNull
  public final SwitchCompat swOut;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOut;

  private ItemPlaceSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnIn, @NonNull ConstraintLayout btnOut, @NonNull ImageView ivAvatar, @NonNull SwitchCompat swIn, @NonNull SwitchCompat swOut, @NonNull TextView tvAbbreviation, @NonNull TextView tvIn, @NonNull TextView tvLastName, @NonNull TextView tvName, @NonNull TextView tvOut) {
    this.rootView = rootView;
    this.btnIn = btnIn;
    this.btnOut = btnOut;
    this.ivAvatar = ivAvatar;
    this.swIn = swIn;
    this.swOut = swOut;
    this.tvAbbreviation = tvAbbreviation;
    this.tvIn = tvIn;
    this.tvLastName = tvLastName;
    this.tvName = tvName;
    this.tvOut = tvOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_place_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_in;
      ConstraintLayout btnIn = ViewBindings.findChildViewById(rootView, id);
      if (btnIn == null) {
        break missingId;
      }

      id = R.id.btn_out;
      ConstraintLayout btnOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOut == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.sw_in;
      SwitchCompat swIn = ViewBindings.findChildViewById(rootView, id);
      if (swIn == null) {
        break missingId;
      }

      id = R.id.sw_out;
      SwitchCompat swOut = ViewBindings.findChildViewById(rootView, id);
      if (swOut == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation;
      TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      return new ItemPlaceSettingsBinding((ConstraintLayout) rootView, btnIn, btnOut, ivAvatar, swIn, swOut, tvAbbreviation, tvIn, tvLastName, tvName, tvOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
