/*
 * Returns TrackerRepository.getGroupWithUsers for the given group id as a Flow of GroupWithUsers
 * lists, without suspending or transforming it.
 */
package ua.alrarel.pm.domain.tracker.usecases

import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.tracker.entity.GroupWithUsers

class GetGroupWithUsersUseCase(
    private val repository: TrackerRepository
) {
    operator fun invoke(groupId: Int): Flow<List<GroupWithUsers>> =
        repository.getGroupWithUsers(groupId)
}
