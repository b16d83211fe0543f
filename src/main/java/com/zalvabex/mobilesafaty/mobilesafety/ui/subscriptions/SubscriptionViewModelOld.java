/*
 * A data-binding model, marked deprecated, for the same plan change that keeps its own selection
 * state instead of relying on a base class. The constructor picks the plan list and preselects its
 * first entry. It then gives the list to a RegistrationSubscriptionBaseAdapter, whose selection
 * publisher overwrites selectedSubscription and fires a change notification. getAdapter and
 * getSelectedSubscription expose both to the layout. next asks for confirmation through
 * ChangeSubscriptionDialog and, on an answer, sends the change for the selected plan.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentActivity;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.ChangeSubscriptionDialog;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EStatus;
import com.zalvabex.mobilesafaty.mobilesafety.repository.Repository;
import com.zalvabex.mobilesafaty.mobilesafety.ui.MainActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationSubscriptionBaseAdapter;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.telephony.TelephonyHelper;

import io.realm.RealmResults;

@Deprecated
public class SubscriptionViewModelOld extends BaseObservable {
    private static final String TAG = SubscriptionViewModelOld.class.getSimpleName();


    private Subscription mSubscription;
    private RealmResults<Subscription> listOfAllSubscriptions;
    private Subscription selectedSubscription;
    private RegistrationSubscriptionBaseAdapter mRegistrationSubscriptionBaseAdapter;

    public SubscriptionViewModelOld(FragmentActivity activity) {
        mSubscription = Auth.getSubscription(activity);
        boolean isDeactive = EStatus.isDeactive();

        Repository repository = App.getAppRxHelpers(activity).getRepository();
        // Same rule as in the newer model: a deactivated status lists all active non-freemium
        // plans, otherwise only upgrades relative to the current plan's weight.
        listOfAllSubscriptions = isDeactive ?
                repository.getSubscriptionsActiveNotFreemium() :
                repository.getSubscriptionsUpgrade(mSubscription.getWeight());

        // Indexing 0 requires the query to return at least one plan; the adapter is created with
        // index 0 so its preselection matches this field.
        selectedSubscription = listOfAllSubscriptions.get(0);

        mRegistrationSubscriptionBaseAdapter = new RegistrationSubscriptionBaseAdapter(listOfAllSubscriptions, 0);
        mRegistrationSubscriptionBaseAdapter.getSelectedIdPublisher()
                .subscribe(selectedSubscription -> {
                    this.selectedSubscription = selectedSubscription;
                    // Raises a property change so layouts bound to this observable can refresh
                    // after each new selection.
                    notifyPropertyChanged(61);
                });
    }

    @Bindable
    public RegistrationSubscriptionBaseAdapter getAdapter() {
        return mRegistrationSubscriptionBaseAdapter;
    }

    @Bindable
    public Subscription getSelectedSubscription() {
        return selectedSubscription;
    }

    public void next(View view) {
        // The view must sit inside a MainActivity, since its activity is cast to that type. Any
        // non-null answer sends the change; errors are only logged and completion does nothing.
        ChangeSubscriptionDialog.get((MainActivity) DeviceStateUtils.getActivity(view), selectedSubscription, false)
                .subscribe(result -> {
                    if (result != null) {
                        TelephonyHelper.sendChangeSubscription(view.getContext(), selectedSubscription);
                    }
                }, error -> log.et(TAG, error), () -> {

                });
    }
}
