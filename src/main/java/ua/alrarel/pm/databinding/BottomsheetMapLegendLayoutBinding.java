/*
 * Wraps the map-legend bottom-sheet layout and exposes each of its named views as a final,
 * non-null field. Each inflate overload passes the inflated root to bind. bind resolves every
 * required child in a fixed order and builds the object only when all are present, and otherwise
 * throws with the first missing id. The resulting references never change after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.alrarel.pm.R;

public final class BottomsheetMapLegendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout clLegendAir;

  @NonNull
  public final ConstraintLayout clLegendChemical;

  @NonNull
  public final ConstraintLayout clLegendMilitary;

  @NonNull
  public final ConstraintLayout clLegendNuclear;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * The four legend cv fields are typed as plain View, so the lookups match whatever widget class
   * the layout uses for those ids. Callers must cast before using any subclass methods.
   */
  @NonNull
  public final View cvLegendAir;

  @NonNull
  public final View cvLegendChemical;

  @NonNull
  public final View cvLegendMilitary;

  @NonNull
  public final View cvLegendNuclear;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvLegendAir;

  @NonNull
  public final TextView tvLegendChemical;

  @NonNull
  public final TextView tvLegendMilitary;

  @NonNull
  public final TextView tvLegendNuclear;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once every view has been found. Arguments are positional and several
   * share a type, so their order must match the call in bind exactly.
   */
  private BottomsheetMapLegendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout clLegendAir,
      @NonNull ConstraintLayout clLegendChemical, @NonNull ConstraintLayout clLegendMilitary,
      @NonNull ConstraintLayout clLegendNuclear, @NonNull ConstraintLayout clTop,
      @NonNull View cvLegendAir, @NonNull View cvLegendChemical, @NonNull View cvLegendMilitary,
      @NonNull View cvLegendNuclear, @NonNull ImageView ivBack,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvLegendAir,
      @NonNull TextView tvLegendChemical, @NonNull TextView tvLegendMilitary,
      @NonNull TextView tvLegendNuclear, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clLegendAir = clLegendAir;
    this.clLegendChemical = clLegendChemical;
    this.clLegendMilitary = clLegendMilitary;
    this.clLegendNuclear = clLegendNuclear;
    this.clTop = clTop;
    this.cvLegendAir = cvLegendAir;
    this.cvLegendChemical = cvLegendChemical;
    this.cvLegendMilitary = cvLegendMilitary;
    this.cvLegendNuclear = cvLegendNuclear;
    this.ivBack = ivBack;
    this.nestedScrollView = nestedScrollView;
    this.tvLegendAir = tvLegendAir;
    this.tvLegendChemical = tvLegendChemical;
    this.tvLegendMilitary = tvLegendMilitary;
    this.tvLegendNuclear = tvLegendNuclear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetMapLegendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMapLegendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams during inflation. Attaching happens
    // separately, so bind always gets the layout's own root. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_map_legend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetMapLegendLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The return inside this block is the only success path. A break leaves id set to the lookup
    // that returned null, and the exception below is built from that id.
    missingId: {
      id = R.id.btn_close;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_legend_air;
      ConstraintLayout clLegendAir = ViewBindings.findChildViewById(rootView, id);
      if (clLegendAir == null) {
        break missingId;
      }

      id = R.id.cl_legend_chemical;
      ConstraintLayout clLegendChemical = ViewBindings.findChildViewById(rootView, id);
      if (clLegendChemical == null) {
        break missingId;
      }

      id = R.id.cl_legend_military;
      ConstraintLayout clLegendMilitary = ViewBindings.findChildViewById(rootView, id);
      if (clLegendMilitary == null) {
        break missingId;
      }

      id = R.id.cl_legend_nuclear;
      ConstraintLayout clLegendNuclear = ViewBindings.findChildViewById(rootView, id);
      if (clLegendNuclear == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // For example, if cv_legend_air is missing while the six lookups before it succeeded, the
      // break happens here and the message names cv_legend_air, even when later views are also
      // missing.
      id = R.id.cv_legend_air;
      View cvLegendAir = ViewBindings.findChildViewById(rootView, id);
      if (cvLegendAir == null) {
        break missingId;
      }

      id = R.id.cv_legend_chemical;
      View cvLegendChemical = ViewBindings.findChildViewById(rootView, id);
      if (cvLegendChemical == null) {
        break missingId;
      }

      id = R.id.cv_legend_military;
      View cvLegendMilitary = ViewBindings.findChildViewById(rootView, id);
      if (cvLegendMilitary == null) {
        break missingId;
      }

      id = R.id.cv_legend_nuclear;
      View cvLegendNuclear = ViewBindings.findChildViewById(rootView, id);
      if (cvLegendNuclear == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_legend_air;
      TextView tvLegendAir = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendAir == null) {
        break missingId;
      }

      id = R.id.tv_legend_chemical;
      TextView tvLegendChemical = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendChemical == null) {
        break missingId;
      }

      id = R.id.tv_legend_military;
      TextView tvLegendMilitary = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendMilitary == null) {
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

      // Casting rootView requires the layout's top element to be a ConstraintLayout. Any other
      // root type throws ClassCastException here, after all child lookups have already passed.
      return new BottomsheetMapLegendLayoutBinding((ConstraintLayout) rootView, btnClose,
          clLegendAir, clLegendChemical, clLegendMilitary, clLegendNuclear, clTop, cvLegendAir,
          cvLegendChemical, cvLegendMilitary, cvLegendNuclear, ivBack, nestedScrollView,
          tvLegendAir, tvLegendChemical, tvLegendMilitary, tvLegendNuclear, tvTitle);
    }
    // The integer id is resolved to its package-qualified resource name, so the exception message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
