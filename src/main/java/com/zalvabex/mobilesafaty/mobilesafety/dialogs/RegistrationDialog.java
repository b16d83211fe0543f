/*
 * Asks the user to confirm registering with a subscription whose activation code appears in the
 * message, and returns the subject from get. Apply emits the same Subscription object that was
 * passed to get and then completes. Cancel, or any other dismissal, completes without a value.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;
import android.widget.TextView;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;

import io.reactivex.subjects.PublishSubject;

public class RegistrationDialog extends BaseDialog {

    private final Subscription mSubscription;
    private PublishSubject<Subscription> publisher = PublishSubject.create();

    private RegistrationDialog(Context context, Subscription subscription) {
        super(context);
        mSubscription = subscription;
        setContentView(R.layout.dialog_registration_prompt);

        String text = context.getString(R.string.dialog_registration_prompt);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(String.format(text,
                String.valueOf(subscription.getActivationCode())));

        findViewById(R.id.btn_apply).setOnClickListener(v -> {
            publisher.onNext(mSubscription);
            publisher.onComplete();
            dismiss();
        });
        // No value is emitted here. dismiss completes the subject, which is how the caller learns
        // of the refusal.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {

            dismiss();
        });
    }

    public static PublishSubject<Subscription> get(Context context, Subscription subscription) {
        RegistrationDialog dialog = new RegistrationDialog(context, subscription);
        dialog.show();
        return dialog.publisher;
    }

    @Override
    public void dismiss() {
        publisher.onComplete();
        super.dismiss();
    }
}
