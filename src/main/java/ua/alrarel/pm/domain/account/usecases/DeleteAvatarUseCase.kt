package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.Avatar
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

/**
 * Passes uuid to the repository unchanged; no check is made here.
 */
class DeleteAvatarUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(uuid: String): BaseResponse<Avatar, BaseErrorResponse> {
        return repository.deleteAvatar(uuid)
    }
}
