/*
 * Fetches Subscription entries through the repository's getSubscriptions and returns the
 * list-or-error BaseResponse without filtering, sorting or mapping the items.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.directory.entity.Subscription
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class GetSubscriptionsUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): BaseResponse<List<Subscription>, BaseErrorResponse> {
        return repository.getSubscriptions()
    }
}
