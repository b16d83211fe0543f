/*
 * Suspending call to getUuid that takes no input and returns a BaseResponse typed with String and
 * BaseErrorResponse.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class GetUuidUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): BaseResponse<String, BaseErrorResponse> {
        return repository.getUuid()
    }
}
