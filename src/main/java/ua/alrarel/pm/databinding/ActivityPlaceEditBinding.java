/*
 * Wraps the activity_place_edit layout so screen code gets typed, non-null references to its views
 * without calling findViewById itself. A caller either inflates the layout through inflate, which
 * passes the new tree on to bind, or hands an existing tree straight to bind. bind looks up each
 * required id under the root. It then builds the binding from all of them at once, or throws an
 * exception naming the first id it could not find. Every field is final and set once, so a binding
 * always points into the single view tree it was built from.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.alrarel.pm.R;

public final class ActivityPlaceEditBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView autocompleteFragment;

  @NonNull
  public final TextView autocompleteResponseContent;

  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final ConstraintLayout btnMapLayers;

  @NonNull
  public final ConstraintLayout btnMyLocation;

  @NonNull
  public final ConstraintLayout btnSave;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FragmentContainerView map;

  /**
   * Binding for the included loading layout rather than a plain view: bind wraps the view found
   * under R.id.progressBar with LoadingScreenBinding.bind, so the included layout's own views are
   * reached through this object.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekLayout;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View viewBorder;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked are
   * non-null.
   */
  private ActivityPlaceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView autocompleteFragment,
      @NonNull TextView autocompleteResponseContent, @NonNull ConstraintLayout btnBack,
      @NonNull ConstraintLayout btnMapLayers, @NonNull ConstraintLayout btnMyLocation,
      @NonNull ConstraintLayout btnSave, @NonNull ConstraintLayout clBack,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivMarker, @NonNull ConstraintLayout mainLayout,
      @NonNull FragmentContainerView map, @NonNull LoadingScreenBinding progressBar,
      @NonNull SeekBar seekBar, @NonNull LinearLayout seekLayout, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull TextView tvValue, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.autocompleteFragment = autocompleteFragment;
    this.autocompleteResponseContent = autocompleteResponseContent;
    this.btnBack = btnBack;
    this.btnMapLayers = btnMapLayers;
    this.btnMyLocation = btnMyLocation;
    this.btnSave = btnSave;
    this.clBack = clBack;
    this.clTop = clTop;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.ivMarker = ivMarker;
    this.mainLayout = mainLayout;
    this.map = map;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.seekLayout = seekLayout;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvValue = tvValue;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root element's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and attached separately on the next line, so the result is
    // always the layout's own root and not the parent. Parent is still passed so the root's layout
    // parameters are built for that container.
    View root = inflater.inflate(R.layout.activity_place_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // id always holds the last id tried, so after a break it names the view that was absent. For
    // example, if the first five lookups succeed and btn_save is missing, the block exits with id
    // equal to R.id.btn_save. If several views are missing, only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.autocomplete_fragment;
      FragmentContainerView autocompleteFragment = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteFragment == null) {
        break missingId;
      }

      id = R.id.autocomplete_response_content;
      TextView autocompleteResponseContent = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteResponseContent == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ConstraintLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.btn_save;
      ConstraintLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Fetched as a plain View because the included layout gets its own binding on the next step.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_layout;
      LinearLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, even after every lookup has passed.
      return new ActivityPlaceEditBinding((ConstraintLayout) rootView, autocompleteFragment,
          autocompleteResponseContent, btnBack, btnMapLayers, btnMyLocation, btnSave, clBack, clTop,
          constraintLayout, ivBack, ivMarker, mainLayout, map, binding_progressBar, seekBar,
          seekLayout, tvMax, tvMin, tvValue, viewBorder);
    }
    // getResourceName gives the id in package:type/entry form, such as ua.alrarel.pm:id/btn_save,
    // so the message is readable. The error is raised as a NullPointerException and nothing in
    // this class catches it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
