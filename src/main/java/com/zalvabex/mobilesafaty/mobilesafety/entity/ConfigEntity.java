/*
 * Builds a snapshot of the device and app configuration, reading the registration id,
 * allowed-action flags and geo intervals from Auth and permission and camera state from the system
 * helpers. The constructor reads Auth.get(), so the Auth instance must exist before one is
 * created. Permission bits from PermissionActivityHelper are remapped into this class's own
 * power-of-two constants.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import android.content.Context;
import android.os.Build;

import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ECameraState;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.SettingsEntity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.HardwareInfo;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.PermissionActivityHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

public class ConfigEntity {

    /**
     * Each constant is a separate bit, so the sum built in convertFlags carries one independent
     * bit per condition.
     */
    public static int SMS_COMMANDS = 1;
    public static int RECEIVE_SMS = 2;
    public static int SEND_SMS = 4;
    public static int CAMERA_PERMISSION = 8;
    public static int CAMERA_OVERLAY = 16;
    public static int GPS = 32;
    public static int WRITE_DISK = 64;
    public static int FRONT_CAMERA = 128;
    public static int REAR_CAMERA = 256;
    public static int IS_ADMIN = 512;
    public static int DOZE = 1024;
    public static int BATTARY_SAVER = 2048;
    public static int DATA_SAVER = 4096;
    public static int VOLUME_UP = 8192;


    private String regId;
    private String systemVersion;
    private String appVersion;
    private int flags;
    /**
     * Holds AllowSettings.getFlags(), e.g. 31 when every remote action is allowed.
     */
    private int preferences;
    private int battery;
    private long geoTimerInterval; // in seconds
    private long geoLockTimerInterval; // in seconds

    public ConfigEntity(Context context) {

        HardwareInfo.HardwareInfoDetails hi = new HardwareInfo.HardwareInfoDetails();

        this.regId = Auth.get().getRegId();
        this.systemVersion = Build.VERSION.RELEASE;
        this.appVersion = "9.0.5926";
        this.flags = convertFlags(PermissionActivityHelper.currentFlags, hi);
        this.preferences = Auth.get().getAllowSettings().getFlags();
        this.battery = DeviceStateUtils.getBatteryPercentage(context);

        SettingsEntity intervalSettings = Auth.get().getIntervalSettings();
        if (intervalSettings != null) {
            // Divides the stored values by 1000 with integer division, so 300000 becomes 300 and
            // 1500 becomes 1. Missing settings give 0 for both.
            this.geoTimerInterval = intervalSettings.getGeoIndexValue() / 1000;
            this.geoLockTimerInterval = intervalSettings.getGeoLockIndexValue() / 1000;
        } else {
            this.geoTimerInterval = 0;
            this.geoLockTimerInterval = 0;
        }

    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getPreferences() {
        return preferences;
    }

    public void setPreferences(int preferences) {
        this.preferences = preferences;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    // Maps the permission helper's flag bits onto the flags reported in the config
    static public int convertFlags(int currentFlags, HardwareInfo.HardwareInfoDetails hi) {
        int result = 0;
        result += filterAddFlag(1, currentFlags, CAMERA_PERMISSION);
        result += filterAddFlag(16, currentFlags, CAMERA_OVERLAY);
        result += filterAddFlag(1028, currentFlags, GPS);
        result += filterAddFlag(8, currentFlags, WRITE_DISK);

        // Camera bits come from the hardware state rather than the permission bits: Both sets
        // FRONT_CAMERA and REAR_CAMERA (128 + 256 = 384), and any other state sets only the
        // matching one or neither.
        ECameraState cameraState = hi.getCameraState();
        result += (ECameraState.Both == cameraState || ECameraState.Front == cameraState) ? FRONT_CAMERA : 0;
        result += (ECameraState.Both == cameraState || ECameraState.Rear == cameraState) ? REAR_CAMERA : 0;
        result += filterAddFlag(32, currentFlags, IS_ADMIN);
        result += filterAddFlag(128, currentFlags, DOZE);
        result += filterAddFlag(64, currentFlags, BATTARY_SAVER);
        result += filterAddFlag(256, currentFlags, DATA_SAVER);
        result += filterAddFlag(2048, currentFlags, VOLUME_UP);
        return result;

    }

    /**
     * Returns modifier when ValueUtils.checkFlag accepts checkFlag against currentFlags, otherwise
     * 0, so each call adds at most one target bit.
     */
    public static int filterAddFlag(int checkFlag, int currentFlags, int modifier) {
        return ValueUtils.checkFlag(checkFlag, currentFlags) ? modifier : 0;
    }
}
