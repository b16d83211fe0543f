/*
 * Sets up file logging once and forwards Android log-level calls to the shared LogManager.
 * initLogManager must run first: it needs an existing "ProtectMobile" directory, then builds the
 * config with one FileLogger and sets IS_INITED. Until that happens, log drops every message. The
 * directory lookup tries public external storage first and then the app's own external files
 * directory.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.config.LogManagerConfig;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.config.OnFileFullListener;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.format.DefaultFormatter;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.log.FileLogger;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.model.LogModule;

import java.io.File;

public class FileLog {
    /**
     * Set true only after LogManager.init returns normally; log checks it before every call.
     */
    public static volatile boolean IS_INITED = false;
    public static volatile String FILE_PATH;

    public static void initLogManager(Context context){
        // A later call returns at once once setup has completed.
        if (IS_INITED) return;

        // With no directory the flag stays false, so a later call can try again once the directory
        // exists.
        if (!isDir(context)) {
            IS_INITED = false;
            return;
        }

        FileLogger logger = new FileLogger();

        // Only levels 100 to 500 are kept, the "alrarel" module filter is on, and files roll at
        // 100000 in size, up to 10 files.
        LogManagerConfig config = new LogManagerConfig.Builder(context)
                .minLevel(100)
                .maxLevel(500)
                .enableModuleFilter(true)
                .addModule(new LogModule("alrarel"))
                .writeLogs(true)
                .setFileLevel(10)
                .setFileSize(100000)
                .addOnFileFullListener(new OnFileFullListener() {
                    @Override
                    public void onFileFull(File logFile) {
                    }
                })
                .formatter(new DefaultFormatter())
                .addLogger(logger)
                .build();

        LogManager.getInstance().init(config);
        LogManager.getInstance().getFilePath();
        IS_INITED = true;
    }

    private static boolean isDir(Context context){
        return getDir(context) != null;
    }

    /**
     * Returns null when neither location already exists as a directory; nothing is created here.
     */
    public static File getDir(Context context) {
        File dir = Environment.getExternalStoragePublicDirectory("ProtectMobile");
        if (dir != null && dir.exists() && dir.isDirectory()) return dir;

        dir = context.getExternalFilesDir("ProtectMobile");
        if (dir != null && dir.exists() && dir.isDirectory()) return dir;

        return null;
    }

    // Logs without letting any exception escape
    public static void logEx(int level, String tag, String text) {
        try {
            log(level,tag,text);
        } catch (Exception e){}
    }

    public static void log(int level, String tag, String text){
        if (!IS_INITED) return;
        // Log.INFO has no case, so info-level text is ignored; ASSERT is written through the error
        // method, the same as ERROR.
        switch (level){
            case Log.DEBUG:
                LogManager.getInstance().d(tag,text);
                break;
            case Log.ERROR:
                LogManager.getInstance().e(tag,text);
                break;
            case Log.VERBOSE:
                LogManager.getInstance().v(tag,text);
                break;
            case Log.WARN:
                LogManager.getInstance().w(tag,text);
                break;
            case Log.ASSERT:
                LogManager.getInstance().e(tag,text);
                break;
        }
    }
}
