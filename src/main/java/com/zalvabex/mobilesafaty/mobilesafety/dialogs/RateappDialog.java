/*
 * Asks the user to rate the app in two steps. A thumbs-up opens the rating flow and closes the
 * dialog; a thumbs-down swaps to a second layout that asks for feedback by email. All five
 * clickable views share one onClick that dispatches by view id, and the dialog returns nothing to
 * the caller.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

public class RateappDialog extends BaseDialog implements View.OnClickListener {

    private final Context mContext;

    public static void show(Context context) {
        RateappDialog dialog = new RateappDialog(context);
        dialog.show();
    }

    private RateappDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        mContext = context;
        setContentView(R.layout.dialog_rateapp);

        findViewById(R.id.iv_thumb_down).setOnClickListener(this);
        findViewById(R.id.iv_thumb_up).setOnClickListener(this);
        findViewById(R.id.btn_later).setOnClickListener(this);
        findViewById(R.id.btn_tell).setOnClickListener(this);
        // The clicker view closes the dialog, just as Later does.
        findViewById(R.id.clicker).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_thumb_down:
                // The dialog stays open here so the user sees the feedback layout.
                switchLayouts();
                break;
            case R.id.iv_thumb_up:
                ValueUtils.rateApp(mContext);
                dismiss();
                break;
            case R.id.btn_later:
            case R.id.clicker:
                dismiss();
                break;
            case R.id.btn_tell:
                sendEmail();
                dismiss();
                break;
        }
    }

    private void sendEmail(){
        Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
        // Subject and body are percent-encoded into the mailto query, so a subject of Hi there
        // becomes Hi%20there. Only apps that handle mailto are offered, through a chooser whose
        // title comes from resources.
        intent.setData(Uri.parse("mailto:" + Uri.encode(App.getContext().getString(R.string.support_email)) +
                "?subject=" + Uri.encode(mContext.getString(R.string.rateapp_email_subject)) +
                "&body=" + Uri.encode(mContext.getString(R.string.rateapp_email_body))));
        mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.rateapp_sendto_title)));
    }

    private void switchLayouts() {
        findViewById(R.id.cl_rate).setVisibility(View.GONE);
        findViewById(R.id.cl_tell_us).setVisibility(View.VISIBLE);
    }
}
