/*
 * Suspends to send a location request to a whole group, taking no user id, unlike the per-user
 * permission request.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository

class SendLocationRequestToGroupUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int) = repository.sendLocationRequestToGroup(uuid, groupId)
}
