/*
 * Shows the splash layout bound to a WelcomeViewModel, starts the model's ping, then after a
 * three-second timer replaces itself with the welcome screen. The timer subscription is kept in a
 * field so that onDestroyView can dispose of it, which stops the switch from firing once the view
 * is gone.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentSplashBinding;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.welcome.WelcomeFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.welcome.WelcomeViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashFragment extends BaseFragment {

    /**
     * Handle of the pending timer, set in onCreateView and released in onDestroyView.
     */
    private Disposable mDisposable;

    /**
     * Logs the splash-screen analytics event, then obtains the fragment through
     * BaseFragment.getFragmentBy.
     */
    public static SplashFragment newInstance(FragmentManager pFragmentManager){
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_SPLASH);
        return BaseFragment.getFragmentBy(pFragmentManager, SplashFragment.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        WelcomeViewModel model = new WelcomeViewModel(getActivity());

        FragmentSplashBinding binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false);
        binding.setModel(model);

        // The ping starts while the timer runs, and navigation does not wait for its result.
        model.ping();

        // The timer emits one value after three seconds, and take(1) caps it at that single
        // emission. observeOn moves the callback to the main thread because replacing fragments
        // touches the UI.
        mDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l ->{
                    replaceFragment(WelcomeFragment.newInstance(getFragmentManager()));
                });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here cancels a timer that has not fired yet, so the replace does not run after
        // the view is destroyed.
        ValueUtils.undisposeAll(mDisposable);
    }
}
