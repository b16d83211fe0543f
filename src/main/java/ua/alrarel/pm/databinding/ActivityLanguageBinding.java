/*
 * Binds the activity_language layout to typed fields so callers can reach its views without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * nine children by id, checks each one for null, and builds an immutable holder. Callers can also
 * call bind directly on a tree they have already inflated. getRoot returns the top-level
 * ConstraintLayout that all the other fields sit under.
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

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Private because the ViewBinding contract exposes it through getRoot. It is the same object
   * that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnEn;

  @NonNull
  public final ConstraintLayout btnUk;

  @NonNull
  public final ConstraintLayout cvLanguage;

  @NonNull
  public final ImageView ivEn;

  @NonNull
  public final ImageView ivUk;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvUk;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is a non-null view found under the root.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout btnEn, @NonNull ConstraintLayout btnUk,
      @NonNull ConstraintLayout cvLanguage, @NonNull ImageView ivEn, @NonNull ImageView ivUk,
      @NonNull Toolbar toolbar, @NonNull TextView tvEn, @NonNull TextView tvUk) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnEn = btnEn;
    this.btnUk = btnUk;
    this.cvLanguage = cvLanguage;
    this.ivEn = ivEn;
    this.ivUk = ivUk;
    this.toolbar = toolbar;
    this.tvEn = tvEn;
    this.tvUk = tvUk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested. The parent is still
    // passed, so the inflater can build layout parameters for the root from it. Attaching is done
    // by hand below, so bind always receives the inflated root and never the parent that the
    // inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup down one exit path. id is set before each
    // lookup, so after a break it still holds the id of the first view that was not found, and the
    // views after it are never looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_en;
      ConstraintLayout btnEn = ViewBindings.findChildViewById(rootView, id);
      if (btnEn == null) {
        break missingId;
      }

      id = R.id.btn_uk;
      ConstraintLayout btnUk = ViewBindings.findChildViewById(rootView, id);
      if (btnUk == null) {
        break missingId;
      }

      id = R.id.cv_language;
      ConstraintLayout cvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cvLanguage == null) {
        break missingId;
      }

      id = R.id.iv_en;
      ImageView ivEn = ViewBindings.findChildViewById(rootView, id);
      if (ivEn == null) {
        break missingId;
      }

      id = R.id.iv_uk;
      ImageView ivUk = ViewBindings.findChildViewById(rootView, id);
      if (ivUk == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_uk;
      TextView tvUk = ViewBindings.findChildViewById(rootView, id);
      if (tvUk == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // of the bound tree is not a ConstraintLayout.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, appbar, btnEn, btnUk,
          cvLanguage, ivEn, ivUk, toolbar, tvEn, tvUk);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // btn_uk produces a message ending in its package-qualified id/btn_uk name. The exception type
    // is NullPointerException whichever view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
