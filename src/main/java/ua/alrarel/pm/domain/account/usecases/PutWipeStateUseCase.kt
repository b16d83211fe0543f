/*
 * Exposes AccountRepository.putWipeState as an invokable object with no logic of its own.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.WipeState
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PutWipeStateUseCase(private val repository: AccountRepository) {

    /**
     * uuid and wipeState pass through unchanged, and so does the repository's BaseResponse.
     */
    suspend operator fun invoke(uuid: String, wipeState: WipeState): BaseResponse<Boolean, BaseErrorResponse> =
        repository.putWipeState(uuid, wipeState)
}
