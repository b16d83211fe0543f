/*
 * Gives typed access to the views of the fragment_protection layout: a static inflate or bind call
 * finds every required view by ID once and returns a holder whose public final fields point at
 * those views. Control runs from inflate to bind to the private constructor, and bind either
 * returns a holder with every field non-null or throws at the first ID it cannot find. The views
 * form a header plus five sections (lock, photo, security, siren, wipe), each with a btn layout, a
 * cv layout, a switch and text views. All sections but security also carry error text views, and
 * the included progressBar layout is exposed as its own nested binding.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.alrarel.pm.R;

public final class FragmentProtectionBinding implements ViewBinding {
  /**
   * The top-level view of the inflated tree. It stays private and is reached only through getRoot,
   * while every other view is a public final field set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn and cv layouts come in one pair per section, and each is found by its own ID. None of
   * them is optional, so a layout that lacks any of them makes bind throw rather than leave a
   * field null.
   */
  @NonNull
  public final ConstraintLayout btnLock;

  @NonNull
  public final ConstraintLayout btnPhoto;

  @NonNull
  public final ConstraintLayout btnSecurity;

  @NonNull
  public final ConstraintLayout btnSiren;

  @NonNull
  public final ConstraintLayout btnWipe;

  @NonNull
  public final ConstraintLayout cvHeader;

  @NonNull
  public final ConstraintLayout cvLock;

  @NonNull
  public final ConstraintLayout cvPhoto;

  @NonNull
  public final ConstraintLayout cvSecurity;

  @NonNull
  public final ConstraintLayout cvSiren;

  @NonNull
  public final ConstraintLayout cvWipe;

  /**
   * Looked up by ID like the other views; getRoot, not this field, returns the view that was
   * passed to bind.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds the nested binding that bind builds from the view with ID progressBar, not a raw view,
   * so callers reach that included layout's views through this object.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  /**
   * One switch per section, in the same lock, photo, security, siren, wipe order as the btn and cv
   * layouts.
   */
  @NonNull
  public final SwitchCompat swLock;

  @NonNull
  public final SwitchCompat swPhoto;

  @NonNull
  public final SwitchCompat swSecurity;

  @NonNull
  public final SwitchCompat swSiren;

  @NonNull
  public final SwitchCompat swWipe;

  /**
   * The header has two descriptions and a title. Each section then has a title and a description
   * plus a varying number of error lines: three for lock, four for photo, two each for siren and
   * wipe, and none for security. Every section that has error lines also has an error title.
   */
  @NonNull
  public final TextView tvHeaderDescription;

  @NonNull
  public final TextView tvHeaderDescription2;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvLockDescription;

  @NonNull
  public final TextView tvLockError;

  @NonNull
  public final TextView tvLockError2;

  @NonNull
  public final TextView tvLockError3;

  @NonNull
  public final TextView tvLockErrorTitle;

  @NonNull
  public final TextView tvLockTitle;

  @NonNull
  public final TextView tvPhotoDescription;

  @NonNull
  public final TextView tvPhotoError;

  @NonNull
  public final TextView tvPhotoError2;

  @NonNull
  public final TextView tvPhotoError3;

  @NonNull
  public final TextView tvPhotoError4;

  @NonNull
  public final TextView tvPhotoErrorTitle;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvSecurityDescription;

  @NonNull
  public final TextView tvSecurityTitle;

  @NonNull
  public final TextView tvSirenDescription;

  @NonNull
  public final TextView tvSirenError;

  @NonNull
  public final TextView tvSirenError2;

  @NonNull
  public final TextView tvSirenErrorTitle;

  @NonNull
  public final TextView tvSirenTitle;

  @NonNull
  public final TextView tvWipeDescription;

  @NonNull
  public final TextView tvWipeError;

  @NonNull
  public final TextView tvWipeError2;

  @NonNull
  public final TextView tvWipeErrorTitle;

  @NonNull
  public final TextView tvWipeTitle;

  /**
   * Private so that bind is the only way to build an instance, which means every argument came
   * from a successful lookup and is non-null. The parameter order must match the argument list in
   * bind exactly, because many parameters share a type and a swap would still compile but wire the
   * wrong view.
   */
  private FragmentProtectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnLock, @NonNull ConstraintLayout btnPhoto,
      @NonNull ConstraintLayout btnSecurity, @NonNull ConstraintLayout btnSiren,
      @NonNull ConstraintLayout btnWipe, @NonNull ConstraintLayout cvHeader,
      @NonNull ConstraintLayout cvLock, @NonNull ConstraintLayout cvPhoto,
      @NonNull ConstraintLayout cvSecurity, @NonNull ConstraintLayout cvSiren,
      @NonNull ConstraintLayout cvWipe, @NonNull ConstraintLayout mainLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull LoadingScreenBinding progressBar,
      @NonNull SwitchCompat swLock, @NonNull SwitchCompat swPhoto, @NonNull SwitchCompat swSecurity,
      @NonNull SwitchCompat swSiren, @NonNull SwitchCompat swWipe,
      @NonNull TextView tvHeaderDescription, @NonNull TextView tvHeaderDescription2,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvLockDescription,
      @NonNull TextView tvLockError, @NonNull TextView tvLockError2, @NonNull TextView tvLockError3,
      @NonNull TextView tvLockErrorTitle, @NonNull TextView tvLockTitle,
      @NonNull TextView tvPhotoDescription, @NonNull TextView tvPhotoError,
      @NonNull TextView tvPhotoError2, @NonNull TextView tvPhotoError3,
      @NonNull TextView tvPhotoError4, @NonNull TextView tvPhotoErrorTitle,
      @NonNull TextView tvPhotoTitle, @NonNull TextView tvSecurityDescription,
      @NonNull TextView tvSecurityTitle, @NonNull TextView tvSirenDescription,
      @NonNull TextView tvSirenError, @NonNull TextView tvSirenError2,
      @NonNull TextView tvSirenErrorTitle, @NonNull TextView tvSirenTitle,
      @NonNull TextView tvWipeDescription, @NonNull TextView tvWipeError,
      @NonNull TextView tvWipeError2, @NonNull TextView tvWipeErrorTitle,
      @NonNull TextView tvWipeTitle) {
    this.rootView = rootView;
    this.btnLock = btnLock;
    this.btnPhoto = btnPhoto;
    this.btnSecurity = btnSecurity;
    this.btnSiren = btnSiren;
    this.btnWipe = btnWipe;
    this.cvHeader = cvHeader;
    this.cvLock = cvLock;
    this.cvPhoto = cvPhoto;
    this.cvSecurity = cvSecurity;
    this.cvSiren = cvSiren;
    this.cvWipe = cvWipe;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.swLock = swLock;
    this.swPhoto = swPhoto;
    this.swSecurity = swSecurity;
    this.swSiren = swSiren;
    this.swWipe = swWipe;
    this.tvHeaderDescription = tvHeaderDescription;
    this.tvHeaderDescription2 = tvHeaderDescription2;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLockDescription = tvLockDescription;
    this.tvLockError = tvLockError;
    this.tvLockError2 = tvLockError2;
    this.tvLockError3 = tvLockError3;
    this.tvLockErrorTitle = tvLockErrorTitle;
    this.tvLockTitle = tvLockTitle;
    this.tvPhotoDescription = tvPhotoDescription;
    this.tvPhotoError = tvPhotoError;
    this.tvPhotoError2 = tvPhotoError2;
    this.tvPhotoError3 = tvPhotoError3;
    this.tvPhotoError4 = tvPhotoError4;
    this.tvPhotoErrorTitle = tvPhotoErrorTitle;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvSecurityDescription = tvSecurityDescription;
    this.tvSecurityTitle = tvSecurityTitle;
    this.tvSirenDescription = tvSirenDescription;
    this.tvSirenError = tvSirenError;
    this.tvSirenError2 = tvSirenError2;
    this.tvSirenErrorTitle = tvSirenErrorTitle;
    this.tvSirenTitle = tvSirenTitle;
    this.tvWipeDescription = tvWipeDescription;
    this.tvWipeError = tvWipeError;
    this.tvWipeError2 = tvWipeError2;
    this.tvWipeErrorTitle = tvWipeErrorTitle;
    this.tvWipeTitle = tvWipeTitle;
  }

  /**
   * Returns the view that bind received, already cast to ConstraintLayout; this is the view a
   * caller places in a hierarchy or hands back as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater has nothing to
   * build layout params from, so the root's layout_width and layout_height attributes are ignored
   * until some container adds the view.
   */
  @NonNull
  public static FragmentProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach, so inflate returns
    // the layout's own root rather than the parent. The parent is still passed so that the root
    // gets layout params generated from it.
    View root = inflater.inflate(R.layout.fragment_protection, parent, false);
    // Attachment is done by hand after inflation. A true flag with a null parent reaches
    // parent.addView and throws a NullPointerException, so callers who attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached, so the lookups search
    // the same tree in both cases.
    return bind(root);
  }

  /**
   * Finds every required view under rootView in a fixed order and builds the holder, or throws
   * once a lookup returns null. rootView must be a tree that contains all these IDs and whose root
   * is a ConstraintLayout.
   */
  @NonNull
  public static FragmentProtectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single failure exit. Each failed lookup breaks out with id still
    // holding the ID that failed, and only the final return leaves the block normally, so any code
    // after the block runs only when a view was missing.
    missingId: {
      id = R.id.btn_lock;
      ConstraintLayout btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      ConstraintLayout btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_security;
      ConstraintLayout btnSecurity = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurity == null) {
        break missingId;
      }

      id = R.id.btn_siren;
      ConstraintLayout btnSiren = ViewBindings.findChildViewById(rootView, id);
      if (btnSiren == null) {
        break missingId;
      }

      id = R.id.btn_wipe;
      ConstraintLayout btnWipe = ViewBindings.findChildViewById(rootView, id);
      if (btnWipe == null) {
        break missingId;
      }

      id = R.id.cv_header;
      ConstraintLayout cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.cv_lock;
      ConstraintLayout cvLock = ViewBindings.findChildViewById(rootView, id);
      if (cvLock == null) {
        break missingId;
      }

      id = R.id.cv_photo;
      ConstraintLayout cvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoto == null) {
        break missingId;
      }

      id = R.id.cv_security;
      ConstraintLayout cvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (cvSecurity == null) {
        break missingId;
      }

      id = R.id.cv_siren;
      ConstraintLayout cvSiren = ViewBindings.findChildViewById(rootView, id);
      if (cvSiren == null) {
        break missingId;
      }

      id = R.id.cv_wipe;
      ConstraintLayout cvWipe = ViewBindings.findChildViewById(rootView, id);
      if (cvWipe == null) {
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

      // Looked up as a plain View because this ID marks an included layout rather than a single
      // widget type; the null check still runs before the view is wrapped.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LoadingScreenBinding.bind is never handed
      // null. The constructor stores the resulting nested binding, not the view itself.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.sw_lock;
      SwitchCompat swLock = ViewBindings.findChildViewById(rootView, id);
      if (swLock == null) {
        break missingId;
      }

      id = R.id.sw_photo;
      SwitchCompat swPhoto = ViewBindings.findChildViewById(rootView, id);
      if (swPhoto == null) {
        break missingId;
      }

      id = R.id.sw_security;
      SwitchCompat swSecurity = ViewBindings.findChildViewById(rootView, id);
      if (swSecurity == null) {
        break missingId;
      }

      id = R.id.sw_siren;
      SwitchCompat swSiren = ViewBindings.findChildViewById(rootView, id);
      if (swSiren == null) {
        break missingId;
      }

      id = R.id.sw_wipe;
      SwitchCompat swWipe = ViewBindings.findChildViewById(rootView, id);
      if (swWipe == null) {
        break missingId;
      }

      id = R.id.tv_header_description;
      TextView tvHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDescription == null) {
        break missingId;
      }

      id = R.id.tv_header_description_2;
      TextView tvHeaderDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_lock_description;
      TextView tvLockDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDescription == null) {
        break missingId;
      }

      id = R.id.tv_lock_error;
      TextView tvLockError = ViewBindings.findChildViewById(rootView, id);
      if (tvLockError == null) {
        break missingId;
      }

      id = R.id.tv_lock_error_2;
      TextView tvLockError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLockError2 == null) {
        break missingId;
      }

      id = R.id.tv_lock_error_3;
      TextView tvLockError3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLockError3 == null) {
        break missingId;
      }

      id = R.id.tv_lock_error_title;
      TextView tvLockErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_lock_title;
      TextView tvLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTitle == null) {
        break missingId;
      }

      id = R.id.tv_photo_description;
      TextView tvPhotoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDescription == null) {
        break missingId;
      }

      id = R.id.tv_photo_error;
      TextView tvPhotoError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoError == null) {
        break missingId;
      }

      id = R.id.tv_photo_error_2;
      TextView tvPhotoError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoError2 == null) {
        break missingId;
      }

      id = R.id.tv_photo_error_3;
      TextView tvPhotoError3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoError3 == null) {
        break missingId;
      }

      id = R.id.tv_photo_error_4;
      TextView tvPhotoError4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoError4 == null) {
        break missingId;
      }

      id = R.id.tv_photo_error_title;
      TextView tvPhotoErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_photo_title;
      TextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_security_description;
      TextView tvSecurityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityDescription == null) {
        break missingId;
      }

      id = R.id.tv_security_title;
      TextView tvSecurityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityTitle == null) {
        break missingId;
      }

      id = R.id.tv_siren_description;
      TextView tvSirenDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenDescription == null) {
        break missingId;
      }

      id = R.id.tv_siren_error;
      TextView tvSirenError = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenError == null) {
        break missingId;
      }

      id = R.id.tv_siren_error_2;
      TextView tvSirenError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenError2 == null) {
        break missingId;
      }

      id = R.id.tv_siren_error_title;
      TextView tvSirenErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_siren_title;
      TextView tvSirenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSirenTitle == null) {
        break missingId;
      }

      id = R.id.tv_wipe_description;
      TextView tvWipeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWipeDescription == null) {
        break missingId;
      }

      id = R.id.tv_wipe_error;
      TextView tvWipeError = ViewBindings.findChildViewById(rootView, id);
      if (tvWipeError == null) {
        break missingId;
      }

      id = R.id.tv_wipe_error_2;
      TextView tvWipeError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWipeError2 == null) {
        break missingId;
      }

      id = R.id.tv_wipe_error_title;
      TextView tvWipeErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWipeErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_wipe_title;
      TextView tvWipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWipeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // ConstraintLayout; any other type fails here with a ClassCastException rather than the
      // missing-view message.
      return new FragmentProtectionBinding((ConstraintLayout) rootView, btnLock, btnPhoto,
          btnSecurity, btnSiren, btnWipe, cvHeader, cvLock, cvPhoto, cvSecurity, cvSiren, cvWipe,
          mainLayout, nestedScrollView, binding_progressBar, swLock, swPhoto, swSecurity, swSiren,
          swWipe, tvHeaderDescription, tvHeaderDescription2, tvHeaderTitle, tvLockDescription,
          tvLockError, tvLockError2, tvLockError3, tvLockErrorTitle, tvLockTitle,
          tvPhotoDescription, tvPhotoError, tvPhotoError2, tvPhotoError3, tvPhotoError4,
          tvPhotoErrorTitle, tvPhotoTitle, tvSecurityDescription, tvSecurityTitle,
          tvSirenDescription, tvSirenError, tvSirenError2, tvSirenErrorTitle, tvSirenTitle,
          tvWipeDescription, tvWipeError, tvWipeError2, tvWipeErrorTitle, tvWipeTitle);
    }
    // id holds the first ID in lookup order that was not found. For example, if both sw_lock and
    // tv_wipe_title are absent, the break at sw_lock fires first, id stays R.id.sw_lock, and
    // getResourceName returns a name of the form package:id/sw_lock.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException that carries the resource name, so the
    // failing ID shows directly in the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
