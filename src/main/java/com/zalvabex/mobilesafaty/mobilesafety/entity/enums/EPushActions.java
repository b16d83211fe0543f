/*
 * Maps the action strings carried by push messages to constants, each flagged with whether the
 * push's uuid must be verified before acting. Incoming pushes are resolved by string through
 * getByAction or checkUUID, both linear scans over values().
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

public enum EPushActions {

    /**
     * true = the uuid from the push has to be checked
     */
    sync("sync", false),
    get_notification("get_notification", false),

    get_config("get_config", true),
    get_preferences("get_preferences", true),


    sync_failed("sync_failed", false),
    user_info("user_info", false),

    siren_stop("siren_stop",true),
    siren_start("siren_start",true),
    wipe_data("wipe_data",true),
    lock("lock",true),
    subscription_change("subscription_change",true),
    unlock("unlock",true),
    get_photo("get_photo",true),
    get_location("get_location",true),
    test_push("test_push",true),
    sim_states("sim_states",true),
    signout("signout",true),
    activation_success("activation_success",true),
    tarification_hold("tarification_hold",true),

    tarification_resume("tarification_resume",true),

    deactivated("deactivated",true),

    profile_changed("profile_changed",true),
    activation_failed("activation_failed",true);

    private String mAction;
    private boolean checkUUID;

    EPushActions(String string, boolean b) {
        mAction = string;
        checkUUID = b;
    }

    public String getAction() {
        return mAction;
    }

    /**
     * Exact, case-sensitive match on the action string; unknown or null input returns null, so
     * callers must handle an unrecognised push.
     */
    public static EPushActions getByAction(String action) {
        for (EPushActions ePushActions : EPushActions.values()) {
            if (ePushActions.getAction().equals(action)) {
                return ePushActions;
            }
        }
        return null;
    }

    /**
     * Whether the uuid of a push with this action has to be checked
     */
    public static boolean checkUUID(String action) {
        // Unknown actions fall through to false, so they are treated as not needing a uuid check;
        // e.g. "foo" yields false while "lock" yields true.
        for (EPushActions ePushActions : EPushActions.values()) {
            if (ePushActions.mAction.equals(action))
                return ePushActions.checkUUID;
        }

        return false;
    }
}
