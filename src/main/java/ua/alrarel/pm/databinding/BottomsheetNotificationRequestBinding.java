/*
 * Holds typed references to the root and eleven child views of the notification-request bottom
 * sheet layout, among them a settings button, a close container and five text views. Callers get
 * an instance from an inflate overload, which creates the tree and delegates to bind, or from bind
 * directly on an existing tree. bind resolves the children one by one and throws if any is absent,
 * so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.alrarel.pm.R;

/**
 * A view binding for the bottomsheet_notification_request.xml layout file.
 */
public final class BottomsheetNotificationRequestBinding implements ViewBinding {
  /**
   * The root as given to bind and returned by getRoot; it must be a ConstraintLayout for the cast
   * in bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final Button btnNotificationSettings;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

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
   * Reachable only through bind, which supplies every view after checking that it is non-null.
   */
  private BottomsheetNotificationRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull Button btnNotificationSettings,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clNotification,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack,
      @NonNull TextView tvNotificationDescription,
      @NonNull TextView tvNotificationDescription1,
      @NonNull TextView tvNotificationDescription2, @NonNull TextView tvNotificationTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNotificationSettings = btnNotificationSettings;
    this.clContent = clContent;
    this.clNotification = clNotification;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvNotificationDescription1 = tvNotificationDescription1;
    this.tvNotificationDescription2 = tvNotificationDescription2;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetNotificationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, giving a detached root with no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetNotificationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's root instead of
    // parent. addView attaches it afterwards when asked, and throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.bottomsheet_notification_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetNotificationRequestBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it names the view that was not found.
    int id;
    // Breaking out of this labelled block at the first null skips the remaining lookups and the
    // constructor call; e.g. if everything through cl_notification is found but cl_top is missing,
    // id stays R.id.cl_top and only that name appears in the error.
    missingId: {
      id = R.id.btn_close;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_notification_settings;
      Button btnNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationSettings == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return views.
      return new BottomsheetNotificationRequestBinding((ConstraintLayout) rootView, btnClose,
          btnNotificationSettings, clContent, clNotification, clTop, ivBack,
          tvNotificationDescription, tvNotificationDescription1, tvNotificationDescription2,
          tvNotificationTitle, tvTitle);
    }
    // The id is turned into its full resource name, so the cl_top example yields a message ending
    // in id/cl_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
