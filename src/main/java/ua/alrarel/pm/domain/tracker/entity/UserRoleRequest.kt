package ua.alrarel.pm.domain.tracker.entity

import ua.alrarel.pm.domain.tracker.enums.ERole

/**
 * A member's request for another role in a group.
 */
data class UserRoleRequest(
    val group: Group,
    val user: User,
    val requestedRole: ERole
)
