/*
 * Explains a permission, with the text passed in as a string resource id, and reports through a
 * PublishSubject whether the user chose to proceed. Unlike its sibling dialogs, this one sends its
 * value from dismiss, so each close emits one value followed by completion.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;
import android.widget.TextView;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;

import io.reactivex.subjects.PublishSubject;

public class EnableNonSystemPermission extends BaseDialog {


    /**
     * Stays false unless Apply was pressed, so Back, the back key or any other dismissal reports
     * false.
     */
    private Boolean mChecked = false;
    private PublishSubject<Boolean> publisher = PublishSubject.create();

    public EnableNonSystemPermission(Context context, int message) {
        super(context);
        setCancelable(true);
        setContentView(R.layout.dialog_enable_non_system_perm);
        ((TextView) findViewById(R.id.tv_message)).setText(message);

        findViewById(R.id.btn_apply).setOnClickListener(v -> {
            mChecked = true;
            dismiss();
        });

        findViewById(R.id.btn_back).setOnClickListener(v -> dismiss());
    }

    public static PublishSubject<Boolean> get(Context context, int message) {
        EnableNonSystemPermission dialog = new EnableNonSystemPermission(context, message);
        dialog.show();
        return dialog.publisher;
    }

    @Override
    public void dismiss() {
        publisher.onNext(mChecked);
        publisher.onComplete();
        super.dismiss();
    }
}
