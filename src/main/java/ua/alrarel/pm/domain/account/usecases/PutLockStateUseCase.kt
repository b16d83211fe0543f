/*
 * Exposes AccountRepository.putLockState as an invokable object with no logic of its own.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.LockState
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PutLockStateUseCase(private val repository: AccountRepository) {

    /**
     * Arguments pass through unchanged; the repository's BaseResponse is returned as is.
     */
    suspend operator fun invoke(uuid: String, lockState: LockState): BaseResponse<Boolean, BaseErrorResponse> =
        repository.putLockState(uuid, lockState)
}
