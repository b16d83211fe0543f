/*
 * Holds typed references to the home screen's root ConstraintLayout, its BottomNavigationView and
 * its FragmentContainerView. Instances come only from bind, reached directly or through inflate.
 * It checks that both children exist and otherwise throws with the missing view's resource name.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ua.alrarel.pm.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navBottom;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityHome;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull BottomNavigationView navBottom,
      @NonNull FragmentContainerView navHostFragmentActivityHome) {
    this.rootView = rootView;
    this.container = container;
    this.navBottom = navBottom;
    this.navHostFragmentActivityHome = navHostFragmentActivityHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The container is the root itself, cast rather than looked up, because the child lookups
      // search only beneath the root. The container field and getRoot therefore return the same
      // object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_bottom;
      BottomNavigationView navBottom = ViewBindings.findChildViewById(rootView, id);
      if (navBottom == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_activity_home;
      FragmentContainerView navHostFragmentActivityHome = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityHome == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, container, navBottom,
          navHostFragmentActivityHome);
    }
    // Reached only after a break, when id holds the first lookup that returned null; nav_bottom is
    // checked before nav_host_fragment_activity_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
