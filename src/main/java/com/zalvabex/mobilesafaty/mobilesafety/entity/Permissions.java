/*
 * Holds nine boolean permission flags for device features such as lock, location, siren and wipe,
 * each with a getter and setter. No constructor or initializer sets them, so a new instance starts
 * with every flag false until the setters run. The class is neither a Realm nor an observable
 * type, so it does not persist its own changes or notify anyone of them.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

public class Permissions {

    private boolean isAllowEsticker;
    private boolean isAllowDeviceLock;
    private boolean isAllowDeviceScreenshot;
    private boolean isAllowDeviceLocation;
    private boolean isAllowDeviceIpAddress;
    private boolean isAllowDeviceSiren;
    private boolean isAllowDeviceWipe;
    private boolean isAllowDeviceWidget;
    private boolean isAllowDeviceWallpaper;

    public boolean isAllowEsticker() {
        return isAllowEsticker;
    }

    public void setAllowEsticker(boolean allowEsticker) {
        isAllowEsticker = allowEsticker;
    }

    public boolean isAllowDeviceLock() {
        return isAllowDeviceLock;
    }

    public void setAllowDeviceLock(boolean allowDeviceLock) {
        isAllowDeviceLock = allowDeviceLock;
    }

    public boolean isAllowDeviceScreenshot() {
        return isAllowDeviceScreenshot;
    }

    public void setAllowDeviceScreenshot(boolean allowDeviceScreenshot) {
        isAllowDeviceScreenshot = allowDeviceScreenshot;
    }

    public boolean isAllowDeviceLocation() {
        return isAllowDeviceLocation;
    }

    public void setAllowDeviceLocation(boolean allowDeviceLocation) {
        isAllowDeviceLocation = allowDeviceLocation;
    }

    public boolean isAllowDeviceIpAddress() {
        return isAllowDeviceIpAddress;
    }

    public void setAllowDeviceIpAddress(boolean allowDeviceIpAddress) {
        isAllowDeviceIpAddress = allowDeviceIpAddress;
    }

    public boolean isAllowDeviceSiren() {
        return isAllowDeviceSiren;
    }

    public void setAllowDeviceSiren(boolean allowDeviceSiren) {
        isAllowDeviceSiren = allowDeviceSiren;
    }

    public boolean isAllowDeviceWipe() {
        return isAllowDeviceWipe;
    }

    public void setAllowDeviceWipe(boolean allowDeviceWipe) {
        isAllowDeviceWipe = allowDeviceWipe;
    }

    public boolean isAllowDeviceWidget() {
        return isAllowDeviceWidget;
    }

    public void setAllowDeviceWidget(boolean allowDeviceWidget) {
        isAllowDeviceWidget = allowDeviceWidget;
    }
    public boolean isAllowDeviceWallpaper() {
        return isAllowDeviceWallpaper;
    }
    public void setAllowDeviceWallpaper(boolean allowDeviceWallpaper) {
        isAllowDeviceWallpaper = allowDeviceWallpaper;
    }
}
