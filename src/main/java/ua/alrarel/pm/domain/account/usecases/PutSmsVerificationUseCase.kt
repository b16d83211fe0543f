/*
 * Exposes AccountRepository.putSmsVerification as an invokable object that adds no logic.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PutSmsVerificationUseCase(private val repository: AccountRepository) {

    /**
     * phone and activationCode reach the repository in this order, unchanged.
     */
    suspend operator fun invoke(
        phone: String,
        activationCode: String
    ): BaseResponse<String, BaseErrorResponse> =
        repository.putSmsVerification(phone, activationCode)
}
