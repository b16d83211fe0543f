/*
 * Common base for the app's fragments that ties each one to its own Realm for its lifetime and
 * routes navigation through the hosting MainActivity. getFragmentBy reuses a fragment already
 * registered under its class name or creates one. A reused fragment holds the passed Bundle until
 * its view state is restored, then hands it to updateUI once. Navigation requested while no
 * activity is attached is parked and replayed from onAttach. The activity is told about every
 * start when it implements OnCompleteListenerMain.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.ui.MainActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.PermissionHelper;

import io.realm.Realm;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseFragment extends Fragment {
    /**
     * Implemented by a host activity to be called from every onStart of these fragments.
     */
    public interface OnCompleteListenerMain {
        void onComplete();
    }

    private static final String TAG = BaseFragment.class.getSimpleName();

    private Bundle mSavedArgs;
    private PermissionHelper mPermissionHelper;
    /**
     * Replacement requested while detached, with its back-stack flag. Only one is kept, and a
     * later request overwrites it.
     */
    private Pair<Fragment, Boolean> mSavedFragment;

    private Realm mRealm;

    public static <T extends BaseFragment> T getFragmentBy(FragmentManager fm, Class<T> fragmentType) {
        return getFragmentBy(fm, fragmentType, new Bundle());
    }

    /**
     * Looks up the fragment by its class-name tag, the same tag FragmentHelper uses when adding or
     * replacing. A new instance gets args as its arguments. An existing one gets them through
     * updateWithArgs, so its getArguments is left unchanged. The one-argument overload passes an
     * empty Bundle, which is still non-null, so a reused fragment will still call updateUI.
     */
    public static <T extends BaseFragment> T getFragmentBy(FragmentManager fm, Class<T> fragmentType, Bundle args) {
        BaseFragment fragment = null;
        if (fm != null) {
            fragment = (BaseFragment) fm.findFragmentByTag(fragmentType.getName());
        }

        if (null == fragment) {
            fragment = (BaseFragment) BaseFragment.instantiate(App.getContext(), fragmentType.getName(), args);
        } else {
            fragment.updateWithArgs(args);
        }

        return (T) fragment;
    }

    protected void updateWithArgs(Bundle args) {
        mSavedArgs = args;
    }

    protected void updateUI(Bundle args) {
        // NOP
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened here and closed in onDestroy, so getRealm returns null before onCreate and a
        // closed Realm after onDestroy.
        mRealm = Realm.getDefaultInstance();
        mPermissionHelper = new PermissionHelper();

        log.dt(getClass().getSimpleName(), "onCreate");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // 183 - код запроса разрешений
        if (requestCode == 183) {
            onGrantedPermissions();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void onGrantedPermissions() {
        // NOP
    }

    @Override
    public void onDestroy() {
        if (mRealm != null) {
            mRealm.close();
        }

        log.dt(getClass().getSimpleName(), "onDestroy");
        super.onDestroy();
    }

    /**
     * Passed to MainActivity.fitWindow when the view is created; override it to pass false
     * instead.
     */
    protected boolean fit() {
        return true;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        final boolean isViewGroup = view instanceof ViewGroup;
        log.dt("setButtonsCaps", "viewGroup %b (%s)", isViewGroup, getClass().getSimpleName());
        if (isViewGroup) {
            DeviceStateUtils.setButtonsCaps((ViewGroup) view);
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fitWindow runs only when the host is a MainActivity.
        if (getActivity() instanceof MainActivity) {
            getMainActivity().fitWindow(fit());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public Realm getRealm() {
        return mRealm;
    }

    protected MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    public void replaceFragment(Fragment fragment) {
        if (fragment == null) {
            log.et(TAG, new NullPointerException());
            return;
        }

        if (getActivity() == null) {
            // Once attached, both overloads need a MainActivity host, since getMainActivity casts
            // without checking. This form parks its request with a false flag, so the replay in
            // onAttach uses the two-argument path.
            mSavedFragment = new Pair<>(fragment, Boolean.FALSE);
        } else {
            getMainActivity().replaceFragment(fragment);
        }
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        if (fragment == null) {
            log.et(TAG, new NullPointerException());
            return;
        }

        if (getActivity() == null) {
            mSavedFragment = new Pair<>(fragment, addToBackStack);
        } else {
            getMainActivity().replaceFragment(fragment, addToBackStack);
        }
    }

    /**
     * Returns true only when the first match found spans the whole string. With pattern \d+, "123"
     * gives true, while "12a" finds "12", which differs from the input, so it gives false.
     */
    protected boolean match(Pattern pattern, String string) {
        Matcher matcher = pattern.matcher(string);
        boolean result = matcher.find();

        if (result) {
            result = matcher.group().equals(string);
        }

        return result;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Applies the args from updateWithArgs once the view state is restored, then clears them
        // so later restorations don't reapply them.
        if (mSavedArgs != null) {
            updateUI(mSavedArgs);
            mSavedArgs = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity is attached now, so the replayed call goes straight to MainActivity.
        if (mSavedFragment != null) {
            replaceFragment(mSavedFragment.first, mSavedFragment.second);
            mSavedFragment = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity fragmentActivity = this.getActivity();

        if (fragmentActivity == null)
            return;

        if (fragmentActivity instanceof OnCompleteListenerMain)
            ((OnCompleteListenerMain) fragmentActivity).onComplete();
    }
}
