/*
 * Exposes AccountRepository.saveMyInvite as an invokable object, passing inviteCode through
 * unchanged and returning the repository's BaseResponse as is.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class SaveMyInviteUseCase(private val repository: AccountRepository) {

    suspend operator fun invoke(inviteCode: String): BaseResponse<Boolean, BaseErrorResponse> =
        repository.saveMyInvite(inviteCode)
}
