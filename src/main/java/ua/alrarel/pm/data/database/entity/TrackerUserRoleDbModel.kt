package ua.alrarel.pm.data.database.entity

/**
 * Holds one groupId and userId pair; role may be null.
 */
data class TrackerUserRoleDbModel(
    var groupId: Int,
    var userId: Int,
    var isOwn: Boolean,
    var role: String?
)
