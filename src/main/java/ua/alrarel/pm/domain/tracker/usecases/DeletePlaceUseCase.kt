/*
 * Forwards the uuid, group id and place id, in that order, to TrackerRepository.deletePlace and
 * returns its Boolean-or-error response without inspecting it.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class DeletePlaceUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, groupId: Int, placeId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        repository.deletePlace(uuid, groupId, placeId)
}
