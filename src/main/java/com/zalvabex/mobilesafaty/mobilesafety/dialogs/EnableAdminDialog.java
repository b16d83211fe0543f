/*
 * Shows a prompt that the back key cannot cancel; its single button emits true and then closes the
 * dialog. get shows the dialog and returns the subject the caller subscribes to.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;

import io.reactivex.subjects.PublishSubject;

public class EnableAdminDialog extends BaseDialog {

    private PublishSubject<Boolean> publisher = PublishSubject.create();

    public EnableAdminDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.dialog_set_admin);

        findViewById(R.id.btn_set_admin).setOnClickListener(v -> {
            // The value is sent before dismiss, because dismiss completes the subject and any
            // onNext after that would not reach subscribers.
            publisher.onNext(true);
            dismiss();
        });
    }

    public static PublishSubject<Boolean> get(Context context) {
        EnableAdminDialog dialog = new EnableAdminDialog(context);
        dialog.show();
        return dialog.publisher;
    }

    @Override
    public void dismiss() {
        publisher.onComplete();
        super.dismiss();
    }
}
