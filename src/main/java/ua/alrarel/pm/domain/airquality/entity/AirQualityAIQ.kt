/*
 * Reading like AirQuality, but with a required aqi and no pollutant or weather fields.
 */
package ua.alrarel.pm.domain.airquality.entity

data class AirQualityAIQ(

	var id: Int,
	var aqi: Int,
	var updatedAt: String,

	var takenAt: String,
	var lat: Double,
	var lng: Double
)
