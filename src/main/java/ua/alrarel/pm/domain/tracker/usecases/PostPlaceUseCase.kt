/*
 * Suspends to post a Place to a group, forwarding the uuid, group id and place object unchanged to
 * the repository.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.tracker.entity.Place

class PostPlaceUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int, place: Place) = repository.postPlace(uuid, groupId, place)
}
