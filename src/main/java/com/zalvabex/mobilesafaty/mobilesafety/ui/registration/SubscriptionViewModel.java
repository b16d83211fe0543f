/*
 * Supplies the plan-change behaviour of the shared subscription view model for the signed-in user.
 * The list depends on account status: deactivated accounts see active non-freemium plans, others
 * only upgrades weighted against the current selection. showDialog confirms the choice and, on
 * true, logs an analytics event, sends the change over telephony and pops one back-stack entry if
 * any exist. getSubscriptionObservable is the API route that changes the plan for the profile's
 * uuid.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.registration;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.ChangeSubscriptionDialog;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EStatus;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.telephony.TelephonyHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

public class SubscriptionViewModel extends BaseSubscriptionViewModel {

    private static final String TAG = SubscriptionViewModel.class.getSimpleName();

    private BaseActivity mActivity;

    public SubscriptionViewModel(BaseActivity activity) {
        // The profile comes from the stored Auth session, and trial is always off for plan
        // changes.
        super(activity, Auth.get().getUserProfile(), false);
        this.mActivity = activity;
    }

    @Override
    protected RealmResults<Subscription> getSubscriptions() {
        // In the non-deactivated branch the selected subscription must already be set, since its
        // weight bounds the upgrade query.
        return EStatus.isDeactive() ? App.getAppRxHelpers(App.getContext()).getRepository().getSubscriptionsActiveNotFreemium() : App.getAppRxHelpers(App.getContext()).getRepository().getSubscriptionsUpgrade(getSelectedSubscription().getWeight());
    }

    @Override
    public void showDialog() {
        ChangeSubscriptionDialog.get(mActivity, getSelectedSubscription(), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean){
                        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticEvent.NEW_SEND_CHANGED_SUBSCRIPTION);
                        TelephonyHelper.sendChangeSubscription(getActivity(), getSelectedSubscription());
                        // The pop is skipped when no activity is attached or the back stack is
                        // empty, leaving the current screen in place.
                        if (getActivity() != null && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    }
                });
    }

    @Override
    protected Observable<Boolean> getSubscriptionObservable() {
        return App.getAppRxHelpers(App.getContext()).getApiObservables().subscriptionsChange(
                getUserProfile().getUuid(),
                getSelectedSubscription().getId());
    }
}
