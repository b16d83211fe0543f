/*
 * One air quality reading at a coordinate, with a nullable index and nullable measurement values.
 */
package ua.alrarel.pm.domain.airquality.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from these properties.
 */
@Parcelize
data class AirQuality(

	var id: Int,
	var aqi: Int?,
	var lat: Double,
	var lng: Double,
	var updatedAt: String,

	var takenAt: String,
	var pm25: Int?,
	var pm10: Int?,
	var ozone: Int?,
	var temperature: Int?,

	var humidity: Int?,
	var pressure: Int?,
	var wind: Int?
) : Parcelable
