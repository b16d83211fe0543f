package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.alrarel.pm.R;

/**
 * Typed handles for R.layout.fragment_sos_step_2: the phone book list with the picked contacts
 * above it, or the settings panel when READ_CONTACTS is refused.
 */
public final class FragmentSosStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final RecyclerView rvContactsHorizontal;

  @NonNull
  public final RecyclerView rvContactsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContactsCount;

  private FragmentSosStep2Binding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnSave, @NonNull Button btnSettings, @NonNull ConstraintLayout clList,
      @NonNull ConstraintLayout clSettings, @NonNull LoadingScreenBinding progressBar,
      @NonNull RecyclerView rvContactsHorizontal, @NonNull RecyclerView rvContactsList,
      @NonNull Toolbar toolbar, @NonNull TextView tvContactsCount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSave = btnSave;
    this.btnSettings = btnSettings;
    this.clList = clList;
    this.clSettings = clSettings;
    this.progressBar = progressBar;
    this.rvContactsHorizontal = rvContactsHorizontal;
    this.rvContactsList = rvContactsList;
    this.toolbar = toolbar;
    this.tvContactsCount = tvContactsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sos_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cl_settings;
      ConstraintLayout clSettings = ViewBindings.findChildViewById(rootView, id);
      if (clSettings == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rv_contacts_horizontal;
      RecyclerView rvContactsHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvContactsHorizontal == null) {
        break missingId;
      }

      id = R.id.rv_contacts_list;
      RecyclerView rvContactsList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_contacts_count;
      TextView tvContactsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsCount == null) {
        break missingId;
      }

      return new FragmentSosStep2Binding((ConstraintLayout) rootView, appbar, btnSave, btnSettings,
          clList, clSettings, binding_progressBar, rvContactsHorizontal, rvContactsList, toolbar,
          tvContactsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
