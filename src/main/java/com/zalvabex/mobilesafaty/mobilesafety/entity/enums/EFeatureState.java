/*
 * Outcomes of EFeatures.getFeatureState, each pairing a label resource with the flags a settings
 * row uses to decide whether it is shown enabled, can be toggled, is clickable, needs an extra
 * permission check or should offer the full-version dialog. The three subscription-related states
 * differ from the others only in that last flag.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;

public enum EFeatureState {
    DISABLED(R.string.settings_permission_s_disabled, false, false, true, false, false),
    DISABLED_WITHOUT_PERMISSIONS(R.string.settings_permission_s_disabled, false, false, false, true, false),
    PARTIAL(R.string.settings_permission_s_partial, true, true, true, true, false),
    ENABLED(R.string.settings_permission_s_enabled, true, true, true, false, false),
    ENABLED_WITOUT_PERMISSIONS(R.string.settings_permission_s_disabled, false, false, false, true, false),
    NOT_THIS_SUBSCRIPTIONS(R.string.settings_permission_s_disabled, false, false, false, false, true),
    NOT_IN_FRIMIUM(R.string.settings_permission_s_disabled, false, false, false, false, true),
    NOT_IN_TRIAL(R.string.settings_permission_s_disabled, false, false, false, false, true),
    ;
    /**
     * Constructor flag order: view enabled, toggle allowed, clickable, additional check,
     * full-version dialog.
     */
    public final int mRes;
    public final boolean mViewEnabled;
    public final boolean mEnabledAllow;
    public final boolean mClickable;
    public final boolean mAdditionalCheck;
    public final boolean mFullVersionDialog;

    EFeatureState(int mRes, boolean mViewEnabled, boolean mEnabledAllow, boolean mClickable, boolean mAdditionalCheck, boolean fullDialog) {
        this.mRes = mRes;
        this.mViewEnabled = mViewEnabled;
        this.mEnabledAllow = mEnabledAllow;
        this.mClickable = mClickable;
        this.mAdditionalCheck = mAdditionalCheck;
        this.mFullVersionDialog = fullDialog;
    }

    /**
     * Loads the label text from resources via the application context on each call; the eight
     * states share only three distinct labels.
     */
    public String string() {
        return App.getContext().getString(mRes);
    }

    public boolean isEnabledAllow() {
        return mEnabledAllow;
    }

    public boolean isViewEnabled() {
        return mViewEnabled;
    }
}
