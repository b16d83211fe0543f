package ua.alrarel.pm.domain

import ua.alrarel.pm.domain.airquality.entity.AirQuality
import ua.alrarel.pm.domain.airquality.entity.AirQualityAIQ
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

/**
 * Interface Repository
 * Included:
 * Clean Architecture - The Domain Layer
 * Indirect communication between the data layer and the UI
 */
interface AirQualityRepository {
    /**
     * refresh defaults to false, so callers that omit it get the non-refresh path.
     */
    suspend fun getAirQuality(uuid: String, id: Int, refresh: Boolean = false): BaseResponse<AirQuality, BaseErrorResponse>
    /**
     * Coordinates and radius are strings, so callers must format them.
     */
    suspend fun getAirQualityAIQList(uuid: String, lat: String, lng: String, radius: String): BaseResponse<List<AirQualityAIQ>, BaseErrorResponse>
}
