/*
 * Returns the MyInvite list Flow from getMyInviteList; invoke is not suspend, and values reach the
 * caller only when it collects.
 */
package ua.alrarel.pm.domain.account.usecases

import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.MyInvite

class GetMyInviteListUseCase(private val repository: AccountRepository) {
    operator fun invoke(): Flow<List<MyInvite>> {
        return repository.getMyInviteList()
    }
}
