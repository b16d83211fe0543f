/*
 * Passes uuid and fileName to postAvatar and returns its Avatar response; since both parameters
 * are Strings, the compiler cannot catch them swapped.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.Avatar
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PostAvatarUseCase(private val repository: AccountRepository) {
    /**
     * uuid and fileName go to postAvatar in that order.
     */
    suspend operator fun invoke(uuid: String, fileName: String): BaseResponse<Avatar, BaseErrorResponse> {
        return repository.postAvatar(uuid, fileName)
    }
}
