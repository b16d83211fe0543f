/*
 * Forwards an invite code to deleteMyInvite; invoke returns Unit, so callers receive no result
 * value.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository

class DeleteMyInviteUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(inviteCode: String) {
        return repository.deleteMyInvite(inviteCode)
    }
}
