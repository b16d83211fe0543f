/*
 * Gson model of one tracker group: an Int id, nullable name and role strings, and nested lists of
 * user and place DTOs mapped from JSON arrays.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGroupDto(
    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("role")
    var role: String? = null,
    @Expose
    @SerializedName("users")
    var users: List<TrackerGroupUserDto>,
    @Expose
    @SerializedName("places")
    var places: List<TrackerGroupPlaceDto>,
)
