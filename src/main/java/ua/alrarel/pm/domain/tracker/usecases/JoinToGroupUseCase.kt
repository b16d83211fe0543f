/*
 * Suspends to join a group using a uuid and a MyInvite, the same two arguments that
 * PreJoinToGroupUseCase takes.
 */
package ua.alrarel.pm.domain.tracker.usecases

import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.account.entity.MyInvite

class JoinToGroupUseCase(
    private val repository: TrackerRepository
) {
    suspend operator fun invoke(uuid: String, inviteCode: MyInvite) = repository.joinToGroup(uuid, inviteCode)
}
