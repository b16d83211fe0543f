/*
 * Exposes settings screen state to data binding: whether geolocation may be enabled under the
 * current subscription, whether the geo interval index is zero (reported as a frequency error),
 * and whether all features are enabled as reported by IsAllEnabledHelper. The constructor attaches
 * listeners to the shared profile and interval settings and subscribes to the helper. Any change
 * to the interval settings is saved through Auth at once. close must be called to undo all of
 * this.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.SettingsEntity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.helper.IsAllEnabledHelper;

import io.reactivex.disposables.Disposable;

public class SettingsViewModel extends BaseObservable {
    private SettingsEntity intervalSettings;
    private Context mContext;
    private UserProfile userProfile;
    private boolean enabledGeo;
    private IsAllEnabledHelper mIsAllHelper;
    private Disposable mDisposable;
    private boolean mIsAll;

    private boolean mFreqError;
    private Observable.OnPropertyChangedCallback mProfileCallback;
    private Observable.OnPropertyChangedCallback mIntervalCallback;

    public SettingsViewModel(Context context) {
        mContext = context;
        this.intervalSettings = Auth.get().getIntervalSettings();
        this.userProfile = Auth.get().getUserProfile();
        // Runs before the profile callback is registered so that the geo flag has a value from
        // construction; nothing is bound to this new model yet to receive the notification.
        updateProgressEnable();
        mProfileCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateProgressEnable();
            }
        };
        userProfile.addOnPropertyChangedCallback(mProfileCallback);

        mIntervalCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Example: moving the index to 0 sets the error flag to true, and any other index
                // clears it.
                mFreqError =  intervalSettings.getGeoIndexNew() == 0;
                // generated binding ids of freqError and freqErrorAllow
                notifyPropertyChanged(100);
                notifyPropertyChanged(35);
                // Persists on every interval property change, so each edit made through the
                // settings object returned by getIntervalSettings is written out immediately.
                Auth.get().save();
            }
        };
        intervalSettings.addOnPropertyChangedCallback(mIntervalCallback);

        mIsAllHelper = new IsAllEnabledHelper(context);
        // mIsAll stays false until the helper publishes its first result after this subscription.
        mDisposable = mIsAllHelper.getPublisher().subscribe(isAll -> {
            mIsAll = isAll;
            notifyPropertyChanged(40);
        });

        mFreqError = intervalSettings.getGeoIndexNew() == 0;
    }

    /**
     * Removes the callbacks and the subscription that the constructor added to the shared
     * profile, settings and helper; until then they keep this model and its Context alive.
     */
    public void close() {
        userProfile.removeOnPropertyChangedCallback(mProfileCallback);
        intervalSettings.removeOnPropertyChangedCallback(mIntervalCallback);
        mDisposable.dispose();
        mIsAllHelper.release();
    }

    @Bindable
    public boolean getIsAllEnabled() {
        return mIsAll;
    }

    private void updateProgressEnable() {
        // With no profile, the geo flag keeps its previous value; with a profile but no
        // subscription, geolocation is turned off.
        if (userProfile == null) return;
        Subscription subscription = userProfile.getSubscription(mContext);
        if (subscription == null) {
            setEnabledGeo(false);
            return;
        }
        setEnabledGeo(subscription.isAllowDeviceLocation());
    }

    @Bindable
    public String getFreqError() {
        // Always returns the same string resource, read through the application context rather
        // than mContext.
        return App.getContext().getString(R.string.freqError);
    }

    @Bindable
    public boolean getFreqErrorAllow() {
        return mFreqError;
    }

    @Bindable
    public boolean getEnabledGeo() {
        return enabledGeo;
    }
    public void setEnabledGeo(boolean enabledGeo) {
        this.enabledGeo = enabledGeo;
        // Notifies on every call, even when the value is unchanged.
        notifyPropertyChanged(71);
    }

    @Bindable
    public SettingsEntity getIntervalSettings() {
        return intervalSettings;
    }

    public void showFullVersionDialog() {
        UserProfile user = Auth.get().getUserProfile();
        Subscription chosenSubscription = user == null ? null : user.getSubscription(mContext);
        if (chosenSubscription != null && chosenSubscription.isFreemium())
            return;
    }
}
