/*
 * Pairs a tracker role name with its permission set, filled by Gson from the JSON keys "role" and
 * "permissions".
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerRoleDto(
    @Expose
    @SerializedName("role")
    var role: String,
    @Expose
    @SerializedName("permissions")
    var permissions: TrackerRolePermissionsDto
)
