/*
 * Binds the activity_logout layout: two image views, a text view and a nested
 * LoadingScreenBinding, held under a ConstraintLayout root. inflate builds the tree and calls
 * bind. bind looks the children up in order and throws with the resource name of the first one it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.alrarel.pm.R;

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSmallLogo;

  /**
   * A child binding rather than a view, built by LoadingScreenBinding.bind from the view under id
   * progressBar.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final TextView tvAppMane;

  private ActivityLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSmallLogo, @NonNull LoadingScreenBinding progressBar,
      @NonNull TextView tvAppMane) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSmallLogo = ivSmallLogo;
    this.progressBar = progressBar;
    this.tvAppMane = tvAppMane;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what reaches bind. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_small_logo;
      ImageView ivSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Kept as a plain View because it is immediately wrapped in a LoadingScreenBinding. Any
      // exception from that bind call propagates past the missing-id handling.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.tv_app_mane;
      TextView tvAppMane = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMane == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityLogoutBinding((ConstraintLayout) rootView, ivLogo, ivSmallLogo,
          binding_progressBar, tvAppMane);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource, for example tv_app_mane if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
