/*
 * Defines five protection features and how each one's state is computed and switched on. Each
 * constant wires together a header and tooltip resource, a bit mask of required permission flags,
 * and lambdas that read the feature from a Subscription, a Permissions profile and the user's
 * AllowSettings. getFeatureState combines these with a current permission mask to pick an
 * EFeatureState. setAllowState either clears the user flag directly or runs a reactive
 * permission-request chain that sets it only after every step succeeds. getRequiredPermissions and
 * getPartialPermissions turn the masks into EPerms lists, and isAll checks every feature at once.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import android.Manifest;
import android.os.Build;

import com.annimon.stream.Stream;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.AllowSettings;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Permissions;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.features.FeaturesView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.PermissionHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public enum EFeatures {
    /**
     * Requests camera and then storage, each after a rationale check, followed by the overlay and
     * internet steps; each flatMap waits for the previous step, and an error anywhere skips the
     * setter and is only logged, leaving the flag as it was.
     */
    PHOTO(
            R.string.settigs_permission_photo_header,
            () -> R.string.settigs_tooltip_photo_header,
            537,
            0,
            null,
            Subscription::isAllowDeviceScreenshot,
            Permissions::isAllowDeviceScreenshot,
            AllowSettings::isAllowDeviceScreenshot,
            AllowSettings::setAllowDeviceScreenshot,
            (activity, a) -> PermissionHelper.checkRationale(activity, Manifest.permission.CAMERA)
                    .flatMap(b -> PermissionHelper.grantSystemPermission(activity, Manifest.permission.CAMERA))
                    .flatMap(b -> PermissionHelper.checkRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE))
                    .flatMap(b -> PermissionHelper.grantSystemPermission(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ))
                    .flatMap(b -> PermissionHelper.nonSystemOverlay(activity))
                    .flatMap(b -> PermissionHelper.nonSystemInternet(activity))
                    .subscribe(b -> a.setAllowDeviceScreenshot(true), e -> log.et(EFeatures.class.getSimpleName(), e))
    ),
    GEO(
            R.string.settigs_permission_geo_header,
            () -> R.string.settigs_tooltip_geo_header,
            1540,
            0,
            null,
            Subscription::isAllowDeviceLocation,
            Permissions::isAllowDeviceLocation,
            AllowSettings::isAllowDeviceLocation,
            AllowSettings::setAllowDeviceLocation,
            (activity, a) -> {
                String[] perms;
                // Android 10 (API 29) and later require background location to be requested
                // explicitly, so it is added to the set only there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    perms = new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    };
                } else {
                    perms = new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                    };
                }
                // Only the fine-location rationale is checked; then every entry of perms is
                // requested together before the geo and internet steps.
                return PermissionHelper.checkRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                        .flatMap(b -> PermissionHelper.grantSystemPermission(activity, perms))
                        .flatMap(b -> PermissionHelper.nonSystemGeo(activity))
                        .flatMap(b -> PermissionHelper.nonSystemInternet(activity))
                        .subscribe(b -> {
                            log.dt("setAllowDeviceLocation", "true");
                            a.setAllowDeviceLocation(true);
                        }, e -> log.et(EFeatures.class.getSimpleName(), e));
            }
    ),
    /**
     * Needs device admin, then overlay and internet; WIPE uses the same admin step without
     * overlay, and the allow flag is set only when the whole chain succeeds.
     */
    LOCK(
            R.string.settigs_permission_lock_header,
            () -> R.string.settigs_tooltip_lock_header,
            560,
            0,
            null,
            Subscription::isAllowDeviceLock,
            Permissions::isAllowDeviceLock,
            AllowSettings::isAllowDeviceLock,
            AllowSettings::setAllowDeviceLock,
            (activity, a) -> PermissionHelper.nonSystemAdmin(activity)
                    .flatMap(b -> PermissionHelper.nonSystemOverlay(activity))
                    .flatMap(b -> PermissionHelper.nonSystemInternet(activity))
                    .subscribe(b -> a.setAllowDeviceLock(true), e -> log.et(EFeatures.class.getSimpleName(), e))
    ),
    WIPE(
            R.string.settigs_permission_wipe_header,
            () -> R.string.settigs_tooltip_wipe_header,
            544,
            0,
            null,
            Subscription::isAllowDeviceWipe,
            Permissions::isAllowDeviceWipe,
            AllowSettings::isAllowDeviceWipe,
            AllowSettings::setAllowDeviceWipe,
            (activity, a) -> PermissionHelper.nonSystemAdmin(activity)
                    .flatMap(b -> PermissionHelper.nonSystemInternet(activity))
                    .subscribe(b -> a.setAllowDeviceWipe(true), e -> log.et(EFeatures.class.getSimpleName(), e))
    ),
    SIREN(
            R.string.settigs_permission_siren_header,
            () -> R.string.settigs_tooltip_siren_header,
            2560,
            0,
            null,
            Subscription::isAllowDeviceSiren,
            Permissions::isAllowDeviceSiren,
            AllowSettings::isAllowDeviceSiren,
            AllowSettings::setAllowDeviceSiren,
            (activity, a) -> PermissionHelper.nonSystemSyren(activity)
                    .flatMap(b -> PermissionHelper.nonSystemInternet(activity))
                    .subscribe(b -> a.setAllowDeviceSiren(true), e -> log.et(EFeatures.class.getSimpleName(), e))
    );

    /**
     * Per-constant lookups: whether the subscription offers the feature, and whether the user has
     * switched it on.
     */
    private final OnSubscription mSubscriprionEnable;
    private final OnUserAllow mUserEnable;
    private OnPermissions mOnPermissions;
    private OnAllowSet mOnSetAllow;
    public final int mRes;
    public GetFeatureDescription mResTooltip;
    /**
     * Bit mask of the permission flags the feature fully needs; mFullPartial is added to it when
     * testing the full state and is 0 for every constant here.
     */
    public final int mFull;
    public final int mFullPartial;
    /**
     * Optional extra masks for partial operation; null for every constant declared here.
     */
    private final int mPartial[];
    private OnSet mOnSet;

    EFeatures(int res, GetFeatureDescription fd, int full, int fullPartial, int partial[], OnSubscription subscriprionEnable, OnPermissions onPermissions, OnUserAllow userEnable, OnAllowSet onSet, OnSet onSet1) {
        this.mRes = res;
        this.mResTooltip = fd;
        this.mFull = full;
        this.mFullPartial = fullPartial;
        this.mPartial = partial;
        this.mSubscriprionEnable = subscriprionEnable;
        this.mOnPermissions = onPermissions;
        this.mUserEnable = userEnable;
        this.mOnSetAllow = onSet;
        mOnSet = onSet1;

    }

    /**
     * Returns NOT_THIS_SUBSCRIPTIONS when there are no AllowSettings; otherwise reads the user's
     * switch for this feature and passes it on as the permission argument.
     */
    public EFeatureState getFeatureState(Subscription subscription, Subscription oldSubscription, UserProfile profile, AllowSettings set, int tmpPerm) {
        if (set == null)
            return EFeatureState.NOT_THIS_SUBSCRIPTIONS;
        return getFeatureState(subscription, oldSubscription, profile, mUserEnable.checkUserAllow(set), tmpPerm);
    }

    /**
     * Subscription gates come first. A subscription that offers the feature while the profile's
     * Permissions do not gives NOT_IN_TRIAL; otherwise a missing offer gives NOT_IN_FRIMIUM on a
     * freemium subscription and NOT_THIS_SUBSCRIPTIONS elsewhere. profile must be non-null
     * whenever subscription is, because its permissions are read before any check.
     */
    public EFeatureState getFeatureState(Subscription subscription, Subscription oldSubscription, UserProfile profile, boolean permission, int tmpPerm) {
        if (subscription == null)
            return EFeatureState.NOT_THIS_SUBSCRIPTIONS;
        boolean isFreemium = subscription.isFreemium();
        Permissions pr = profile.getPermissions();
        boolean enabled = mSubscriprionEnable.checkSubscription(subscription);
        boolean permEnabled = mOnPermissions.checkPermissions(pr);
        boolean enable = enabled && permEnabled;
        if (enabled && !permEnabled)
            return EFeatureState.NOT_IN_TRIAL;
        if (isFreemium && !enable)
            return EFeatureState.NOT_IN_FRIMIUM;
        if (!isFreemium && !enable)
            return EFeatureState.NOT_THIS_SUBSCRIPTIONS;
        boolean full;
        boolean ok;
        log.dt("CheckState", "%s >>> flags: %d, full: %d", this.toString(), tmpPerm, mFull + mFullPartial);
        // full tests the combined mask (for PHOTO 537 + 0 = 537). ok tests mFull alone when
        // partial masks exist and otherwise copies full, so without partial masks PARTIAL cannot
        // be chosen below.
        if (mPartial == null || mPartial.length == 0) {
            full = ok = ValueUtils.checkFlag(mFull + mFullPartial, tmpPerm);
        } else {
            full = ValueUtils.checkFlag(mFull + mFullPartial, tmpPerm);
            ok = ValueUtils.checkFlag(mFull, tmpPerm);
        }
        log.dt("CheckState", "%s >>> full: %b, partial %b", this.toString(), full, ok);
        // permission is the user's switch, and full/ok reflect the granted flags. For example,
        // full true with the switch off gives DISABLED, and nothing granted with the switch on
        // gives ENABLED_WITOUT_PERMISSIONS.
        if (full && permission) {
            return EFeatureState.ENABLED;
        } else if (!full && ok && permission) {
            return EFeatureState.PARTIAL;
        } else if ((full || ok) && !permission) {
            return EFeatureState.DISABLED;
        } else if (!full && !ok && permission) {
            return EFeatureState.ENABLED_WITOUT_PERMISSIONS;
        } else if (!full && !ok && !permission) {
            return EFeatureState.DISABLED_WITHOUT_PERMISSIONS;
        }
        return EFeatureState.NOT_THIS_SUBSCRIPTIONS;
    }

    /**
     * Reads the user's switch for this feature; set must not be null because the lookup is a
     * method reference on it.
     */
    public boolean isAllowState(AllowSettings set) {
        return mUserEnable.checkUserAllow(set);
    }

    /**
     * Switching on runs the constant's request chain and returns its Disposable so the caller can
     * cancel it; the flag changes only if the chain succeeds. Switching off writes false at once
     * and returns null, so callers must handle null.
     */
    public Disposable setAllowState(BaseActivity activity, AllowSettings set, boolean checked) {
        log.dt(FeaturesView.TAG, "setAllowState >>> %b", checked);
        if (checked) {
            return mOnSet.setPermissions(activity, set);
        }
        mOnSetAllow.setAllow(set, checked);
        return null;
    }

    /**
     * Keeps the mFull bits that survive masking with ValueUtils.invertFlags(permissionMask). It
     * then collects, in EPerms declaration order, each EPerms whose flag passes checkFlag against
     * that remainder; the log line traces the intermediate values.
     */
    public List<EPerms> getRequiredPermissions(int permissionMask) {
        int perm = mFull & ValueUtils.invertFlags(permissionMask);
        List<EPerms> list = new ArrayList<>();
        for (EPerms e : EPerms.values()) {
            if (ValueUtils.checkFlag(e.mFlagPermission, perm)) {
                list.add(e);
            }
        }
        log.dt("getRequiredPermissions", "%d %d %d %d %d",
                mFull,
                permissionMask,
                ValueUtils.invertFlags(permissionMask),
                perm,
                list.size()
        );
        return list;
    }

    /**
     * Pure bitwise test that every mFull bit is set in feature. With mFull 0b0110, feature 0b0111
     * gives 0b0110 and true, while 0b0100 gives false; extra bits in feature are ignored.
     */
    public boolean isAllGranted(int feature) {
        return (feature & mFull) == mFull;
    }

    /**
     * Applies the masking from getRequiredPermissions to each partial mask in turn and appends
     * matches without de-duplication, so an EPerms present in two masks appears twice; with no
     * partial masks the list is empty.
     */
    public List<EPerms> getPartialPermissions(int permissionMask) {
        int perm;
        List<EPerms> list = new ArrayList<>();
        if (mPartial != null && mPartial.length != 0) {
            for (int p : mPartial) {
                perm = p & ValueUtils.invertFlags(permissionMask);
                for (EPerms e : EPerms.values()) {
                    if (ValueUtils.checkFlag(e.mFlagPermission, perm)) {
                        list.add(e);
                    }
                }
            }
        }
        return list;
    }

    /**
     * True when no feature offered by the subscription is either switched off by the user or short
     * of granted flags. A null subscription filters out every feature and so yields true;
     * allowSettings is read only for features that pass the first filter.
     */
    public static boolean isAll(Subscription subscription, AllowSettings allowSettings, int currentPermissions) {
        return 0 == Stream.of(EFeatures.values())
                .filter(features -> subscription != null && features.mSubscriprionEnable.checkSubscription(subscription))
                .filter(features -> !features.isAllowState(allowSettings)
                        || !features.isAllGranted(currentPermissions))
                .count();
    }

    /**
     * Supplies the tooltip string resource on demand; each constant returns a fixed ID.
     */
    public interface GetFeatureDescription {
        int getFeatureDescription();
    }

    interface OnSubscription {
        boolean checkSubscription(Subscription subscription);
    }

    interface OnUserAllow {
        boolean checkUserAllow(AllowSettings userProfile);
    }

    interface OnPermissions {
        boolean checkPermissions(Permissions permissions);
    }

    /**
     * Writes the user's switch; setAllowState calls it directly only when switching off.
     */
    interface OnAllowSet {
        void setAllow(AllowSettings userProfile, boolean checked);
    }

    /**
     * Starts the permission-request chain used when switching a feature on, setting the allow flag
     * on success.
     */
    interface OnSet {
        Disposable setPermissions(BaseActivity activity, AllowSettings a);
    }
}
