/*
 * Exposes AccountRepository.putBattery as an invokable object, returning the repository's
 * BaseResponse carrying a UserConfig without change.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class PutBatteryUseCase(private val repository: AccountRepository) {

    /**
     * battery is forwarded as whatever Int the caller supplies, with no range check here.
     */
    suspend operator fun invoke(uuid: String, battery: Int): BaseResponse<UserConfig, BaseErrorResponse> =
        repository.putBattery(uuid, battery)
}
