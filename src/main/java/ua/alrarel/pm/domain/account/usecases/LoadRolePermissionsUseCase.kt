/*
 * Calls loadRolePermissions with no arguments and returns a Boolean response; no RolePermissions
 * objects come back from this call.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class LoadRolePermissionsUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.loadRolePermissions()
    }
}
