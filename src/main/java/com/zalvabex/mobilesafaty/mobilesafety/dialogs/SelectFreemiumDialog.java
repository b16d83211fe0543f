/*
 * Makes the user choose with one of two buttons, since the back key cannot cancel the dialog.
 * Cancel emits false and Apply emits true, and dismiss then completes the subject that get
 * returns.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;

import io.reactivex.subjects.PublishSubject;

public class SelectFreemiumDialog extends BaseDialog {

    private PublishSubject<Boolean> emitter = PublishSubject.create();

    private SelectFreemiumDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.dialog_freemium);
        // Each button emits before calling dismiss, because values sent after the subject
        // completes are dropped.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> { emitter.onNext(false); dismiss(); });
        findViewById(R.id.btn_apply).setOnClickListener(v -> { emitter.onNext(true); dismiss(); });
    }

    public static PublishSubject<Boolean> get(Context context) {
        SelectFreemiumDialog dialog = new SelectFreemiumDialog(context);
        dialog.show();
        return dialog.emitter;
    }

    @Override
    public void dismiss() {
        emitter.onComplete();
        super.dismiss();
    }
}
