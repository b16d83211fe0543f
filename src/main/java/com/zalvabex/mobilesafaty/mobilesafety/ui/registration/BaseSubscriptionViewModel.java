/*
 * Abstract base for plan-picker models: a subclass supplies the plans, an observable and a dialog,
 * and the base manages which plan and feature are chosen and the state of the action button. On
 * construction it picks the plan flagged as default, or the first one, and hands the list and that
 * index to an adapter. Each pick published by the adapter replaces the chosen plan, clears the
 * chosen feature, resets the button state and re-notifies the plan-dependent bindings. The button
 * state also locks or unlocks the adapter and decides whether next() opens the dialog. A static
 * helper fills a price text view for a plan.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.registration;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.SubscriptionLangValue;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ELang;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures;
import com.zalvabex.mobilesafaty.mobilesafety.ui.MainActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.reglicence.RewardFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionWrapperInterface;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.AnimationButton;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;

import io.reactivex.Observable;
import io.realm.RealmResults;

public abstract class BaseSubscriptionViewModel extends BaseObservable implements SubscriptionWrapperInterface{

    /**
     * Fallback position used when no plan is flagged as default.
     */
    public static final int START_INDEX = 0;
    private static final String TAG = BaseSubscriptionViewModel.class.getSimpleName();

    public BaseSubscriptionViewModel(BaseActivity activity, UserProfile data, boolean allowTrial) {
        act = activity;
        this.mUserProfile = data;
        mAllowTrial = allowTrial;
        selectedFeature = null;



        // listOfAllSubscriptions is filled by its field initializer, which calls the abstract
        // getSubscriptions before this body runs and before any subclass field is set, so
        // implementations cannot rely on their own fields.
        selectedSubscription = listOfAllSubscriptions.where()
                .equalTo("isDefault", true)
                .findFirst();

        if(selectedSubscription == null){
            // The list must hold at least one plan, or this lookup fails.
            selectedSubscription = listOfAllSubscriptions.get(START_INDEX);
        }


        // The adapter is given the position of the chosen plan so its highlight matches
        // selectedSubscription.
        int index = listOfAllSubscriptions.indexOf(selectedSubscription);

        mRegistrationSubscriptionBaseAdapter = new RegistrationSubscriptionBaseAdapter(listOfAllSubscriptions, index);
         mRegistrationSubscriptionBaseAdapter.getSelectedIdPublisher().subscribe(subscription -> {
             selectedSubscription = subscription;
             selectedFeature = null;
            // Trial-capable plans get the trial variant of the button; for example a plan with
            // trialPeriod 7 and mAllowTrial true gives TRIAL_ENABLED, and trialPeriod 0 gives
            // ENABLED.
            setState(getTrialVisible() ?  AnimationButton.EAnimationButtonState.TRIAL_ENABLED : AnimationButton.EAnimationButtonState.ENABLED);
             notifyPropertyChanged(61);
             notifyPropertyChanged(23);
             notifyPropertyChanged(6);
             notifyPropertyChanged(104);
         });

        // Sets the starting button state, which also applies the lock flag to the adapter created
        // above.
        setState(getTrialVisible() ?  AnimationButton.EAnimationButtonState.TRIAL_ENABLED : AnimationButton.EAnimationButtonState.ENABLED);
    }

    @Bindable
    public Integer getMarginLeftAnim() {
        return marginLeftAnim;
    }

    public void setMarginLeftAnim(Integer marginLeftAnim) {
        this.marginLeftAnim = marginLeftAnim;
        notifyPropertyChanged(66);
    }

    private int marginLeftAnim;
    private RealmResults<Subscription> listOfAllSubscriptions = getSubscriptions();
    private RegistrationSubscriptionBaseAdapter mRegistrationSubscriptionBaseAdapter;
    private ESubscriptionFeatures selectedFeature;

    private BaseActivity act;
    private Subscription selectedSubscription;
    private UserProfile mUserProfile;
    private boolean mAllowTrial;
    private AnimationButton.EAnimationButtonState mState;
    /**
     * Fills tv with a plan's price; a missing plan or state, or a state that hides prices, makes
     * it INVISIBLE, which keeps its space in the layout, and empties its text.
     */
    public static void subscriptionCost(TextView tv, boolean isTrialPeriod, Subscription subscription, AnimationButton.EAnimationButtonState status) {



            if(subscription == null || status == null || !status.isShowPrice()){
                tv.setVisibility(View.INVISIBLE);
                tv.setText("");
                return;
            }


            // Any translation stands in when the plan has none for the current language.
            SubscriptionLangValue lang = subscription.getSubscriptionLangValue()
                    .where()
                    .equalTo("lang",
                            ELang.getLang())
                    .findFirst();
            // Requires the plan to have at least one translation, since lang is read right after.
            if (lang == null) lang = subscription.getSubscriptionLangValue().where().findFirst();
            String costValue = lang.getPrice();

        // In a trial the price is placed into the trial cost template, so a price string is
        // wrapped in that sentence instead of shown alone.
        if(isTrialPeriod){
            costValue = String.format(tv.getContext().getString(R.string.subscription_trial_cost),
                    costValue);
        }

        tv.setVisibility(View.VISIBLE);
        tv.setText(costValue);
    }

    @Bindable
    public String getRewardPrice() {

        // A raw reward of 0 shows the no-reward text; any other value shows the translated reward
        // price.
        return selectedSubscription.getRewardPriceRaw() == 0 ? App.getContext().getString(R.string.no_reward) : getLang().getRewardPrice();
    }


    private SubscriptionLangValue getLang() {
        SubscriptionLangValue lang = selectedSubscription.getSubscriptionLangValue().where().equalTo("lang", ELang.getLang()).findFirst();
        // Any translation stands in when the current language has none.
        return lang != null ? lang : selectedSubscription.getSubscriptionLangValue().where().findFirst();
    }

    @Bindable
    public boolean getTrialVisible() {
        // Trial is offered only when this model allows it and the chosen plan has a positive trial
        // length.
        return mAllowTrial && selectedSubscription.getTrialPeriod() > 0;
    }

    protected abstract Observable<Boolean> getSubscriptionObservable();


    protected abstract RealmResults<Subscription> getSubscriptions();

    @Override
    public void select(ESubscriptionFeatures antiTheft) {
        // Picking the feature already chosen clears it, so the same call toggles it on and off.
        if(selectedFeature == antiTheft){
            selectedFeature = null;
        }else {
            selectedFeature = antiTheft;
        }
        notifyPropertyChanged(23);
    }

    @Bindable
    public String getCompensation() {
        return App.getContext().getString(R.string.subscription_reward) + ":";
    }

    @Bindable
    public ESubscriptionFeatures getSelectedFeature() {
        return selectedFeature;
    }

    public UserProfile getUserProfile() {
        return mUserProfile;
    }

    @Bindable
    public RegistrationSubscriptionBaseAdapter getAdapter() {
        return mRegistrationSubscriptionBaseAdapter;
    }


    @Bindable
    public Subscription getSelectedSubscription() {
        return selectedSubscription;
    }

    public abstract void showDialog();

    public void next(View view) {
        // Only the two enabled states open the dialog; every other state ignores the tap.
        switch (mState){
            case ENABLED:
            case TRIAL_ENABLED:
                showDialog();
        }
    }

    public void gotoReward(View view) {
        // The view must sit inside a MainActivity, since the cast fails otherwise.
        MainActivity act = (MainActivity) DeviceStateUtils.getActivity(view);
        act.replaceFragment(RewardFragment.newInstance(act), true, true);
    }

    public BaseActivity getActivity() {
        return act;
    }


    public void setState(AnimationButton.EAnimationButtonState state) {
        mState = state;
        // Each state carries its own lock flag, so the adapter's ability to change the selection
        // follows the button state.
        mRegistrationSubscriptionBaseAdapter.setLocked(state.isLocked());
        notifyPropertyChanged(15);
    }

    @Bindable
    public AnimationButton.EAnimationButtonState getState() {
        return mState;
    }
}
