/*
 * Suspends to report the given notification ids as seen in a group, and the id list is forwarded
 * as given.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository

class SendNotificationsSeenUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int, listIds: List<Int>) = repository.sendNotificationsSeen(uuid, groupId, listIds)
}
