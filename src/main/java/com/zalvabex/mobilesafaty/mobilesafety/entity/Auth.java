/*
 * Keeps the app's account and device-protection state in one object (uuid, profile, activation,
 * lock state, allowed actions, interval settings) and persists it as Gson JSON in private
 * SharedPreferences. newAuth restores or creates the instance, and get() returns the copy held by
 * App's helpers. Most setters write straight back through save. An activation-state callback
 * starts or stops the sticker foreground service, and emitterEvent broadcasts logout, sync-failure
 * and unlock events to subscribers.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.application.service.ForegroundStickerService;
import com.zalvabex.mobilesafaty.mobilesafety.application.service.ForegroundTimerService;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EActivationState;
import com.zalvabex.mobilesafaty.mobilesafety.repository.MainRepository;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.SettingsEntity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.watchers.InstallReffererHelper;

import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;

public class Auth {
    private static final String AUTH_TAG = "AUTH_TAG";
    private static final String TAG = Auth.class.getSimpleName();

    public enum EAuthEvent {
        Logout,
        SyncFailed,
        Unlock
    }

    /**
     * Marked transient, so Gson neither writes it to nor reads it from the saved JSON.
     */
    @Expose
    private transient PublishSubject<EAuthEvent> emitterEvent = PublishSubject.create();

    private String uuid;
    private boolean freemium;
    private AllowSettings allowSettings;
    private SettingsEntity intervalSettings;
    private String regId;
    private boolean siren;
    private UserProfile userProfile;
    private ObservableField<EActivationState> activationState;

    private LockState lockState;

    private Auth() {
        log.dt("Auth", "constructor");

        this.uuid = null;
        this.freemium = false;
        this.regId = null;
        this.setActivationState(new ObservableField<>(EActivationState.NONE));

        this.userProfile = null;
        this.allowSettings = new AllowSettings();
        this.intervalSettings = new SettingsEntity();
        this.lockState = new LockState();
    }

    /**
     * Reads key AUTH_TAG from the preference file named after the package plus "_new", the same
     * file save writes. A missing value produces a default, not-logged-in Auth.
     */
    public static Auth newAuth() {
        log.dt("newAuth", "new");
        String authData =
                App
                        .getContext()
                        .getSharedPreferences(App.getContext().getPackageName() + "_new", Context.MODE_PRIVATE)
                        .getString(AUTH_TAG, null);
        log.dt("newAuth", authData == null ? "null" : authData);

        log.trace("newAuth");
        Auth newAuth;
        if (authData == null) {
            newAuth = new Auth();
        } else {
            Gson gson = new Gson();
            // Gson fills only the fields present in the JSON. The constructor does not run here,
            // so the activation callback is registered on the loaded field explicitly.
            newAuth = gson.fromJson(authData, Auth.class);
            if (newAuth.activationState != null) newAuth.setActivationState(newAuth.activationState);
            String tmp = new Gson().toJson(newAuth);
            log.dt("newAuth loaded", tmp == null ? "null" : tmp);
        }

        return newAuth;
    }

    /**
     * Returns whatever instance App's helpers hold; isActivated is the one caller here that allows
     * for null.
     */
    public static Auth get() {
        return App.getAppRxHelpers(App.getContext()).getAuth();
    }

    /**
     * Setting ACTIVATED fires the callback from setActivationState, which updates Firebase and
     * starts the sticker service. An empty string is passed when there is no profile.
     */
    public static void activate() {
        if (!isActivated()) {
            UserProfile userProfile = get().getUserProfile();
            InstallReffererHelper.appsFlyEventActivation(userProfile == null ? "" : userProfile.getMsisdn());
            get().getActivationState().set(EActivationState.ACTIVATED);
        }
    }

    public PublishSubject<EAuthEvent> getEmitterEvent() {
        return emitterEvent;
    }

    public LockState getLockState() {
        return lockState;
    }

    public void setLockState(LockState lockState) {
        this.lockState = lockState;
        this.save();
    }

    public static boolean isActivated() {
        if (get() == null) {
            return false;
        } else {
            return EActivationState.ACTIVATED == get().activationState.get();
        }
    }

    public static Subscription getSubscription(Context context) {
        UserProfile userProfile = get().userProfile;
        return userProfile == null ? null : userProfile.getSubscription(context);
    }

    public static Subscription getSubscription(Realm realm) {
        UserProfile userProfile = get().userProfile;
        return userProfile == null ? null : userProfile.getSubscription(realm);
    }

    /**
     * The Realm closes when the try block ends, and managed Realm objects cannot be read after
     * that, so the subscription is detached with copyFromRealm before returning.
     */
    public static Subscription getSubscriptionLocal() {
        UserProfile userProfile = get().userProfile;
        try (Realm realm = Realm.getDefaultInstance()) {
            Subscription subscription = getSubscription(realm);
            return subscription == null || userProfile == null ? null : realm.copyFromRealm(subscription);
        }
    }

    public static Subscription getSubscriptionFreemium() {
        try (Realm realm = Realm.getDefaultInstance()) {
            MainRepository repository = new MainRepository();
            Subscription subscription = repository.getFreemiumSubscription();
            return subscription == null ? null : realm.copyFromRealm(subscription);
        }
    }

    /**
     * Failures are only logged, so callers never see an exception. apply() writes asynchronously,
     * so the data may not be on disk yet when this returns.
     */
    public void save() {
        try {
            final String EMPTY_STRING = "null";

            String json = new Gson().toJson(this);
            log.dt(TAG, "save >>> " + (json == null ? EMPTY_STRING : json));

            App.getContext()
                    .getSharedPreferences(App.getContext().getPackageName() + "_new", Context.MODE_PRIVATE)
                    .edit()
                    .putString(AUTH_TAG, json)
                    .apply();
        } catch (Exception err) {
            log.et(Auth.TAG, err);
        }
    }

    public boolean isSiren() {
        return siren;
    }

    public void setSiren(boolean siren) {
        this.siren = siren;
        this.save();
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
        this.save();
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so setting the same uuid, or null twice, skips
     * the write.
     */
    public void setUuid(String uuid) {
        if (!TextUtils.equals(uuid, this.uuid)) {
            this.uuid = uuid;
            this.save();
        }
    }

    /**
     * Returns false as soon as any piece is missing: no Auth, no subscription, not activated, or
     * no profile.
     */
    public static boolean isFreemiumText() {
        Auth auth = Auth.get();
        if (auth == null) return false;

        Subscription subscription = getSubscription(App.getContext());
        if (subscription == null) return false;

        if (!isActivated()) return false;

        if (auth.getUserProfile() == null) return false;

        return subscription.isFreemium();
    }

    public boolean isFreemium() {
        return freemium;
    }

    public void setFreemium(boolean freemium) {
        if (freemium != this.freemium) {
            this.freemium = freemium;
            this.save();
        }
    }

    public AllowSettings getAllowSettings() {
        return allowSettings;
    }

    public void setAllowSettings(AllowSettings allowSettings) {
        this.allowSettings = allowSettings;
        this.save();
    }

    public SettingsEntity getIntervalSettings() {
        return intervalSettings;
    }

    /**
     * Unlike the other setters it does not call save, so the new settings persist only when some
     * later save runs.
     */
    public void setIntervalSettings(SettingsEntity intervalSettings) {
        this.intervalSettings = intervalSettings;
    }

    public UserProfile getUserProfile() {
        return this.userProfile;
    }

    /**
     * When both the old and new profiles exist, the new data is merged into the existing object
     * through updateAll. Otherwise the reference is replaced, which also allows clearing it with
     * null.
     */
    public void setUserProfile(UserProfile userProfile) {
        if (this.userProfile != null && userProfile != null) {
            this.userProfile.updateAll(userProfile);
        } else {
            this.userProfile = userProfile;
        }

        // A profile arriving while the activation field holds null resets it to NONE, so later
        // reads compare against a real state.
        if (userProfile != null && this.activationState.get() == null) {
            this.activationState.set(EActivationState.NONE);
        }
        this.save();
    }

    /**
     * Picks the lock interval while locked and the normal one otherwise; an unactivated device
     * always counts as unlocked.
     */
    public static long getLocationIntervalCurrent() {
        SettingsEntity intervalSettings = Auth.get().getIntervalSettings();
        return Auth.isLocked() ? intervalSettings.getGeoLockIndexValue() : intervalSettings.getGeoIndexValue();
    }

    public static boolean isLocked() {
        if (!Auth.isActivated()) return false;

        return Auth.get().getLockState().isLocked();
    }

    public boolean isUserLoggedIn() {
        return !TextUtils.isEmpty(uuid);
    }

    public ObservableField<EActivationState> getActivationState() {
        return activationState;
    }

    /**
     * Each call adds a fresh callback to the given field, so calling it twice on the same field
     * registers two callbacks.
     */
    public void setActivationState(ObservableField<EActivationState> activationState) {
        this.activationState = activationState;
        // ObservableField notifies only when the stored value actually changes, so setting the
        // same state again starts or stops nothing.
        this.activationState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (EActivationState.ACTIVATED == Auth.this.activationState.get()) {
                    FirebaseHelper.updateUserStatic();
                    FirebaseHelper.pushEventStatic(App.getContext(), "Event", "Activation");
                    ForegroundStickerService.start(App.getContext());
                } else {
                    ForegroundStickerService.stop(App.getContext());
                }
            }
        });
    }

    public void syncFailed() {
        emitterEvent.onNext(EAuthEvent.SyncFailed);
    }

    public static void logout() {
        Auth.get().initLogOut();
    }

    /**
     * A null uuid means no user is logged in, so a repeated logout emits nothing and saves
     * nothing.
     */
    private void initLogOut() {
        log.dt("emitter", emitterEvent.toString());
        if (this.uuid == null) return;

        // The event is emitted before the fields are cleared, so subscribers still see the
        // logged-in state while handling it.
        emitterEvent.onNext(EAuthEvent.Logout);

        this.uuid = null;
        this.freemium = false;
        this.userProfile = null;
        // The existing field is reset so its sticker callback stays registered and fires.
        this.activationState.set(EActivationState.NONE);
        this.allowSettings = new AllowSettings();
        this.intervalSettings = new SettingsEntity();
        this.lockState = new LockState();
        this.save();
    }

    /**
     * The timer is pushed only when the current lock state equals oldIsLocked. For example,
     * AllowSettings passes false, so the push happens only while the device is unlocked.
     */
    public void updateInterval(boolean oldIsLocked) {
        if (oldIsLocked != isLocked()) return;

        ForegroundTimerService.pushNext();
    }
}
