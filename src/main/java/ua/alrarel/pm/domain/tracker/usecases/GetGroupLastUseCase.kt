/*
 * Takes no arguments and suspends on TrackerRepository.getGroupLast, handing back whatever Group
 * or BaseErrorResponse it produces.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group

class GetGroupLastUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(): BaseResponse<Group, BaseErrorResponse> =
        repository.getGroupLast()
}
