/*
 * Exposes the item_group_user layout as ten typed child views plus the root ConstraintLayout. Both
 * inflate overloads create the tree and route it through bind. bind resolves border, btn_delete,
 * cl_icon, cl_name, iv_avatar, iv_delete, iv_icon, tv_abbreviation, tv_name and tv_role one after
 * another. A holder is built only when all ten lookups succeed; the first failure stops the walk
 * and throws an exception carrying that view's resource name.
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

public final class ItemGroupUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  /**
   * btnDelete and clName are ConstraintLayout containers rather than single widgets.
   */
  @NonNull
  public final ConstraintLayout btnDelete;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private ItemGroupUserBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull ConstraintLayout btnDelete, @NonNull ConstraintLayout clIcon,
      @NonNull ConstraintLayout clName, @NonNull ImageView ivAvatar, @NonNull ImageView ivDelete,
      @NonNull ImageView ivIcon, @NonNull TextView tvAbbreviation, @NonNull TextView tvName,
      @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.border = border;
    this.btnDelete = btnDelete;
    this.clIcon = clIcon;
    this.clName = clName;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.tvAbbreviation = tvAbbreviation;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.item_group_user, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupUserBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // With ten lookups in order, a root missing both iv_avatar and tv_role is reported as missing
    // iv_avatar only; tv_role is never checked.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ConstraintLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root itself must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ItemGroupUserBinding((ConstraintLayout) rootView, border, btnDelete, clIcon,
          clName, ivAvatar, ivDelete, ivIcon, tvAbbreviation, tvName, tvRole);
    }
    // A missing tv_role, for example, gives a name ending in id/tv_role.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, so a caller catching that type also catches this layout
    // mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
