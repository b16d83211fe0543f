/*
 * Returns the repository's group user list without suspending, so callers need no coroutine to
 * call it.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository

class GetUserListUseCase(
    private val repository: TrackerRepository
) {
    operator fun invoke(groupId: Int) = repository.getUserList(groupId)
}
