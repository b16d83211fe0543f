/*
 * Exposes AccountRepository.putUserProfile as an invokable object that adds no logic.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PutUserProfileUseCase(private val repository: AccountRepository) {

    /**
     * The UserAccount is sent as given; the Boolean result stays inside the repository's
     * BaseResponse.
     */
    suspend operator fun invoke(userAccount: UserAccount): BaseResponse<Boolean, BaseErrorResponse> =
        repository.putUserProfile(userAccount)
}
