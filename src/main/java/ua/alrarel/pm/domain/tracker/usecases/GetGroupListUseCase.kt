/*
 * Exposes TrackerRepository.getGroupList as a non-suspending call that returns a Flow of group
 * lists for callers to collect.
 */
package ua.alrarel.pm.domain.tracker.usecases

import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.tracker.entity.Group

class GetGroupListUseCase(
    private val repository: TrackerRepository
) {
    operator fun invoke(): Flow<List<Group>> =
        repository.getGroupList()
}
