/*
 * Gates the flow on device admin rights and moves on to the home screen once rights are granted or
 * the user skips. Four routes reach next(): the skip button, the admin button when rights already
 * exist, a one-second polling subscription, and onResume. The nextFlag field lets only the first
 * of them navigate, and that call also stops the poll. The B_TO_SETTINGS argument stored by
 * newInstance is forwarded to HomeScreenFragment, and a one-time layout listener narrows the
 * content guidelines on short, wide measure views.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.admin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentAdminBinding;
import com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.HomeScreenFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceAdmin;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.HardwareInfo;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AdminFragment extends BaseFragment {

    private static final String TAG = AdminFragment.class.getSimpleName();
    public static final String B_TO_SETTINGS = "B_TO_SETTINGS";
    private FragmentAdminBinding binding;
    /**
     * Set by the first next() call so later triggers do nothing; onCreateView resets it to false
     * so a recreated view can navigate again.
     */
    private boolean nextFlag;
    private Disposable mDisposable;
    /**
     * Limits the guideline adjustment to the first global layout pass; later passes are ignored
     * even if the size changes.
     */
    private boolean isCorrect = false;

    /**
     * Logs the admin-screen analytics event, then stores the to-settings choice in the arguments
     * that next() reads back.
     */
    public static AdminFragment newInstance(FragmentManager _fm, boolean _to_settings) {
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_ADMIN);
        AdminFragment fragment = getFragmentBy(_fm, AdminFragment.class);
        Bundle args = new Bundle();
        args.putBoolean(B_TO_SETTINGS, _to_settings);
        fragment.setArguments(args);
        return fragment;
    }

    public AdminFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _bundle) {
        binding = DataBindingUtil.inflate(_inflater, R.layout.fragment_admin, _container, false);
        binding.btnSkip.setOnClickListener(_v -> next());
        binding.btnAdmin.setOnClickListener(this::admin);
        // Pull the guidelines inwards once, based on the measured view's aspect ratio
        binding.vMeasure.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!isCorrect) {
                int width = binding.vMeasure.getWidth();
                int height = binding.vMeasure.getHeight();
                log.dt(TAG, "onGlobalLayout: %d %d", width, height);
                if (height > 0 && width > 0) {
                    float k = height / width;
                    if (k < 1.1f) {
                        // Half of the width left after a height/1.1 wide box becomes the side
                        // margin; e.g. a 1000x880 view gives 1000-800=200, then 100.
                        width = width - (int) (((float) height) / 1.1f);
                        width = width / 2;
                        // The margin is expressed as a fraction of the screen width (x of the
                        // screen size): 100 px on a 1000 px screen gives percent 0.1.
                        int local_size = HardwareInfo.getScreenSize(App.getContext()).x;
                        // Both guidelines move inwards by the same fraction from 0.1 and 0.9, and
                        // the clamp at 0 keeps them from moving outwards; the example above yields
                        // 0.2 and 0.8.
                        float percent = Math.max(((float) width) / ((float) local_size), 0), add = 0.1f + percent, delta = 0.9f - percent;
                        log.dt(TAG, "onGlobalLayout: %d / %d >> %f", width, local_size, percent);
                        binding.leftGuidline.setGuidelinePercent(add);
                        binding.rightGuidline.setGuidelinePercent(delta);
                    }
                }
                // Set even when the view measured zero, so an unmeasured first pass ends the
                // adjustment for good.
                isCorrect = true;
            }
        });
        nextFlag = false;
        // Poll every second until device admin rights are granted
        mDisposable = Observable.interval(1, TimeUnit.SECONDS).filter(_l -> DeviceAdmin.isAdmin(App.getContext()))
                .subscribe(_aLong -> binding.getRoot().post(() -> {
                    // Drops ticks that were posted to the main thread before the subscription was
                    // torn down in next() or onDestroyView.
                    if (!mDisposable.isDisposed()) {
                        next();
                    }
                }));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning from the system admin prompt, so the user does not have to wait for the
        // next poll tick.
        if (DeviceAdmin.isAdmin(App.getContext())) {
            next();
        }
    }

    private void admin(View _v) {
        if (!DeviceAdmin.isAdmin(_v.getContext())) {
            enableAdmin(_v);
        } else {
            next();
        }
    }

    private void next() {
        if (nextFlag) {
            return;
        }
        nextFlag = true;
        // Stops the poll before navigating, so no further ticks queue a call to next().
        ValueUtils.undisposeAll(mDisposable);
        boolean to_settings = false;
        // A missing key leaves to_settings false.
        if (getArguments().containsKey(B_TO_SETTINGS)) {
            to_settings = getArguments().getBoolean(B_TO_SETTINGS, false);
        }
        replaceFragment(HomeScreenFragment.newInstance(getFragmentManager(),to_settings));
    }

    /**
     * Starts the system prompt for granting admin rights from the activity that owns the tapped
     * view.
     */
    private void enableAdmin(View _v) {
        DeviceAdmin.startAdmin(DeviceStateUtils.getActivity(_v));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also ends the poll when the view goes away without navigating.
        ValueUtils.undisposeAll(mDisposable);
    }
}
