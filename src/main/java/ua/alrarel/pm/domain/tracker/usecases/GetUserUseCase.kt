/*
 * Returns a Flow of user lists for one user id within a group, and the list shape comes straight
 * from the repository call.
 */
package ua.alrarel.pm.domain.tracker.usecases

import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.tracker.entity.User

class GetUserUseCase(
    private val repository: TrackerRepository
) {
    operator fun invoke(groupId: Int, userId: Int): Flow<List<User>> =
        repository.getUser(groupId, userId)
}
