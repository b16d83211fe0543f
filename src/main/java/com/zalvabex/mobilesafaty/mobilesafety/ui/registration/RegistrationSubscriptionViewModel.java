/*
 * Supplies the registration-time behaviour of the shared subscription view model. Its list is the
 * repository's active, non-freemium subscriptions. showDialog asks the user to confirm the
 * selected one and, on a true answer, sends an activation over telephony, logs an analytics event,
 * stores the subscription id on the profile and replaces the screen with RegistrationFragment for
 * that profile. getSubscriptionObservable is the server route, activating the selected
 * subscription for the profile's uuid.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.registration;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.ChangeSubscriptionDialog;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.telephony.TelephonyHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

public class RegistrationSubscriptionViewModel extends BaseSubscriptionViewModel {

    private final BaseActivity mActivity;
    private final UserProfile mProfile;

    public RegistrationSubscriptionViewModel(BaseActivity activity, UserProfile profile, boolean allowTrial) {
        super(activity, profile, allowTrial);
        this.mActivity = activity;
        this.mProfile = profile;
    }

    @Override
    protected RealmResults<Subscription> getSubscriptions() {
        // Registration offers only active plans and leaves freemium ones out.
        return App.getAppRxHelpers(App.getContext()).getRepository().getSubscriptionsActiveNotFreemium();
    }

    @Override
    public void showDialog() {
        // The true flag marks the registration variant; SubscriptionViewModel passes false for
        // plan changes.
        ChangeSubscriptionDialog.get(mActivity, getSelectedSubscription(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        TelephonyHelper.sendActivation(getActivity(), mProfile, getSelectedSubscription());
                        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticEvent.NEW_SEND_ACTIVATED_SUBSCRIPTION);
                        // The id is written before navigating so RegistrationFragment receives the
                        // profile with the chosen plan.
                        getUserProfile().setSubscriptionId(getSelectedSubscription().getId());
                        // Without an attached activity the screen is not replaced, though the
                        // activation has already been sent.
                        if (getActivity() != null)
                            getActivity().replaceFragment(RegistrationFragment.newInstance(getActivity().getSupportFragmentManager(), getUserProfile()));
                    }
                });
    }

    @Override
    protected Observable<Boolean> getSubscriptionObservable() {
        return App.getAppRxHelpers(App.getContext()).getApiObservables().subscriptionsActivate(
                getUserProfile().getUuid(),
                getSelectedSubscription().getId());
    }
}
