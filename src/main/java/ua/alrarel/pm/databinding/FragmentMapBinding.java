/*
 * Binds the map screen layout's views to typed final fields, so callers reach each one without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which finds every required
 * child by id in a fixed order and hands all of them to the private constructor. The root must be
 * a ConstraintLayout, and the nested loading screen gets its own binding object. If any child is
 * missing, bind throws rather than returning a partly filled instance.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.tans.horizontalnestedscrollview.HorizontalNestedScrollView;

import ua.alrarel.pm.R;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Stays private and is exposed only through getRoot; it is the same view that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animBtnAdd;

  @NonNull
  public final ImageView btnAddToGroup;

  @NonNull
  public final FrameLayout btnExpandableGroup;

  @NonNull
  public final ConstraintLayout btnLegend;

  @NonNull
  public final ConstraintLayout btnMapLayers;

  @NonNull
  public final ConstraintLayout btnMyLocation;

  @NonNull
  public final ConstraintLayout btnSos;

  @NonNull
  public final ConstraintLayout clAddToGroup;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final HorizontalNestedScrollView nestedScrollView;

  /**
   * Holds a LoadingScreenBinding rather than a raw view, so the loading screen's children are
   * reached through that binding.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final RecyclerView rvGroupUsersList;

  @NonNull
  public final ViewPager vpMapHelp;

  /**
   * Private so that instances come only from bind, and only after every lookup has succeeded; it
   * only stores the references it is given.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animBtnAdd, @NonNull ImageView btnAddToGroup,
      @NonNull FrameLayout btnExpandableGroup, @NonNull ConstraintLayout btnLegend,
      @NonNull ConstraintLayout btnMapLayers, @NonNull ConstraintLayout btnMyLocation,
      @NonNull ConstraintLayout btnSos, @NonNull ConstraintLayout clAddToGroup,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivIcon, @NonNull FragmentContainerView map,
      @NonNull HorizontalNestedScrollView nestedScrollView, @NonNull LoadingScreenBinding progressBar,
      @NonNull RecyclerView rvGroupUsersList, @NonNull ViewPager vpMapHelp) {
    this.rootView = rootView;
    this.animBtnAdd = animBtnAdd;
    this.btnAddToGroup = btnAddToGroup;
    this.btnExpandableGroup = btnExpandableGroup;
    this.btnLegend = btnLegend;
    this.btnMapLayers = btnMapLayers;
    this.btnMyLocation = btnMyLocation;
    this.btnSos = btnSos;
    this.clAddToGroup = clAddToGroup;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.ivIcon = ivIcon;
    this.map = map;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvGroupUsersList = rvGroupUsersList;
    this.vpMapHelp = vpMapHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build layout params from and the new root
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; when a parent is given, LayoutInflater still
    // uses it to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it; the block's
    // last statement is a return, so control never falls through. Because lookups run top to
    // bottom, the first absent id is the one reported: if both btn_sos and map are missing, the
    // message names btn_sos.
    missingId: {
      id = R.id.anim_btn_add;
      // The search looks below rootView, so the root view itself is never matched here.
      LottieAnimationView animBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (animBtnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_to_group;
      ImageView btnAddToGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToGroup == null) {
        break missingId;
      }

      id = R.id.btn_expandable_group;
      FrameLayout btnExpandableGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandableGroup == null) {
        break missingId;
      }

      id = R.id.btn_legend;
      ConstraintLayout btnLegend = ViewBindings.findChildViewById(rootView, id);
      if (btnLegend == null) {
        break missingId;
      }

      id = R.id.btn_map_layers;
      ConstraintLayout btnMapLayers = ViewBindings.findChildViewById(rootView, id);
      if (btnMapLayers == null) {
        break missingId;
      }

      id = R.id.btn_my_location;
      ConstraintLayout btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.btn_sos;
      ConstraintLayout btnSos = ViewBindings.findChildViewById(rootView, id);
      if (btnSos == null) {
        break missingId;
      }

      id = R.id.cl_add_to_group;
      ConstraintLayout clAddToGroup = ViewBindings.findChildViewById(rootView, id);
      if (clAddToGroup == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      HorizontalNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Typed only as View because it is handed to the nested binding, which resolves its own
      // children from it.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is created even if a later view
      // turns out to be missing.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rv_group_users_list;
      RecyclerView rvGroupUsersList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupUsersList == null) {
        break missingId;
      }

      id = R.id.vp_map_help;
      ViewPager vpMapHelp = ViewBindings.findChildViewById(rootView, id);
      if (vpMapHelp == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new FragmentMapBinding((ConstraintLayout) rootView, animBtnAdd, btnAddToGroup,
          btnExpandableGroup, btnLegend, btnMapLayers, btnMyLocation, btnSos, clAddToGroup,
          guidelineBottom, guidelineTop, ivIcon, map, nestedScrollView, binding_progressBar,
          rvGroupUsersList, vpMapHelp);
    }
    // Reached only through a break, with id holding the last id tried. getResourceName turns that
    // number into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message names the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
