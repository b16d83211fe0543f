/*
 * Exposes AccountRepository.postUserEmailRequestVerify as an invokable object.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserSocialNetwork
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PostUserEmailRequestVerifyUseCase(
    private val repository: AccountRepository
) {

    /**
     * Arguments pass through in order; the repository's BaseResponse, success or error, is
     * returned without mapping.
     */
    suspend operator fun invoke(uuid: String, userSocialNetworkId: Int): BaseResponse<UserSocialNetwork, BaseErrorResponse> =
        repository.postUserEmailRequestVerify(uuid, userSocialNetworkId)
}
