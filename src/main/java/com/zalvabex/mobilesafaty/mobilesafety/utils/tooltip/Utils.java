/*
 * Static helpers for the tooltip code: finding the hosting Activity, debug-only logging, a
 * null-safe equality check and a rectangle containment test with a margin.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.tooltip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.Log;

final class Utils {
    private Utils(){}
    /**
     * Unwraps nested ContextWrappers recursively until an Activity is found; returns null for a
     * null context or one that ends in a non-wrapper.
     */
    static Activity getActivity(Context context){
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
    /**
     * Logs nothing unless Tooltip.dbg is set, and formats the message only in that case; any
     * unrecognised level is logged as verbose.
     */
    static void log(String TAG, int logLevel, String fmt, Object... args) {
        if (Tooltip.dbg) {
            switch (logLevel) {
                case Log.DEBUG:
                    Log.d(TAG, String.format(fmt, args));
                    break;
                case Log.INFO:
                    Log.i(TAG, String.format(fmt, args));
                    break;
                case Log.ERROR:
                    Log.e(TAG, String.format(fmt, args));
                    break;
                case Log.WARN:
                    Log.w(TAG, String.format(fmt, args));
                    break;
                default:
                    Log.v(TAG, String.format(fmt, args));
            }
        }
    }
    static boolean equals(Object first, Object second) {
        // Two nulls count as equal; a null compared with a non-null is false.
        return (first == null) ? (second == null) : first.equals(second);
    }
    /**
     * Shrinks r2 by tolerance on every side before the check. Example: r2 (0,0,100,100) with
     * tolerance 5 is tested as (5,5,95,95), so r2 may extend 5 pixels past r1 on each side and
     * still count as contained.
     */
    static boolean rectContainsRectWithTolerance(Rect r1, Rect r2,
                                                 int tolerance) {
        return r1.contains(r2.left + tolerance, r2.top + tolerance, r2.right - tolerance,
                r2.bottom - tolerance);
    }
}
