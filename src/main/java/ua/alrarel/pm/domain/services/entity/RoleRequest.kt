package ua.alrarel.pm.domain.services.entity

/**
 * The "data" of a tracker.role_request push: {groupId, userId, role}.
 */
data class RoleRequest(
    val groupId: Int,
    val userId: Int,
    val role: String?
)
