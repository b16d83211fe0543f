/*
 * Gives typed access to the views of the fragment_create_place_step_3 layout. The inflate methods
 * create the tree and pass its root to bind. bind resolves twenty-two child views by id in a fixed
 * order and fails on the first one that is missing. One child, the progressBar, is an included
 * layout: its root is found by id like the others and then wrapped in its own
 * LoadingScreenBinding, so its inner views are reached through that nested binding.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import ua.alrarel.pm.R;

/**
 * A built instance means every listed child, including the nested loading-screen binding, was
 * found.
 */
public final class FragmentCreatePlaceStep3Binding implements ViewBinding {
  /**
   * Same view that bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnDangerous;

  @NonNull
  public final ConstraintLayout btnSave;

  @NonNull
  public final ConstraintLayout clDangerousPlace;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FragmentContainerView map;

  /**
   * A nested binding rather than a view. Its root view is the one found under R.id.progressBar,
   * and its own fields come from LoadingScreenBinding.bind.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final RecyclerView rvPlaceSettingsList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat swDangerous;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpandListTitle;

  @NonNull
  public final TextView tvMarkLikeDangerous;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, typed as the base class, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LottieAnimationView viewBtnAnim;

  /**
   * Only bind calls this, after all lookups succeeded, so each argument is non-null.
   */
  private FragmentCreatePlaceStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout btnClose,
      @NonNull ConstraintLayout btnDangerous, @NonNull ConstraintLayout btnSave,
      @NonNull ConstraintLayout clDangerousPlace, @NonNull ConstraintLayout clHelp,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout mainLayout,
      @NonNull FragmentContainerView map, @NonNull LoadingScreenBinding progressBar,
      @NonNull RecyclerView rvPlaceSettingsList, @NonNull NestedScrollView scrollView,
      @NonNull SwitchCompat swDangerous, @NonNull Toolbar toolbar, @NonNull TextView tvClose,
      @NonNull TextView tvCount, @NonNull TextView tvDescription,
      @NonNull TextView tvExpandListTitle, @NonNull TextView tvMarkLikeDangerous,
      @NonNull TextView tvTitle, @NonNull View view, @NonNull LottieAnimationView viewBtnAnim) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnDangerous = btnDangerous;
    this.btnSave = btnSave;
    this.clDangerousPlace = clDangerousPlace;
    this.clHelp = clHelp;
    this.clTop = clTop;
    this.mainLayout = mainLayout;
    this.map = map;
    this.progressBar = progressBar;
    this.rvPlaceSettingsList = rvPlaceSettingsList;
    this.scrollView = scrollView;
    this.swDangerous = swDangerous;
    this.toolbar = toolbar;
    this.tvClose = tvClose;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
    this.tvExpandListTitle = tvExpandListTitle;
    this.tvMarkLikeDangerous = tvMarkLikeDangerous;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewBtnAnim = viewBtnAnim;
  }

  /**
   * Returns the ConstraintLayout root that all fields were found under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentCreatePlaceStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentCreatePlaceStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params while keeping the
    // returned view the layout root. Attaching, when asked for, happens explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_create_place_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent at this point, so a lookup failure in bind leaves it
    // attached.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast to succeed. Lookups stop at the first
   * missing id, and that id is named in the exception.
   */
  @NonNull
  public static FragmentCreatePlaceStep3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Breaking out of this block skips the return and leaves id set to the failing lookup.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_dangerous;
      ConstraintLayout btnDangerous = ViewBindings.findChildViewById(rootView, id);
      if (btnDangerous == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ConstraintLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_dangerous_place;
      ConstraintLayout clDangerousPlace = ViewBindings.findChildViewById(rootView, id);
      if (clDangerousPlace == null) {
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

      // Found as a plain View because it is the root of an included layout and is handed to the
      // nested binding below.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only once the include's root is known to exist, so the nested bind gets a non-null
      // view.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rv_place_settings_list;
      RecyclerView rvPlaceSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaceSettingsList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sw_dangerous;
      SwitchCompat swDangerous = ViewBindings.findChildViewById(rootView, id);
      if (swDangerous == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expand_list_title;
      TextView tvExpandListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandListTitle == null) {
        break missingId;
      }

      id = R.id.tv_mark_like_dangerous;
      TextView tvMarkLikeDangerous = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkLikeDangerous == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_btn_anim;
      LottieAnimationView viewBtnAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnAnim == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view, into the progressBar slot.
      return new FragmentCreatePlaceStep3Binding((ConstraintLayout) rootView, appbar, btnClose,
          btnDangerous, btnSave, clDangerousPlace, clHelp, clTop, mainLayout, map,
          binding_progressBar, rvPlaceSettingsList, scrollView, swDangerous, toolbar, tvClose,
          tvCount, tvDescription, tvExpandListTitle, tvMarkLikeDangerous, tvTitle, view,
          viewBtnAnim);
    }
    // Converts the failing id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout bound here lacks one of the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
