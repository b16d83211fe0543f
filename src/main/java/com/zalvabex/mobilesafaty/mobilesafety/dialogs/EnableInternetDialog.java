/*
 * Reports whether the internet is available. When online, get returns a subject that emits true
 * without showing anything. Otherwise it shows a non-cancellable dialog whose OK button emits
 * false. In both cases the subject completes after its single value.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;

import io.reactivex.subjects.PublishSubject;

public class EnableInternetDialog extends BaseDialog {

    private PublishSubject<Boolean> publisher = PublishSubject.create();

    public EnableInternetDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.dialog_enable_inet);

        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // OK reports false because the dialog is shown only when the check failed, and
            // pressing the button does not check the connection again.
            publisher.onNext(false);
            dismiss();
        });
    }

    public static PublishSubject<Boolean> get(Context context) {
        // Connectivity is read once, before any dialog is created.
        boolean isOnline = DeviceStateUtils.isInetEnabled(context);

        if (isOnline) {
            // The value and the completion are sent on the next main-loop pass, so a subscriber
            // attached right after this call receives both.
            PublishSubject<Boolean> online = PublishSubject.create();
            new Handler(Looper.getMainLooper()).post(() -> {
                online.onNext(true);
                online.onComplete();
            });
            return online;
        } else {
            EnableInternetDialog dialog = new EnableInternetDialog(context);
            dialog.show();
            return dialog.publisher;
        }
    }

    @Override
    public void dismiss() {
        publisher.onComplete();
        super.dismiss();
    }
}
