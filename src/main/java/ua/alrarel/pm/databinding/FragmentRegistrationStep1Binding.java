/*
 * Gives typed access to the views of the fragment_registration_step_1 layout. inflate creates the
 * view tree, bind looks up each required view by ID in a fixed order, and the private constructor
 * stores them in final fields. The tree holds an app bar with a toolbar, a description text, email
 * and google btn layouts each paired with an icon and a label, and an included loading layout
 * exposed as a nested binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.alrarel.pm.R;

public final class FragmentRegistrationStep1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires this view to be a ConstraintLayout and casts it to that
   * type only after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * btnEmail and btnGoogle each have a matching icon and label that are looked up separately, so
   * each of these layouts spans three IDs that must all exist.
   */
  @NonNull
  public final ConstraintLayout btnEmail;

  @NonNull
  public final ConstraintLayout btnGoogle;

  @NonNull
  public final ImageView emailBtnIcon;

  @NonNull
  public final TextView emailBtnText;

  @NonNull
  public final ImageView googleBtnIcon;

  @NonNull
  public final TextView googleBtnText;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private so that instances come only from bind, with every view already found. The arguments
   * are positional, so the same-typed ones must stay in the order in which bind passes them.
   */
  private FragmentRegistrationStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout btnEmail,
      @NonNull ConstraintLayout btnGoogle, @NonNull ImageView emailBtnIcon,
      @NonNull TextView emailBtnText, @NonNull ImageView googleBtnIcon,
      @NonNull TextView googleBtnText, @NonNull ConstraintLayout mainLayout,
      @NonNull LoadingScreenBinding progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnEmail = btnEmail;
    this.btnGoogle = btnGoogle;
    this.emailBtnIcon = emailBtnIcon;
    this.emailBtnText = emailBtnText;
    this.googleBtnIcon = googleBtnIcon;
    this.googleBtnText = googleBtnText;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own ConstraintLayout, then
    // adds it to parent by hand when asked. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_registration_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationStep1Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    // The only normal exit from this block is the return, so the code after it runs only when a
    // view was missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_email;
      ConstraintLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_google;
      ConstraintLayout btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.email_btn_icon;
      ImageView emailBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailBtnIcon == null) {
        break missingId;
      }

      id = R.id.email_btn_text;
      TextView emailBtnText = ViewBindings.findChildViewById(rootView, id);
      if (emailBtnText == null) {
        break missingId;
      }

      id = R.id.google_btn_icon;
      ImageView googleBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleBtnIcon == null) {
        break missingId;
      }

      id = R.id.google_btn_text;
      TextView googleBtnText = ViewBindings.findChildViewById(rootView, id);
      if (googleBtnText == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included loading layout is found as a plain View and wrapped only after its null
      // check, so LoadingScreenBinding.bind never receives null.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new FragmentRegistrationStep1Binding((ConstraintLayout) rootView, appbar, btnEmail,
          btnGoogle, emailBtnIcon, emailBtnText, googleBtnIcon, googleBtnText, mainLayout,
          binding_progressBar, toolbar, tvDescription);
    }
    // id still holds the first ID in lookup order that failed. If appbar and toolbar are both
    // missing, the break after appbar fires first, so the message names appbar rather than
    // toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
