package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserSocialNetwork
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class GetUserSocialNetworksUseCase(private val repository: AccountRepository) {
    /**
     * The uuid is forwarded as is; the social network list response is returned unchanged.
     */
    suspend operator fun invoke(uuid: String): BaseResponse<List<UserSocialNetwork>, BaseErrorResponse> {
        return repository.getUserSocialNetworks(uuid)
    }
}
