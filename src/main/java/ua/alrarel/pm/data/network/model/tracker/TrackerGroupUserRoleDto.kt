/*
 * Pairs a user id with an optional role string, keyed by JSON name.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGroupUserRoleDto(
    @SerializedName("userId") @Expose var userId: Int,
    @SerializedName("role") @Expose var role: String? = null,
)
