/*
 * Builds the app-wide services in a fixed order and shares them through getters. The Realm
 * pre-migration runs first, then the database configuration, auth, the permission and hardware
 * helpers, the API service, the repository and the watchers. A subscription to logout events
 * follows, then the install-referrer and Facebook setup outside the HUAWEI build, then Firebase,
 * and post-migration runs last. close() tears the services down and saves auth state, so callers
 * should stop using the getters' results after it.
 */
package com.zalvabex.mobilesafaty.mobilesafety;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.migration.Migration;
import com.zalvabex.mobilesafaty.mobilesafety.repository.MainRepository;
import com.zalvabex.mobilesafaty.mobilesafety.repository.Repository;
import com.zalvabex.mobilesafaty.mobilesafety.request.ApiObservables;
import com.zalvabex.mobilesafaty.mobilesafety.request.ApiService;
import com.zalvabex.mobilesafaty.mobilesafety.request.SendHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.C;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.HardwareInfo;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.PermissionActivityHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.watchers.EntityWatcher;
import com.zalvabex.mobilesafaty.mobilesafety.utils.watchers.InstallReffererHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.watchers.StickerWatcher;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import rx_activity_result2.RxActivityResult;

public class AppRxHelpers {
    private Auth mAuth;
    private PermissionActivityHelper mPermissionHelper;
    private HardwareInfo mHardwareInfo;
    private ApiService mApiService;
    private Repository mRepository;
    private EntityWatcher mWather;
    private final StickerWatcher mStickerWather;
    private final Disposable mLogoutDisposable;
    private final FirebaseHelper mFirebaseHelper;

    AppRxHelpers(Context context){
        // Migration is created before initDb because the Realm configuration takes it as its
        // migration handler, and preMigration runs before that configuration becomes the default.
        migration = new Migration(context);
        migration.preMigration();
        initDb(context);
        mAuth = Auth.newAuth();
        mPermissionHelper = new PermissionActivityHelper(context);
        mHardwareInfo = new HardwareInfo(context, mPermissionHelper);
        mApiService = new ApiService(context);
        mRepository = new MainRepository();
        // The cast requires the application class to be App; any other Application subclass throws
        // ClassCastException here.
        RxActivityResult.register((App)context.getApplicationContext());
        mWather = new EntityWatcher(mPermissionHelper, mAuth);
        mStickerWather = new StickerWatcher(context);
        // Only Logout events pass the filter, and each one runs the cleanup below: pending sends
        // are cancelled, repository data is cleared and Firebase gets the user update and a LogOut
        // event. The disposable is kept so close() can end this subscription.
        mLogoutDisposable = mAuth.getEmitterEvent()
                .filter(event -> Auth.EAuthEvent.Logout == event)
                .subscribe(event -> {
                    SendHelper.cancelAll();
                    MainRepository.cleanLogout();
                    FirebaseHelper.updateUserStatic();
                    FirebaseHelper.pushEventStatic(App.getContext(), "Event", "LogOut");
                });
        // The install-referrer and Facebook SDK setup runs for every server type except HUAWEI.
        if(C.EServType.HUAWEI != C.type) {
            InstallReffererHelper.initAppsFly(context);
            //Facebook///////////////////////////////////////
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
            FacebookSdk.setAutoLogAppEventsEnabled(true);
        }
        mFirebaseHelper = new FirebaseHelper(context);
            // A failing token update is swallowed so construction still finishes and postMigration
            // still runs.
            try{
                FirebaseHelper.updateToken();
            } catch (Exception e){

            }
        migration.postMigration();

    }

    private Migration migration;
    /**
     * Realm.init must precede building the configuration. Realm runs the migration when the stored
     * schema version is lower than Migration.VERSION.
     */
    private void initDb(Context context){
        Realm.init(context);
        final RealmConfiguration configuration = new RealmConfiguration.Builder()
                .schemaVersion(Migration.VERSION)
                .migration(migration)
                .build();
        Realm.setDefaultConfiguration(configuration);
    }

    public Auth getAuth() {
        return mAuth;
    }

    /**
     * The logout subscription is disposed early so no cleanup runs against services already
     * closed. Auth is saved last, after every other service has stopped.
     */
    public void close(){
        mFirebaseHelper.close();
        mLogoutDisposable.dispose();
        mStickerWather.close();
        mWather.close();
        mPermissionHelper.close();
        mHardwareInfo.close();
        mRepository.close();
        mAuth.save();
    }

    public Repository getRepository() {
        return mRepository;
    }

    public PermissionActivityHelper getPermissionHelper() {
        return mPermissionHelper;
    }

    public ApiObservables getApiObservables(){
        return mApiService.getApiObservables();
    }

    public FirebaseHelper getFirebaseHelper() {
        return mFirebaseHelper;
    }
}
