/*
 * Device-admin callbacks. Enabling and disabling send the same broadcast, so listeners must read
 * the current admin state themselves. Password failures and successes are recorded as
 * PassInputEntity rows only while auth is locked.
 */
package com.zalvabex.mobilesafaty.mobilesafety.application.recievers;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.PassInputEntity;
import com.zalvabex.mobilesafaty.mobilesafety.repository.MainRepository;

/**
 * Receiver for changing lock mode
 */
public class LockAdminReceiver extends DeviceAdminReceiver {

    /**
     * Package.toString() puts "package " before the name, so this action contains a space; senders
     * and listeners must use this constant rather than rebuilding the string.
     */
    public static final String BROADCAST_ADMIN_ENABLED_STATE =
            LockAdminReceiver.class.getPackage() + ".BROADCAST_ADMIN_ENABLED_STATE";

    @Override
    public void onEnabled(final Context context, final Intent intent) {
        super.onEnabled(context, intent);
        context.sendBroadcast(new Intent(BROADCAST_ADMIN_ENABLED_STATE));
    }

    @Override
    public void onDisabled(final Context context, final Intent intent) {
        super.onDisabled(context, intent);
        context.sendBroadcast(new Intent(BROADCAST_ADMIN_ENABLED_STATE));
    }

    @Override
    public void onPasswordFailed(final Context context, final Intent intent) {
        super.onPasswordFailed(context, intent);
        // Attempts made while not locked are not recorded. A repository is opened and closed on
        // each call because the receiver holds no long-lived instance.
        if (Auth.isLocked()) {
            MainRepository repository = new MainRepository();
            // Only the second argument differs between the failure record here and the success
            // record below.
            repository.savePassInputEntity(PassInputEntity.getNew(true, false));
            repository.close();
        }
    }

    @Override
    public void onPasswordSucceeded(final Context context, final Intent intent) {
        super.onPasswordSucceeded(context, intent);
        if (Auth.isLocked()) {
            MainRepository repository = new MainRepository();
            repository.savePassInputEntity(PassInputEntity.getNew(true, true));
            repository.close();
        }
    }
}
