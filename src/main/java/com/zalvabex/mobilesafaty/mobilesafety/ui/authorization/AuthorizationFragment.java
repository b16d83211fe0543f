/*
 * Runs the login screen around an AuthorizationViewModel that is created in onCreate and bound to
 * the layout. Three model streams drive it: a state stream that focuses the PIN field, a result
 * stream carrying a user profile plus a second value that picks where registration continues, and
 * a notification stream that opens the error screen. New users in freemium mode take the active
 * freemium subscription from the local repository and activate it over the network before
 * registration. Model state is written to the outgoing bundle and restored at several lifecycle
 * points, once more on resume.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.authorization;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.EErrorMessage;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentAuthorizationsBinding;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.SelectFreemiumDialog;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.repository.MainRepository;
import com.zalvabex.mobilesafaty.mobilesafety.request.NotificationException;
import com.zalvabex.mobilesafaty.mobilesafety.ui.MainActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.authorization_error.AuthorizationErrorFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationSubscriptionFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.C;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.ui.Alert;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AuthorizationFragment extends BaseFragment implements MainActivity.OnBackPressed {


    private FragmentAuthorizationsBinding binding;
    private AuthorizationViewModel mModel;
    private Disposable mNextDisposable;
    private Disposable mErrorDisposable;
    private Disposable mStateDisposable;
    private Disposable mFreemiumDisposable;
    /**
     * Reset in onCreate and set when the test-build freemium dialog returns, so a recreated view
     * of the same instance does not show the dialog again.
     */
    private boolean mIsFreemiumSelected;
    /**
     * Bundle last filled in onSaveInstanceState; onResume restores the model from it once and then
     * clears it.
     */
    private Bundle mSavedBundle;

    public static Fragment newInstance(FragmentManager _fm) {
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_AUTHORIZATION);
        return getFragmentBy(_fm, AuthorizationFragment.class);
    }

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        mModel = new AuthorizationViewModel(getContext());
        mIsFreemiumSelected = false;
        // On a first creation the bundle is null; restoring is repeated in onCreateView and
        // onActivityCreated.
        mModel.restoreFromBundle(_savedInstanceState);
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticView.VIEW_MSSDN);
    }

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
        binding = DataBindingUtil.inflate(_inflater, R.layout.fragment_authorizations, _container, false);
        binding.setModel(mModel);
        binding.tvLinks.setMovementMethod(LinkMovementMethod.getInstance());
        binding.toolbar.setNavigationOnClickListener(_v -> {
            // The toolbar arrow only acts during code entry, where it cleans the model back to its
            // earlier state; otherwise taps are ignored.
            if (mModel.isStateCode()) {
                mModel.clean();
            }
        });
        mStateDisposable = mModel.getEventEmmiter().subscribe(_authorization -> {
            switch (_authorization) {
                case CODE:
                    binding.tvPin.requestFocus();
                    break;
            }
        });
        // Null results are filtered out, so only a real profile triggers navigation.
        mNextDisposable = mModel.getEmitter().filter(_pair -> _pair != null).subscribe(_pair -> {
            UserProfile profile = _pair.first;
            // A profile that disallows freemium switches the stored freemium flag off, which also
            // routes this user away from the freemium branch below.
            if (!profile.isAllowFreemium()) {
                Auth.get().setFreemium(false);
            }
            if (!profile.isExists() && Auth.get().isFreemium()) {
                MainRepository repository = new MainRepository();
                // Takes the first subscription that is both active and freemium, copies its id
                // onto the profile, and closes the repository before any navigation.
                Subscription subscription = repository.getSubscriptions()
                        .where().equalTo("isActive", true).equalTo("isFreemium", true).findFirst();
                profile.setSubscriptionId(subscription.getId());
                repository.close();

                // Without network an alert is shown and the user stays here; the activation
                // request is sent only when online.
                if(!DeviceStateUtils.isInetEnabled(getActivity())){
                    Alert.show(getActivity(), EErrorMessage.NO_NETWORK);
                }else{
                    sendFreemium(profile);
                }

            } else {
                // Existing users continue to registration; new non-freemium users go to
                // subscription choice, which also receives the pair's second value.
                replaceFragment(profile.isExists() ?
                        RegistrationFragment.newInstance(getFragmentManager(), profile) :
                        RegistrationSubscriptionFragment.newInstance(getFragmentManager(), profile, _pair.second));
            }
        });
        mErrorDisposable = mModel.getEmitterNottif().filter(_notification -> _notification != null).subscribe(_notification -> {
            // Every non-null notification from the model opens the authorization error screen,
            // passing true to replaceFragment.
            replaceFragment(AuthorizationErrorFragment.newInstance(getFragmentManager(), _notification), true);
        });
        // The freemium choice dialog appears only for DEV and TEST server types; the answer is
        // written to Auth and saved at once.
        if (!mIsFreemiumSelected && (C.type == C.EServType.DEV || C.type == C.EServType.TEST)) {
            SelectFreemiumDialog.get(getActivity()).subscribe(_freemium -> {
                Auth.get().setFreemium(_freemium);
                Auth.get().save();
                mIsFreemiumSelected = true;
            });
        }
        // Restores once more now that the binding and the three subscriptions exist.
        mModel.restoreFromBundle(_savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mModel != null) {
            mModel.restoreFromBundle(savedInstanceState);
        }
    }

    /**
     * Activates the profile's subscription on an IO thread and handles the result on the main
     * thread: success opens registration, and any error opens the error screen with the BlackList
     * notification, whatever its cause.
     */
    public void sendFreemium(UserProfile profile) {
        mFreemiumDisposable = App.getAppRxHelpers(getActivity()).getApiObservables()
                .subscriptionsActivate(profile.getUuid(), profile.getSubscriptionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(b -> replaceFragment(RegistrationFragment
                                .newInstance(getFragmentManager(), profile)),
                                e -> {
                            replaceFragment(AuthorizationErrorFragment.newInstance(getFragmentManager(),
                                    NotificationException.Notification.BlackList), true);
                                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases all four subscriptions together, including the activation request if one is
        // still running.
        ValueUtils.undisposeAll(mNextDisposable, mErrorDisposable, mStateDisposable, mFreemiumDisposable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Admin rights are checked on every resume with the current activity.
        mModel.checkAdmin(getActivity());
        if (mSavedBundle != null && mModel != null) {
            mModel.restoreFromBundle(mSavedBundle);
            mSavedBundle = null;
        }
    }

    @Override
    public boolean preventBackPressed() {
        // The model's backPressed result is returned unchanged to the activity's back handling.
        return mModel.backPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle _outState) {
        // Without a model nothing is saved; otherwise the same bundle is also kept so onResume can
        // restore from it.
        if (mModel != null) {
            mModel.saveToBundle(_outState);
            mSavedBundle = _outState;
        }
    }
}
