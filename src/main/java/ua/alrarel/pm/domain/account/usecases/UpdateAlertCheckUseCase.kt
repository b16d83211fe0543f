/*
 * Forwards isAlertCheck to AccountRepository.updateUserAccount and returns that call's plain
 * Boolean unchanged.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository

class UpdateAlertCheckUseCase(private val repository: AccountRepository) {

    suspend operator fun invoke(isAlertCheck: Boolean): Boolean =
        repository.updateUserAccount(isAlertCheck)
}
