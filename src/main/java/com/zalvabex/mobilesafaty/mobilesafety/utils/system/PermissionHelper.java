/*
 * Collects the checks and requests an activity needs before it uses a protected feature. Runtime
 * permissions are checked with ContextCompat and, when missing, are requested through
 * Activity.requestPermissions or through RxPermissions; below API 23 these checks report granted.
 * The nonSystem* methods cover device settings rather than runtime permissions. Each emits true at
 * once when its condition already holds; otherwise it shows a dialog and, on acceptance, calls
 * enable on the matching EPerms constant, or fails with CancelException on refusal. When these
 * Observables are chained with flatMap, as TelephonyHelper.call does, a CancelException or an
 * empty result stops the later steps.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.system;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.annimon.stream.Stream;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.EnableInternetDialog;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.EnableNonSystemPermission;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.ShowRationaleDialog;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.preference.RationaleFirstTime;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EPerms.Admin;
import static com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EPerms.GeoSystem;
import static com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EPerms.Internet;
import static com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EPerms.Overdraw;
import static com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EPerms.SirenVolume;
import static com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log.dt;
import static com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log.et;

public class PermissionHelper {

    /**
     * Request code used when the caller gives none; the activity's onRequestPermissionsResult
     * receives it together with the outcome.
     */
    public final static int ID_PERMISSIONS = 0x00B7;
    private final static String TAG = PermissionHelper.class.getName();


    public PermissionHelper() {
    }

    /**
     * Returns true only if every listed permission is granted, and stops at the first denied one;
     * an empty array yields true. Below API 23 it returns true without checking anything.
     */
    @TargetApi(23)
    public boolean checkPermission(Activity activity, @NonNull String permissions[]) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (int i = 0; i < permissions.length; i++) {
            boolean b = checkPermision(activity, permissions[i]);
            dt(TAG, "check permission >>> %s  == %b", permissions[i], b);
            if (!b) {
                return false;
            }
        }
        return true;
    }

    public boolean checkWithGrantPermission(Activity activity, @NonNull String... permissions) {
        return checkWithGrantPermission(activity, ID_PERMISSIONS, permissions);
    }

    /**
     * Returns true when everything is already granted. Otherwise it starts the system request with
     * requestCode and returns false at once, so the real outcome arrives later through
     * onRequestPermissionsResult, not through this return value.
     */
    @TargetApi(23)
    public boolean checkWithGrantPermission(Activity activity, int requestCode, @NonNull String... permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (!checkPermission(activity, permissions)) {
            activity.requestPermissions(permissions, requestCode);
            return false;
        }
        return true;
    }

    /**
     * Single-permission check with no API-level guard, used by checkPermission.
     */
    public static boolean checkPermision(Activity activity, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermisions(Activity activity, @NonNull String... permissions) {
        if (isOldDevice()) return true;
        // The flag starts true, and the filter skips the remaining permissions once one is found
        // denied. For ["A","B","C"] with B denied, C is never checked and false is returned.
        AtomicBoolean atomicBoolean = new AtomicBoolean(true);
        Stream.of(permissions).filter(s -> atomicBoolean.get()).forEach(s -> atomicBoolean.set(ContextCompat.checkSelfPermission(activity, s) == PackageManager.PERMISSION_GRANTED));
        return atomicBoolean.get();
    }

    public static Observable<Boolean> grantSystemPermission(@NonNull FragmentActivity activity, @NonNull String... permissions) {
        // When everything is already granted, no RxPermissions request is made and true is emitted
        // at once.
        if (isOldDevice() || checkPermisions(activity, permissions)) return Observable.just(true);
        // The filter drops a false result, so on denial the returned Observable emits nothing and
        // downstream steps do not run.
        return new RxPermissions(activity)
                .request(permissions).filter(b -> b);
    }

    /**
     * True if at least one listed permission was not granted; an empty list gives false.
     */
    public static boolean isCancel(@NonNull List<Permission> permissions) {
        return Stream.of(permissions)
                .filter(p -> !p.granted)
                .count() > 0;
    }

    public static boolean isOldDevice() {
        return Build.VERSION.SDK_INT < 23;
    }

    public static Observable<Boolean> nonSystemOverlay(@NonNull BaseActivity activity) {
        // Settings.canDrawOverlays exists only from API 23, so the old-device test must come
        // first; the short-circuit keeps it from being called below that level.
        if (isOldDevice() || Settings.canDrawOverlays(activity)) return Observable.just(true);
        // On true from the dialog it hands off to Overdraw.enable and emits true immediately,
        // without rechecking canDrawOverlays; on false it fails with CancelException.
        return EnableNonSystemPermission.get(activity, R.string.dialog_message_overlay)
                .flatMap(b -> {
                    if (b) {
                        Overdraw.enable(activity);
                        return Observable.just(true);
                    } else return Observable.error(new CancelException());
                });
    }

    public static Observable<Boolean> nonSystemGeo(@NonNull BaseActivity activity) {
        dt(TAG, "nonSystemGeo");
        // Unlike the overlay check there is no API-level guard, so location state is checked on
        // every version.
        if (DeviceStateUtils.isLocationEnabled(activity)) return Observable.just(true);
        return EnableNonSystemPermission.get(activity, R.string.dialog_message_system_geo)
                .flatMap(b -> {
                    if (b) {
                        dt(TAG, "nonSystemGeo %b", b);
                        GeoSystem.enable(activity);
                        return Observable.just(true);
                    } else return Observable.error(new CancelException());
                });
    }

    public static Observable<Boolean> nonSystemSyren(@NonNull BaseActivity activity) {
        // Passes straight through when SirenVolume.isVersion is false or
        // DeviceStateUtils.isVolumeUp is true, so the dialog appears only when both tests fail.
        if (!SirenVolume.isVersion()
                || DeviceStateUtils.isVolumeUp(activity)
        ) return Observable.just(true);
        return EnableNonSystemPermission.get(activity, R.string.dialog_message_sound)
                .flatMap(b -> {
                    if (b) {
                        SirenVolume.enable(activity);
                        return Observable.just(true);
                    } else return Observable.error(new CancelException());
                });

    }


    public static Observable<Boolean> nonSystemInternet(@NonNull BaseActivity activity) {
        boolean b = DeviceStateUtils.isInetEnabled(activity);
        dt("setAllowDeviceLocation","inet enable %b",b);
        if (b) return Observable.just(true);
        // Uses EnableInternetDialog instead of the shared dialog; refusal still fails with
        // CancelException.
        return EnableInternetDialog.get(activity)
                .flatMap(b2 -> {
                    if (b2) {
                        Internet.enable(activity);
                        return Observable.just(true);
                    } else return Observable.error(new CancelException());
                });
    }

    public static Observable<Boolean> nonSystemAdmin(@NonNull BaseActivity activity) {
        // Admin state is read from a new DeviceAdmin on every call.
        boolean b = new DeviceAdmin(activity).isAdminActive();
        if (b) return Observable.just(true);
        return EnableNonSystemPermission.get(activity, R.string.dialog_message_admin)
                .flatMap(b2 -> {
                    if (b2) {
                        Admin.enable(activity);
                        return Observable.just(true);
                    } else return Observable.error(new CancelException());
                });
    }

    // Shows the rationale dialog and cancels when the permission was asked before and the system no longer shows its own rationale.
    public static Observable<Boolean> checkRationale(@NonNull Activity activity, @NonNull String s) {
        // The branch is taken only above API 23; on 23 itself and below, true is emitted.
        if (Build.VERSION.SDK_INT > 23) {
            if (!new PermissionHelper().checkPermission(activity, new String[]{s})) {
                // When the permission was asked before and the system offers no rationale, a new
                // request would not show the system prompt. The app's own dialog is therefore
                // shown and the chain is cancelled.
                boolean isExists = RationaleFirstTime.get().isExists(s);
                boolean b = activity.shouldShowRequestPermissionRationale(s);
                dt(TAG, "rationale exists %b | shouldShow %b", isExists, b);
                if (isExists && !b) {
                    ShowRationaleDialog.show(activity);
                    return Observable.error(new CancelException());
                } else
                    return Observable.just(true);
            } else
                return Observable.just(true);
        } else {
            return Observable.just(true);
        }
    }

    /**
     * Constructing one writes an error log entry.
     */
    public static class RationaleException extends Exception {
        public RationaleException() {
            et("RationaleException", "RationaleException");
        }
    }

    /**
     * Constructing one logs through et, so every cancellation leaves a log entry even if the
     * subscriber does nothing with the error.
     */
    public static class CancelException extends Exception {
        public CancelException() {
            et("CancelException", "CancelException");
        }
    }
}
