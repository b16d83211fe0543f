/*
 * Works out whether every feature counts as enabled by passing the user's subscription, the
 * current allow settings and the latest permission flags to EFeatures.isAll, and publishes each
 * result. It recomputes when the profile reports property 30, when the allow settings report any
 * change, and on each emission from the app's permission helper. The constructor registers on all
 * three shared sources, so the owner must call release when it is done.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.settings.helper;

import android.content.Context;

import androidx.databinding.Observable;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.entity.AllowSettings;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EFeatures;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class IsAllEnabledHelper {
    private Context mContext;
    private UserProfile userProfile;
    private boolean mIsAll;
    private AllowSettings mAllowSettings;
    private Disposable mDisposable;
    /**
     * Permission bit flags; these stay 0 until the permission source first emits, so earlier
     * results are computed as if no flags were set.
     */
    private int mFlags = 0;
    /**
     * A PublishSubject replays nothing, so a subscriber gets only results published after it
     * subscribes.
     */
    private PublishSubject<Boolean> publisher;
    private Observable.OnPropertyChangedCallback mProfileCallback;
    private Observable.OnPropertyChangedCallback mAllowSettingsCallback;

    public IsAllEnabledHelper(Context context) {
        publisher = PublishSubject.create();
        mContext = context;
        userProfile = Auth.get().getUserProfile();
        mAllowSettings = Auth.get().getAllowSettings();
        mProfileCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 30 is the generated binding id of the subscription property
                if (propertyId == 30) {
                    initAllState();
                }
            }
        };
        userProfile.addOnPropertyChangedCallback(mProfileCallback);

        if (mDisposable == null) {
            mDisposable = App.getAppRxHelpers(mContext).getPermissionHelper().getSourceHashAlwaysInt().subscribe(permissions -> {
                mFlags = permissions;
                initAllState();
            });
        }

        mAllowSettings = Auth.get().getAllowSettings();
        mAllowSettingsCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                initAllState();
            }
        };
        mAllowSettings.addOnPropertyChangedCallback(mAllowSettingsCallback);
    }

    /**
     * Removes both callbacks and disposes the permission subscription; after this, none of these
     * sources trigger a new result.
     */
    public void release() {
        userProfile.removeOnPropertyChangedCallback(mProfileCallback);
        mAllowSettings.removeOnPropertyChangedCallback(mAllowSettingsCallback);
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    private void initAllState() {
        // Reads the allow settings from Auth on each run instead of using the field captured in
        // the constructor.
        AllowSettings allowSettings = Auth.get().getAllowSettings();
                mIsAll = EFeatures.isAll(userProfile.getSubscription(mContext), allowSettings, mFlags);
        publisher.onNext(mIsAll);
    }

    public PublishSubject<Boolean> getPublisher() {
        return publisher;
    }
}
