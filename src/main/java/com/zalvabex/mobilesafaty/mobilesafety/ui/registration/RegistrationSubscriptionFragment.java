/*
 * Builds the subscription-selection step of registration. newInstance records an analytics screen
 * event and packs the user profile as Gson JSON plus the trial flag into the arguments; init
 * unpacks them in onCreate and again whenever updateUI delivers a new bundle. onCreateView
 * inflates the data-bound layout, gives its recycler a horizontal LinearLayoutManager and binds a
 * fresh RegistrationSubscriptionViewModel built from the main activity, the parsed profile and the
 * trial flag, so parsing must happen before the view is created.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentSelectSubscriptionBinding;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;

public class RegistrationSubscriptionFragment extends BaseFragment {

    private static final String TAG = RegistrationSubscriptionFragment.class.getSimpleName();

    public static final String B_ALLOW_TRIAL = "B_ALLOW_TRIAL";
    public static final String B_LICENSE_ID = "B_LICENSE_ID";
    /**
     * Argument key for the profile, which is stored as JSON text.
     */
    private static final String B_USER_PROFILE = "B_USER_PROFILE";

    private UserProfile mProfile;
    private RegistrationSubscriptionViewModel mModel;
    private boolean mAllowTrial;

    public static RegistrationSubscriptionFragment newInstance(FragmentManager fragmentManager, UserProfile profile, Boolean allowTrial) {
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_SUBSCRIPTIONSREGISTRATION);
        Bundle bundle = new Bundle();
        bundle.putString(B_USER_PROFILE, ((new Gson()).toJson(profile)));
        // allowTrial is unboxed here, so a null Boolean throws a NullPointerException.
        bundle.putBoolean(B_ALLOW_TRIAL, allowTrial);
        return (RegistrationSubscriptionFragment) BaseFragment.getFragmentBy(fragmentManager, RegistrationSubscriptionFragment.class, bundle);
    }

    @Override
    protected void updateUI(Bundle bundle) {
        // Re-reading the bundle only refreshes the fields; a view model already bound keeps the
        // profile and flag it was built with.
        init(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getArguments());
    }

    private void init(Bundle bundle) {
        // Gson builds a new UserProfile from the JSON string, so the fragment works on its own
        // deserialized instance.
        this.mProfile = ((new Gson()).fromJson(bundle.getString(B_USER_PROFILE), UserProfile.class));
        this.mAllowTrial = bundle.getBoolean(B_ALLOW_TRIAL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentSelectSubscriptionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_subscription, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recycler.setLayoutManager(layoutManager);

        // A new view model is made on every view inflation, using whatever init last parsed.
        mModel = new RegistrationSubscriptionViewModel(getMainActivity(), mProfile, mAllowTrial);
        binding.setModel(mModel);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
