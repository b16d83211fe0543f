/*
 * Subscription features shown to the user, each with a title and a details string resource plus a
 * check that reads the matching permission from a Subscription. isAllow delegates to that check,
 * so a feature's availability comes from whichever Subscription is passed in.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;

public enum ESubscriptionFeatures {

    LOCK(R.string.subscription_feature_lock, R.string.subscription_details_lock,
            Subscription::isAllowDeviceLock),
    GEO(R.string.subscription_feature_geo, R.string.subscription_details_geo,
            Subscription::isAllowDeviceLocation),
    PHOTO(R.string.subscription_feature_photo, R.string.subscription_details_photo,
            Subscription::isAllowDeviceScreenshot),
    SIREN(R.string.subscription_feature_siren, R.string.subscription_details_siren,
            Subscription::isAllowDeviceSiren),
    WIPE(R.string.subscription_feature_wipe, R.string.subscription_details_wipe,
            Subscription::isAllowDeviceWipe),
    REWARD(R.string.subscription_feature_reward, R.string.subscription_details_reward,
            Subscription::isAllowReward);

    public int textRes;
    public int textDetailsRes;
    private OnSubscription mOnSubscription;

    ESubscriptionFeatures(int textRes, int textDetailsRes,
                          OnSubscription onSubscription) {
        this.textRes = textRes;
        this.textDetailsRes = textDetailsRes;
        mOnSubscription = onSubscription;
    }

    public int getTextRes() {
        return textRes;
    }

    public int getTextDetailsRes() {
        return textDetailsRes;
    }

    /**
     * The stored check is an unbound reference to a Subscription getter, so passing null throws
     * NullPointerException.
     */
    public boolean isAllow(Subscription subscription) {
        return mOnSubscription.checkSubscription(subscription);
    }

    /**
     * Package-private functional interface; the method references in the constants above are
     * converted to it.
     */
    interface OnSubscription {
        boolean checkSubscription(Subscription subscription);
    }
}
