/*
 * Passes a list of ids straight to TrackerRepository.deleteMyLocationByIds and returns its Boolean
 * result.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository

class DeleteMyLocationByIdsUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(idList: List<Int>): Boolean =
        repository.deleteMyLocationByIds(idList)
}
