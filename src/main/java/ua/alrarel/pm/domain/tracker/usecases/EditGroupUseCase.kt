/*
 * Sends the uuid, group id and new name to TrackerRepository.editGroup and returns its
 * Boolean-or-error response unchanged, suspending until the repository answers.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class EditGroupUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int, name: String): BaseResponse<Boolean, BaseErrorResponse> =
        repository.editGroup(uuid, groupId, name)
}
