/*
 * Starts phone calls and opens SMS messages for subscription actions. A call passes the rationale
 * check, then the CALL_PHONE grant, and dials only if both succeed. The SMS methods open a
 * messaging activity addressed to the subscription's short number, with the activation code as the
 * body; two of them also append the user's esticker. When the default SMS app has a particular
 * package name, ACTION_SEND is used instead of ACTION_SENDTO.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.telephony;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.HardwareInfo;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.PermissionHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import static android.Manifest.permission.CALL_PHONE;
import static com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log.et;

public class TelephonyHelper {
    private final static String TAG = TelephonyHelper.class.getSimpleName();

    public static Disposable call(FragmentActivity activity, String phoneNumber) {
        return call(new RxPermissions(activity), activity, phoneNumber);
    }

    public static Disposable call(Fragment fragment, @NonNull String phoneNumber) {
        return call(new RxPermissions(fragment), fragment.getActivity(), phoneNumber);
    }

    public static Disposable call(RxPermissions permissions, FragmentActivity activity, @NonNull String phoneNumber) {
        // A refusal at either step stops the chain. checkRationale fails with CancelException, and
        // a denied grant emits nothing, so zipWith forms no pair and nothing is dialled. take(1)
        // completes the chain after the first pair.
        return PermissionHelper.checkRationale(activity, CALL_PHONE)
                .flatMap(prem -> PermissionHelper.grantSystemPermission(activity, CALL_PHONE))
                .zipWith(Observable.just(phoneNumber), Pair::new)
                .take(1)
                .subscribe(sendPhone -> {
                    // first is the grant result and is always true here, since the grant step
                    // emits only true; second is the number.
                    if (sendPhone.first)
                        HardwareInfo.callPhone(activity, String.valueOf(sendPhone.second));
                });
    }

    public static void sendActivation(Context context, UserProfile userProfile, Subscription subscription) {
            boolean isFB = isFBMessanger(context);
            // The smsto: URI carries the short number; code "ABC" with esticker "123" gives the
            // body "ABC 123".
            Uri uri = Uri.parse("smsto:" + subscription.getShortNumber());
            Intent smsintent = new Intent(isFB?Intent.ACTION_SEND:Intent.ACTION_SENDTO, uri);
            smsintent.putExtra("sms_body", String.format("%s %s", subscription.getActivationCode(), userProfile.getEsticker()));
            context.startActivity(smsintent);
    }

    public static void sendChangeSubscription(@Nullable Context context, Subscription subscription) {
        Auth.get().getUserProfile();
        // A null context falls back to the application context.
        if(context == null) context = App.getContext();
        boolean isFB = false;
        // A failure during detection leaves isFB false, so ACTION_SENDTO is used.
        try {
            isFB = isFBMessanger(context);
        } catch (Exception e) {
        }
        Uri uri = Uri.parse("smsto:" + subscription.getShortNumber());
        Intent smsintent = new Intent(isFB ? Intent.ACTION_SEND : Intent.ACTION_SENDTO, uri);
        // This variant's body holds only the activation code.
        smsintent.putExtra("sms_body", String.format("%s", subscription.getActivationCode()));
        context.startActivity(smsintent);
    }

    public static void sendChangeSubscription(Context context, Subscription subscription, UserProfile userProfile) {
            boolean isFB = isFBMessanger(context);
            Uri uri = Uri.parse("smsto:" + subscription.getShortNumber());
            Intent smsintent = new Intent(isFB?Intent.ACTION_SEND:Intent.ACTION_SENDTO, uri);
            smsintent.putExtra("sms_body", String.format("%s %s", subscription.getActivationCode(), userProfile.getEsticker()));
            context.startActivity(smsintent);
    }

    public static boolean isFBMessanger(Context context) {
        try {
            // Resolves the launch activity of the default SMS app and compares its package name,
            // trimmed and lower-cased, to a fixed name. Any failure on the way, such as no default
            // app or no launch intent, is logged and gives false.
            String defaultSmsApp = Settings.Secure.getString(context.getContentResolver(), "sms_default_application");
            PackageManager pm = context.getApplicationContext().getPackageManager();
            Intent defaultSmsIntent = pm.getLaunchIntentForPackage(defaultSmsApp);
            ResolveInfo info = pm.resolveActivity(defaultSmsIntent, 0);
            return "com.facebook.orca".equals(info.activityInfo.packageName.trim().toLowerCase());
        } catch (Exception ex) {
            et(TAG, ex);
        }
        return false;
    }
}
