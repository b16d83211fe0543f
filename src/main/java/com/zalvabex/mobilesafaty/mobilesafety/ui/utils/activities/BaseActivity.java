/*
 * Abstract base activity that gives subclasses shared setup and fragment navigation. onCreate
 * makes the status bar transparent and light, subscribes to the auth event stream, creates a
 * subject for activity results, builds a fragment helper for R.id.main_frame and turns off
 * autofill. Every add or replace call goes through the helper, then reports the fragment's simple
 * class name to Firebase as a screen name and to the Facebook app events logger. Permission
 * results are recorded in RationaleFirstTime and then passed to the listener that was set last.
 * onCreate must run before the other members are used, because they read the fields it assigns.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.appevents.AppEventsLogger;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.StatusBarUtil;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.FragmentHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.preference.RationaleFirstTime;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.PermissionListener;
import com.zalvabex.mobilesafaty.mobilesafety.utils.ui.Alert;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.AsyncSubject;
import io.reactivex.subjects.PublishSubject;

import it.sephiroth.android.library.tooltip.Tooltip;

/**
 * Add default fragment manager
 * Add permission listener
 * Add forward of activity result
 */
public abstract class BaseActivity extends AppCompatActivity {

    // variables
    private PermissionListener mPermissionListener;
    /**
     * A caller that got the subject before an OK result receives that one result; later results
     * arrive only on the newer subject, so callers must call the getter again.
     */
    private AsyncSubject<ActivityResult> activityResultEmitter;
    private FragmentHelper mFragmentHelper;
    private AppEventsLogger mLogger;
    private Disposable mAuthDisposable;

    /**
     * Returns the subject current at call time, which is null before onCreate.
     */
    public AsyncSubject<ActivityResult> getActivityResultEmitter() {
        return activityResultEmitter;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results such as RESULT_CANCELED are dropped and leave the current subject open,
        // so its subscribers keep waiting.
        if (resultCode == RESULT_OK) {
            // AsyncSubject delivers its value to subscribers only after onComplete, so each OK
            // result completes the current subject and a fresh one takes its place.
            activityResultEmitter.onNext(new ActivityResult(requestCode, data));
            activityResultEmitter.onComplete();
            activityResultEmitter = AsyncSubject.create();
        }
    }


    /**
     * Each pop runs at once and lowers the count, so three entries take three loop passes and
     * leave the stack empty.
     */
    public static void removeAllFragments(final FragmentManager fragmentManager) {
        while (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        }
    }

    /**
     * Only one listener is held; a new one replaces the old, and null stops forwarding.
     */
    public void setPermissionListener(final PermissionListener permissionListener) {
        mPermissionListener = permissionListener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permissions are recorded whether they were granted or denied, and before the listener
        // runs.
        RationaleFirstTime.get().add(permissions);
        if (mPermissionListener != null) {
            mPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        final PublishSubject<Auth.EAuthEvent> emitter = Auth.get().getEmitterEvent();
        log.dt("emitter1", emitter.toString());
        // The disposable is kept so onDestroy can end this subscription; subclasses receive events
        // by overriding authEvent.
        mAuthDisposable = emitter.subscribe(this::authEvent);
        activityResultEmitter = AsyncSubject.create();
        // default fragment manager
        mFragmentHelper = new FragmentHelper(this, R.id.main_frame, (event) -> {
            Tooltip.removeAll(this);
            Alert.cancelAll();
        });
        disableAutofill();
    }

    private void disableAutofill() {
        // Autofill exists from API 26 (O); excluding descendants covers every view in the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    protected void authEvent(Auth.EAuthEvent event) {
        // The default only logs; subclasses override it to react to auth events.
        log.dt("emitter1", event.toString());
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);

    }

    @Override
    protected void onDestroy() {
        if (mAuthDisposable != null && !mAuthDisposable.isDisposed()) {
            mAuthDisposable.dispose();
        }
        // Completing the subject ends any subscriptions still waiting on it. It
        // must run before super.onDestroy, and onCreate must have created the subject, or this
        // line throws.
        activityResultEmitter.onComplete();
        super.onDestroy();
    }


    private void facebookAddLog(final Fragment fragment) {
        if (fragment != null) {
            final String name = fragment.getClass().getSimpleName();
            // The logger is created on first use and reused; a null fragment logs nothing.
            if (mLogger == null) {
                mLogger = AppEventsLogger.newLogger(getApplicationContext());
            }
            if (mLogger != null) {
                mLogger.logEvent(name);
            }
        }
    }

    protected void addFragment(Fragment fragment) {
        // Each add and replace variant calls the helper first and then reports; the fragment must
        // not be null, because its class name is read.
        mFragmentHelper.addFragment(fragment);
        FirebaseHelper.pushScreenNameStatic(this, "Fragment", fragment.getClass().getSimpleName());
        facebookAddLog(fragment);
    }

    protected void addFragment(Fragment fragment, FragmentHelper.Animation animation) {
        mFragmentHelper.addFragment(fragment, animation);
        FirebaseHelper.pushScreenNameStatic(this, "Fragment", fragment.getClass().getSimpleName());
        facebookAddLog(fragment);
    }

    protected void addFragment(Fragment fragment, FragmentHelper.Animation animation, Bundle args) {
        mFragmentHelper.addFragment(fragment, animation, args);
        FirebaseHelper.pushScreenNameStatic(this, "Fragment", fragment.getClass().getSimpleName());
        facebookAddLog(fragment);
    }


    public void replaceFragment(Fragment fragment) {
        // Defaults to no back stack entry.
        replaceFragment(fragment, false);
    }

    public void replaceFragment(Fragment fragment, boolean backStack) {
        mFragmentHelper.replaceFragment(fragment, backStack);
        FirebaseHelper.pushScreenNameStatic(this, "Fragment", fragment.getClass().getSimpleName());
        facebookAddLog(fragment);

    }

    public void replaceFragment(Fragment fragment, boolean backStack, FragmentHelper.Animation animation) {
        mFragmentHelper.replaceFragment(fragment, backStack, animation);
        FirebaseHelper.pushScreenNameStatic(this, "Fragment", fragment.getClass().getSimpleName());
        facebookAddLog(fragment);

    }

    public void replaceFragment(Fragment fragment, boolean backStack, boolean withAnimation) {
        // true picks the helper's default animation; false passes null.
        mFragmentHelper.replaceFragment(fragment, backStack, withAnimation ? mFragmentHelper.getDefaultAnimation() : null);
        FirebaseHelper.pushScreenNameStatic(this, "Fragment", fragment.getClass().getSimpleName());
        facebookAddLog(fragment);

    }

    public void replaceFragment(Fragment fragment, boolean backStack, FragmentHelper.Animation animation, Bundle args) {
        mFragmentHelper.replaceFragment(fragment, backStack, animation, args);
        FirebaseHelper.pushScreenNameStatic(this, "Fragment", fragment.getClass().getSimpleName());
        facebookAddLog(fragment);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so tooltips never carry over to the next resume.
        Tooltip.removeAll(getApplicationContext());
    }

    /**
     * Holds only the request code and data; the result code is not stored because only RESULT_OK
     * results are emitted.
     */
    public static class ActivityResult {
        int requestCode;
        Intent data;

        ActivityResult(int requestCode, Intent data) {
            this.requestCode = requestCode;
            this.data = data;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public Intent getData() {
            return data;
        }
    }

    public Fragment getFragment() {
        // Delegates to the helper.
        return mFragmentHelper.getFragment();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs queued fragment transactions right after resume, so they take effect at once.
        getSupportFragmentManager().executePendingTransactions();
    }
}
