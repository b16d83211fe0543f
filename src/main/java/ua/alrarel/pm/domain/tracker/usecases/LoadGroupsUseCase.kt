/*
 * Suspends to load groups for a uuid alone, taking no group id.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository

class LoadGroupsUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String) = repository.loadGroups(uuid)
}
