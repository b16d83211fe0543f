/*
 * Returns TrackerRepository.getOwnPlaceList as a Flow of Place lists; invoking it neither suspends
 * nor takes arguments.
 */
package ua.alrarel.pm.domain.tracker.usecases

import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.tracker.entity.Place

class GetOwnPlaceListUseCase(
    private val repository: TrackerRepository
) {
    operator fun invoke(): Flow<List<Place>> =
        repository.getOwnPlaceList()
}
