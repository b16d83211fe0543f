/*
 * Gson model of a group member, with a user id, a role that may be null or absent, and an isOwn
 * flag.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGroupUserDto(
    @Expose
    @SerializedName("userId")
    var userId: Int,

    @Expose
    @SerializedName("role")
    var role: String? = null,

    @Expose
    @SerializedName("isOwn")
    var isOwn: Boolean

)
