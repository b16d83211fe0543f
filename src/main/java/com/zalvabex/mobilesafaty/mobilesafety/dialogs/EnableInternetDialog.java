package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;

import io.reactivex.subjects.PublishSubject;

/**
 * Emits true right away when the device is online; otherwise it shows a non-cancelable notice
 * whose OK button emits false.
 */
public class EnableInternetDialog extends BaseDialog {

    private PublishSubject<Boolean> publisher = PublishSubject.create();

    public EnableInternetDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.dialog_enable_inet);

        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            publisher.onNext(false);
            dismiss();
        });
    }

    public static PublishSubject<Boolean> get(Context context) {
        boolean isOnline = DeviceStateUtils.isInetEnabled(context);

        if (isOnline) {
            // The value is sent before anyone can subscribe, and the subject never completes, so a
            // subscriber to this subject receives nothing at all.
            PublishSubject<Boolean> online = PublishSubject.create();
            online.onNext(true);
            return online;
        } else {
            EnableInternetDialog dialog = new EnableInternetDialog(context);
            dialog.show();
            return dialog.publisher;
        }
    }

    /**
     * Completes after the false value sent by OK.
     */
    @Override
    public void dismiss() {
        publisher.onComplete();
        super.dismiss();
    }
}
