/*
 * Binds the activity_notification layout, including an app bar with a toolbar, a RecyclerView
 * inside a SwipeRefreshLayout, two text views, a generic View and a nested LoadingScreenBinding.
 * inflate builds the tree and delegates to bind. bind resolves each child by id in a fixed order
 * and turns the first miss into a NullPointerException naming that id. Instances are immutable and
 * are created only after every child has been found.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.alrarel.pm.R;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. It is the object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnReadAll;

  /**
   * Holds a nested binding made from the view under id progressBar, not the view itself.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoNotificationLeft;

  @NonNull
  public final TextView tvReadAll;

  /**
   * Typed as a plain View, so any widget class carrying the id view is accepted. Only its presence
   * is checked.
   */
  @NonNull
  public final View view;

  /**
   * Private so that only bind, after its null checks, can construct a holder.
   */
  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout btnReadAll,
      @NonNull LoadingScreenBinding progressBar, @NonNull RecyclerView rvNotification,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoNotificationLeft, @NonNull TextView tvReadAll, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnReadAll = btnReadAll;
    this.progressBar = progressBar;
    this.rvNotification = rvNotification;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvNoNotificationLeft = tvNoNotificationLeft;
    this.tvReadAll = tvReadAll;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, rather than the parent, is handed to bind.
    // The parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // A true flag needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so on a break id names the first absent view. The order
    // matters: appbar is checked first and view last.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_read_all;
      ConstraintLayout btnReadAll = ViewBindings.findChildViewById(rootView, id);
      if (btnReadAll == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Fetched as a plain View and wrapped in a LoadingScreenBinding on the next step instead of
      // being stored directly.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // This runs before rv_notification and the later lookups. An exception thrown inside it
      // therefore takes precedence over any later missing id, and it is not converted into the
      // missing-id message.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rv_notification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_notification_left;
      TextView tvNoNotificationLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotificationLeft == null) {
        break missingId;
      }

      id = R.id.tv_read_all;
      TextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all nine checks pass. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, appbar, btnReadAll,
          binding_progressBar, rvNotification, swipeRefresh, toolbar, tvNoNotificationLeft,
          tvReadAll, view);
    }
    // getResourceName maps the leftover id to its full resource name, so a missing swipe_refresh,
    // for example, yields a message ending with the name of id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
