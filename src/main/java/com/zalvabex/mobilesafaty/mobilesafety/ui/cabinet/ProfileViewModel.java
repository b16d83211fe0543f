/*
 * Edits a deep copy of the signed-in user's profile, so unsaved changes never touch the stored
 * profile. Changes are detected by comparing the copy's profile hash against a hash taken when the
 * profile was loaded or last saved. Property changes on the copy are pushed to updateMenuState,
 * which the fragment uses to refresh its save item. The view model also keeps the profile photo as
 * a Bitmap, decoded off the main thread each time the Realm photo results change, and it launches
 * the dialogs that pick, crop or delete a photo. close() must be called to detach the Realm
 * listener and cancel decoding.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.AppRxHelpers;
import com.zalvabex.mobilesafaty.mobilesafety.EErrorMessage;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.ImageCropperDialog;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.ProfilePhotoDeleteDialog;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.ProfilePhotoDialog;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.ProfileAllowError;
import com.zalvabex.mobilesafaty.mobilesafety.entity.ProfilePhoto;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EAdditionalDataType;
import com.zalvabex.mobilesafaty.mobilesafety.request.SendHelper;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.files.FileUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.images.ImageReciever;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.ui.Alert;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class ProfileViewModel extends BaseObservable {
    private static final String TAG = ProfileViewModel.class.getSimpleName();

    private Context mContext;
    private String storedHash;
    private OnBack mOnBack;
    /**
     * A new subject is created on every update(), so anyone who subscribed earlier has to fetch it
     * again after update() runs.
     */
    private PublishSubject<Boolean> updateMenuState;
    private Bitmap bitmap;
    private final AppRxHelpers mAppRxHelpers;
    private RealmResults<ProfilePhoto> mPhotos;
    private RealmChangeListener<RealmResults<ProfilePhoto>> mListener;
    private Disposable mImageDisopsable;


    @Bindable
    public boolean getAllowError() {
        return true;
    }

    public UserProfile getData() {
        return data;
    }

    private UserProfile data;
    private ProfileAllowError mProfAllowError;
    private Observable.OnPropertyChangedCallback callback;


    public ProfileViewModel(Context context, OnBack onBack) {
        mContext = context;
        mOnBack = onBack;
        mAppRxHelpers = App.getAppRxHelpers(mContext);
        update();
    }


    @Bindable
    public boolean getEnabledSave() {
        return !storedHash.equals(data.getProfileHash());
    }

    public void update() {
        // The callback is detached from the previous copy so that an old copy can't keep emitting
        // after it has been replaced.
        if (data != null && callback != null) {
            data.removeOnPropertyChangedCallback(callback);
        }
        updateMenuState = PublishSubject.create();
        callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // only the data binding properties that affect the save menu state
                if (propertyId == 75 ||
                        propertyId == 51 ||
                        propertyId == 82 ||
                        propertyId == 46) {
                    log.dt(TAG, "onPropertyChanged");
                    updateMenuState.onNext(true);
                }
            }
        };

        // Edits go to this copy; the stored profile changes only when save() copies fields back
        // into it.
        data = ValueUtils.deepCopy(Auth.get().getUserProfile(), UserProfile.class);
        mProfAllowError = new ProfileAllowError(data);
        // storedHash is the baseline that getEnabledSave compares against.
        storedHash = data != null ? data.getProfileHash() : ValueUtils.md5("");
        data.addOnPropertyChangedCallback(callback);
        // The photo is loaded once right away, and updatePhoto runs again each time these results
        // change.
        mPhotos = mAppRxHelpers.getRepository().getUserPhoto();
        updatePhoto();
        mListener = profilePhotoRealmResults -> updatePhoto();
        mPhotos.addChangeListener(mListener);
    }

    public PublishSubject<Boolean> getUpdateMenuState() {
        return updateMenuState;
    }


    public ProfileAllowError getProfAllowError() {
        return mProfAllowError;
    }

    @Bindable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        notifyPropertyChanged(10);
    }

    /**
     * A missing photo clears the bitmap. Otherwise the bytes are decoded on the io scheduler and
     * passed to setBitmap on the main thread, and decode errors are only logged. Each call
     * replaces mImageDisopsable, so close() can dispose only the most recent decode.
     */
    private void updatePhoto() {
        ProfilePhoto photo = App.getAppRxHelpers(mContext).getRepository().loadProfilePhoto();
        log.dt("photoSS", photo == null ? "empty" : "ok");
        if (photo == null) {
            setBitmap(null);
        } else {
            mImageDisopsable = io.reactivex.Observable
                    .just(photo.getBytes())
                    .map(FileUtils::imageFromByteArray)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::setBitmap,
                            throwable -> log.et(TAG, throwable)
                    );

        }
    }

    public void close() {
        if (mListener != null) {
            mPhotos.removeChangeListener(mListener);
        }
        if (mImageDisopsable != null && !mImageDisopsable.isDisposed()) {
            mImageDisopsable.dispose();
        }
    }

    /**
     * On invalid data nothing is stored and the screen stays open. On valid data exactly four
     * fields are copied into the stored profile (email, additional phone, name, surname) and then
     * persisted. Next come the analytics event and the baseline hash reset, which disables save.
     * Finally the server update is sent and the screen goes back.
     */
    public void save() {
        mProfAllowError.setAll(true);
        data.setAdditionalDataType(EAdditionalDataType.All);
        data.checkValid();
        if (data.getValid()) {
            UserProfile profile = Auth.get().getUserProfile();
            profile.setEmail(data.getEmail());
            profile.setAdditionalPhone(data.getAdditionalPhone());
            profile.setName(data.getName());
            profile.setSurname(data.getSurname());
            Auth.get().save();
            FirebaseHelper.pushEventStatic(mContext, "Event", "Update_profile", ValueUtils.objectToBundle(data));

            // This has to happen before notifyPropertyChanged, so the rebound save state reads the
            // new baseline.
            storedHash = data.getProfileHash();
            notifyPropertyChanged(43);
            SendHelper.updateProfile();
            if (mOnBack != null)
                mOnBack.onBack();
        }
    }

    public void imageProcess() {
        // Each action the dialog emits goes to processResult. Its errors and its completion are
        // ignored.
        ProfilePhotoDialog.show(mContext).subscribe(
                action -> processResult(action),
                throwable -> {

                },
                () -> {
                });
    }

    /**
     * The camera and gallery branches cast mContext to BaseActivity, so the model must be built
     * with such an activity. Failures while taking the image show an IO error alert, and a
     * successful pick goes on to cropping.
     */
    private void processResult(ProfilePhotoDialog.PhotoAction action) {
        switch (action) {
            case Delete:
                ProfilePhotoDeleteDialog.show(mContext);
                break;
            case AddCamera:
                ImageReciever.takePhoto((BaseActivity) mContext)
                        .subscribe(
                                pair -> cropImage(pair),
                                throwable -> Alert.show((BaseActivity) mContext, EErrorMessage.IO_ERROR),
                                () -> {
                                });
                break;
            case AddGallery:
                ImageReciever.takeGalleryImage((BaseActivity) mContext)
                        .subscribe(
                                pair -> cropImage(pair),
                                throwable -> Alert.show((BaseActivity) mContext, EErrorMessage.IO_ERROR),
                                () -> {
                                });
                break;
        }
    }

    private void cropImage(Pair<Integer, String> pair) {
        // Only the pair's string is passed to the cropper; its integer is ignored.
        ImageCropperDialog.crop(mContext, pair.second);
    }

    /**
     * Invoked by save() only after validation passes and the profile has been stored.
     */
    public interface OnBack {
        void onBack();
    }

}
