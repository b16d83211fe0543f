package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PostOmniCellOtpUseCase(private val repository: AccountRepository) {
    /**
     * The phone is forwarded unchanged; the result is only a Boolean response.
     */
    suspend operator fun invoke(phone: String): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.postOmniCellOtp(phone)
    }
}
