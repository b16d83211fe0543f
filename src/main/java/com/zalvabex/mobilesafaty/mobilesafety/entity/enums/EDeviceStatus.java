/*
 * Device status values as exchanged in JSON; Gson maps each constant to the snake_case name in its
 * annotation, such as wait_for_block.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import com.google.gson.annotations.SerializedName;

public enum EDeviceStatus {
    @SerializedName("active") ACTIVE,
    @SerializedName("blocked") BLOCKED,
    @SerializedName("wait_for_block") WAIT_FOR_BLOCK,
    @SerializedName("wait_for_unblock") WAIT_FOR_UNBLOCK,
    @SerializedName("inactive") INACTIVE,
    @SerializedName("sync") SYNC
}
