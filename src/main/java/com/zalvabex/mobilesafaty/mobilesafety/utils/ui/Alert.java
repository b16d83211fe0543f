/*
 * Shows short messages through the Crouton library inside the activity's view with id alert, in
 * INFO style for notices and ALERT style for errors. A single instance, built when the class
 * loads, holds the shared Crouton configuration. Every overload that takes a resource id or an
 * EErrorMessage turns it into text and passes it to show(Activity, CharSequence).
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.ui;

import android.app.Activity;

import com.zalvabex.mobilesafaty.mobilesafety.EErrorMessage;
import com.zalvabex.mobilesafaty.mobilesafety.R;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Отображение и отключение сообщений
 */
public class Alert {

    private final Configuration mConfig;

    private Alert() {
        Configuration.Builder builder = new Configuration.Builder();
        // Each crouton shown with this configuration stays visible for this duration of 10000
        // unless it is cancelled first.
        builder.setDuration(10000);
        mConfig = builder.build();
    }

    private static final Alert ourInstance = new Alert();

    public static Alert getInstance() {
        return ourInstance;
    }

    public Configuration getConfig() {
        return mConfig;
    }

    public static void info(Activity activity, CharSequence message) {
        Crouton.showText(activity, message, Style.INFO, R.id.alert, getInstance().getConfig());
    }

    public static void show(Activity activity, CharSequence error) {
        Crouton.showText(activity, error, Style.ALERT, R.id.alert, getInstance().getConfig());
    }

    public static void show(Activity activity, int resError) {
        String error = activity.getString(resError);
        show(activity, error);
    }

    public static void show(Activity activity, EErrorMessage error) {
        // A null code falls back to ERROR_UNDEFINED so getResCode() is never called on null.
        if (error == null) {
            error = EErrorMessage.ERROR_UNDEFINED;
        }
        String errorText = String.format("%s", activity.getString(error.getResCode()));
        show(activity, errorText);
    }

    public static void showLong(Activity activity, EErrorMessage error, String message) {
        if (error == null) {
            error = EErrorMessage.ERROR_UNDEFINED;
        }
        // The extra detail goes on a second line in brackets: the error text "Network error" with
        // the message "timeout" becomes "Network error\n(timeout)".
        String errorText = String.format("%s\n(%s)", activity.getString(error.getResCode()), message);
        show(activity, errorText);
    }

    public static void cancelAll() {
        Crouton.cancelAllCroutons();
    }
}
