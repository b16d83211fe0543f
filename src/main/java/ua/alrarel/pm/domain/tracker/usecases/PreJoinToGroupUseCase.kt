/*
 * Suspends on the repository's pre-join step with an invite, taking the same arguments that
 * JoinToGroupUseCase passes for the join itself.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.account.entity.MyInvite

class PreJoinToGroupUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, inviteCode: MyInvite) = repository.preJoinToGroup(uuid, inviteCode)
}
