/*
 * Forwards the uuid to getUserConfig and returns the resulting Flow of UserConfig lists; invoke
 * itself does not suspend.
 */
package ua.alrarel.pm.domain.account.usecases

import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserConfig

class GetUserConfigUseCase(private val repository: AccountRepository) {
    operator fun invoke(uuid: String): Flow<List<UserConfig>> {
        return repository.getUserConfig(uuid)
    }
}
