/*
 * Licence statuses read through Gson, where @SerializedName maps server strings such as "active"
 * or "hold" to constants. Each status carries a numeric id, display switches for the subscription,
 * trial flag, status text, subscription name and home description, and a string resource. Lookups
 * by id fall back differently: getStateById yields false while getStateEnumById yields
 * STATUS_SYNC, and isDeactive reads the current profile's status from Auth.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import com.google.gson.annotations.SerializedName;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;

public enum EStatus {
    @SerializedName("active")
    STATUS_ACTIVE(1, true, false, true, true, true, R.string.status_active),
    @SerializedName("trial")
    STATUS_TRIAL(2, true, true, true, true, false, R.string.status_active),
    @SerializedName("deactivated")
    STATUS_INACTIVE(3, true, false, false, true, true, R.string.status_deactive),
    @SerializedName("hold")
    STATUS_HOLD(4, true, false, true, true, false, R.string.status_hold),
    @SerializedName("sync")
    STATUS_SYNC(5, false, false, false, false, false, R.string.status_hold);

    private int mId;
    private boolean mState; //true = show subscription

    private boolean mShowTrial; //true - show trial flag (no - show active flag)

    private boolean mShowStatus; //true = active text

    private boolean mShowSubs; //true = show subscription name

    private boolean mShowDescHome; //true = show status description on home screen

    private int mStatusRes;

    EStatus(int id, boolean state, boolean showTrial, boolean showStatus, boolean showSubs, boolean showDescHome, int res) {
        mId = id;
        mState = state;
        mShowTrial = showTrial;
        mShowStatus = showStatus;
        mShowSubs = showSubs;
        mShowDescHome = showDescHome;
        mStatusRes = res;
    }

    /**
     * Returns the numeric id, not a string resource; the status text comes from getStatusRes.
     */
    public int getResId() {
        return mId;
    }

    /**
     * Unknown ids give false, e.g. 9 yields false, the same as STATUS_SYNC's state.
     */
    public static boolean getStateById(int id) {
        for (EStatus eLicenceStatus : EStatus.values()) {
            if (eLicenceStatus.mId == id)
                return eLicenceStatus.mState;
        }
        return false;
    }

    public boolean isStateShowSubscription() {
        return mState;
    }

    public boolean isShowTrial() {
        return mShowTrial;
    }

    public boolean isShowStatus() {
        return mShowStatus;
    }

    public boolean isShowSubs() {
        return mShowSubs;
    }

    public boolean isShowDescHome() {
        return mShowDescHome;
    }

    public int getStatusRes() {
        return mStatusRes;
    }

    public boolean isState() {
        return mState;
    }

    /**
     * Unmatched ids, e.g. 0 or 6, resolve to STATUS_SYNC, so this method never returns null.
     */
    public static EStatus getStateEnumById(int id) {

        for (EStatus eLicenceStatus : EStatus.values()) {
            if (eLicenceStatus.mId == id) {
                return eLicenceStatus;
            }
        }

        return EStatus.STATUS_SYNC;
    }


    /**
     * A missing profile or null status counts the same as deactivated or still syncing, so any
     * uncertain status is reported as deactive.
     */
    public static boolean isDeactive() {
        UserProfile userProfile = Auth.get().getUserProfile();
        return (userProfile == null ||
                userProfile.getStatus() == null ||
                EStatus.STATUS_INACTIVE == userProfile.getStatus() ||
                EStatus.STATUS_SYNC == userProfile.getStatus());
    }
}
