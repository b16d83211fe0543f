/*
 * Asks the repository for getAlertCheck and returns its BaseResponse, typed with Boolean and
 * BaseErrorResponse, without inspecting it.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class GetAlertCheckUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.getAlertCheck()
    }
}
