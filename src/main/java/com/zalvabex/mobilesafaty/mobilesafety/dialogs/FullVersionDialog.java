/*
 * Shows the full-version notice through the static show method. That method returns a subject that
 * emits true when Apply is pressed and completes whenever the dialog is dismissed.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;

import io.reactivex.subjects.PublishSubject;

public class FullVersionDialog extends BaseDialog {

    private PublishSubject<Boolean> emitter = PublishSubject.create();

    private FullVersionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_full_version);
        findViewById(R.id.btn_apply).setOnClickListener(v -> { emitter.onNext(true); dismiss(); });
    }

    /**
     * This static show takes a Context, so it does not override the instance show() that it calls
     * on the new dialog.
     */
    public static PublishSubject<Boolean> show(Context context) {
        FullVersionDialog dialog = new FullVersionDialog(context);
        dialog.show();
        return dialog.emitter;
    }

    @Override
    public void dismiss() {
        emitter.onComplete();
        super.dismiss();
    }
}
