/*
 * Returns the repository's Flow of place lists for a group without suspending, and callers read
 * the results by collecting it.
 */
package ua.alrarel.pm.domain.tracker.usecases

import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.tracker.entity.Place

class GetPlaceListUseCase(
    private val repository: TrackerRepository
) {
    operator fun invoke(groupId: Int): Flow<List<Place>> = repository.getPlaceList(groupId)
}
