/*
 * Describes one reported position of a user: latitude, longitude, accuracy, and optional
 * timestamps plus extra data.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * createdAt and takenAt stay plain strings rather than parsed dates, and dataJson is kept as text.
 */
data class TrackerLocationDto(
    @SerializedName("id") @Expose var id: Int,
    @SerializedName("lat") @Expose var lat: Double,
    @SerializedName("lng") @Expose var lng: Double,
    @SerializedName("accuracy") @Expose var accuracy: Float,
    @SerializedName("createdAt") @Expose var createdAt: String? = null,
    @SerializedName("takenAt") @Expose var takenAt: String? = null,
    @SerializedName("dataJson") @Expose var dataJson: String? = null,
)
