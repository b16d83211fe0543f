/*
 * Suspends to send a location permission request to one user in a group, who is picked out by
 * group id and user id.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository

class SendLocationPermissionRequestToGroupUserUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int, userId: Int) = repository.sendLocationPermissionRequestToGroupUser(uuid, groupId, userId)
}
