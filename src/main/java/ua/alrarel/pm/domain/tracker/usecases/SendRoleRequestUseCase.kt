/*
 * Suspends to send a request for an ERole in a group, forwarding the uuid, group id and role
 * unchanged to the repository.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.tracker.enums.ERole

class SendRoleRequestUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int, role: ERole) = repository.sendRoleRequest(uuid, groupId, role)
}
