/*
 * Gives typed access to the views of the activity_place_view layout, which include an app bar with
 * a toolbar, a map container, a settings list, a switch row and an included loading screen.
 * inflate builds the layout and forwards the root to bind. bind checks every required id and
 * either returns a fully filled binding or throws for the first id that is absent. The root is
 * cast to ConstraintLayout, so the layout must keep that root type.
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

import com.google.android.material.appbar.AppBarLayout;

import ua.alrarel.pm.R;

public final class ActivityPlaceViewBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnDangerous;

  @NonNull
  public final ConstraintLayout clDangerousPlace;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FragmentContainerView map;

  /**
   * Holds a nested binding, not a view: it wraps whatever bind found under R.id.progressBar.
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
  public final TextView tvExpandListTitle;

  @NonNull
  public final TextView tvMarkLikeDangerous;

  /**
   * Only bind calls this constructor, and by then all thirteen views have been found.
   */
  private ActivityPlaceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout btnDangerous,
      @NonNull ConstraintLayout clDangerousPlace, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout mainLayout, @NonNull FragmentContainerView map,
      @NonNull LoadingScreenBinding progressBar, @NonNull RecyclerView rvPlaceSettingsList,
      @NonNull NestedScrollView scrollView, @NonNull SwitchCompat swDangerous,
      @NonNull Toolbar toolbar, @NonNull TextView tvExpandListTitle,
      @NonNull TextView tvMarkLikeDangerous) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDangerous = btnDangerous;
    this.clDangerousPlace = clDangerousPlace;
    this.clTop = clTop;
    this.mainLayout = mainLayout;
    this.map = map;
    this.progressBar = progressBar;
    this.rvPlaceSettingsList = rvPlaceSettingsList;
    this.scrollView = scrollView;
    this.swDangerous = swDangerous;
    this.toolbar = toolbar;
    this.tvExpandListTitle = tvExpandListTitle;
    this.tvMarkLikeDangerous = tvMarkLikeDangerous;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, which leaves the new tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater. The view is added by hand below instead, so
    // bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_place_view, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // A labeled block: each failed lookup breaks out with id still set to that lookup's id, and
    // that id is turned into the error message after the block. The lookup order decides which id
    // is named when more than one is missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_dangerous;
      ConstraintLayout btnDangerous = ViewBindings.findChildViewById(rootView, id);
      if (btnDangerous == null) {
        break missingId;
      }

      id = R.id.cl_dangerous_place;
      ConstraintLayout clDangerousPlace = ViewBindings.findChildViewById(rootView, id);
      if (clDangerousPlace == null) {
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

      id = R.id.progressBar;
      // Only checked for presence here; the inner views of the included layout are bound by
      // LoadingScreenBinding.bind.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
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

      // Reached only after all lookups return views. Casting rootView throws a ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityPlaceViewBinding((ConstraintLayout) rootView, appbar, btnDangerous,
          clDangerousPlace, clTop, mainLayout, map, binding_progressBar, rvPlaceSettingsList,
          scrollView, swDangerous, toolbar, tvExpandListTitle, tvMarkLikeDangerous);
    }
    // For example, a missing sw_dangerous is reported as ua.alrarel.pm:id/sw_dangerous after the
    // preceding lookups have all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
