/*
 * Passes the uuid to getUserConfig and returns a Flow of UserConfig lists, the same call
 * GetUserConfigUseCase makes.
 */
package ua.alrarel.pm.domain.account.usecases

import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserConfig

class GetUserConfigLiveDataUseCase(private val repository: AccountRepository) {
    operator fun invoke(uuid: String): Flow<List<UserConfig>> {
        return repository.getUserConfig(uuid)
    }
}
