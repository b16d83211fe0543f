/*
 * Gson model of one user's settings for a place: whether entering it and leaving it are each
 * tracked.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGroupPlaceSettingsDto(
    @Expose
    @SerializedName("userId")
    var userId: Int,

    @Expose
    @SerializedName("trackEnter")
    var trackEnter: Boolean,

    @Expose
    @SerializedName("trackLeave")
    var trackLeave: Boolean

)
