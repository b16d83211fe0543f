/*
 * Records app sessions and log entries in a Realm database and uploads them with WorkManager jobs.
 * init must run first: it loads or creates a persistent device id, sets up the workers and the API
 * client, wraps the main thread's crash handler, and opens a new session. Each log call stores a
 * row and pushes a tick into a publisher; after 3 quiet seconds the single subscriber queues a
 * SendLogs job. SendLogs uploads and deletes batches of rows until none remain. SendSession
 * uploads all sessions and then prunes all but the newest.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger.entity.BuildVer;
import com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger.entity.LogLevel;
import com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger.entity.Logs;
import com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger.entity.Session;
import com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger.http.ApiObservablesLogger;
import com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger.http.ApiServiceLogger;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;
import io.realm.OrderedRealmCollectionSnapshot;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class MSLogger {
    private static final String KEY_APP_UINIQUE_ID = "KEY_APP_UINIQUE_ID";

    /**
     * Created once through getInstance; its constructor makes the only subscription to the
     * debounced log stream.
     */
    private static MSLogger sInstance;
    private static String sSessionName;
    /**
     * Stays 0 until session() commits a row, and log() drops entries while it is 0; session ids
     * start at 1.
     */
    private static long sessionId;
    private static BuildVer sBuild;
    private static String sAppId;

    private static PublishProcessor<Long> logsPublisher = PublishProcessor.create();
    /**
     * onBackpressureLatest keeps only the newest tick, and debounce emits once 3 s pass with no
     * new tick; for example, logs at 0, 1 and 2 s trigger a single send at about 5 s.
     */
    private static Flowable<Long> logsSubscriber = logsPublisher.onBackpressureLatest()
            .debounce(3, TimeUnit.SECONDS);

    private interface IDoInMainThread {
        void doInMainThread();
    }

    static private SharedPreferences sPreference;
    static private Thread.UncaughtExceptionHandler mSavedHandler;
    static private WorkManager sWorker, sWorkerSession;
    private static ApiObservablesLogger sApiObservables;

    public static void init(Application app, BuildVer build) {
        MSLogger.sBuild = build;
        sPreference = app.getSharedPreferences(app.getPackageName() + "_logger", Context.MODE_PRIVATE);

        // Must follow the sPreference assignment, because getUniqAppId reads it.
        sAppId = getUniqAppId(app);
        sWorker = WorkManager.getInstance(app);
        sWorkerSession = WorkManager.getInstance(app);
        sApiObservables = new ApiServiceLogger(app).getApiObservables();
        final Thread mainThread = app.getMainLooper().getThread();
        // The previous handler is saved first so the wrapper below can hand the crash on to it.
        mSavedHandler = mainThread.getUncaughtExceptionHandler();
        // Creating the instance before any log call ensures the debounced subscriber exists to
        // react to ticks.
        MSLogger.getInstance();
        mainThread.setUncaughtExceptionHandler((t, e) -> {
            MSLogger.getInstance();
            // The FATAL row is written to Realm synchronously before the saved handler runs, so it
            // is stored even if the process dies before the debounced upload fires.
            MSLogger.log(LogLevel.FATAL, "Fatal", ExceptionUtils.getMessage(e));
            mSavedHandler.uncaughtException(t, e);
        });
        // Runs last, because it needs sBuild, sAppId and sWorkerSession to be set.
        MSLogger.session();
    }

    private static MSLogger getInstance() {
        if (sInstance == null) {
            sInstance = new MSLogger();
        }
        return sInstance;
    }

    private MSLogger() {
        // Each debounced tick enqueues an immediate SendLogs job; errors in the stream are only
        // logged.
        logsSubscriber.subscribe(l -> {
            Log.d("MSSEND_LOGS_INIT", "push");
            sendLogs(false);
        }, throwable -> Log.e("MSLogger", "logsPublisher", throwable));
    }

    private static void session() {
        try (final Realm realm = Realm.getDefaultInstance()) {
            final Number maxId = realm.where(Session.class).max("id");
            // The next id is the current maximum plus 1, and an empty table gives 1; for example,
            // stored ids 3 and 7 give 8.
            final long id = (maxId == null ? 0 : maxId.longValue()) + 1;
            realm.beginTransaction();
            final Session session = new Session();
            session.setId(id);
            session.setApp_version(sBuild.getApp_version());
            session.setFlavor(sBuild.getFlavor());
            session.setServ_level(sBuild.getServ_level());
            session.setBuild_num(sBuild.getBuild_num());

            session.setDevice_brand(Build.BRAND);
            session.setDevice_manufacturer(Build.MANUFACTURER);
            session.setDevice_model(Build.MODEL);
            session.setApi_level(Build.VERSION.SDK_INT);

            session.setSession_starts(System.currentTimeMillis());
            sSessionName = getUniqId();
            session.setName(sSessionName);
            session.setFlavor(sBuild.getFlavor());

            session.setDevice_session(sAppId);
            realm.copyToRealm(session);
            realm.commitTransaction();
            // Set only after the commit, so logging starts only once the session row is stored.
            MSLogger.sessionId = id;
            MSLogger.sendSession();
        }
    }

    public static void log (LogLevel level, String tag, String message) {
        if (sessionId == 0) return;
        try (final Realm realm = Realm.getDefaultInstance()) {
            boolean inTransaction = false;
            // The transaction is only committed if it was begun here; if the calling thread
            // already holds one, the row joins it and the caller commits.
            if (!realm.isInTransaction()) {
                inTransaction = true;
                realm.beginTransaction();
            }
            final Logs logs = new Logs();
            logs.setDatetime(System.currentTimeMillis());
            logs.setLocked(false);
            // Only the enum ordinal is stored, so reordering LogLevel constants changes the
            // meaning of rows already saved.
            logs.setLoglevel(level.ordinal());
            logs.setSession(sSessionName);
            logs.setTag(tag);
            logs.setMessage(message);
            logs.setDevice_session(sAppId);

            realm.copyToRealm(logs);
            if (inTransaction) {
                realm.commitTransaction();
            }
        }
        // The tick is sent after the Realm is closed, so a row in its own transaction is already
        // committed before an upload can be scheduled.
        logsPublisher.onNext(System.currentTimeMillis());
    }

    private static String getUniqAppId(final Context context) {
        // Stored in preferences so the id survives restarts; a new one is generated only when none
        // is stored.
        String id = sPreference.getString(KEY_APP_UINIQUE_ID, null);
        if (id == null) {
            id = getUniqId();
            sPreference.edit().putString(KEY_APP_UINIQUE_ID, id).apply();
        }
        return id;
    }

    private static String getUniqId() {
        final String soleStart = getMD5(UUID.randomUUID().toString().getBytes());
        final String soleEnd = getMD5(String.valueOf(System.currentTimeMillis()).getBytes());
        // Two MD5 digests of 32 hex characters each give a 64-character id.
        return soleStart + soleEnd;
    }

    private static String getMD5(byte[] bytes){
        final StringBuilder hexString = new StringBuilder();
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);
        }
        catch (NoSuchAlgorithmException ex) {}
        if (digest != null) {
            final byte[] md5Bytes = digest.digest();
            for (byte md5Byte : md5Bytes) {
                // %02X prints each signed byte as two uppercase hex digits, adding 256 to
                // negatives; for example, -1 becomes "FF".
                hexString.append(String.format("%02X", md5Byte));
            }
        }
        return hexString.toString();
    }

    private static void sendSession() {
        Log.d("MSSEND_LOGS_INIT", "start sendSession");
        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SendSession.class)
                .setConstraints(constraints).build();
        // The unique name with REPLACE cancels any still-pending session upload in favour of this
        // request; the network constraint holds it until a connection exists.
        sWorkerSession.beginUniqueWork(SendSession.class.getSimpleName(),
                ExistingWorkPolicy.REPLACE, request).enqueue();
    }

    private static void sendLogs(boolean delay) {
        Log.d("MSSEND_LOGS_INIT", "sendLogs");
        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // The delayed form is used only when SendLogs reschedules itself, which adds 3 s between
        // batches.
        final OneTimeWorkRequest request = !delay ?
                new OneTimeWorkRequest.Builder(SendLogs.class).setConstraints(constraints).build() :
                new OneTimeWorkRequest.Builder(SendLogs.class).setInitialDelay(3, TimeUnit.SECONDS).setConstraints(constraints).build();
        sWorker.beginUniqueWork(SendLogs.class.getSimpleName(),
                ExistingWorkPolicy.REPLACE, request).enqueue();
    }

    static private <T,R> void doInMainThread(Context application, IDoInMainThread task) {
        // The task is posted to the main looper rather than run on the caller's thread.
        new Handler(application.getMainLooper()).post(task::doInMainThread);
    }

    static public class SendLogs extends Worker {
        public SendLogs(@NonNull Context c, @NonNull WorkerParameters parameters) {
            super(c, parameters);
            Log.d("MSSEND_LOGS_INIT", "SendLogs");
        }

        @androidx.annotation.NonNull
        @Override
        public Result doWork() {
            Log.d("MSSEND_LOGS_INIT",  "SendLogs doWork" );
            try (final Realm realm = Realm.getDefaultInstance()) {
                // limit is applied in the query before sorting, so a batch is up to 200 rows that
                // are then ordered by ascending datetime.
                final RealmResults<Logs> select = realm.where(Logs.class).limit(200).findAll()
                        .sort("datetime", Sort.ASCENDING);
                // The snapshot pins the exact rows being uploaded, so the later delete removes
                // only those rows and not rows logged meanwhile.
                final OrderedRealmCollectionSnapshot<Logs> sentLogs = select.createSnapshot();
                final int length = select.size();
                Log.d("MSSEND_LOGS_INIT", String.format("logs count >>> %d", length));
                // An empty table ends the chain of batch runs.
                if (length == 0) return Result.success();
                final Gson  gson = new Gson();
                // copyFromRealm detaches the rows into plain objects that Gson can serialize.
                final String json = gson.toJson(realm.copyFromRealm(select));
                final boolean sent = sApiObservables.sendLogs(json);
                if (sent) {
                    if (length > 0) {
                        realm.beginTransaction();
                        sentLogs.deleteAllFromRealm();
                        realm.commitTransaction();
                    }
                }
                if (sent && length > 0) {
                    // After each successful batch another run is queued; for example, 450 rows go
                    // up as 200, 200 and 50, then an empty run returns success.
                    doInMainThread(getApplicationContext(), () -> sendLogs(true));
                }
                // On failure the rows are kept and WorkManager schedules a retry.
                return sent ? Result.success() : Result.retry();
            }
        }
    }

    static public class SendSession extends Worker {
        public SendSession(Context c, @NonNull WorkerParameters p) {
            super(c, p);
        }

        @androidx.annotation.NonNull
        @Override
        public Result doWork() {
            Log.d("MSSEND_LOGS_INIT",  "sendSession" );
            try (final Realm realm = Realm.getDefaultInstance()) {
                // All sessions are selected, newest first, and are uploaded together.
                final RealmResults<Session> select = realm.where(Session.class).findAll().sort("id", Sort.DESCENDING);
                Log.d("MSSEND_LOGS_INIT", String.format("sendSession >> %d", select.size()));
                // With no stored session, the job asks WorkManager to retry.
                if (select.size() == 0) return Result.retry();
                final Gson gson = new Gson();
                final String json = gson.toJson(realm.copyFromRealm(select));
                final boolean sent = sApiObservables.sendSessions(json);
                if (sent && select.size() > 1) {
                    // After a successful upload, every session older than the newest is deleted;
                    // for example, ids 5, 6 and 7 leave only 7, which is sent again on the next
                    // run.
                    final long last = select.get(0).getId();
                    realm.beginTransaction();
                    realm.where(Session.class).lessThan("id", last).findAll().deleteAllFromRealm();
                    realm.commitTransaction();
                }
                return sent ? Result.success() : Result.retry();
            }
        }
    }
}
