/*
 * Application variant that starts the foreground sticker service and keeps a running log of
 * screen, user, media-button and dream broadcasts. Each intent becomes a line of UTC time plus the
 * shortened action. The whole accumulated text is pushed to a BehaviorSubject, so a late
 * subscriber immediately receives the current log. clear() resets it, and a static weak reference
 * to the application context backs getContext().
 */
package com.zalvabex.mobilesafaty.mobilesafety;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.multidex.MultiDex;

import com.zalvabex.mobilesafaty.mobilesafety.application.recievers.RxBroadcastReceiver;
import com.zalvabex.mobilesafaty.mobilesafety.application.service.ForegroundStickerService;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TestApp extends Application {
    /**
     * Held weakly so the static field does not pin the context; getContext() returns null once it
     * is cleared in onTerminate or collected.
     */
    private static WeakReference<Context> sContext;

    private BehaviorSubject<String> behaviorSubject;
    public BehaviorSubject<String> getBehaviorSubject() { return behaviorSubject; }

    private StringBuilder s = new StringBuilder();
    private Disposable mHelper;
    public TestApp() {
        behaviorSubject = BehaviorSubject.create();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = new WeakReference<>(getApplicationContext());
        ForegroundStickerService.start(this);
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction(Intent.ACTION_USER_UNLOCKED);
        intentFilter.addAction(Intent.ACTION_USER_INITIALIZE);
        intentFilter.addAction(Intent.ACTION_USER_FOREGROUND);
        intentFilter.addAction(Intent.ACTION_USER_BACKGROUND);
        intentFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
        intentFilter.addAction(Intent.ACTION_DREAMING_STARTED);
        intentFilter.addAction(Intent.ACTION_DREAMING_STOPPED);
        // Example: SCREEN_OFF received at 14:03:07 UTC becomes "14:03:07 : SCREEN_OFF\n", since
        // the "android.intent.action." prefix is removed and only the time of day is kept.
        mHelper = RxBroadcastReceiver.receives(this, intentFilter)
                .map(intent -> {
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    df.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return String.format("%s : %s\n", df.format(new Date(System.currentTimeMillis())), intent.getAction().replaceAll("android\\.intent\\.action\\.", ""));
                })
                .subscribe(s -> {
                    // Every emission carries the full log so far, not just the new line.
                    this.s.append(s);
                    behaviorSubject.onNext(this.s.toString());
                });

        AlarmManager mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        try {
            // MultiDex is installed in attachBaseContext, before onCreate runs; a RuntimeException
            // is printed and startup continues.
            MultiDex.install(this);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        sContext.clear();
        super.onTerminate();
    }

    public static Context getContext() {
        return sContext.get();
    }

    /**
     * The builder is replaced rather than reused, and an empty string is emitted so subscribers
     * see the cleared log.
     */
    public void clear() {
        s = new StringBuilder();
        behaviorSubject.onNext(s.toString());
    }
}
