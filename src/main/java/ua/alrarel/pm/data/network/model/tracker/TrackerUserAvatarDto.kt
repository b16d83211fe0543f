/*
 * Carries one user's avatar data between JSON and Kotlin objects through Gson.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The constructor needs only userId; the other two fields default to null.
 */
data class TrackerUserAvatarDto(
    @Expose
    @SerializedName("userId")
    var userId: Int,

    @Expose
    @SerializedName("avatar")
    var avatar: String? = null,

    @Expose
    @SerializedName("avatarHash")
    var avatarHash: String? = null
)
