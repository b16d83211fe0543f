package ua.alrarel.pm.data.database.entity

/**
 * Equality compares userId, lastSeenAt and presence; both strings may be null.
 */
data class TrackerUserPresenceDbModel(
    var userId: Int,
    var lastSeenAt: String?,
    var presence: String?
)
