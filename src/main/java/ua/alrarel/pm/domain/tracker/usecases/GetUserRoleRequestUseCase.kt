/*
 * Takes no arguments and returns the repository's role-request result, without suspending.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository

class GetUserRoleRequestUseCase(
    private val repository: TrackerRepository
) {
    operator fun invoke() = repository.getUserRoleRequest()
}
