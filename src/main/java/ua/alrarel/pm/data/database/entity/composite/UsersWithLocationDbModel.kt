package ua.alrarel.pm.data.database.entity.composite

import ua.alrarel.pm.data.database.entity.TrackerGroupDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserLocationDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserPresenceDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserProfileDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserRoleDbModel

/**
 * Locations is a list, so one user may carry several locations or none. Role, group, user and
 * presence are single, non-null values.
 */
data class UsersWithLocationDbModel(
    val role: TrackerUserRoleDbModel,
    val group: TrackerGroupDbModel,
    val user: TrackerUserProfileDbModel,
    val locations: List<TrackerUserLocationDbModel>,
    val presence: TrackerUserPresenceDbModel
)
