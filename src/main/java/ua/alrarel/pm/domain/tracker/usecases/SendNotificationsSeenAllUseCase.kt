/*
 * Suspends to mark a group's notifications as seen, with no list of ids, unlike
 * SendNotificationsSeenUseCase.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository

class SendNotificationsSeenAllUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int) = repository.sendNotificationsSeenAll(uuid, groupId)
}
