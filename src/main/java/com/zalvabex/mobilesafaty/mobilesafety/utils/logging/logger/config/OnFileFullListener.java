/*
 * Callback interface that receives the log file reported as full.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.config;

import java.io.File;

public interface OnFileFullListener {
    void onFileFull(File logFile);
}
