/*
 * Bindable model for the subscription details screen. The constructor reads the signed-in profile
 * from Auth and caches its subscription id and subscription. When the profile reports one of two
 * watched properties, it re-reads both and calls notifyChange. Getters derive display text from
 * the cached subscription, choosing a translation for the current language through getLang. The
 * static binding adapters style feature rows, select toggles the expanded feature, and next and
 * gotoReward open screens on the MainActivity that owns the clicked view.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.SubscriptionLangValue;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ELang;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EStatus;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures;
import com.zalvabex.mobilesafaty.mobilesafety.repository.Repository;
import com.zalvabex.mobilesafaty.mobilesafety.ui.MainActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.reglicence.RewardFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.EInAppType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppEntity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;

@InAppEntity(type = EInAppType.Fragment, auth = true, key = "detail_subscriptions")
public class DetailsSubscriptionViewModel extends BaseObservable implements SubscriptionWrapperInterface {

    /**
     * Cached from the profile and refreshed by the property callback; getUpdgrade passes it to the
     * repository.
     */
    private long subscriptionId;
    private Subscription subscription;

    private final Repository mRepository;
    private UserProfile mUserProfile;

    public DetailsSubscriptionViewModel(FragmentActivity pActivity) {
        mRepository = App.getAppRxHelpers(pActivity).getRepository();

        mUserProfile = Auth.get().getUserProfile();

        // The getters dereference subscription and mUserProfile, so they need a signed-in profile
        // here.
        if (mUserProfile != null) {
            subscriptionId = mUserProfile.getSubscriptionId();
            subscription = mUserProfile.getSubscription(pActivity);

            // Both cached values are refreshed before notifyChange, so every bound getter re-reads
            // the new subscription at once.
            mUserProfile.addOnPropertyChangedCallback(new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // generated data binding property ids of the user profile
                    if (propertyId == 30 || propertyId == 33) {
                        subscriptionId = mUserProfile.getSubscriptionId();
                        subscription = mUserProfile.getSubscription(pActivity);
                        notifyChange();
                    }
                }
            });
        }
    }

    /**
     * Null means no feature row is expanded; select toggles it.
     */
    private ESubscriptionFeatures selectedFeature = null;

    @Bindable
    @Nullable
    public ESubscriptionFeatures getSelectedFeature() {
        return selectedFeature;
    }

    @Bindable
    public Subscription getSubscription(){
        return subscription;
    }

    @Bindable
    public String getSubscriptionName(){
        return getLang().getName();
    }

    @Bindable
    public String getSubscriptionPrice(){
        // Trial status wins over price: a price of 9.99 with STATUS_TRIAL still shows
        // free_subscription, and so does a price of exactly 0.
        if(subscription.getPriceRaw() == 0.0f || EStatus.STATUS_TRIAL.equals(mUserProfile.getStatus())){
            return App.getContext().getString(R.string.free_subscription);
        }
        else {
            return getLang().getPrice();
        }
    }

    @Bindable
    public boolean getDateVisible(){
        // The trial date line shows only while the remaining trial period is above zero.
        return mUserProfile.getTrialPeriodRemains() > 0;
    }

    @Bindable
    public String getDateUntil(){
        // Returns an empty string while hidden, so the bound text shows no date.
        return getDateVisible()? String.format(App.getContext().getString(R.string.date_trial_format), mUserProfile.getLicenseExpiredAtFormatted()) : "";
    }

    @Bindable
    public String getRewardPrice(){
        if(subscription.getRewardPriceRaw() == 0.0f){
            return App.getContext().getString(R.string.no_reward);
        }
        else {
            return getLang().getRewardPrice();
        }
    }

    @Bindable
    public boolean getUpdgrade(){
        // The cached id decides the result; next uses the same check to decide whether to open the
        // subscription list.
        return mRepository.isUpgrade(subscriptionId);
    }

    private SubscriptionLangValue getLang() {
        // Queries the subscription's translations for the one matching ELang.getLang().
        SubscriptionLangValue lang = subscription.getSubscriptionLangValue().where().equalTo("lang", ELang.getLang()).findFirst();
        // Any translation stands in when the current language has none.
        return lang != null ? lang : subscription.getSubscriptionLangValue().where().findFirst();
    }

    /**
     * Selected icons take the dark header colour and the others take the grey tint.
     */
    @BindingAdapter({"android:tintImage"})
    public static void featureSelectedTintImage(ImageView imageView, boolean isSelected) {
        imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), isSelected ? R.color.darkHeader : R.color.grey_AB));
    }

    @BindingAdapter({"android:textAppearance", "android:textColor"})
    public static void featureSelected(TextView textView, boolean isSelected, boolean isGoGreen) {
        // Appearance follows the selection flag, and colour follows the second flag on its own.
        // setTextColor runs after setTextAppearance, so any colour in the style does not override
        // the chosen one.
        textView.setTextAppearance(textView.getContext(), isSelected ? R.style.SubscriptionHeaderTextStyle : R.style.MessageTextStyle);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), isGoGreen ? R.color.main_header_color : R.color.grey_BC));
    }

    @BindingAdapter({"android:visibility"})
    public static void featureExpanced(View view, boolean isExpaned) {
        // GONE rather than INVISIBLE, so collapsed sections take no space.
        view.setVisibility(isExpaned ? View.VISIBLE : View.GONE);
    }

    @Override
    public void select(ESubscriptionFeatures pFeature) {
        // Selecting the feature that is already selected collapses it. Any other feature replaces
        // the selection, so at most one is expanded.
        if(selectedFeature == pFeature){
            selectedFeature = null;
        }
        else {
            selectedFeature = pFeature;
        }
        // generated data binding property id of selectedFeature
        notifyPropertyChanged(23);
    }

    public void next(View view){
        // Does nothing when no upgrade is available. Otherwise it opens the subscription list on
        // the MainActivity found from the clicked view, so the cast needs that host.
        if(getUpdgrade()){
            MainActivity activity = (MainActivity) DeviceStateUtils.getActivity(view);
            activity.replaceFragment(SubscriptionFragment.newInstance(activity.getSupportFragmentManager()), true, true);
        }
    }

    public void gotoReward(View view){
        // Opens the reward screen on the hosting MainActivity with no precondition.
        MainActivity activity = (MainActivity) DeviceStateUtils.getActivity(view);
        activity.replaceFragment(RewardFragment.newInstance(activity), true, true);
    }
}
