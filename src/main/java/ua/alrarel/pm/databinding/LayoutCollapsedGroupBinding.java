package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.alrarel.pm.R;

/**
 * Typed handles for R.layout.layout_collapsed_group, the map's group chip with its notification and place buttons.
 */
public final class LayoutCollapsedGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animBtnPlace;

  @NonNull
  public final ConstraintLayout btnGroup;

  @NonNull
  public final ConstraintLayout btnNotification;

  @NonNull
  public final ConstraintLayout btnPlace;

  @NonNull
  public final TextView notificationBadge;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvGroup;

  private LayoutCollapsedGroupBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animBtnPlace, @NonNull ConstraintLayout btnGroup, @NonNull ConstraintLayout btnNotification, @NonNull ConstraintLayout btnPlace, @NonNull TextView notificationBadge, @NonNull TextView tvAbbreviation, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.animBtnPlace = animBtnPlace;
    this.btnGroup = btnGroup;
    this.btnNotification = btnNotification;
    this.btnPlace = btnPlace;
    this.notificationBadge = notificationBadge;
    this.tvAbbreviation = tvAbbreviation;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollapsedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollapsedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collapsed_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollapsedGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim_btn_place;
      LottieAnimationView animBtnPlace = ViewBindings.findChildViewById(rootView, id);
      if (animBtnPlace == null) {
        break missingId;
      }

      id = R.id.btn_group;
      ConstraintLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      ConstraintLayout btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btn_place;
      ConstraintLayout btnPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnPlace == null) {
        break missingId;
      }

      id = R.id.notification_badge;
      TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation;
      TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      return new LayoutCollapsedGroupBinding((ConstraintLayout) rootView, animBtnPlace, btnGroup, btnNotification, btnPlace, notificationBadge, tvAbbreviation, tvGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
