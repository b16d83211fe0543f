/*
 * Binds the thirteen required views of the bottomsheet_image_pick layout (five ConstraintLayouts,
 * four ImageViews and four TextViews) to public final fields. inflate creates the layout and
 * passes its root to bind. bind checks the ids in the same order the fields are declared, and the
 * first absent id aborts with an exception naming it, so a partly filled binding is never created.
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

public final class BottomsheetImagePickBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns exactly the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCamera;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnGallery;

  @NonNull
  public final ConstraintLayout btnRemove;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvLegendAir;

  @NonNull
  public final TextView tvLegendChemical;

  @NonNull
  public final TextView tvLegendNuclear;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and bind is its only caller; bind passes the views in the order the fields are
   * declared.
   */
  private BottomsheetImagePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCamera, @NonNull ConstraintLayout btnClose,
      @NonNull ConstraintLayout btnGallery, @NonNull ConstraintLayout btnRemove,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivCamera,
      @NonNull ImageView ivGallery, @NonNull ImageView ivRemove, @NonNull TextView tvLegendAir,
      @NonNull TextView tvLegendChemical, @NonNull TextView tvLegendNuclear,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnClose = btnClose;
    this.btnGallery = btnGallery;
    this.btnRemove = btnRemove;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivGallery = ivGallery;
    this.ivRemove = ivRemove;
    this.tvLegendAir = tvLegendAir;
    this.tvLegendChemical = tvLegendChemical;
    this.tvLegendNuclear = tvLegendNuclear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root rather than parent, and
    // that root is what bind must receive. When attachToParent is true, parent has to be non-null
    // for addView.
    View root = inflater.inflate(R.layout.bottomsheet_image_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetImagePickBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each check breaks straight out of this block on null, skipping the return, so the remaining
    // lookups never run and the code after the block builds the message.
    missingId: {
      id = R.id.btn_camera;
      ConstraintLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      ConstraintLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      ConstraintLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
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

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_legend_air;
      TextView tvLegendAir = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendAir == null) {
        break missingId;
      }

      // Example: if only tv_legend_chemical is absent, the ten lookups before it succeed and id
      // holds R.id.tv_legend_chemical. tv_legend_nuclear and tv_title are then never searched.
      id = R.id.tv_legend_chemical;
      TextView tvLegendChemical = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendChemical == null) {
        break missingId;
      }

      id = R.id.tv_legend_nuclear;
      TextView tvLegendNuclear = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendNuclear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, otherwise it throws
      // ClassCastException after all the lookups have passed.
      return new BottomsheetImagePickBinding((ConstraintLayout) rootView, btnCamera, btnClose,
          btnGallery, btnRemove, clTop, ivBack, ivCamera, ivGallery, ivRemove, tvLegendAir,
          tvLegendChemical, tvLegendNuclear, tvTitle);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
