/*
 * Returns the repository's Flow for one group id; it emits lists, not a single Group, exactly as
 * getGroup supplies them.
 */
package ua.alrarel.pm.domain.tracker.usecases

import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.tracker.entity.Group

class GetGroupUseCase(
    private val repository: TrackerRepository
) {
    operator fun invoke(groupId: Int): Flow<List<Group>> =
        repository.getGroup(groupId)
}
