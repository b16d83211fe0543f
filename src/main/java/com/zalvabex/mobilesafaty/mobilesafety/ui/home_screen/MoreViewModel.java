/*
 * Backs the 'more' screen: it exposes the signed-in user's profile, a subscription status line and
 * a decoded profile photo to data binding, and turns menu taps into navigation. Profile changes
 * are relayed as property notifications on this model. Changes to the Realm photo results trigger
 * a reload whose bytes are decoded off the main thread. Listeners are registered in the
 * constructor and held until close, which the owner must call when the screen goes away.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen;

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
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.telephony.TelephonyHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class MoreViewModel extends BaseObservable {
	
    /**
     * Actions passed to onEvent; each handled value opens a fragment, a dialog, a phone call or
     * the web cabinet.
     */
    public enum Task {
        UserProfile,
        Subscriptions,
        Settings,
        WebCabinet,
        Faq,
        Rate,
        Info,
        Tips,
        CallOperator,
        AboutWindow,
        Policy,
        Licence,
        ShowFreemiumDialog,
    }

    private static final String TAG = MoreViewModel.class.getSimpleName();
    /**
     * Subscription of the most recent photo decode, kept so close can dispose it.
     */
    private Disposable mImageDisopsable;
    private Bitmap bitmap;
    private Context mContext; 
    /**
     * Used only as a change trigger; the photo itself is read through loadProfilePhoto in
     * updatePhoto.
     */
    private final RealmResults<ProfilePhoto> mPhotos;
    private final RealmChangeListener<RealmResults<ProfilePhoto>> mListener;
    private UserProfile data;
    /**
     * Kept in a field so close can remove the same callback instance that was registered.
     */
    private final OnPropertyChangedCallback mDataCallback;
	
    public MoreViewModel(Context context){
        mContext = context;
        data = Auth.get().getUserProfile();
        // property ids below are generated data binding ids
        mDataCallback = new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any profile property change refreshes these three bindings of this model,
                // whatever property actually changed.
                notifyPropertyChanged(118);
                notifyPropertyChanged(101);
                notifyPropertyChanged(1);
            }
        };
        data.addOnPropertyChangedCallback(mDataCallback);
        mPhotos = App.getAppRxHelpers(context).getRepository().getUserPhoto();
        // Loaded once up front because the Realm listener only fires on later changes.
        updatePhoto();
        mListener = new RealmChangeListener<RealmResults<ProfilePhoto>>() {
            @Override
            public void onChange(RealmResults<ProfilePhoto> element) {
                updatePhoto();
            }
        };
        mPhotos.addChangeListener(mListener);
        notifyPropertyChanged(68);
    }

    public UserProfile getData() {
        return data;
    }

    @Bindable
    public String getSubscriptionStatus(){
        // Returns an empty string exactly when getSubscriptionStatusVisible is false, so the label
        // is blank whenever it is hidden.
        if(data == null || data.getStatus() == null || !data.getStatus().isShowSubs()) return "";
        else{
            // Trial shows the trial header plus a plural day count; for example, 3 trial days
            // gives the header, a space and the plural form formatted with 3. Other statuses show
            // the status header, a colon and the status text.
            if (data.getStatus() == EStatus.STATUS_TRIAL){
                int days = data.getTrialPeriod();
                return mContext.getString(R.string.card_subscription_header_trial) +" "+
                        String.format(mContext.getResources().getQuantityString(R.plurals.days_plurals, days), days);
            }else return mContext.getString(R.string.card_subscription_header_status) + " : "+  mContext.getString(data.getStatus().getStatusRes());
        }
    }
    @Bindable
    public boolean getSubscriptionStatusVisible(){
        return data != null && data.getStatus() != null && data.getStatus().isShowSubs();
    }

    @Bindable
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Notifies binding so the image updates; it receives null when no photo exists, and decoded
     * bitmaps on the main thread.
     */
    public void setBitmap(Bitmap value){
        bitmap = value;
        notifyPropertyChanged(10);
    }

    /**
     * Removes the profile callback and the Realm listener so neither calls back into this model,
     * and disposes a pending decode; afterwards the model no longer follows profile or photo
     * changes.
     */
    public void close(){
        data.removeOnPropertyChangedCallback(mDataCallback);
        if (mListener != null){
            mPhotos.removeChangeListener(mListener);
        }
        if(mImageDisopsable != null && !mImageDisopsable.isDisposed()) mImageDisopsable.dispose();
    }

    private void updatePhoto(){
        ProfilePhoto photo = App.getAppRxHelpers(mContext).getRepository().loadProfilePhoto();
        // A missing stored photo clears the bitmap instead of leaving an older one shown.
        if (photo == null){
            setBitmap(null);
        }else {
            // The byte array is read here, decoded on the io scheduler and delivered on the main
            // thread; a decode error is only logged, so the previous bitmap stays.
            mImageDisopsable = io.reactivex.Observable
                .just(photo.getBytes())
                .map(FileUtils::imageFromByteArray)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setBitmap, (e)->{log.et(TAG, e);});
        }
    }

    public void onEvent(View view, Task task){
        // The host activity is looked up from the tapped view; Rate is the only case that uses
        // just the stored context.
        BaseActivity activity = null;
        if(view != null) {
            activity = (BaseActivity) DeviceStateUtils.getActivity(view);
        }
        switch (task){
            case UserProfile:
                activity.replaceFragment(ProfileFragment.newInstance(activity.getSupportFragmentManager()), true, true);
                break;
            case Subscriptions:
                // When EStatus.isDeactive() is true the subscription list opens, otherwise the
                // subscription details screen.
                if (EStatus.isDeactive())
                    activity.replaceFragment(SubscriptionFragment.newInstance(activity.getSupportFragmentManager()), true, true);
                else
                    activity.replaceFragment(DetailsSubscriptionFragment.newInstance(activity.getSupportFragmentManager()), true, true);
                break;
            case Faq:
                activity.replaceFragment(FaqFragment.newInstance(activity.getSupportFragmentManager()), true, true);
                break;
            case Rate:
                RateappDialog.show(mContext);
                break;
            case Info:
                activity.replaceFragment(InfoFragment.newInstance(activity), true, true);
                break;
            case CallOperator:
                // The number dialed comes from the call_phone2 string resource.
                TelephonyHelper.call(activity, mContext.getString(R.string.call_phone2));
                break;
            case Policy:
                activity.replaceFragment(RegPolicyFragment.newInstance(activity), true, true);
                break;
            case Licence:
                activity.replaceFragment(RegLicenseFragment.newInstance(activity), true, true);
                break;
            case WebCabinet:
                // Freemium subscriptions get the full version dialog instead of the web cabinet;
                // the subscription is looked up by the current profile's subscription id.
                if (App.getAppRxHelpers(view.getContext()).getRepository()
                    .getSubscriptionsById(Auth.get().getUserProfile().getSubscriptionId())
                    .isFreemium())
                {
                    // activity is assigned twice above, so it is not effectively final and the
                    // lambda needs this final copy.
                    final BaseActivity dialogActivity = activity;
                    // Only a true result from the dialog passes the filter and opens the
                    // subscription screen; false ends the flow silently.
                    FullVersionCabinetDialog.get(activity).filter(f -> f)
                        .subscribe(f -> {
                            dialogActivity.replaceFragment(SubscriptionFragment.newInstance(dialogActivity.getSupportFragmentManager()), true, true);
                        });
                }
                else
                {
                    ValueUtils.toWebCabinet(activity);
                }
                break;
            case Tips:
                activity.replaceFragment(TipsFragment.newInstance(activity), true, true);
                break;
            // Same dialog flow as a freemium WebCabinet tap, without the subscription check.
            case ShowFreemiumDialog:
                final BaseActivity dialogActivity = activity;
                FullVersionCabinetDialog.get(activity).filter(f -> f)
                    .subscribe(f -> {
                        dialogActivity.replaceFragment(SubscriptionFragment.newInstance(dialogActivity.getSupportFragmentManager()), true, true);
                    });
                break;
            case AboutWindow:
                activity.replaceFragment(AboutFragment.newInstance(activity.getSupportFragmentManager()), true, true);
                break;
        }
    }
}
