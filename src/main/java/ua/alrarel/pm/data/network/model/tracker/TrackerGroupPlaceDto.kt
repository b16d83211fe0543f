/*
 * Gson model of a tracker group place: a circle set by lat, lng and radius, with name, icon,
 * address, creation text, and danger, ownership and bell flags.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The null defaults apply only when built in Kotlin; Gson skips the constructor, so absent keys
 * leave the numbers at zero and the flags false.
 */
data class TrackerGroupPlaceDto(
    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("lat")
    var lat: Double,

    @Expose
    @SerializedName("lng")
    var lng: Double,

    @Expose
    @SerializedName("radius")
    var radius: Int,

    @Expose
    @SerializedName("isDangerous")
    var isDangerous: Boolean,

    @Expose
    @SerializedName("icon")
    var icon: String? = null,

    @Expose
    @SerializedName("address")
    var address: String? = null,

    @Expose
    @SerializedName("createdAt")
    var createdAt: String? = null,

    @Expose
    @SerializedName("isOwn")
    var isOwn: Boolean,

    @Expose
    @SerializedName("isBell")
    var isBell: Boolean

)
