package ua.alrarel.pm.data.database.entity.composite

import ua.alrarel.pm.data.database.entity.TrackerGroupDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserPresenceDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserProfileDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserRoleDbModel

/**
 * Bundles one role with its group, user profile and presence. None is nullable, so every part must
 * be present.
 */
data class GroupUsersWithRoleDbModel(
    val role: TrackerUserRoleDbModel,
    val group: TrackerGroupDbModel,
    val user: TrackerUserProfileDbModel,
    val presence: TrackerUserPresenceDbModel
)
