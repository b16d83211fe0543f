/*
 * Binds the activity_places layout, a screen with a toolbar, a list of places, a create button and
 * an included loading screen, to typed final fields. inflate creates the view tree and delegates
 * to bind. bind resolves each id under the given root and returns the binding only when all eleven
 * views exist. Otherwise it stops at the first absent one and throws an exception carrying that
 * view's resource name.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.alrarel.pm.R;

public final class ActivityPlacesBinding implements ViewBinding {
  /**
   * The root view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout btnCreate;

  @NonNull
  public final ConstraintLayout clCreate;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A nested binding built from the view under R.id.progressBar, giving access to the loading
   * layout's own views.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final RecyclerView rvPlacesList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Reachable only through bind, which guarantees every argument is a found view.
   */
  private ActivityPlacesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull View border, @NonNull ConstraintLayout btnCreate,
      @NonNull ConstraintLayout clCreate, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout mainLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull LoadingScreenBinding progressBar, @NonNull RecyclerView rvPlacesList,
      @NonNull Toolbar toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.border = border;
    this.btnCreate = btnCreate;
    this.clCreate = clCreate;
    this.ivIcon = ivIcon;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvPlacesList = rvPlacesList;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root, which bind needs; attaching,
    // when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_places, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; a null one makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlacesBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // The shared id variable records the current lookup, so a break reports exactly the view that
    // was not found. For example, with appbar and border present but btn_create absent, the error
    // names R.id.btn_create.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_create;
      ConstraintLayout btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.cl_create;
      ConstraintLayout clCreate = ViewBindings.findChildViewById(rootView, id);
      if (clCreate == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View because its type comes from the included layout, which is bound
      // on the next line.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rv_places_list;
      RecyclerView rvPlacesList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlacesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityPlacesBinding((ConstraintLayout) rootView, appbar, border, btnCreate,
          clCreate, ivIcon, mainLayout, nestedScrollView, binding_progressBar, rvPlacesList,
          toolbar, tvName);
    }
    // Converts the numeric id into its package:type/entry name, such as ua.alrarel.pm:id/tv_name,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
