package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.alrarel.pm.R;

/**
 * Typed handles for R.layout.layout_expanded_group, the map's list of groups.
 */
public final class LayoutExpandedGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCreate;

  @NonNull
  public final ConstraintLayout btnGroup;

  @NonNull
  public final RecyclerView rvGroupList;

  private LayoutExpandedGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnCreate, @NonNull ConstraintLayout btnGroup, @NonNull RecyclerView rvGroupList) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnGroup = btnGroup;
    this.rvGroupList = rvGroupList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandedGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandedGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_expanded_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandedGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_create;
      ConstraintLayout btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_group;
      ConstraintLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.rv_group_list;
      RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupList == null) {
        break missingId;
      }

      return new LayoutExpandedGroupBinding((ConstraintLayout) rootView, btnCreate, btnGroup, rvGroupList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
