/*
 * Wraps TrackerRepository.addGroup as a callable object: invoking it with a uuid and a name
 * suspends until the repository returns the new Group or an error response.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group

class AddGroupUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, name: String): BaseResponse<Group, BaseErrorResponse> =
        repository.addGroup(uuid, name)
}
