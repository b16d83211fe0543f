/*
 * Screen that shows the user's current subscription in detail. It inflates its layout with data
 * binding and binds a fresh DetailsSubscriptionViewModel built from the host activity. The
 * toolbar's navigation button pops the back stack.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentDetailsSubscriptionBinding;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;

public class DetailsSubscriptionFragment extends BaseFragment {

    private DetailsSubscriptionViewModel mModel;

    /**
     * Records the subscription-details analytics event and returns the fragment from
     * BaseFragment.getFragmentBy.
     */
    public static DetailsSubscriptionFragment newInstance(FragmentManager pFragmentManager){
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_SUBSCRIPTION_DETAILS);
        return BaseFragment.getFragmentBy(pFragmentManager, DetailsSubscriptionFragment.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentDetailsSubscriptionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_details_subscription, container, false);

        // Back navigation pops the fragment manager's back stack rather than finishing the
        // activity.
        binding.toolbar.setNavigationOnClickListener(view->{
            getFragmentManager().popBackStack();
        });

        // A new model is made on each view creation, so it re-reads the signed-in profile every
        // time the view is rebuilt.
        mModel = new DetailsSubscriptionViewModel(getActivity());
        binding.setModel(mModel);
        return binding.getRoot();
    }
}
