/*
 * Passes group and user ids, without a uuid, to TrackerRepository.deleteUserRoleRequest and
 * returns its Boolean.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository

class DeleteUserRoleRequestUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(groupId: Int, userId: Int): Boolean =
        repository.deleteUserRoleRequest(groupId, userId)
}
