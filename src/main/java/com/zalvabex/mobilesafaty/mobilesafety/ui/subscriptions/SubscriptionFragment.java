/*
 * Screen listing the subscriptions the user can change to. It inflates its layout with data
 * binding, gives the recycler a horizontal LinearLayoutManager and binds a SubscriptionViewModel
 * created from the main activity. The toolbar's navigation button pops the back stack. It also
 * declares the OnUpdateAdapter callback that SubscriptionBaseAdapter uses to request a refresh.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentChangeSubscriptionBinding;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.EInAppType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppEntity;

@InAppEntity(type = EInAppType.Fragment, auth = true, key = "subscriptions")
public class SubscriptionFragment extends BaseFragment {

    private SubscriptionViewModel mModel;

    /**
     * Logs the change-subscription analytics event, then obtains the fragment through
     * BaseFragment.getFragmentBy.
     */
    public static SubscriptionFragment newInstance(FragmentManager pFragmentManager) {
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_CHANGE_SUBSCRIPTION);
        return BaseFragment.getFragmentBy(pFragmentManager, SubscriptionFragment.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater pInflater, @Nullable ViewGroup pViewGroup, @Nullable Bundle pBundle) {

        FragmentChangeSubscriptionBinding binding = DataBindingUtil.inflate(pInflater, R.layout.fragment_change_subscription, pViewGroup, false);

        // Horizontal and not reversed, so cards scroll sideways in adapter order.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recycler.setLayoutManager(manager);

        binding.toolbar.setNavigationOnClickListener(view -> {
            getFragmentManager().popBackStack();
        });

        // A new model is built per view creation from getMainActivity.
        mModel = new SubscriptionViewModel(getMainActivity());
        binding.setModel(mModel);

        return binding.getRoot();
    }


    /**
     * SubscriptionBaseAdapter calls this on any selection and when the watched profile property
     * changes.
     */
    public interface OnUpdateAdapter {
        void onUpdateAdapter();
    }

}
