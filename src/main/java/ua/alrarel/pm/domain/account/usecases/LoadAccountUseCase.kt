package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class LoadAccountUseCase(private val repository: AccountRepository) {
    /**
     * The uuid goes straight to loadUserAccount; the UserAccount is returned inside
     * BaseResponse.
     */
    suspend operator fun invoke(uuid: String): BaseResponse<UserAccount, BaseErrorResponse> {
        return repository.loadUserAccount(uuid)
    }
}
