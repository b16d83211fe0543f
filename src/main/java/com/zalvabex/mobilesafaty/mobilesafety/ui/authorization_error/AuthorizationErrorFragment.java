/*
 * Shows the authorization-error screen for one notification type. The factory sends an analytics
 * screen event, gets a fragment instance through BaseFragment.getFragmentBy and stores the type's
 * ordinal in its arguments. onCreate turns that ordinal back into the enum constant and builds the
 * view model from it, and onCreateView binds the model to the layout. The toolbar's navigation
 * button pops the back stack.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.authorization_error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentErrorAuthorizationsBinding;
import com.zalvabex.mobilesafaty.mobilesafety.request.NotificationException;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;

public class AuthorizationErrorFragment extends BaseFragment {
    private static final String B_NOTIFICATION = "B_NOTIFICATION";
    private AuthorizationErrorViewModel mModel;

    public static AuthorizationErrorFragment newInstance(FragmentManager fragmentManager, NotificationException.Notification type) {
        // A null type returns null before any analytics event or fragment lookup, so callers have
        // to check the result.
        if (type == null)
            return null;
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_AUTHORIZATIONERROR);
        AuthorizationErrorFragment fragment = BaseFragment.getFragmentBy(fragmentManager, AuthorizationErrorFragment.class);
        Bundle bundle = new Bundle();
        // Only the ordinal is stored, so the argument depends on the enum's declaration order.
        // Reordering the constants would make a saved argument map to a different notification.
        bundle.putInt(B_NOTIFICATION, type.ordinal());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created by newInstance
        // or have an argument bundle carrying B_NOTIFICATION. An ordinal outside values() throws
        // ArrayIndexOutOfBoundsException.
        mModel = new AuthorizationErrorViewModel(getContext(), NotificationException.Notification.values()[getArguments().getInt(B_NOTIFICATION)]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentErrorAuthorizationsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_error_authorizations, container, false);
        binding.setModel(mModel);
        binding.toolbar.setNavigationOnClickListener(v -> getFragmentManager().popBackStack());
        return binding.getRoot();
    }
}
