/*
 * Suspending wrapper that calls dropDataBase on the repository and hands back its Boolean-or-error
 * response unchanged.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class DropDataBaseUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.dropDataBase()
    }
}
