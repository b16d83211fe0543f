/*
 * Suspends to fetch a group's user list, returning whatever type the repository call gives.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository

class GetSuspendUserListUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(groupId: Int) = repository.getSuspendUserList(groupId)
}
