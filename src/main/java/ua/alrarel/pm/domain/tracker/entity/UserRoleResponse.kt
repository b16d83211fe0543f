/*
 * Holds the role one user has in one group, by id.
 */
package ua.alrarel.pm.domain.tracker.entity

import ua.alrarel.pm.domain.tracker.enums.ERole

data class UserRoleResponse(
    val groupId: Int,
    val userId: Int,
    val role: ERole
)
