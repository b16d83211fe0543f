package ua.alrarel.pm.domain

import ua.alrarel.pm.domain.alert.entity.AirAlert
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

/**
 * Interface Repository
 * Included:
 * Clean Architecture - The Domain Layer
 * Indirect communication between the data layer and the UI
 */
interface AlertRepository {
    /**
     * Takes no uuid, unlike most calls.
     */
    suspend fun loadAirAlertList(): BaseResponse<List<AirAlert>, BaseErrorResponse>
}
