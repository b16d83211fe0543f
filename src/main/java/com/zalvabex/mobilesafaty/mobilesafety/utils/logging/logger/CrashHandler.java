package com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger;

import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.config.LogOption;

/**
 * crash handler
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Tagged "[Crash]" at level 500; this handler only logs and does not pass the exception on
        // or end the process.
        LogOption option = new LogOption.Builder("[Crash]", 500).build();
        LogManager.getInstance().log(ex, thread.toString(), option, null);
    }
}
