/*
 * Suspends to fetch one place's settings in a group, passing the uuid, group id and place id
 * through unchanged.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository

class GetPlaceSettingsUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int, placeId: Int) = repository.getPlaceSettings(
            uuid, groupId, placeId)
}
