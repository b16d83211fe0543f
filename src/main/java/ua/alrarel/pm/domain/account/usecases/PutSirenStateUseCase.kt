/*
 * Exposes AccountRepository.putSirenState as an invokable object with no logic of its own.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.SirenState
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PutSirenStateUseCase(private val repository: AccountRepository) {

    /**
     * Both arguments and the repository's BaseResponse pass through unchanged.
     */
    suspend operator fun invoke(uuid: String, sirenState: SirenState): BaseResponse<Boolean, BaseErrorResponse> =
        repository.putSirenState(uuid, sirenState)
}
