/*
 * Exposes AccountRepository.postUserEmail as an invokable object that adds no logic.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserSocialNetwork
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PostUserEmailUseCase(private val repository: AccountRepository) {

    /**
     * The UserSocialNetwork is handed over as given; nothing here validates it.
     */
    suspend operator fun invoke(uuid: String, userSocialNetwork: UserSocialNetwork): BaseResponse<UserSocialNetwork, BaseErrorResponse> =
        repository.postUserEmail(uuid, userSocialNetwork)
}
