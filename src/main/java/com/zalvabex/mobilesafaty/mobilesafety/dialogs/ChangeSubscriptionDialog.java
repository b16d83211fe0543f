/*
 * Shows a confirmation prompt for switching to, or activating, a subscription and hands the user's
 * choice back through the PublishSubject that get returns. The constructor builds the message from
 * the subscription's entry for the current language. Each button emits one Boolean and completes
 * the subject, and the overridden dismiss also completes it when the dialog closes in any other
 * way.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;
import android.widget.TextView;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.SubscriptionLangValue;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ELang;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;

import io.reactivex.subjects.PublishSubject;

public class ChangeSubscriptionDialog extends BaseDialog {

    private PublishSubject<Boolean> publisher = PublishSubject.create();

    private ChangeSubscriptionDialog(Context context, Subscription subscription, boolean isActivation) {
        super(context);
        setContentView(R.layout.dialog_change_subscription_prompt);

        // isActivation picks which of the two templates is formatted. Both templates receive the
        // same three arguments, in the order name, price, activation code.
        String text = context.getString(isActivation ? R.string.dialog_change_activation_prompt : R.string.dialog_change_subscription_prompt);
        // Only the first entry whose lang matches the current language is used. When none matches,
        // name and price fall back to empty strings, so String.format still receives all three
        // arguments.
        SubscriptionLangValue langValue = subscription.getSubscriptionLangValue().where().equalTo("lang", ELang.getLang()).findFirst();
        String name = langValue == null ? "" : langValue.getName();
        String price = langValue == null ? "" : langValue.getPrice();
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(String.format(text, name, price, subscription.getActivationCode()));

        findViewById(R.id.btn_apply).setOnClickListener(v -> {
            publisher.onNext(true);
            publisher.onComplete();
            dismiss();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            publisher.onNext(false);
            publisher.onComplete();
            dismiss();
        });
    }

    public static PublishSubject<Boolean> get(Context context, Subscription subscription, boolean isActivation) {
        ChangeSubscriptionDialog dialog = new ChangeSubscriptionDialog(context, subscription, isActivation);
        dialog.show();
        return dialog.publisher;
    }

    @Override
    public void dismiss() {
        publisher.onComplete();
        super.dismiss();
    }
}
