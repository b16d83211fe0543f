/*
 * Wraps the repository's AIQ list query as one callable suspend step, so callers invoke the use
 * case like a function.
 */
package ua.alrarel.pm.domain.airquality.usecases

import ua.alrarel.pm.domain.AirQualityRepository
import ua.alrarel.pm.domain.airquality.entity.AirQualityAIQ
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class GetAirQualityAIQListUseCase(private val repository: AirQualityRepository) {

    /**
     * All four string arguments are passed through unchanged, and the repository's BaseResponse is
     * returned as is.
     */
    suspend operator fun invoke(
        uuid: String,
        lat: String,
        lng: String,
        radius: String
    ): BaseResponse<List<AirQualityAIQ>, BaseErrorResponse> = repository.getAirQualityAIQList(
        uuid,
        lat,
        lng,
        radius
    )
}
