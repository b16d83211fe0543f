/*
 * Exposes the signed-in user's profile, a subscription status line and the decoded profile picture
 * to data binding, and turns menu taps into screen changes, dialogs or a phone call. The
 * constructor hooks two sources: property changes on the profile, which re-notify the
 * profile-dependent bindings, and Realm changes on the stored photo, which re-run updatePhoto. The
 * photo is decoded on an io thread and delivered on the main thread through setBitmap, which
 * notifies the bound image. close() must be called when the screen goes away to detach both hooks
 * and stop any decode in flight. onEvent dispatches each Task value to its action.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.more;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.FullVersionCabinetDialog;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.RateappDialog;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.ProfilePhoto;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EStatus;
import com.zalvabex.mobilesafaty.mobilesafety.ui.about.AboutFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.faq.FaqFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.info.InfoFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.reglicence.RegLicenseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.reglicence.RegPolicyFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.tips.TipsFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.files.FileUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.preference.FirstStart;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.telephony.TelephonyHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class MoreViewModel extends BaseObservable {

    private static final String TAG = MoreViewModel.class.getSimpleName();
    private final RealmResults<ProfilePhoto> mPhotos;
    private final RealmChangeListener<RealmResults<ProfilePhoto>> mListener;
    private final Observable.OnPropertyChangedCallback mProfileCallback;
    private Context mContext;

    private UserProfile data;

    public MoreViewModel(Context context) {
        mContext = context;
        data = Auth.get().getUserProfile();
        // Any property change on the profile, whatever its id, re-notifies the same three binding
        // ids, so dependent getters are re-read together.
        mProfileCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // refresh the bindings that depend on the profile
                notifyPropertyChanged(118);
                notifyPropertyChanged(101);
                notifyPropertyChanged(1);
            }
        };
        // The profile keeps a reference to this callback until close() removes it.
        data.addOnPropertyChangedCallback(mProfileCallback);

        // These results are only watched for changes; updatePhoto loads the photo itself through
        // the repository rather than reading from them.
        mPhotos = App.getAppRxHelpers(context).getRepository().getUserPhoto();
        // Runs once here so the picture is set before any change arrives, since the listener below
        // fires only on later changes.
        updatePhoto();

        mListener = (profilePhoto) -> updatePhoto();
        mPhotos.addChangeListener(mListener);

        notifyPropertyChanged(68);

    }

    public UserProfile getData() {
        return data;
    }

    @Bindable
    public String getSubscriptionStatus() {

        if(data == null || data.getStatus() == null || !data.getStatus().isShowSubs()){
            return "";
        }

        // For a trial the text is the trial header, a space, then the plural days string filled
        // with the count, so trialPeriod 3 gives the header followed by the "3 days" form for the
        // current locale.
        if(data.getStatus() == EStatus.STATUS_TRIAL){

           int trialPeriod = data.getTrialPeriod();

            return String.format("%s ",
                    mContext.getString(R.string.card_subscription_header_trial))
                    + String.format(mContext.getResources().getQuantityString(R.plurals.days_plurals, trialPeriod) ,trialPeriod);
        }

       // Non-trial statuses read as header, a spaced colon, then the status's own string resource.
       return String.format("%s : ",
                mContext.getString(R.string.card_subscription_header_status))
                + mContext.getString(data.getStatus().getStatusRes());
    }

    @Bindable
    public boolean getSubscriptionStatusVisible() {

        // Uses the same test that makes getSubscriptionStatus return an empty string, so the line
        // is hidden exactly when it would be blank.
        if(data == null || data.getStatus() == null || !data.getStatus().isShowSubs()){
            return false;
        }
        return true;
    }

    @Bindable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Notifies the bitmap's binding id so the bound image view redraws.
        notifyPropertyChanged(10);
    }

    private Bitmap bitmap;
    private Disposable mImageDisopsable;


    /**
     * Undoes every registration made in the constructor; without it the profile and the Realm
     * results keep this model alive and keep calling it.
     */
    public void close() {
        if(mListener != null){
            mPhotos.removeChangeListener(mListener);
        }
        if(data != null){
            data.removeOnPropertyChangedCallback(mProfileCallback);
        }


        if(mImageDisopsable != null && !mImageDisopsable.isDisposed()){
            mImageDisopsable.dispose();
        }
    }

    private void updatePhoto() {

        // A null photo clears the picture at once on the calling thread; otherwise decoding the
        // bytes happens on Schedulers.io and the result reaches setBitmap on the main thread. A
        // decode error is only logged, so the previous picture stays.
        ProfilePhoto profilePhoto = App.getAppRxHelpers(mContext).getRepository().loadProfilePhoto();
        if (profilePhoto == null) {
            setBitmap(null);
        } else {
            // The disposable is kept so close() can cancel a decode that has not yet delivered.
            mImageDisopsable = io.reactivex.Observable.just(profilePhoto.getBytes())
                    .map(FileUtils::imageFromByteArray)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::setBitmap,
                            throwable -> log.et(TAG, throwable));
        }
    }


    public void onEvent(View view, Task task){

        // act is null when view is null, and every case except Rate reads act, so callers must
        // pass a view unless the task is Rate.
        BaseActivity act = view != null ? (BaseActivity) DeviceStateUtils.getActivity(view) : null;
        switch (task){

            case UserProfile: {
                act.replaceFragment(ProfileFragment.newInstance(act.getSupportFragmentManager()), true, true);
                break;
            }
            case Subscriptions:{
                // When the static status check reports no active plan, the plan picker opens;
                // otherwise the details of the current plan open.
                if(EStatus.isDeactive()) {
                    act.replaceFragment(SubscriptionFragment.newInstance(act.getSupportFragmentManager()), true, true);
                }else {
                    act.replaceFragment(DetailsSubscriptionFragment.newInstance(act.getSupportFragmentManager()), true, true);
                }
                break;
            }
            case WebCabinet:{
                UserProfile userProfile = Auth.get().getUserProfile();

                // The plan is looked up by the id stored on the current profile, re-read from Auth
                // rather than from the data field.
                Subscription subscription = App.getAppRxHelpers(view.getContext()).getRepository().getSubscriptionsById(userProfile.getSubscriptionId());

                if(subscription.isFreemium()){

                    // The dialog's result is filtered so only a true answer moves on to the plan
                    // picker; false leaves the user where they are.
                    FullVersionCabinetDialog.get(act)
                            .filter(aBoolean -> aBoolean)
                            .subscribe(aBoolean -> {
                                act.replaceFragment(SubscriptionFragment.newInstance(act.getSupportFragmentManager()), true, true);

                            });

                }else {
                    ValueUtils.toWebCabinet(act);
                }
                break;
            }
            case Faq:{
                act.replaceFragment(FaqFragment.newInstance(act.getSupportFragmentManager()), true, true);
                break;
            }
            case Rate:{
                RateappDialog.show(mContext);
                break;
            }
            case CallOperator:{

                TelephonyHelper.call(act,mContext.getString(R.string.call_phone2));

                break;
            }
            case Policy:
                act.replaceFragment(RegPolicyFragment.newInstance(act), true, true);
                break;
            case Instructions:{
                // Marks the instructions as seen before popping the back stack, which returns to
                // the screen below instead of opening a new one.
                FirstStart.get().setFirst("key_first_instructions", true);
                act.getSupportFragmentManager().popBackStack();
                break;
            }
            case Licence:

                act.replaceFragment(RegLicenseFragment.newInstance(act), true, true);

                break;
            case Tips: {

                act.replaceFragment(TipsFragment.newInstance(act), true, true);
                break;
            }
            case Info: {
                act.replaceFragment(InfoFragment.newInstance(act), true, true);
                break;
            }
            case AboutWindow: {
                act.replaceFragment(AboutFragment.newInstance(act.getSupportFragmentManager()), true, true);
                break;
            }
            case ShowFreemiumDialog:{

                FullVersionCabinetDialog.get(act)
                        .filter(aBoolean -> aBoolean)
                        .subscribe(aBoolean -> {
                            act.replaceFragment(SubscriptionFragment.newInstance(act.getSupportFragmentManager()), true, true);

                        });



                break;

            }
        }
    }
    /**
     * Actions onEvent understands; Settings has no case there, so it does nothing.
     */
    public enum Task{

        UserProfile,
        Subscriptions,
        Settings,
        WebCabinet,
        Faq,
        Rate,
        Info,
        Tips,
        CallOperator,
        Instructions,
        AboutWindow,
        Policy,
        Licence,
        ShowFreemiumDialog

    }
}
