/*
 * Carries a user's presence state and last-seen time as Gson-mapped JSON.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * lastSeenAt is kept as an unparsed string.
 */
data class TrackerUserPresenceDto(
    @Expose
    @SerializedName("userId")
    var userId: Int,

    @Expose
    @SerializedName("lastSeenAt")
    var lastSeenAt: String? = null,

    @Expose
    @SerializedName("presence")
    var presence: String? = null
)
