/*
 * Wraps the activity_registration layout, whose root is itself a FragmentContainerView, so the
 * binding holds that one view twice: as the root and as mainContainer. inflate creates the tree
 * and calls bind, which does no child lookups and only checks for null and casts.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ua.alrarel.pm.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView mainContainer;

  private ActivityRegistrationBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Casting null succeeds, and there are no child lookups to fail, so without this check a null
    // root would produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the container; a root of another type fails here with ClassCastException.
    FragmentContainerView mainContainer = (FragmentContainerView) rootView;

    return new ActivityRegistrationBinding((FragmentContainerView) rootView, mainContainer);
  }
}
