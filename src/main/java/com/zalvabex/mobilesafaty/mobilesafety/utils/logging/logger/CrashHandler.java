package com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger;

import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.config.LogOption;

/**
 * crash handler
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Tagged "[Crash]" at level 500; after logging, the exception is passed on to the
        // previous default handler.
        LogOption option = new LogOption.Builder("[Crash]", 500).build();
        LogManager.getInstance().log(ex, thread.toString(), option, null);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
