/*
 * Exposes AccountRepository.postSmsVerification as an invokable object, passing the phone through
 * unchanged and returning the repository's BaseResponse as is.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PostSmsVerificationUseCase(private val repository: AccountRepository) {

    suspend operator fun invoke(phone: String): BaseResponse<Boolean, BaseErrorResponse> =
        repository.postSmsVerification(phone)
}
