/*
 * Suspends to store one UserLocation and passes the repository's Boolean result back unchanged.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.tracker.entity.UserLocation

class SaveMyLastLocationUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(location: UserLocation): Boolean = repository.saveMyLastLocation(location)
}
