/*
 * Wraps the activity_splash layout and exposes its two ImageViews and one TextView as non-null
 * fields. The inflate overloads produce the view tree and delegate to bind, which finds each
 * required child under the root in turn and throws a NullPointerException naming the first absent
 * one, so a caller never receives a partial binding.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSmallLogo;

  @NonNull
  public final TextView tvAppMane;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSmallLogo, @NonNull TextView tvAppMane) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSmallLogo = ivSmallLogo;
    this.tvAppMane = tvAppMane;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the tree is attached by addView only when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // With iv_logo present but iv_small_logo absent, id is R.id.iv_small_logo at the break and
      // tv_app_mane is never looked up.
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

      id = R.id.tv_app_mane;
      TextView tvAppMane = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMane == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a ConstraintLayout, even
      // when all three children were found.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivLogo, ivSmallLogo,
          tvAppMane);
    }
    // getResourceName gives a package:type/entry name, so the example above yields a message
    // ending in id/iv_small_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
