/*
 * Exposes AccountRepository.putOmniCellOtp as an invokable object that adds no logic.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PutOmniCellOtpUseCase(private val repository: AccountRepository) {

    /**
     * The three arguments reach the repository in this order; its BaseResponse is returned
     * unchanged.
     */
    suspend operator fun invoke(
        phone: String,
        activationCode: String,
        subscriptionId: Int
    ): BaseResponse<String, BaseErrorResponse> =
        repository.putOmniCellOtp(phone, activationCode, subscriptionId)
}
