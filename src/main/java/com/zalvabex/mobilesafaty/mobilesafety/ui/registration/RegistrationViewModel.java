/*
 * Backs the registration and login form through data binding. The constructor sets Email as the
 * default additional-data type, remembers whether the profile already existed, derives the
 * freemium flag and drops a freemium subscription the user may not keep. validate switches all
 * field errors on and, when the profile is valid and either already exists or has a valid
 * password, sendRegistration posts profile, hardware details and password to the API off the main
 * thread. A successful reply activates and stores the session, triggers config sending and the
 * timer service, and signals NextSettings through OnEvent; a failure shows a web-API error alert.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.registration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.EErrorMessage;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.application.service.ForegroundTimerService;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Password;
import com.zalvabex.mobilesafaty.mobilesafety.entity.RegAllowError;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EAdditionalDataType;
import com.zalvabex.mobilesafaty.mobilesafety.request.SendHelper;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.IFragmentSaveState;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.preference.FirstStart;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.HardwareInfo;
import com.zalvabex.mobilesafaty.mobilesafety.utils.ui.Alert;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.watchers.InstallReffererHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegistrationViewModel extends BaseObservable implements IFragmentSaveState {

    public static final String B_REG_PASSWORD = "B_REG_PASSWORD";
    public static final String B_REGISTER_DATA = "B_REGISTER_DATA";

    private static final String TAG = RegistrationViewModel.class.getSimpleName();

    private UserProfile data;
    private Password password;
    /**
     * Built over the same profile and password objects the model edits.
     */
    private final RegAllowError mRegAllowError;

    private OnEvent mOnEvent;
    private Context mContext;
    /**
     * Focus state of the password field, one input to getPasswordErrBlockVisible.
     */
    private boolean mPasswordFocus = false;
    /**
     * Captured once at construction, so the analytics event after a successful request reports
     * login or registration by the profile's original state.
     */
    private final boolean mSevedRegTypeLogin;
    /**
     * True only when the profile allows freemium and the stored Auth session is freemium.
     */
    private boolean freemium;

    public RegistrationViewModel(Context context, UserProfile data, OnEvent mOnEvent, Password password) {
        mContext = context;
        this.data = data;
        // A None or missing additional-data type becomes Email before anything else reads it.
        if (this.data != null && (this.data.getAdditionalDataType() == EAdditionalDataType.None
                || this.data.getAdditionalDataType() == null)) {
            this.data.setAdditionalDataType(EAdditionalDataType.Email);
        }
        mSevedRegTypeLogin = this.data != null && this.data.isExists();
        this.password = password != null ? password : new Password();
        this.mRegAllowError = new RegAllowError(this.data, this.password);
        this.freemium = data.isAllowFreemium() && Auth.get().isFreemium();
        this.mOnEvent = mOnEvent;
        // A stored freemium subscription is cleared to -1 when freemium is not allowed; an id of 0
        // or below skips the check.
        if (this.data.getSubscriptionId() > 0 && this.data.getSubscription(mContext).isFreemium() && !this.freemium) {
            this.data.setSubscriptionId(-1);
            this.data.notifyPropertyChanged(30);
        }
    }


    public void passwordFocus(boolean focus) {
        this.mPasswordFocus = focus;
        // Bindings for property id 99 are notified; validate notifies the same id after changing
        // the error flags.
        notifyPropertyChanged(99);
    }

    @Override
    public void onSave(Bundle bundle) {
        // Password and profile are saved as JSON strings under the two public keys.
        bundle.putString(B_REG_PASSWORD, (new Gson().toJson(password)));
        bundle.putString(B_REGISTER_DATA, (new Gson()).toJson(data));
    }

    @Bindable
    public Password getPassword() {
        return password;
    }

    @Bindable
    public String getRegistrationMessage() {
        try {
            // Existing profile gives the login text; a new profile gives the freemium or register
            // text depending on the freemium flag.
            int resId = 0;
            if (data.isExists())
                resId = R.string.registerMessageLogin;
            else
                resId = this.freemium ? R.string.registerMessageFreemium : R.string.registerMessageRegister;
            return mContext.getString(resId);
        } catch (Exception e) {
            log.et(TAG, e);
            return "";
        }
    }


    @Bindable
    public boolean isFreemium() {
        return freemium;
    }

    public UserProfile getData() {
        return data;
    }

    public RegAllowError getRegAllowError() {
        return mRegAllowError;
    }

    public void validate(View view) {
        // Turning every error flag on makes untouched fields show their errors too.
        mRegAllowError.setAll(true);
        data.checkValid();
        password.checkValid();
        notifyPropertyChanged(99);
        log.dt(TAG, "getValid >>> %b // isExists >>> %b // getValid password >>> %b", data.getValid(), data.isExists(), password.getValid());
        // An existing profile is sent without a valid password; a new one needs both valid, so a
        // new user with a valid profile but invalid password sends nothing.
        if (data.getValid() && (data.isExists() || password.getValid())) {
            sendRegistration(view);
        }
    }

    public void onSecretQuestionSelect(View view) {
        if (mOnEvent != null)
            mOnEvent.onEvent(Event.SelectQuestionDialog);
    }

    private void sendRegistration(View view) {
        // Read into a local before the request so the reply handler uses the id held at send time.
        long subscriptionId = data.getSubscriptionId();
        HardwareInfo.HardwareInfoDetails hardwareInfoDetails = new HardwareInfo.HardwareInfoDetails();
        Bundle bundle = ValueUtils.objectToBundle(data);
        // The analytics bundle adds the selected subscription's system name to the profile fields.
        bundle.putString("Subscription_SystemName", data.getSubscription(mContext).getSysname());
        FirebaseHelper.pushEventStatic(mContext, "Event", "Registration_Request", bundle);
        App.getAppRxHelpers(view.getContext()).getApiObservables()
                .postUserProfileRegistration(data.getUuid(), data, hardwareInfoDetails, password)
                // keep the locally selected subscription id on the returned profile
                .map(userProfile -> {
                    userProfile.setSubscriptionId(subscriptionId);
                    return userProfile;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    // Without a listener the reply is dropped: nothing is stored and no navigation
                    // happens.
                    if (mOnEvent != null) {
                        FirebaseHelper.pushEventStatic(mContext, "Event", "Registration_Response", ValueUtils.objectToBundle(profile));
                        InstallReffererHelper.appsFlyEventRegistration(profile.getMsisdn());
                        // The session is activated and saved with the server profile before config
                        // sending and the timer start.
                        Auth.activate();
                        Auth.get().setUserProfile(profile);
                        Auth.get().save();
                        SendHelper.sendConfig();
                        ForegroundTimerService.pushNext();
                        // The stored profile's additional-data type is set to All and the session
                        // is saved a second time.
                        Auth.get().getUserProfile().setAdditionalDataType(EAdditionalDataType.All);
                        Auth.get().save();
                        FirstStart.get().setFirst("key_start_settings", false);
                        FirebaseHelper.pushEventStatic(mSevedRegTypeLogin ? FirebaseHelper.ENewAnalyticEvent.NEW_EVENT_LOGIN : FirebaseHelper.ENewAnalyticEvent.NEW_EVENT_REGISTRATION);
                        mOnEvent.onEvent(Event.NextSettings);
                    }
                }, throwable -> {
                    log.et(TAG, throwable);
                    // Errors are logged and shown as a web-API alert; the listener is not called.
                    Alert.show(DeviceStateUtils.getActivity(view), EErrorMessage.WEBAPI_ERROR);
                }, () -> {
                });

    }

    public Drawable getPasswordHelperIcon(boolean isRed, boolean isApply) {
        return ContextCompat.getDrawable(App.getContext(), EPasswordHintDrawable.getResFromVal(isRed, isApply));
    }

    @Bindable
    public int getPasswordErrBlockVisible() {
        // Visible when a holds and either b holds or the field is focused. Example: new profile,
        // unfocused, password error flagged gives a true, b true, VISIBLE; an existing
        // non-freemium profile gives a false, GONE whatever the password.
        boolean a = !(data.isExists() && !isFreemium());
        boolean b = mRegAllowError.getAe_password() && password.getPassErr();
        boolean c = !mPasswordFocus;
        return !(a && (b || !c)) ? View.GONE : View.VISIBLE;
    }

    public enum Event {
        SelectSubscriptionDialog, SelectQuestionDialog, NextSettings
    }

    interface OnEvent {
        void onEvent(Event event);
    }

    enum EPasswordHintDrawable {
        GREY_DOT(R.drawable.ic_pass_err, false, false),
        GREY_APPLY(R.drawable.ic_pass_ok, false, true),
        RED_DOT(R.drawable.ic_pass_err_red, true, false),
        RED_APPLY(R.drawable.ic_pass_ok_red, true, true);
        int mRes;
        boolean mRed;
        boolean mApply;

        EPasswordHintDrawable(int res, boolean isRed, boolean isApply) {
            this.mRes = res;
            this.mRed = isRed;
            this.mApply = isApply;
        }

        public static int getResFromVal(boolean isRed, boolean isApply) {
            // Each of the four red/apply combinations occurs exactly once, so findFirst always
            // finds a match and get() does not fail.
            Stream<EPasswordHintDrawable> test = Stream.of(values()).filter(s -> s.mRed == isRed).filter(s -> s.mApply == isApply);
            return test.findFirst().get().mRes;
        }
    }
}
