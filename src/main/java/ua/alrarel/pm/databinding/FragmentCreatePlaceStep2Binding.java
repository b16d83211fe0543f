/*
 * Holds typed references to the views of the fragment_create_place_step_2 layout, so callers reach
 * them without looking each one up by id. Either inflate method builds the view tree and hands its
 * root to bind. bind looks up twenty-six child views by id in a fixed order and returns a binding
 * holding all of them, or it throws on the first id it cannot find. The references are set once in
 * the private constructor and never change afterwards, and getRoot returns the same root view that
 * bind received.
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

import com.airbnb.lottie.LottieAnimationView;

import ua.alrarel.pm.R;

/**
 * An instance exists only when every required child view was found, so code using a binding needs
 * no null checks on its fields.
 */
public final class FragmentCreatePlaceStep2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is the tree all the child fields were
   * found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is assigned once from a lookup in bind that was checked
   * for null. For the two FragmentContainerView fields, only the container is held; any fragment
   * placed inside it is not reached through this binding.
   */
  @NonNull
  public final FragmentContainerView autocompleteFragment;

  @NonNull
  public final TextView autocompleteResponseContent;

  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnMapLayers;

  @NonNull
  public final ConstraintLayout btnMyLocation;

  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clHelp;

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

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View viewBorder;

  @NonNull
  public final LottieAnimationView viewBtnAnim;

  /**
   * Private, so bind is the only way to build an instance, and it runs only after every lookup has
   * succeeded.
   */
  private FragmentCreatePlaceStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView autocompleteFragment,
      @NonNull TextView autocompleteResponseContent, @NonNull ConstraintLayout btnBack,
      @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout btnMapLayers,
      @NonNull ConstraintLayout btnMyLocation, @NonNull ConstraintLayout btnNext,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clHelp,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivMarker, @NonNull ConstraintLayout mainLayout,
      @NonNull FragmentContainerView map, @NonNull SeekBar seekBar,
      @NonNull LinearLayout seekLayout, @NonNull TextView textView, @NonNull TextView tvClose,
      @NonNull TextView tvCount, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvTitle, @NonNull TextView tvValue, @NonNull View viewBorder,
      @NonNull LottieAnimationView viewBtnAnim) {
    this.rootView = rootView;
    this.autocompleteFragment = autocompleteFragment;
    this.autocompleteResponseContent = autocompleteResponseContent;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnMapLayers = btnMapLayers;
    this.btnMyLocation = btnMyLocation;
    this.btnNext = btnNext;
    this.clBack = clBack;
    this.clHelp = clHelp;
    this.clTop = clTop;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.ivMarker = ivMarker;
    this.mainLayout = mainLayout;
    this.map = map;
    this.seekBar = seekBar;
    this.seekLayout = seekLayout;
    this.textView = textView;
    this.tvClose = tvClose;
    this.tvCount = tvCount;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.viewBorder = viewBorder;
    this.viewBtnAnim = viewBtnAnim;
  }

  /**
   * Returns the ConstraintLayout the binding was built from; this is the view a fragment would
   * return as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root gets no layout params from
   * a container.
   */
  @NonNull
  public static FragmentCreatePlaceStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced directly to add
   * the root.
   */
  @NonNull
  public static FragmentCreatePlaceStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root gets layout params suited to that container, but attaching is
    // always deferred to the explicit addView below. That keeps the returned root equal to the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_create_place_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before the lookups, but a missing view still throws here, leaving the
    // already-added root in the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate. The root must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  public static FragmentCreatePlaceStep2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block leaves id
    // equal to the first view that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. If both btn_back and map
      // were absent, only btn_back would be reported.
      id = R.id.autocomplete_fragment;
      // Searches under rootView by id and returns null when no view in that tree has this id; the
      // declared type is taken on trust from the assignment.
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

      id = R.id.btn_close;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.btn_next;
      ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_help;
      ConstraintLayout clHelp = ViewBindings.findChildViewById(rootView, id);
      if (clHelp == null) {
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.view_btn_anim;
      LottieAnimationView viewBtnAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnAnim == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The cast fixes the root's type
      // for getRoot.
      return new FragmentCreatePlaceStep2Binding((ConstraintLayout) rootView, autocompleteFragment,
          autocompleteResponseContent, btnBack, btnClose, btnMapLayers, btnMyLocation, btnNext,
          clBack, clHelp, clTop, constraintLayout, ivBack, ivMarker, mainLayout, map, seekBar,
          seekLayout, textView, tvClose, tvCount, tvMax, tvMin, tvTitle, tvValue, viewBorder,
          viewBtnAnim);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form, such as a
    // name ending in id/btn_close, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout given to bind lacks one of the ids this class
    // requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
