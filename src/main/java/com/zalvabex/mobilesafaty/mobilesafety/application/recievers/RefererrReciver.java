/*
 * Logs each incoming intent and passes it to InstallReffererHelper, which sends a referral log
 * built from it.
 */
package com.zalvabex.mobilesafaty.mobilesafety.application.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.watchers.InstallReffererHelper;

public class RefererrReciver extends BroadcastReceiver {
    private static final String TAG = RefererrReciver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        log.dt(TAG, String.valueOf(intent));
        InstallReffererHelper inst = new InstallReffererHelper(intent);
        inst.sendRefferalLog();
    }



}
