/*
 * Wraps the activity_plan layout so callers get typed references to its views instead of looking
 * each one up. Both inflate overloads end in bind, which looks up each required child under the
 * root, stops at the first one that is absent and throws an exception naming it; otherwise it
 * hands every view to the private constructor. The resulting object only stores final references,
 * and getRoot returns the same ConstraintLayout the lookups searched. The view with ID progressBar
 * is reached through a second binding object rather than as a raw View.
 */
package ua.alrarel.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public final class ActivityPlanBinding implements ViewBinding {
  /**
   * The layout's top view, which every lookup in bind searches below; bind casts the passed root
   * to ConstraintLayout, so a layout whose root has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout cvRecycler;

  @NonNull
  public final ConstraintLayout cvTariff;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds the LoadingScreenBinding built from the view with ID progressBar, not that view itself.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final RecyclerView rvSubscriptionPermissions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTariffName;

  /**
   * Private and called only from bind, after every lookup has succeeded, so no field is null once
   * the object is returned.
   */
  private ActivityPlanBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnChange, @NonNull ConstraintLayout clAccount,
      @NonNull ConstraintLayout cvRecycler, @NonNull ConstraintLayout cvTariff,
      @NonNull LinearLayout llPrice, @NonNull NestedScrollView nestedScrollView,
      @NonNull LoadingScreenBinding progressBar, @NonNull RecyclerView rvSubscriptionPermissions,
      @NonNull Toolbar toolbar, @NonNull TextView tvDescription, @NonNull TextView tvPrice,
      @NonNull TextView tvTariffName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnChange = btnChange;
    this.clAccount = clAccount;
    this.cvRecycler = cvRecycler;
    this.cvTariff = cvTariff;
    this.llPrice = llPrice;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvSubscriptionPermissions = rvSubscriptionPermissions;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvTariffName = tvTariffName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while still returning the layout's own root; attaching is done separately below. A
    // true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break carries the ID that was just searched.
    // With appbar and btn_change found but cl_account absent, id is R.id.cl_account when control
    // drops out, and later IDs are never checked.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cv_recycler;
      ConstraintLayout cvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cvRecycler == null) {
        break missingId;
      }

      id = R.id.cv_tariff;
      ConstraintLayout cvTariff = ViewBindings.findChildViewById(rootView, id);
      if (cvTariff == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View and then turned into a LoadingScreenBinding, which is what the
      // progressBar field stores; any exception from that call propagates directly instead of
      // producing the missing-view message below.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rv_subscription_permissions;
      RecyclerView rvSubscriptionPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionPermissions == null) {
        break missingId;
      }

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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tariff_name;
      TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the inflated or supplied root is not a ConstraintLayout.
      return new ActivityPlanBinding((ConstraintLayout) rootView, appbar, btnChange, clAccount,
          cvRecycler, cvTariff, llPrice, nestedScrollView, binding_progressBar,
          rvSubscriptionPermissions, toolbar, tvDescription, tvPrice, tvTariffName);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so in the example
    // above the message ends with id/cl_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
