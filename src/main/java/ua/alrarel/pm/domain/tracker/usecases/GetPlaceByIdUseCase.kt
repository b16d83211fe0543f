/*
 * Suspends on the repository to fetch places by id, returning a list rather than one item.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.tracker.entity.Place

class GetPlaceByIdUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(placeId: Int): List<Place> = repository.getPlaceById(placeId)
}
