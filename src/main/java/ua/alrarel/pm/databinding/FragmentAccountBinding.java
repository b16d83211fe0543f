/*
 * Gives typed access to the views of the fragment_account layout, so callers need no lookups of
 * their own. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each required child by id in a fixed order and, only when every one is found, passes them all to
 * the private constructor. Otherwise it throws, naming the first id it could not find. The result
 * is immutable: all fields are final and set once, and the included layout under R.id.progressBar
 * is kept as its own LoadingScreenBinding rather than as a raw view.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.alrarel.pm.R;

/**
 * Implementing ViewBinding lets code that works with any binding reach this layout's root through
 * getRoot without knowing the concrete class.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same view object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * borderInfo and borderPersonal are declared as plain View, so any view class carrying those ids
   * satisfies bind. Every other field requires a narrower type.
   */
  @NonNull
  public final View borderInfo;

  @NonNull
  public final View borderPersonal;

  @NonNull
  public final ConstraintLayout btnAccount;

  @NonNull
  public final ConstraintLayout btnAddToGroup;

  @NonNull
  public final ConstraintLayout btnContacts;

  @NonNull
  public final ConstraintLayout btnGetPermissions;

  @NonNull
  public final ConstraintLayout btnInfo;

  @NonNull
  public final ConstraintLayout btnLanguage;

  @NonNull
  public final ConstraintLayout btnLogOut;

  @NonNull
  public final ConstraintLayout btnPersonal;

  @NonNull
  public final ConstraintLayout btnYourPlan;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout cvInfo;

  @NonNull
  public final ImageView icAddToGroupArrowRight;

  @NonNull
  public final ImageView icContactsArrowRight;

  @NonNull
  public final ImageView icGetPermissions;

  @NonNull
  public final ImageView icInfoArrowRight;

  @NonNull
  public final ImageView icLanguage;

  @NonNull
  public final ImageView icPersonalArrowRight;

  @NonNull
  public final ImageView icUserprofileArrowRight;

  @NonNull
  public final ImageView icYourPlanArrowRight;

  @NonNull
  public final ImageView ivAddToGroup;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final ImageView ivGetPermissions;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivLogOut;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final ImageView ivYourPlan;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * progressAvatar is the only ProgressBar widget this class holds directly; the progressBar field
   * below is a binding, not a widget.
   */
  @NonNull
  public final ProgressBar progressAvatar;

  /**
   * Holds the binding that bind builds from the view found under R.id.progressBar. Views inside
   * that included layout are reached through this object, not through fields of this class.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvAddToGroup;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvGetPermissions;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvYourPlan;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView, @NonNull View borderInfo,
      @NonNull View borderPersonal, @NonNull ConstraintLayout btnAccount,
      @NonNull ConstraintLayout btnAddToGroup, @NonNull ConstraintLayout btnContacts,
      @NonNull ConstraintLayout btnGetPermissions, @NonNull ConstraintLayout btnInfo,
      @NonNull ConstraintLayout btnLanguage, @NonNull ConstraintLayout btnLogOut,
      @NonNull ConstraintLayout btnPersonal, @NonNull ConstraintLayout btnYourPlan,
      @NonNull ConstraintLayout clAccount, @NonNull ConstraintLayout cvInfo,
      @NonNull ImageView icAddToGroupArrowRight, @NonNull ImageView icContactsArrowRight,
      @NonNull ImageView icGetPermissions, @NonNull ImageView icInfoArrowRight,
      @NonNull ImageView icLanguage, @NonNull ImageView icPersonalArrowRight,
      @NonNull ImageView icUserprofileArrowRight, @NonNull ImageView icYourPlanArrowRight,
      @NonNull ImageView ivAddToGroup, @NonNull ImageView ivAvatar, @NonNull ImageView ivContacts,
      @NonNull ImageView ivGetPermissions, @NonNull ImageView ivInfo, @NonNull ImageView ivLanguage,
      @NonNull ImageView ivLogOut, @NonNull ImageView ivPersonal, @NonNull ImageView ivPlaceholder,
      @NonNull ImageView ivYourPlan, @NonNull LinearLayout linearLayout2,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressAvatar,
      @NonNull LoadingScreenBinding progressBar, @NonNull RelativeLayout rlProgress,
      @NonNull TextView tvAddToGroup, @NonNull TextView tvContacts,
      @NonNull TextView tvGetPermissions, @NonNull TextView tvInfo, @NonNull TextView tvLanguage,
      @NonNull TextView tvLogOut, @NonNull TextView tvName, @NonNull TextView tvPersonal,
      @NonNull TextView tvPhone, @NonNull TextView tvYourPlan) {
    this.rootView = rootView;
    this.borderInfo = borderInfo;
    this.borderPersonal = borderPersonal;
    this.btnAccount = btnAccount;
    this.btnAddToGroup = btnAddToGroup;
    this.btnContacts = btnContacts;
    this.btnGetPermissions = btnGetPermissions;
    this.btnInfo = btnInfo;
    this.btnLanguage = btnLanguage;
    this.btnLogOut = btnLogOut;
    this.btnPersonal = btnPersonal;
    this.btnYourPlan = btnYourPlan;
    this.clAccount = clAccount;
    this.cvInfo = cvInfo;
    this.icAddToGroupArrowRight = icAddToGroupArrowRight;
    this.icContactsArrowRight = icContactsArrowRight;
    this.icGetPermissions = icGetPermissions;
    this.icInfoArrowRight = icInfoArrowRight;
    this.icLanguage = icLanguage;
    this.icPersonalArrowRight = icPersonalArrowRight;
    this.icUserprofileArrowRight = icUserprofileArrowRight;
    this.icYourPlanArrowRight = icYourPlanArrowRight;
    this.ivAddToGroup = ivAddToGroup;
    this.ivAvatar = ivAvatar;
    this.ivContacts = ivContacts;
    this.ivGetPermissions = ivGetPermissions;
    this.ivInfo = ivInfo;
    this.ivLanguage = ivLanguage;
    this.ivLogOut = ivLogOut;
    this.ivPersonal = ivPersonal;
    this.ivPlaceholder = ivPlaceholder;
    this.ivYourPlan = ivYourPlan;
    this.linearLayout2 = linearLayout2;
    this.nestedScrollView = nestedScrollView;
    this.progressAvatar = progressAvatar;
    this.progressBar = progressBar;
    this.rlProgress = rlProgress;
    this.tvAddToGroup = tvAddToGroup;
    this.tvContacts = tvContacts;
    this.tvGetPermissions = tvGetPermissions;
    this.tvInfo = tvInfo;
    this.tvLanguage = tvLanguage;
    this.tvLogOut = tvLogOut;
    this.tvName = tvName;
    this.tvPersonal = tvPersonal;
    this.tvPhone = tvPhone;
    this.tvYourPlan = tvYourPlan;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers need no cast. It returns
   * the view originally passed to bind, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is attached nowhere and gets no layout parameters from a
   * parent. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater.inflate and attaches by hand afterwards. With true, inflate
   * would return parent rather than the new root, and bind would then search and cast the wrong
   * view. A non-null parent still supplies layout parameters for the new root even though it is
   * not attached here.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind runs, so if bind throws for a missing view, the inflated root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Binds a view that is already inflated. findChildViewById searches the children of rootView and
   * their descendants. Lookups run in the fixed order below, which follows the field names
   * alphabetically, and the first failure stops the rest. Example: if both iv_avatar and tv_name
   * are absent, iv_avatar is checked first, so it is the id reported and tv_name is never looked
   * up.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Every failed lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup rather than after, so that at a break it still holds the
      // id whose lookup just returned null.
      id = R.id.border_info;
      View borderInfo = ViewBindings.findChildViewById(rootView, id);
      if (borderInfo == null) {
        break missingId;
      }

      id = R.id.border_personal;
      View borderPersonal = ViewBindings.findChildViewById(rootView, id);
      if (borderPersonal == null) {
        break missingId;
      }

      id = R.id.btn_account;
      // Assigning the generic result of findChildViewById to a typed local inserts a cast. If a
      // view of another class carries btn_account, the failure is a ClassCastException at this
      // line, not the missing-view exception below. The same holds for every typed lookup that
      // follows.
      ConstraintLayout btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btn_add_to_group;
      ConstraintLayout btnAddToGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToGroup == null) {
        break missingId;
      }

      id = R.id.btn_contacts;
      ConstraintLayout btnContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.btn_get_permissions;
      ConstraintLayout btnGetPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPermissions == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ConstraintLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_language;
      ConstraintLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btn_log_out;
      ConstraintLayout btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btn_personal;
      ConstraintLayout btnPersonal = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonal == null) {
        break missingId;
      }

      id = R.id.btn_your_plan;
      ConstraintLayout btnYourPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnYourPlan == null) {
        break missingId;
      }

      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cv_info;
      ConstraintLayout cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.ic_add_to_group_arrow_right;
      ImageView icAddToGroupArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icAddToGroupArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_contacts_arrow_right;
      ImageView icContactsArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icContactsArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_get_permissions;
      ImageView icGetPermissions = ViewBindings.findChildViewById(rootView, id);
      if (icGetPermissions == null) {
        break missingId;
      }

      id = R.id.ic_info_arrow_right;
      ImageView icInfoArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icInfoArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_language;
      ImageView icLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icLanguage == null) {
        break missingId;
      }

      id = R.id.ic_personal_arrow_right;
      ImageView icPersonalArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icPersonalArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_userprofile_arrow_right;
      ImageView icUserprofileArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icUserprofileArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_your_plan_arrow_right;
      ImageView icYourPlanArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icYourPlanArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_add_to_group;
      ImageView ivAddToGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToGroup == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_contacts;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.iv_get_permissions;
      ImageView ivGetPermissions = ViewBindings.findChildViewById(rootView, id);
      if (ivGetPermissions == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_log_out;
      ImageView ivLogOut = ViewBindings.findChildViewById(rootView, id);
      if (ivLogOut == null) {
        break missingId;
      }

      id = R.id.iv_personal;
      ImageView ivPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonal == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_your_plan;
      ImageView ivYourPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivYourPlan == null) {
        break missingId;
      }

      // linearLayout2, nestedScrollView and progressBar are the ids whose resource names are
      // written in camelCase rather than with underscores. Their R.id constants are therefore
      // spelled the same way.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_avatar;
      ProgressBar progressAvatar = ViewBindings.findChildViewById(rootView, id);
      if (progressAvatar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View because only the root of the included layout is needed here; the
      // typed children are resolved inside LoadingScreenBinding.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Only this wrapping binding is passed to the constructor; the raw view is not kept. Any
      // exception raised by this call propagates before rl_progress or any later id is checked.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_add_to_group;
      TextView tvAddToGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToGroup == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_get_permissions;
      TextView tvGetPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPermissions == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_your_plan;
      TextView tvYourPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPlan == null) {
        break missingId;
      }

      // Reached only when all lookups have returned non-null. The cast of rootView to
      // ConstraintLayout is done here, after the lookups, so a root of another type causes a
      // ClassCastException only once every id has been found.
      return new FragmentAccountBinding((ConstraintLayout) rootView, borderInfo, borderPersonal,
          btnAccount, btnAddToGroup, btnContacts, btnGetPermissions, btnInfo, btnLanguage, btnLogOut,
          btnPersonal, btnYourPlan, clAccount, cvInfo, icAddToGroupArrowRight,
          icContactsArrowRight, icGetPermissions, icInfoArrowRight, icLanguage,
          icPersonalArrowRight, icUserprofileArrowRight, icYourPlanArrowRight, ivAddToGroup, ivAvatar,
          ivContacts, ivGetPermissions, ivInfo, ivLanguage, ivLogOut, ivPersonal, ivPlaceholder,
          ivYourPlan, linearLayout2, nestedScrollView, progressAvatar, binding_progressBar,
          rlProgress, tvAddToGroup, tvContacts, tvGetPermissions, tvInfo, tvLanguage, tvLogOut,
          tvName, tvPersonal, tvPhone, tvYourPlan);
    }
    // Reached only via break, with id still holding the first id that was not found. The resource
    // name has the package:type/entry form, e.g. a missing tv_phone gives
    // "ua.alrarel.pm:id/tv_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers of bind and inflate need no try block.
    // The message is the fixed prefix joined to the resource name looked up just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
