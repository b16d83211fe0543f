/*
 * Fetches notifications by forwarding the uuid, group id, limit and lastId, in that order and
 * unchanged, to TrackerRepository.getNotifications, returning Notifications or a
 * BaseErrorResponse.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Notifications

class GetNotificationsUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int, limit: Int, lastId: Int): BaseResponse<Notifications, BaseErrorResponse> =
        repository.getNotifications(uuid, groupId, limit, lastId)
}
