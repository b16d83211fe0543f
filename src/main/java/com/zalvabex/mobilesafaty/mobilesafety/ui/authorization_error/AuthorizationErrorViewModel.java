/*
 * Holds one notification value that the layout reads as bindable state, plus a click handler that
 * leaves the screen by popping the hosting activity's fragment back stack.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.authorization_error;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalvabex.mobilesafaty.mobilesafety.request.NotificationException;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;

public class AuthorizationErrorViewModel extends BaseObservable {
    private static final String TAG = AuthorizationErrorViewModel.class.getSimpleName();

    private NotificationException.Notification state;
    private Context mContext;


    public AuthorizationErrorViewModel(Context context, NotificationException.Notification notification) {
        this.state = notification;
        this.mContext = context;
    }

    @Bindable
    public NotificationException.Notification getState() {
        return state;
    }

    public void back(View view) {
        // The cast assumes the activity found from the clicked view is a BaseActivity. Any other
        // activity type throws ClassCastException here.
        BaseActivity activity = (BaseActivity) DeviceStateUtils.getActivity(view);
        activity.getSupportFragmentManager().popBackStack();
    }
}
