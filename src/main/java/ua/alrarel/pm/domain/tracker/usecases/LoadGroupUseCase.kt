/*
 * Suspends to load one group by id, while LoadGroupsUseCase takes only the uuid.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository

class LoadGroupUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int) = repository.loadGroup(uuid, groupId)
}
