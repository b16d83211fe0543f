/*
 * Asks for confirmation before removing the profile photo. The back key cannot cancel the dialog,
 * so one of its two buttons must close it.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.request.SendHelper;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;

public class ProfilePhotoDeleteDialog extends BaseDialog {

    public static void show(Context context) {
        new ProfilePhotoDeleteDialog(context).show();
    }

    private ProfilePhotoDeleteDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.dialog_profile_photo_rem);

        findViewById(R.id.btn_apply).setOnClickListener(v -> {
            // Passes null for both the bitmap and its companion string, then requests the same
            // photo update that follows a crop.
            App.getAppRxHelpers(v.getContext()).getRepository().saveProfilePhoto(null, null);
            SendHelper.updateUserPhoto();
            dismiss();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }
}
