/*
 * Gson model of a group's notification counts; totalCount and unreadCount are separate numbers,
 * and nothing here checks one against the other.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGroupNotificationsStatDto(
    @Expose
    @SerializedName("totalCount")
    var totalCount: Int,

    @Expose
    @SerializedName("unreadCount")
    var unreadCount: Int
)
