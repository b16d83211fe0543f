/*
 * Suspending call to getRolePermissionsList that returns a RolePermissions list response; unlike
 * GetRolePermissionUseCase it takes no role and uses no LiveData.
 */
package ua.alrarel.pm.domain.account.usecases

import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.RolePermissions
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

class GetRolePermissionsListUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): BaseResponse<List<RolePermissions>, BaseErrorResponse> {
        return repository.getRolePermissionsList()
    }
}
