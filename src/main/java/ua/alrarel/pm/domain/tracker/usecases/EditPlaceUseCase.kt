/*
 * Edits a place by passing the whole Place, with the uuid and group id, to
 * TrackerRepository.putPlace, and returns the Place from the response or a BaseErrorResponse.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Place

class EditPlaceUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int, place: Place): BaseResponse<Place, BaseErrorResponse> =
        repository.putPlace(uuid, groupId, place)
}
