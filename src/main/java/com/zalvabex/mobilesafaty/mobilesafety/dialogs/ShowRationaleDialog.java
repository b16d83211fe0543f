/*
 * Shows a permission-rationale dialog offering either to dismiss it, after asking
 * PermissionActivityHelper to recalculate, or to open this app's system settings page so the user
 * can grant permissions there.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.PermissionActivityHelper;

public class ShowRationaleDialog extends BaseDialog{

    public static void show (Context context){
        new ShowRationaleDialog(context).show();
    }

    private ShowRationaleDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_permission_rationale);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            PermissionActivityHelper.recalculate();
            dismiss();
        });

        findViewById(R.id.btn_apply).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The Activity is resolved from the button's view because the dialog only holds a
            // Context; its package name builds the "package:" URI that
            // ACTION_APPLICATION_DETAILS_SETTINGS expects.
            Activity activity = DeviceStateUtils.getActivity(findViewById(R.id.btn_apply));
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
            dismiss();
        });
    }
}
