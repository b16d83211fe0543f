/*
 * Schedules a one-shot wake-up alarm 750 ms ahead that delivers back to this receiver. When the
 * alarm fires while the screen is interactive, auth is locked and LockActivityLock is not resumed,
 * the screen is locked through DeviceAdmin. In every other case it does nothing and schedules no
 * further alarm.
 */
package com.zalvabex.mobilesafaty.mobilesafety.application.recievers;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.ui.LockActivityLock;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceAdmin;

public class LockPauseReceiver extends BroadcastReceiver {
    private static final String TAG = LockPauseReceiver.class.getSimpleName();
    /**
     * Delay in milliseconds added to the current wall-clock time.
     */
    public final static int MIN_TIME = 750;

    public static void broadcast(Activity activity) {
        AlarmManager mAlarmManager = (AlarmManager) App.getContext().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(activity, LockPauseReceiver.class);
        // Request code 0 and the same intent produce the same PendingIntent each call, so
        // AlarmManager.set replaces any earlier pending alarm and only the latest one fires.
        PendingIntent mAlarmIntent = PendingIntent.getBroadcast(activity, 0, intent, 0);
        long newTime = System.currentTimeMillis() + LockPauseReceiver.MIN_TIME;
        if (mAlarmManager != null) {
            // RTC_WAKEUP uses wall-clock time and wakes the device. Since API 19, set() is
            // inexact, so delivery may come later than 750 ms.
            mAlarmManager.set(AlarmManager.RTC_WAKEUP, newTime, mAlarmIntent);
            log.dt(TAG, "pushNext");
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // With the screen off nothing happens.
        if (isScreenOn(context)){
            if (Auth.isLocked() && !LockActivityLock.sResumed) {
                DeviceAdmin da = new DeviceAdmin(context);
                da.lockScreen();
            }
        }
    }

    public boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return false;
        }
        // isInteractive is used on API 20 and later, and the deprecated isScreenOn before that; a
        // missing PowerManager counts as screen off.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH
                ? powerManager.isInteractive()
                : powerManager.isScreenOn();
    }
}
