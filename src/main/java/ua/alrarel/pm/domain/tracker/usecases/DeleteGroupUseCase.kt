/*
 * Deletes a group by passing the uuid and group id unchanged to TrackerRepository.deleteGroup and
 * returning its Boolean-or-error response.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class DeleteGroupUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        repository.deleteGroup(uuid, groupId)
}
