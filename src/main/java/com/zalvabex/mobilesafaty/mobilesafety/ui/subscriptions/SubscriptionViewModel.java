/*
 * Supplies the plan-change screen with the plans the current user may switch to, and carries out
 * the switch once the user confirms. It extends BaseSubscriptionViewModel, passing the signed-in
 * user profile and false, and overrides three hooks. getSubscriptions chooses the list, showDialog
 * asks for confirmation and then reports the change and leaves the screen, and
 * getSubscriptionObservable builds the API call for the change. The base class holds the selected
 * plan, and each step reads it through getSelectedSubscription.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import androidx.annotation.NonNull;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.ChangeSubscriptionDialog;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EStatus;
import com.zalvabex.mobilesafaty.mobilesafety.repository.Repository;
import com.zalvabex.mobilesafaty.mobilesafety.ui.registration.BaseSubscriptionViewModel;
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

    public SubscriptionViewModel(@NonNull BaseActivity activity) {
        super(activity, Auth.get().getUserProfile(), false);
        this.mActivity = activity;
    }

    @Override
    protected  RealmResults<Subscription> getSubscriptions() {
        // A deactivated status lists every active non-freemium plan; otherwise only upgrades are
        // listed, ranked against the weight of the subscription currently stored in Auth.
        boolean isDeactive = EStatus.isDeactive();
        Repository repository = App.getAppRxHelpers(App.getContext()).getRepository();
        return isDeactive ?
                repository.getSubscriptionsActiveNotFreemium() :
                repository.getSubscriptionsUpgrade(Auth.getSubscription(App.getContext()).getWeight());
    }

    @Override
    public void showDialog() {
        // The dialog runs on the io scheduler and its answer is handled on the main thread, which
        // the fragment manager calls below need; a false answer changes nothing.
        ChangeSubscriptionDialog.get(mActivity, getSelectedSubscription(), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result) {
                        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticEvent.NEW_SEND_CHANGED_SUBSCRIPTION);
                        TelephonyHelper.sendChangeSubscription(getActivity(), getSelectedSubscription());
                        if (getActivity() != null) {
                            int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
                            // Popping only when an entry exists returns the user to the previous
                            // screen after a confirmed change.
                            if (count > 0) {
                                getActivity().getSupportFragmentManager().popBackStack();
                            }
                        }
                    }
                });
    }

    @Override
    protected Observable<Boolean> getSubscriptionObservable() {
        // Pairs the profile's uuid with the id of the plan selected at the moment this is called.
        return App.getAppRxHelpers(App.getContext()).getApiObservables()
                .subscriptionsChange(getUserProfile().getUuid(), getSelectedSubscription().getId());
    }
}
