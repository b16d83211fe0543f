package ua.alrarel.pm.domain.account.usecases

import androidx.lifecycle.LiveData
import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserAccount

class GetUserAccountUseCase(private val repository: AccountRepository) {
    /**
     * Not suspend; the LiveData from the repository is returned unchanged.
     */
    operator fun invoke(): LiveData<UserAccount> {
        return repository.getUserAccount()
    }
}
