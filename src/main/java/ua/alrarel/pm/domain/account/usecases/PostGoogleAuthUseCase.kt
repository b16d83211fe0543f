package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PostGoogleAuthUseCase(private val repository: AccountRepository) {
    /**
     * uuid and token are forwarded unchanged; only a Boolean response returns.
     */
    suspend operator fun invoke(uuid: String, token: String): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.postGoogleAuth(uuid, token)
    }
}
