/*
 * Suspends to invite into a group with a given role, passing the uuid, group id and role through
 * unchanged.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.tracker.enums.ERole

class InviteToGroupUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int, role: ERole) = repository.inviteToGroup(uuid, groupId, role)
}
