package ua.alrarel.pm.data.database.entity

/**
 * All properties are var and feed equals/hashCode, so changing one breaks lookups in hash sets or
 * maps. Role may be null.
 */
data class UserRoleRequestDbModel(
    var groupId: Int,
    var userId: Int,
    var role: String?
)
