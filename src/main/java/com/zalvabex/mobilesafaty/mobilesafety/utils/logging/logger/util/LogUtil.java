/*
 * Thin switch in front of android.util.Log: each level method forwards its tag and text only while
 * a shared flag, on by default, is set.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {}

    /**
     * Volatile, so a change made through writeLogs on one thread is seen by logging calls on other
     * threads.
     */
    private static volatile boolean writeLogs;

    static {
        writeLogs = true;
    }
    public static void writeLogs(boolean writeLogs) {
        LogUtil.writeLogs = writeLogs;
    }
    private static boolean showLogs() {
        return writeLogs;
    }

    public static void v(String TAG, String text) {
        if (showLogs()) Log.v(TAG, text);
    }
    public static void d(String TAG, String text) {
        if (showLogs()) Log.d(TAG, text);
    }
    public static void i(String TAG, String text) {
        if (showLogs()) Log.i(TAG, text);
    }
    public static void w(String TAG, String text) {
        if (showLogs()) Log.w(TAG, text);
    }
    public static void e(String TAG, String text) {
        if (showLogs()) Log.e(TAG, text);
    }
}
