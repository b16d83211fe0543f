/*
 * Holds five on/off permissions for remote device actions (lock, screenshot, location, siren,
 * wipe) as a data-binding observable, and packs them into one integer bit mask. Every setter calls
 * notifyChange so bound views refresh. Changing the location permission also asks Auth to
 * reschedule the timer.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import androidx.databinding.BaseObservable;

public class AllowSettings extends BaseObservable {
    /**
     * Each flag is a distinct power of two, so adding the chosen values in getFlags gives the same
     * result as OR-ing them, and each setting owns one bit.
     */
    private static int flagAllowDeviceLock = 1;
    private static int flagAllowDeviceScreenshot = 2;
    private static int flagAllowDeviceLocation = 4;
    private static int flagAllowDeviceSiren = 8;
    private static int flagAllowDeviceWipe = 16;

    private boolean allowDeviceLock;
    private boolean allowDeviceScreenshot;
    private boolean allowDeviceLocation;
    private boolean allowDeviceSiren;
    private boolean allowDeviceWipe;

    /**
     * With lock and location allowed and the rest denied, the result is 1 + 4 = 5; with every
     * setting allowed (the default), it is 31.
     */
    public int getFlags() {
        int result = 0;
        result += allowDeviceLock ? flagAllowDeviceLock : 0;
        result += allowDeviceScreenshot ? flagAllowDeviceScreenshot : 0;
        result += allowDeviceLocation ? flagAllowDeviceLocation : 0;
        result += allowDeviceSiren ? flagAllowDeviceSiren : 0;
        result += allowDeviceWipe ? flagAllowDeviceWipe : 0;
        return result;
    }

    /**
     * A fresh instance, as created on first start or after logout, allows every action.
     */
    public AllowSettings() {
        this.allowDeviceLock = true;
        this.allowDeviceScreenshot = true;
        this.allowDeviceLocation = true;
        this.allowDeviceSiren = true;
        this.allowDeviceWipe = true;
    }

    public AllowSettings(boolean allowDeviceLock, boolean allowDeviceScreenshot, boolean allowDeviceLocation, boolean allowDeviceSiren, boolean allowDeviceWipe) {
        this.allowDeviceLock = allowDeviceLock;
        this.allowDeviceScreenshot = allowDeviceScreenshot;
        this.allowDeviceLocation = allowDeviceLocation;
        this.allowDeviceSiren = allowDeviceSiren;
        this.allowDeviceWipe = allowDeviceWipe;
    }

    public boolean isAllowDeviceLock() {
        return allowDeviceLock;
    }

    public boolean isAllowDeviceScreenshot() {
        return allowDeviceScreenshot;
    }

    public boolean isAllowDeviceLocation() {
        return allowDeviceLocation;
    }

    public boolean isAllowDeviceSiren() {
        return allowDeviceSiren;
    }

    public boolean isAllowDeviceWipe() {
        return allowDeviceWipe;
    }

    public void setAllowDeviceLock(boolean allowDeviceLock) {
        this.allowDeviceLock = allowDeviceLock;
        notifyChange();
    }

    public void setAllowDeviceScreenshot(boolean allowDeviceScreenshot) {
        this.allowDeviceScreenshot = allowDeviceScreenshot;
        notifyChange();
    }

    /**
     * The timer is touched only when the value really changes. Auth.updateInterval(false) then
     * pushes the next timer tick only while the device is not locked. This requires the Auth
     * instance to already exist.
     */
    public void setAllowDeviceLocation(boolean allowDeviceLocation) {
        boolean changed = allowDeviceLocation != this.allowDeviceLocation;
        this.allowDeviceLocation = allowDeviceLocation;
        if (changed) {
            Auth.get().updateInterval(false);
        }
        notifyChange();
    }

    public void setAllowDeviceSiren(boolean allowDeviceSiren) {
        this.allowDeviceSiren = allowDeviceSiren;
        notifyChange();
    }

    public void setAllowDeviceWipe(boolean allowDeviceWipe) {
        this.allowDeviceWipe = allowDeviceWipe;
        notifyChange();
    }
}
