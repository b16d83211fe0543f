/*
 * Returns the repository's Flow of users paired with locations for a group without suspending, and
 * callers collect that Flow to read the lists.
 */
package ua.alrarel.pm.domain.tracker.usecases

import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.tracker.entity.UserWithLocation

class GetUserWithLocationsListUseCase(
    private val repository: TrackerRepository
) {
    operator fun invoke(groupId: Int): Flow<List<UserWithLocation>> = repository.getUserWithLocationsList(groupId)
}
