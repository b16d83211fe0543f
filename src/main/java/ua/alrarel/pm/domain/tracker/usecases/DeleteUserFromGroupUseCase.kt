/*
 * Forwards the uuid, group id and user id unchanged to TrackerRepository.deleteUserFromGroup,
 * suspending until it yields a Boolean result or a BaseErrorResponse.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class DeleteUserFromGroupUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int, userId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        repository.deleteUserFromGroup(uuid, groupId, userId)
}
