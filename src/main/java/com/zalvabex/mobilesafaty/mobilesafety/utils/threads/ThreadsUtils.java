/*
 * Runs a callback on the main thread by posting it to the Handler of the context's main looper.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.threads;

import android.content.Context;
import android.os.Handler;

public class ThreadsUtils {
    public static <T, R> void doInMainThread(Context context, IDoInMainThread iDoInMainThread) {
        // The callback is always posted and runs later, even when the call is already made on the
        // main thread.
        new Handler(context.getMainLooper()).post(() -> iDoInMainThread.doInMainThread());
    }

    public interface IDoInMainThread {
        void doInMainThread();
    }
}
