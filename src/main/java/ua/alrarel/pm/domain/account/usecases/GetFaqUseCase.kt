/*
 * Suspending pass-through to getFaq that returns the repository's response, typed over a Faq list
 * and BaseErrorResponse, untouched.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.directory.entity.Faq
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class GetFaqUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): BaseResponse<List<Faq>, BaseErrorResponse> {
        return repository.getFaq()
    }
}
