/*
 * Suspends on getTips and returns its response, whose success type is a single String rather than
 * a list.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class GetTipsUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): BaseResponse<String, BaseErrorResponse> {
        return repository.getTips()
    }
}
