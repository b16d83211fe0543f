/*
 * Lets the user crop an image file to a square and stores the result as the profile photo. crop
 * opens the dialog, which loads the file into the cropper. Apply saves the cropped image
 * asynchronously to a fixed file. The completion callback then decodes that file, hands the bitmap
 * to the repository, requests a photo update, deletes the temporary file and closes the dialog.
 */
package com.zalvabex.mobilesafaty.mobilesafety.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Pair;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.request.SendHelper;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.dialog.BaseDialog;
import com.zalvabex.mobilesafaty.mobilesafety.utils.files.FileUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class ImageCropperDialog extends BaseDialog implements CropImageView.OnCropImageCompleteListener {

    private CropImageView mCropImageView;

    public static void crop(Context context, String filepath) {
        new ImageCropperDialog(context, filepath).show();
    }

    private ImageCropperDialog(Context context, String filepath) {
        super(context);
        setContentView(R.layout.dialog_crop_image);
        setCancelable(true);
        findViewById(R.id.btn_apply).setOnClickListener(v -> clickToCrop());
        mCropImageView = findViewById(R.id.cropper);
        mCropImageView.setOnCropImageCompleteListener(this);

        crop(new File(filepath));
    }

    private void clickToCrop() {
        Uri uri = Uri.fromFile(FileUtils.getCameraImageFileCropped());

        // Any earlier cropped file at the same path is removed before the new one is written.
        ImageCropperDialog.deleteFile(uri.getPath());

        // Saves as JPEG at quality 90, fitted inside 1080×1080 with the aspect ratio kept. With
        // the 1:1 frame, a 2000×2000 crop is saved as 1080×1080.
        mCropImageView.saveCroppedImageAsync(
                uri,
                Bitmap.CompressFormat.JPEG,
                90,
                1080,
                1080,
                CropImageView.RequestSizeOptions.RESIZE_FIT);
    }

    private void crop(File file) {
        mCropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
        mCropImageView.setAspectRatio(1, 1);

        mCropImageView.setImageUriAsync(Uri.fromFile(file));
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        // On a failed crop or a missing output uri the method returns without dismissing, so the
        // dialog stays open and the user can try again.
        if (!result.isSuccessful() || result.getUri() == null) {
            return;
        }
        String path = result.getUri().getPath();
        Pair<Bitmap, String> pair = DeviceStateUtils.decodeSampledBitmapFromPath(path);

        Bitmap bitmap = pair.first;
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);

        App.getAppRxHelpers(getContext()).getRepository().saveProfilePhoto(bitmap, pair.second);

        SendHelper.updateUserPhoto();

        deleteFile(path);

        dismiss();
    }

    /**
     * The result of File.delete is ignored, and a file that does not exist is skipped.
     */
    private static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
