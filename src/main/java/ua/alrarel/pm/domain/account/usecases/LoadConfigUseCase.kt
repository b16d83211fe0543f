package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class LoadConfigUseCase(private val repository: AccountRepository) {
    /**
     * The uuid is forwarded to loadConfig; returns a single UserConfig response, not a list.
     */
    suspend operator fun invoke(uuid: String): BaseResponse<UserConfig, BaseErrorResponse> {
        return repository.loadConfig(uuid)
    }
}
