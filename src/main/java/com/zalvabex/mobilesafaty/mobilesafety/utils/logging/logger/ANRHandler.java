/*
 * Passes ANR errors reported by the ANR watchdog library to the shared LogManager, tagged "[ANR]"
 * at level 500 and labelled with the thread that runs this callback.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger;

import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.config.LogOption;

/**
 * ANR handler
 */
class ANRHandler implements ANRWatchDog.ANRListener {

    @Override
    public void onAppNotResponding(ANRError error) {
        LogOption option = new LogOption.Builder("[ANR]", 500).build();
        LogManager.getInstance().log(error, Thread.currentThread().toString(), option, null);
    }
}
