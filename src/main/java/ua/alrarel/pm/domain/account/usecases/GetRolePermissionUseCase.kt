/*
 * Looks up permissions for one ERole through getRolePermission and returns LiveData whose value
 * may be null, so observers must handle absence.
 */
package ua.alrarel.pm.domain.account.usecases

import androidx.lifecycle.LiveData
import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.RolePermissions
import ua.alrarel.pm.domain.tracker.enums.ERole

class GetRolePermissionUseCase(private val repository: AccountRepository) {
    operator fun invoke(role: ERole): LiveData<RolePermissions?> {
        return repository.getRolePermission(role)
    }
}
