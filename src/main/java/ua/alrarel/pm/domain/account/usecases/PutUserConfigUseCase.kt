/*
 * Exposes AccountRepository.putUserConfig as an invokable object, returning the repository's
 * BaseResponse, which carries a UserConfig, without change.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PutUserConfigUseCase(private val repository: AccountRepository) {

    /**
     * The whole UserConfig is sent as given.
     */
    suspend operator fun invoke(userConfig: UserConfig): BaseResponse<UserConfig, BaseErrorResponse> =
        repository.putUserConfig(userConfig)
}
