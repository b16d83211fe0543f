/*
 * Requests notification statistics for a group by forwarding the uuid and group id to
 * TrackerRepository.getNotificationStat, returning a NotificationStat or a BaseErrorResponse.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.NotificationStat

class GetNotificationStatUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int): BaseResponse<NotificationStat, BaseErrorResponse> =
        repository.getNotificationStat(uuid, groupId)
}
