/*
 * Wraps the alert repository's air-alert list load as a callable suspend step that takes no
 * arguments and returns the repository's BaseResponse unchanged.
 */
package ua.alrarel.pm.domain.alert.usecases

import ua.alrarel.pm.domain.AlertRepository
import ua.alrarel.pm.domain.alert.entity.AirAlert
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class LoadAirAlertListUseCase(private val repository: AlertRepository) {

    suspend operator fun invoke(
    ): BaseResponse<List<AirAlert>, BaseErrorResponse> = repository.loadAirAlertList()
}
