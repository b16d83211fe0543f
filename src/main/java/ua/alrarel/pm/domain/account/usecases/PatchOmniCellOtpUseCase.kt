/*
 * Sends uuid, activation code and Int subscriptionId to patchOmniCellOtp, returning a Boolean
 * response; both Strings share a type, so swapped arguments would still compile.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PatchOmniCellOtpUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(
        uuid: String,
        activationCode: String,
        subscriptionId: Int
    ): BaseResponse<Boolean, BaseErrorResponse> {
        // Argument order must match patchOmniCellOtp.
        return repository.patchOmniCellOtp(uuid, activationCode, subscriptionId)
    }
}
