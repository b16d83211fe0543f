/*
 * Queries omniCellOtpMethod for one phone string and returns its response typed with
 * OmniCellMethod and BaseErrorResponse, leaving success and error handling to the caller.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.OmniCellMethod
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class OmniCellOtpMethodUseCase(private val repository: AccountRepository) {
    /**
     * Phone is forwarded as is; an OmniCellMethod response comes back.
     */
    suspend operator fun invoke(phone: String): BaseResponse<OmniCellMethod, BaseErrorResponse> {
        return repository.omniCellOtpMethod(phone)
    }
}
