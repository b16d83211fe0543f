/*
 * Wraps the repository's lookup of one air-quality record by id as a callable suspend step.
 */
package ua.alrarel.pm.domain.airquality.usecases

import ua.alrarel.pm.domain.AirQualityRepository
import ua.alrarel.pm.domain.airquality.entity.AirQuality
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class GetAirQualityUseCase(private val repository: AirQualityRepository) {

    /**
     * If a caller omits refresh, it defaults to false before being forwarded.
     */
    suspend operator fun invoke(
        uuid: String,
        id: Int,
        refresh: Boolean = false
    ): BaseResponse<AirQuality, BaseErrorResponse> = repository.getAirQuality(
        uuid,
        id,
        refresh
    )
}
