package ua.alrarel.pm.domain.services.usecases

import ua.alrarel.pm.domain.FcmServiceRepository
import ua.alrarel.pm.domain.services.entity.RoleRequest

class SaveUserRoleRequestUseCase(private val repository: FcmServiceRepository) {
    suspend operator fun invoke(userRoleRequest: RoleRequest) =
        repository.saveUserRoleRequest(userRoleRequest)
}
