/*
 * Sub-statuses parsed by Gson from the server strings named in @SerializedName; the constants
 * carry no data, so only that name mapping matters.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import com.google.gson.annotations.SerializedName;

public enum ESubStatus {
    @SerializedName("none")
    NONE,
    @SerializedName("limited")
    LIMITED,
    @SerializedName("limited_after_trial")
    LIMITED_AFTER_TRIAL,
    @SerializedName("wait_trial_activation")
    WAIT_TRIAL_ACTIVATION,
    @SerializedName("wait_change")
    WAIT_CHANGE,
    @SerializedName("deactive_1day")
    DEACTIVE_1DAY,
    @SerializedName("deactive_30days")
    DEACTIVE_30DAYS
}
