/*
 * Locks the screen through DeviceAdmin when a broadcast arrives while auth is both activated and
 * locked.
 */
package com.zalvabex.mobilesafaty.mobilesafety.application.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceAdmin;

/**
 * Receiver for actions on device booting up
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both checks are needed; a device that is not activated is never locked here.
        if (Auth.isActivated() && Auth.isLocked()) {
            DeviceAdmin da = new DeviceAdmin(context);
            da.lockScreen();
        }
    }
}
