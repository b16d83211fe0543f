/*
 * Gson model of one reading's air quality index, id, latitude/longitude and two timestamps kept as
 * unparsed strings; every property is nullable.
 */
package ua.alrarel.pm.data.network.model.airquality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AirQualityAIQDto(
    @SerializedName("id") @Expose var id: Int?,
    @SerializedName("aqi") @Expose var aqi: Int?,
    @SerializedName("updatedAt") @Expose var updatedAt: String?,
    @SerializedName("takenAt") @Expose var takenAt: String?,
    @SerializedName("lat") @Expose var lat: Double?,
    @SerializedName("lng") @Expose var lng: Double?
)
