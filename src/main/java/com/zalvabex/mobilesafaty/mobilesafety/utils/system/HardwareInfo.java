/*
 * Gathers device identifiers and hardware facts for the app. An instance first loads the IMEI and
 * Wi-Fi MAC cached in private preferences, then refreshes them in the background: the IMEI once
 * the permission helper reports the phone permission (or directly before Android M), and the MAC
 * once an internet check succeeds. Results land in the static volatile fields imei and mac, which
 * HardwareInfoDetails copies when it is built. The constructor also starts an orientation listener
 * that keeps the latest angle in sDeddree. close() stops the subscription and the listener and
 * writes both identifiers back to preferences.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.system;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ECameraState;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ELang;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class HardwareInfo {
    private static final String TAG = HardwareInfo.class.getSimpleName();
    /**
     * Preference keys under which the two identifiers are stored in the "_new" preference file.
     */
    public static final String IMEI = "key_imei";
    public static final String MAC = "key_mac";
    /**
     * Shared by all instances and written from callbacks on other threads (the IMEI from a
     * new-thread scheduler, the MAC on the main thread), hence volatile; null until loaded or
     * detected.
     */
    public static volatile String imei = null;
    public static volatile String mac = null;
    /**
     * Set by the constructor from cameraState(); it stays null until a HardwareInfo is created, so
     * a HardwareInfoDetails built before then carries null.
     */
    public static ECameraState cameraState;
    /**
     * Last angle reported by the orientation listener, in degrees 0–359, or
     * OrientationEventListener.ORIENTATION_UNKNOWN (-1) when the device lies flat; it stays 0 when
     * orientation can't be detected.
     */
    public static AtomicInteger sDeddree = new AtomicInteger();
    private final SharedPreferences mPreferencesGlobal;
    private Disposable mConectivitySubscriber;
    private Context mContext;
    private PermissionActivityHelper mPermissionHelper;
    private OrientationEventListener mOrientationEventListener;



    @SuppressLint("WifiManagerLeak")
    public HardwareInfo(Context pContext, PermissionActivityHelper pPermissionHelper) {
        // The preference file is named after the package plus a "_new" suffix, and the load and
        // save methods use only this file.
        mPreferencesGlobal = pContext.getSharedPreferences(pContext.getPackageName() + "_new", Context.MODE_PRIVATE);
        mContext = pContext;
        cameraState = cameraState();
        mPermissionHelper = pPermissionHelper;

        // Each init method reads its cached value first, so the static fields hold the stored
        // identifiers before any asynchronous refresh arrives.
        initMac();
        initImei();

        initOrientation();


    }

    private void initOrientation() {
        // Reset so that an angle left by an earlier instance doesn't survive on a device that
        // cannot detect orientation.
        sDeddree.set(0);
        try {
            mOrientationEventListener=new OrientationEventListener(mContext, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {
                    sDeddree.set(orientation);
                }
            };
            // Without a usable sensor the listener is never enabled and sDeddree keeps the 0 set
            // above.
            if(!mOrientationEventListener.canDetectOrientation()){
              return;
            }
            mOrientationEventListener.enable();
        } catch (Exception e) {
            log.et(TAG, e);
        }
    }

    private void initImei() {
        // The cached value is used only if nothing has set the static field yet in this process.
        if (imei == null) {
            imei = loadImeiFromPref();
        }
        // Before Android M permissions are granted at install time, so the IMEI is read at once
        // and replaces the cached value.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            imei = getIMEI(mContext);
        } else {
            // The subject is a BehaviorSubject, so this subscriber first receives the most recent
            // permission map and then each changed one; the IMEI is re-read every time the phone
            // permission shows as granted, and is left as is otherwise.
            mPermissionHelper.getSubject().subscribeOn(Schedulers.newThread()).subscribe(map -> {
                log.dt(TAG, map.toString());
                // PERM_PHONE is written on every recompute in the helper, so the key is present in
                // any map it emits.
                if (map.get(PermissionActivityHelper.PERM_PHONE)) {
                    imei = getIMEI(mContext);
                    log.dt(TAG, "imei >>>  %s", imei);
                }
            }, e -> {
                log.et(TAG, e);
            }, () -> {
                log.dt(TAG, "complete");
            });
        }
    }

    private void initMac() {
        if(mac == null) {
            mac = loadMacFromPref();
        }

        // The check runs on the io scheduler and its result is handled on the main thread; a
        // detected address is kept only while mac is still empty, so a cached MAC is not
        // overwritten.
        mConectivitySubscriber = ReactiveNetwork.checkInternetConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    log.dt(TAG, "isConnectedToInternet >>>  %b", b);
                    if (b && TextUtils.isEmpty(mac)) {
                        String macAdress = getMacAdress();
                        if (!TextUtils.isEmpty(macAdress)) {
                            mac = macAdress;
                            log.dt(TAG, "mac >>>  %s", macAdress);
                        }
                    }
                });
    }

    public void close() {
        // Disposing stops a pending connectivity result from setting mac after the instance is
        // closed.
        mConectivitySubscriber.dispose();
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
        // Both identifiers are saved with apply(), which writes asynchronously; for
        // SharedPreferences, putString with a null value removes the key.
        saveMacToPref();
        saveImeiToPref();
    }

    public  String loadImeiFromPref() {
        return mPreferencesGlobal.getString(IMEI, null);
    }

    public  void saveImeiToPref() {
        mPreferencesGlobal.edit().putString(IMEI, imei).apply();
    }

    public  String loadMacFromPref(){
        return mPreferencesGlobal.getString(MAC, null);
    }

    public  void saveMacToPref(){
        mPreferencesGlobal.edit().putString(MAC, mac).apply();
    }


    /**
     * Returns null when READ_PHONE_STATE is not granted; otherwise returns the telephony device
     * ID, or Settings.Secure.ANDROID_ID when the device ID is null.
     */
    @SuppressLint("HardwareIds")
    @SuppressWarnings("all")
    public static String getIMEI(Context pContext) {
        TelephonyManager telephonyManager = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(pContext, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            return null;
        }


        return telephonyManager.getDeviceId() != null ? telephonyManager.getDeviceId() : Settings.Secure.getString(pContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Exactly two cameras yield Both; any other count falls back to the facing field of
     * cameraInfo, giving Rear for CAMERA_FACING_BACK, Front for CAMERA_FACING_FRONT, and None
     * otherwise.
     */
    public static ECameraState cameraState() {
        ECameraState state = ECameraState.None;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            if (Camera.getNumberOfCameras() == 2) {
                state = ECameraState.Both;
            } else {
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    state = ECameraState.Rear;
                } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    state = ECameraState.Front;
                }
            }

        return state;
    }


    /**
     * Get the screen dimension in pixels.
     *
     * @param pContext required to get the {@link android.view.WindowManager}.
     * @return a {@link android.graphics.Point} more like a pair of value, x and y representing the width and height.
     */
    public static Point getScreenSize(final Context pContext) {
        int orientation = pContext.getResources().getConfiguration().orientation;
        int actualWidth = 0;
        int actualHeight = 0;
        Display display = ((WindowManager) pContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // On API 17+ getRealSize includes the system bars; on API 13–16 getSize leaves out screen
        // decorations; older versions use the deprecated getWidth/getHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(size);
                actualWidth = size.x;
                actualHeight = size.y;
            } else {
                display.getSize(size);
                actualWidth = size.x;
                actualHeight = size.y;
            }
        } else {
            actualWidth = display.getWidth();
            actualHeight = display.getHeight();
        }
        // Outside portrait the axes are swapped, so a landscape display reported as 1920×1080
        // comes back as (1080, 1920); the result is always given in portrait terms.
        int width = orientation == Configuration.ORIENTATION_PORTRAIT? actualWidth: actualHeight;
        int height = orientation == Configuration.ORIENTATION_PORTRAIT? actualHeight: actualWidth;
        return new Point(width, height);
    }

    /**
     * Checks the phone type reported by the {@link android.telephony.TelephonyManager}.
     *
     * @return true if the reported phone type is
     *         {@link android.telephony.TelephonyManager#PHONE_TYPE_NONE}, false otherwise.
     */
    public static boolean isPhone(final Context pContext) {
        return ((TelephonyManager)pContext.getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
    }

    public static String getMacAdress() {
        try{
            // The MAC is taken from the interface named wlan0 (matched case-insensitively); if
            // there is no such interface, or anything throws, the result is an empty string rather
            // than null.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    byte[] mac = intf.getHardwareAddress();
                    // A missing hardware address also yields an empty string, which initMac treats
                    // as not found.
                    if (mac == null) {
                        return "";
                    }

                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        // Masking with 0xFF stops sign extension: byte -86 would otherwise print
                        // as ffffffaa but becomes "aa", and a single digit is padded, so 0x05
                        // gives "05". Six bytes thus give a 17-character string such as
                        // 00:1a:2b:3c:4d:5e.
                        String b = Integer.toHexString(aMac & 0xFF);
                        if (b.length() == 1) {
                            b = "0" + b;
                        }
                        buf.append(b).append(":");
                    }

                    // Drops the trailing colon; the check skips the case of an empty address
                    // array.
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
        }
        catch (Exception e){
            log.et("getMacAdress", e);
        }
        return "";
    }

    public static void hideKeyboardFrom(Activity pActivity) {
        InputMethodManager imm = (InputMethodManager) pActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The decor root view's token stands for the whole window, so the keyboard hides whichever
        // view holds focus.
        View view = pActivity.getWindow().getDecorView().getRootView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void callPhone(Activity pActivity, String pPhoneNumber) {
        if (pActivity != null) {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; a null activity is ignored.
            pActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", pPhoneNumber, null)));
        }
    }

    /**
     * Field initializers copy HardwareInfo's static imei and cameraState, the current language,
     * the build properties and the registration id when the object is constructed. Each instance
     * is therefore a snapshot that later changes to those sources don't update, and Auth.get()
     * must be usable at that moment; the setters override single values.
     */
    public static class HardwareInfoDetails {
        private String regId = Auth.get().getRegId();
        private String imei = HardwareInfo.imei;
        private String language = ELang.getLang();
        private String brandName = Build.BRAND;
        private String modelName = Build.MODEL;
        private String systemVersion = Build.VERSION.RELEASE;
        private String appVersion = "9.0.5926";
        private boolean hasSms = true;
        private ECameraState cameraState = HardwareInfo.cameraState;

        public String getRegId() {
            return regId;
        }

        public void setRegId(String pReg_id) {
            regId = pReg_id;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String pImei) {
            imei = pImei;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String pLanguage) {
            language = pLanguage;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String pBrandName) {
            brandName = pBrandName;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String pModelName) {
            modelName = pModelName;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public void setSystemVersion(String pSystemVersion) {
            systemVersion = pSystemVersion;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String pAppVersion) {
            appVersion = pAppVersion;
        }

        public boolean isHasSms() {
            return hasSms;
        }

        public void setHasSms(boolean pHasSms) {
            hasSms = pHasSms;
        }

        public ECameraState getCameraState() {
            return cameraState;
        }

        public void setCameraState(ECameraState pCameraState) {
            cameraState = pCameraState;
        }
    }
}
