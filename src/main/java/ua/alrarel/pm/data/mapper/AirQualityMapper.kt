/*
 * Converts air-quality DTOs from the network into domain entities as a stateless singleton. The
 * list mapper hands each item to the private per-item mapper and keeps the order. The
 * single-reading mapper fills the same defaults for id and coordinates but passes aqi and the
 * pollutant and weather readings through unchanged.
 */
package ua.alrarel.pm.data.mapper

import ua.alrarel.pm.data.network.model.airquality.AirQualityAIQDto
import ua.alrarel.pm.data.network.model.airquality.AirQualityDto
import ua.alrarel.pm.domain.airquality.entity.AirQuality
import ua.alrarel.pm.domain.airquality.entity.AirQualityAIQ

object AirQualityMapper {

    fun mapAirQualityAIQListDtoToEntityList(dbModel: List<AirQualityAIQDto>): List<AirQualityAIQ> {
        return dbModel.map {
            mapAirQualityAIQDtoToEntity(it)
        }
    }

    /**
     * A missing id becomes -1, a missing aqi 0, and missing coordinates 0.0. updatedAt and takenAt
     * take the text of the DTO's values.
     */
    private fun mapAirQualityAIQDtoToEntity(dto: AirQualityAIQDto) =
        AirQualityAIQ(
            id = dto.id ?: -1,
            aqi = dto.aqi ?: 0,
            updatedAt = dto.updatedAt.toString(),
            takenAt = dto.takenAt.toString(),
            lat = dto.lat ?: 0.0,
            lng = dto.lng ?: 0.0,
        )

    /**
     * Unlike the per-item list mapper, this one gives aqi no default, so a missing aqi, if the DTO
     * allows one, reaches AirQuality as it is.
     */
    fun mapAirQualityDtoToEntity(dto: AirQualityDto) =
        AirQuality(
            id = dto.id ?: -1,
            aqi = dto.aqi,
            lat = dto.lat ?: 0.0,
            lng = dto.lng ?: 0.0,
            updatedAt = dto.updatedAt.toString(),
            takenAt = dto.takenAt.toString(),
            pm25 = dto.pm25,
            pm10 = dto.pm10,
            ozone = dto.ozone,
            temperature = dto.temperature,
            humidity = dto.humidity,
            pressure = dto.pressure,
            wind = dto.wind,
        )
}
