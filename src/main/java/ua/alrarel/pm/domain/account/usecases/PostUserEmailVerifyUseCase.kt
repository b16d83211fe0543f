/*
 * Exposes AccountRepository.postUserEmailVerify as an invokable object that adds no logic.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserSocialNetwork
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PostUserEmailVerifyUseCase(private val repository: AccountRepository) {

    /**
     * uuid, userSocialNetworkId and code reach the repository unchanged and in this order; its
     * BaseResponse is returned as is.
     */
    suspend operator fun invoke(
        uuid: String,
        userSocialNetworkId: Int,
        code: String
    ): BaseResponse<UserSocialNetwork, BaseErrorResponse> =
        repository.postUserEmailVerify(uuid, userSocialNetworkId, code)
}
