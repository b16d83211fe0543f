/*
 * Asks the user to confirm a paid-status check, with wording for either a trial or a full version,
 * and returns the answer as a PublishSubject from get. Apply emits true and Cancel emits false.
 * Completion comes from dismiss, so closing the dialog any other way completes the subject without
 * a value.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;
import android.widget.TextView;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;

import io.reactivex.subjects.PublishSubject;

public class CheckPaidPromptDialog extends BaseDialog {

    private PublishSubject<Boolean> publisher = PublishSubject.create();

    public CheckPaidPromptDialog(Context context, boolean isFree) {
        super(context);

        setContentView(R.layout.dialog_check_paid_prompt);
        ((TextView) findViewById(R.id.tv_main_text)).setText(isFree ? R.string.check_paid_prompt_trial : R.string.check_paid_prompt_full);

        findViewById(R.id.btn_apply).setOnClickListener(v -> { publisher.onNext(true); dismiss(); });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> { publisher.onNext(false); dismiss(); });
    }

    public static PublishSubject<Boolean> get(Context context, boolean isFree) {
        CheckPaidPromptDialog dialog = new CheckPaidPromptDialog(context, isFree);
        dialog.show();
        return dialog.publisher;
    }

    @Override
    public void dismiss() {
        publisher.onComplete();
        super.dismiss();
    }
}
