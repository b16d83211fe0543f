/*
 * Holds one page of tracker notifications as Gson maps it from JSON: total and unread counts, a
 * more-available flag and the entries themselves.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerNotificationsDto(
    @Expose
    @SerializedName("totalCount")
    var totalCount: Int,
    @Expose
    @SerializedName("unreadCount")
    var unreadCount: Int,
    @Expose
    @SerializedName("moreAvailable")
    var moreAvailable: Boolean,
    @Expose
    @SerializedName("data")
    var data: List<TrackerNotificationDto>
)
