/*
 * Presents a bottom sheet with camera, gallery and delete actions and publishes the chosen
 * PhotoAction through the subject that show returns. Each row emits its action and then dismisses,
 * which completes the subject. A tap outside or the back key completes the subject with no action.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;

import io.reactivex.subjects.PublishSubject;

public class ProfilePhotoDialog extends BottomSheetDialog {

    public enum PhotoAction {
        AddCamera, AddGallery, Delete
    }

    /**
     * Left package-private, so code in the same package can reach the subject directly as well as
     * through show.
     */
    PublishSubject<PhotoAction> publisher = PublishSubject.create();

    private ProfilePhotoDialog(Context context) {
        super(context);
        setContentView(R.layout.bottom_sheet_photo_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        LinearLayout clickCamera = findViewById(R.id.tv_add_photo);
        LinearLayout clickGallery = findViewById(R.id.tv_add_gallery);
        LinearLayout clickRemove = findViewById(R.id.tv_remove_photo);

        // The stored photo is checked once, at construction. The Delete row is hidden when no
        // photo exists and does not update while the sheet is open.
        boolean exist = App.getAppRxHelpers(getContext()).getRepository().loadProfilePhoto() != null;

        clickRemove.setVisibility(exist ? View.VISIBLE : View.GONE);

        clickCamera.setOnClickListener(v -> onClick(PhotoAction.AddCamera));
        clickGallery.setOnClickListener(v -> onClick(PhotoAction.AddGallery));
        clickRemove.setOnClickListener(v -> onClick(PhotoAction.Delete));
    }

    public static PublishSubject<PhotoAction> show(Context context) {
        ProfilePhotoDialog dialog = new ProfilePhotoDialog(context);
        dialog.show();
        return dialog.publisher;
    }

    public void onClick(PhotoAction action) {
        publisher.onNext(action);
        dismiss();
    }

    @Override
    public void dismiss() {
        publisher.onComplete();
        super.dismiss();
    }
}
