/*
 * Suspends to write a list of PlaceSettings for one place in a group, and the whole list goes to
 * the repository in one call, after the uuid, group id and place id.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.tracker.entity.PlaceSettings

class PutPlaceSettingsUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int, placeId: Int, settings: List<PlaceSettings>) = repository.putPlaceSettings(
            uuid, groupId, placeId, settings)
}
