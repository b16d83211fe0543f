/*
 * Offers the full version and returns, through get, a subject that emits true only when Apply is
 * pressed. Back and cancellation just close the dialog. Because dismiss completes the subject, the
 * caller recognises a refusal as completion with no value.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;

import io.reactivex.subjects.PublishSubject;

public class FullVersionCabinetDialog extends BaseDialog {

    private PublishSubject<Boolean> publisher = PublishSubject.create();

    public FullVersionCabinetDialog(Context context) {
        super(context);
        setCancelable(true);
        setContentView(R.layout.dialog_full_version_permission);

        findViewById(R.id.btn_apply).setOnClickListener(v -> {
            publisher.onNext(true);
            dismiss();
        });

        findViewById(R.id.btn_back).setOnClickListener(v -> dismiss());
    }

    public static PublishSubject<Boolean> get(Context context) {
        FullVersionCabinetDialog dialog = new FullVersionCabinetDialog(context);
        dialog.show();
        return dialog.publisher;
    }

    @Override
    public void dismiss() {
        publisher.onComplete();
        super.dismiss();
    }
}
