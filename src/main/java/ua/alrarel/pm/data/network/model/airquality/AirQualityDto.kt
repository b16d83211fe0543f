/*
 * Gson model of a full reading: the same id, index, position and string timestamps as the
 * index-only model, plus pollutant and weather values.
 */
package ua.alrarel.pm.data.network.model.airquality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Pollutant and weather values are whole numbers; every property is a nullable var, so any key may
 * come back null.
 */
data class AirQualityDto(
    @SerializedName("id") @Expose var id: Int?,
    @SerializedName("aqi") @Expose var aqi: Int?,
    @SerializedName("lat") @Expose var lat: Double?,
    @SerializedName("lng") @Expose var lng: Double?,
    @SerializedName("updatedAt") @Expose var updatedAt: String?,
    @SerializedName("takenAt") @Expose var takenAt: String?,
    @SerializedName("pm25") @Expose var pm25: Int?,
    @SerializedName("pm10") @Expose var pm10: Int?,
    @SerializedName("ozone") @Expose var ozone: Int?,
    @SerializedName("temperature") @Expose var temperature: Int?,
    @SerializedName("humidity") @Expose var humidity: Int?,
    @SerializedName("pressure") @Expose var pressure: Int?,
    @SerializedName("wind") @Expose var wind: Int?
)
