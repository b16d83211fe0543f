/*
 * Binds the item_group layout to seven typed child views and its root. Either inflate overload
 * builds the tree and calls bind. bind walks border, btn_edit, cl_icon, iv_edit, iv_icon,
 * tv_abbreviation and tv_name in that order and builds the holder only if each one is found. The
 * fields are final and filled once, so the holder never swaps a reference after bind returns.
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

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  /**
   * Typed as a ConstraintLayout container, not as a Button widget.
   */
  @NonNull
  public final ConstraintLayout btnEdit;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvName;

  private ItemGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull ConstraintLayout btnEdit, @NonNull ConstraintLayout clIcon,
      @NonNull ImageView ivEdit, @NonNull ImageView ivIcon, @NonNull TextView tvAbbreviation,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.border = border;
    this.btnEdit = btnEdit;
    this.clIcon = clIcon;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.tvAbbreviation = tvAbbreviation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the manual addView below is the only place the root joins parent, and
    // only when asked.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Each miss breaks out at once, so if both iv_edit and tv_name are absent, only iv_edit is
    // reported.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ConstraintLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation;
      TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGroupBinding((ConstraintLayout) rootView, border, btnEdit, clIcon, ivEdit,
          ivIcon, tvAbbreviation, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, ending for example in id/btn_edit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
