/*
 * Forwards a uuid and group id unchanged to TrackerRepository.deleteAllNotifications, suspending
 * until a Boolean result or a BaseErrorResponse arrives.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class DeleteAllNotificationsUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        repository.deleteAllNotifications(uuid, groupId)
}
