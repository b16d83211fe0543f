package ua.alrarel.pm.domain.tracker.entity

/**
 * One entry of the roles body: {userId, role}.
 */
data class UserRole(
    val userId: Int,
    val role: String
)
