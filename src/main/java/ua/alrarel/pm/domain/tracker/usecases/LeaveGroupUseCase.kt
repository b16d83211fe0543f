/*
 * Suspends to leave the given group, forwarding the uuid and group id to the repository.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository

class LeaveGroupUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int) = repository.leaveGroup(uuid, groupId)
}
