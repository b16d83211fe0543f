/*
 * Exposes AccountRepository.saveUserConfig as an invokable object returning its plain Boolean,
 * with no BaseResponse wrapper.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserConfig

class SaveUserConfigUseCase(private val repository: AccountRepository) {

    suspend operator fun invoke(userConfig: UserConfig): Boolean =
        repository.saveUserConfig(userConfig)
}
