/*
 * Suspends on the repository's send step for last locations, taking no arguments at all.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository

class SendMyLastLocationsUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke() = repository.sendMyLastLocations()
}
