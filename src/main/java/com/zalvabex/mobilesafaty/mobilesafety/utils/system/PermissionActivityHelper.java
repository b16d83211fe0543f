/*
 * Tracks which runtime permissions and device states are in effect and republishes them whenever
 * something may have changed them. Each trigger (activity resume, a permission result, a
 * connectivity change, the power-save, idle and connectivity broadcasts, and the admin-state
 * broadcast) runs initMap(). initMap() rebuilds a name-to-boolean map and a bit mask that sums the
 * FLAG_ values. Results go out on four BehaviorSubjects: source and sourceHash only when the mask
 * changed, sourceAlways and sourceHashAlways on every recompute. close() unregisters the receivers
 * and completes all four subjects.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.system;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.application.recievers.LockAdminReceiver;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.andref.rx.network.RxNetwork;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.ConcurrentHashMap;

import rx.Subscription;

public class PermissionActivityHelper implements PermissionListener {
    private static final String TAG = PermissionActivityHelper.class.getSimpleName();

    //do not change Order of possible FLAGS
    public static final int FLAG_CAMERA = 1;
    /**
     * Each flag is a distinct power of two, so the sum built in initMap is a bit mask; for example
     * camera, phone and internet alone give 1 + 2 + 512 = 515, and with every flag set the mask is
     * 4095.
     */
    public static final int FLAG_PHONE = 2;
    public static final int FLAG_GEO = 4;
    public static final int FLAG_STORAGE = 8;
    public static final int FLAG_OVERLAY = 16;
    public static final int FLAG_DEVICE_ADMIN_ENABLED = 32;
    public static final int FLAG_POWER_SAVE_MODE = 64;
    public static final int FLAG_DEVICE_IDLE_MODE = 128;
    public static final int FLAG_RESTRICT_BACKGROUND_STATUS = 256;
    public static final int FLAG_INTERNET = 512;
    public static final int FLAG_GEO_SYSTEM = 1024;
    public static final int FLAG_VOLUME_UP = 2048;


    /**
     * Keys of the published map, one per flag.
     */
    public static final String PERM_CAMERA = "Camera";
    public static final String PERM_PHONE = "Phone";
    public static final String PERM_GEO = "Geo";
    public static final String PERM_STORAGE = "Storage";

    public static final String PERM_OVERLAY = "Overlay";
    public static final String PERM_DEVICE_ADMIN = "DeviceAdmin";

    public static final String PERM_POWER_SAVE_MODE = "PowerSaveMode";
    public static final String PERM_DEVICE_IDLE_MODE = "DeviceIdleMode";
    public static final String PERM_RESTRICT_BACKGROUND_STATUS = "RestrictBackgroundStatus";
    public static final String PERM_IS_INTERNET = "Internet";
    public static final String PERM_GEO_SYSTEM = "GeoSystem";
    public static final String PERM_VOLUME_UP = "VolumeUp";

    /**
     * One map is updated in place and the same instance is emitted every time, so subscribers that
     * keep it see later recomputes; being concurrent, it can be read from other threads, as
     * HardwareInfo does on a new-thread scheduler.
     */
    private ConcurrentHashMap<String, Boolean> map = new ConcurrentHashMap<>();
    private Context mContext;
    private BehaviorSubject<ConcurrentHashMap<String, Boolean>> source = BehaviorSubject.create();
    private BehaviorSubject<ConcurrentHashMap<String, Boolean>> sourceAlways = BehaviorSubject.create();
    private BehaviorSubject<FlagClass> sourceHash = BehaviorSubject.create();
    private BehaviorSubject<FlagClass> sourceHashAlways = BehaviorSubject.create();
    /**
     * Last computed mask. It starts at -1, which no mask can equal, so the first initMap from the
     * constructor always emits on the change-only subjects.
     */
    public int mHash = 0;
    private final boolean mIsAlwaysTrue;
    private final Subscription mInetDisposable;
    private final BroadcastReceiver mPowerSaverChangeReceiver;
    private final BroadcastReceiver mAdminReceiver;


    /**
     * Static copy of the latest mask, for code that holds no reference to the helper.
     */
    public static volatile int currentFlags;


    public PermissionActivityHelper(Context pContext) {
        mContext = pContext;
        mHash = -1;
        // Below Android M permissions are granted at install and Settings.canDrawOverlays does not
        // exist, so every permission check and the overlay check report true without asking the
        // platform.
        mIsAlwaysTrue = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        initMap();

        ((Application) pContext.getApplicationContext()).registerActivityLifecycleCallbacks(new PermissionActivityListener());
        // RxNetwork returns an RxJava 1 Subscription, hence unsubscribe() rather than dispose() in
        // close(); every connectivity change recomputes the map.
        mInetDisposable = RxNetwork.connectivityChanges(pContext, (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .subscribe(b -> {
                    initMap();
                    log.dt(TAG, "network present %b", b);
                });

        IntentFilter filter = new IntentFilter();
        // Power-save broadcasts exist from API 21 and device-idle broadcasts from API 23, so each
        // action is added only where the platform defines it; connectivity is watched on all
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                filter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
            }
        }
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        mPowerSaverChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context pContext, Intent pIntent) {
                initMap();
            }
        };
        mContext.registerReceiver(mPowerSaverChangeReceiver, filter);


        mAdminReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                initMap();
            }
        };
        // Device-admin state is re-read whenever the BROADCAST_ADMIN_ENABLED_STATE action arrives.
        mContext.registerReceiver(mAdminReceiver, new IntentFilter(LockAdminReceiver.BROADCAST_ADMIN_ENABLED_STATE));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log.dt(TAG, "onRequestPermissionsResult");
        initMap();
    }

    /********************************************************************************
     * Gets
     ********************************************************************************/
    public BehaviorSubject<ConcurrentHashMap<String, Boolean>> getSubject() {
        return source;
    }

    public BehaviorSubject<FlagClass> getSubjectHash() {
        return sourceHash;
    }

    /**
     * On each recompute, emits the result of ValueUtils.checkFlag for the given flag against the
     * new mask, starting with the latest value the subject holds.
     */
    public Observable<Boolean> getSourceHashAlways(int flag) {
          return sourceHashAlways.map(fc -> fc.newFlags).map(integer -> ValueUtils.checkFlag(flag, integer));
    }

    public Observable<Integer> getSourceHashAlwaysInt() {
        return sourceHashAlways.map(fc -> fc.newFlags);
    }

    /********************************************************************************
     * public methods
     ********************************************************************************/
    public void close() {
        // Receivers are unregistered here, so close() must run only once, because a second
        // unregisterReceiver call throws IllegalArgumentException. Once completed, the subjects
        // ignore further onNext, so later initMap calls publish nothing.
        mInetDisposable.unsubscribe();
        mContext.unregisterReceiver(mPowerSaverChangeReceiver);
        mContext.unregisterReceiver(mAdminReceiver);
        source.onComplete();
        sourceHash.onComplete();
        sourceAlways.onComplete();
        sourceHashAlways.onComplete();
    }

    public void initMap() {
        // The mask is rebuilt from zero by a fixed sequence of checks; each check writes its key
        // and adds its flag when true.
        int lastHash = mHash;
        mHash = 0;

        boolean state = checkPermision(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        map.put(PERM_GEO, state);
        mHash += state ? FLAG_GEO : 0;

        state = checkPermision(android.Manifest.permission.CAMERA);
        map.put(PERM_CAMERA, state);
        mHash += state ? FLAG_CAMERA : 0;

        state = checkPermision(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        map.put(PERM_STORAGE, state);
        mHash += state ? FLAG_STORAGE : 0;

        state = checkPermision(android.Manifest.permission.READ_PHONE_STATE);
        map.put(PERM_PHONE, state);
        mHash += state ? FLAG_PHONE : 0;

        // The || short-circuit keeps canDrawOverlays from being called below M.
        state = mIsAlwaysTrue || Settings.canDrawOverlays(mContext);
        map.put(PERM_OVERLAY, state);
        mHash += state ? FLAG_OVERLAY : 0;

        state = DeviceAdmin.isAdmin(mContext);
        map.put(PERM_DEVICE_ADMIN, state);
        mHash += state ? FLAG_DEVICE_ADMIN_ENABLED : 0;

        state = DeviceStateUtils.isPowerSaveMode(mContext);
        map.put(PERM_POWER_SAVE_MODE, state);
        mHash += state ? FLAG_POWER_SAVE_MODE : 0;

        state = DeviceStateUtils.isDeviceIdleMode(mContext);
        map.put(PERM_DEVICE_IDLE_MODE, state);
        mHash += state ? FLAG_DEVICE_IDLE_MODE : 0;

        state = DeviceStateUtils.isBackgroundDataRestricted(mContext);
        map.put(PERM_RESTRICT_BACKGROUND_STATUS, state);
        mHash += state ? FLAG_RESTRICT_BACKGROUND_STATUS : 0;

        state = DeviceStateUtils.isInetEnabled(mContext);
        map.put(PERM_IS_INTERNET, state);
        mHash += state ? FLAG_INTERNET : 0;

        state = DeviceStateUtils.isLocationEnabled(mContext);
        map.put(PERM_GEO_SYSTEM, state);
        mHash += state ? FLAG_GEO_SYSTEM : 0;

        state = DeviceStateUtils.isVolumeUp(mContext);
        map.put(PERM_VOLUME_UP, state);
        mHash += state ? FLAG_VOLUME_UP : 0;

        // The change-only subjects fire when the mask differs from the previous run, for example a
        // newly granted camera permission moving 514 to 515; the always subjects fire even when it
        // is unchanged, with oldFlags equal to newFlags.
        if (mHash != lastHash) {
            source.onNext(map);
            sourceHash.onNext(new FlagClass(lastHash, mHash));
        }
        currentFlags = mHash;
        sourceAlways.onNext(map);
        sourceHashAlways.onNext(new FlagClass(lastHash, mHash));
        log.dt(TAG, "initMap >>> old: %d, new: %d", lastHash, mHash);
    }


    /**
     * Recomputes through the helper held by App's rx helpers, for callers that have no instance.
     */
    public static void recalculate(){
        App.getAppRxHelpers(App.getContext()).getPermissionHelper().initMap();
    }

    /********************************************************************************
     * private methods
     ********************************************************************************/
    private boolean checkPermision(String pPermission) {
        // Below M the result is true without a platform check.
        return mIsAlwaysTrue || (ContextCompat.checkSelfPermission(mContext, pPermission) == PackageManager.PERMISSION_GRANTED);
    }


    /********************************************************************************
     * internal classes
     ********************************************************************************/
    class PermissionActivityListener implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            log.dt(TAG, "onActivityCreated");
            // Only BaseActivity subclasses get this helper as their permission listener; the link
            // is cleared again on destroy.
            if(activity instanceof BaseActivity){
                ((BaseActivity) activity).setPermissionListener(PermissionActivityHelper.this);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            log.dt(TAG, "paused");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            log.dt(TAG, "resumed");
            // Resuming any activity triggers a full recompute, which catches permissions or
            // settings changed while the app was in the background.
            initMap();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            log.dt(TAG, "paused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            log.dt(TAG, "paused");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            log.dt(TAG, "onActivityDestroyed");
            if(activity instanceof BaseActivity){
                ((BaseActivity) activity).setPermissionListener(null);
            }
        }
    }

    /**
     * Pair of masks handed to subscribers; oldFlags is -1 in the first emission after
     * construction.
     */
    public static class FlagClass{
        public final int oldFlags;
        public final int newFlags;

        public FlagClass(int oldFlags, int newFlags) {
            this.oldFlags = oldFlags;
            this.newFlags = newFlags;
        }
    }
}
