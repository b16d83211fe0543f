package ua.alrarel.pm.domain

import ua.alrarel.pm.domain.services.entity.RoleRequest

/**
 * Interface Repository
 * Included:
 * Clean Architecture - The Domain Layer
 * Indirect communication between the data layer and the UI
 */
interface FcmServiceRepository {
    suspend fun saveUserRoleRequest(userRoleRequest: RoleRequest)
}
