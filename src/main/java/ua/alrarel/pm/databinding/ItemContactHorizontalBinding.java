/*
 * Turns the item_contact_horizontal layout into a holder of typed view references. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up five children by id in a
 * fixed order and passes them, with the root, to the private constructor. The fields are final and
 * non-null, so a caller gets either every view or an exception naming the first one absent.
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

/**
 * Immutable after construction; getRoot returns the same ConstraintLayout that bind was given.
 */
public final class ItemContactHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvName;

  private ItemContactHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIcon, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull TextView tvAbbreviation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clIcon = clIcon;
    this.ivClose = ivClose;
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
  public static ItemContactHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params that fit it; attach is false
    // because adding to the parent is done by hand just below.
    View root = inflater.inflate(R.layout.item_contact_horizontal, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactHorizontalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Lookups run cl_icon, iv_close, iv_icon, tv_abbreviation, tv_name, and at each break id holds
    // the one that failed.
    missingId: {
      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // The cast requires the layout's top view to be a ConstraintLayout; anything else throws
      // ClassCastException here.
      return new ItemContactHorizontalBinding((ConstraintLayout) rootView, clIcon, ivClose, ivIcon,
          tvAbbreviation, tvName);
    }
    // getResourceName returns package:type/entry, so a missing tv_name gives a message ending in
    // id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
