/*
 * Runs the phone-number verification flow as RxJava chains and logs analytics events for the
 * request and verify steps. getObservable downloads the FAQ, secret questions and subscriptions in
 * sequence, saves each through the repository and clears the cached user profile. It then starts
 * the SMS retriever, asks the server to send a code and waits for the SMS text. verify checks the
 * entered code, stores the returned uuid, pushes the device config and loads the registration
 * profile. It then adjusts the freemium state and, when the profile has an image, saves that image
 * before the result reaches the caller.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.telephony;

import android.content.Context;
import android.util.Pair;

import com.zalvabex.mobilesafaty.library.telephony.RxSmsRetrieverClient;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.AppRxHelpers;
import com.zalvabex.mobilesafaty.mobilesafety.application.recievers.RxBroadcastReceiver;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.ConfigEntity;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.repository.MainRepository;
import com.zalvabex.mobilesafaty.mobilesafety.repository.Repository;
import com.zalvabex.mobilesafaty.mobilesafety.request.ApiObservables;
import com.zalvabex.mobilesafaty.mobilesafety.utils.C;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.BundleBuilder;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class VerificationSmsHelper {
    public static Observable<String> getObservable(Context context, String msisdn) {
        FirebaseHelper.pushEventStatic(context, "Event", "OTP_Request", BundleBuilder.create()
                .putString("msisdn", msisdn)
                .get());
        AppRxHelpers helpers = App.getAppRxHelpers(context);
        ApiObservables apiObservables = helpers.getApiObservables();
        Repository repository = helpers.getRepository();
        Observable<String> retriever = RxSmsRetrieverClient.createSmsRetriever(context);
        Observable<JSONArray> secretQuestionObservable = apiObservables.getSecretQuestion();
        Observable<JSONArray> subscriptionObservable = apiObservables.getSubscriptions();
        // Each flatMap subscribes to the next source only after the previous save has emitted, so
        // the three downloads run one after another rather than in parallel.
        return apiObservables.getFaq().map(faq -> repository.saveFaq(faq))
                .flatMap(aBoolean -> secretQuestionObservable)
                .map(secretQuestion -> repository.saveSecretQuestion(secretQuestion))
                .flatMap(aBoolean -> subscriptionObservable )
                .map(subs -> repository.saveSubscriptions(subs))
                .map(aBoolean -> {
                    // The stored profile is cleared before the code is requested, so nothing from
                    // an earlier account is left once verify loads the new one.
                    Auth.get().setUserProfile(null);
                    return aBoolean;
                }).
                flatMap(aBoolean -> retriever).
                flatMap(respbool -> apiObservables.requestSmsVerification(msisdn)).
                flatMap(responseAndroidHuawei -> getObservableSmsReceiver(context));
    }

    private static Observable<String> getObservableSmsReceiver(Context context) {
        // On Huawei builds no broadcast is awaited: after 30 seconds an empty string is emitted,
        // which gives the caller no code to fill in automatically.
        return C.EServType.HUAWEI != C.type
                ? RxBroadcastReceiver
                    .receives(context, RxSmsRetrieverClient.getObservableSmsReceiverIntent())
                    .take(1)
                    .compose(RxSmsRetrieverClient.parseSmsResponseCompose(Pattern.quote(C.VERIFICATION_CODE)))
                : Observable.just("").delay(30, TimeUnit.SECONDS);
    }

    public static Observable<Pair<Boolean, UserProfile>> verify(Context context, String msisdn, String otpCode) {
        FirebaseHelper.pushEventStatic(context, "Event", "OTP_Verify");
        AppRxHelpers helpers = App.getAppRxHelpers(context);
        ApiObservables apiObservables = helpers.getApiObservables();
        Repository repository = helpers.getRepository();
        return apiObservables.checkSmsVerification(msisdn, otpCode)
                .map(uuid -> {
                    // Only the first element of the server's pair is kept as the uuid; the second
                    // is carried along and becomes the Boolean in the result.
                    Auth.get().setUuid(uuid.first);
                    Auth.get().save();
                    return uuid;
                })
                .map(bundle -> {
                    apiObservables.putConfigSync(new ConfigEntity(context));
                    return bundle;
                })
                .flatMap((v) -> Observable.just(v.second).zipWith(apiObservables.getUserProfileRegistration(), (b, v2) -> new Pair<>(b, v2)))
                .map(b -> {updateFreemium((UserProfile)b.second);return b;})
                .flatMap(bundle ->
                        bundle.second.getProfileImage() != null
                                ? Observable.just(bundle).zipWith(apiObservables.loadUserProfileImage().map(imageRaw -> {
                                    repository.saveProfilePhotoByte(imageRaw, null);
                                    return true;
                                }), (v1, v2) -> v1)
                                : Observable.just(bundle));
    }

    /**
     * Runs only while Auth is marked freemium and writes the new flag back to Auth. If the profile
     * already exists, the flag becomes the profile's allowFreemium value. A new profile that
     * allows freemium gets the id of the first subscription flagged isFreemium; with no such
     * subscription, freemium is switched off.
     */
    private static UserProfile updateFreemium(UserProfile userProfile) {
        if (userProfile != null && Auth.get() != null && Auth.get().isFreemium()) {
            boolean isFreemium = userProfile.isAllowFreemium();
            if (!userProfile.isExists() && isFreemium) {
                MainRepository repository = new MainRepository();
                Subscription subscription = repository.getSubscriptions()
                        .where()
                        .equalTo("isFreemium", true)
                        .findFirst();
                if (subscription != null) {
                    userProfile.setSubscriptionId(subscription.getId());
                } else {
                    isFreemium = false;
                }
                // The repository is opened just for this lookup and closed here; the
                // subscription's id has already been read by this point.
                repository.close();
            }
            Auth.get().setFreemium(isFreemium);
            Auth.get().save();
        }

        return userProfile;
    }
}
