/*
 * Calls deleteUserAccount; invoke's return type is inferred from that repository method.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository

class DeleteUserAccountUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke() = repository.deleteUserAccount()
}
