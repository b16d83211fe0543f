/*
 * Suspends to set a role for one user in a group, passing the uuid, group id, user id and ERole
 * through in that order.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.tracker.enums.ERole

class PutUserRoleUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int, userId: Int, role: ERole) = repository.putUserRole(
            uuid, groupId, userId, role)
}
