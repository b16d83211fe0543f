package ua.alrarel.pm.data.database.entity.composite

import ua.alrarel.pm.data.database.entity.TrackerGroupDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserPresenceDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserProfileDbModel
import ua.alrarel.pm.data.database.entity.UserRoleRequestDbModel

/**
 * Bundles a role request with its group, user profile and presence. All four are required and
 * non-null, and all take part in equality.
 */
data class GroupUserWithRoleRequestDbModel(
    val roleRequest: UserRoleRequestDbModel,
    val groupItem: TrackerGroupDbModel,
    val userItem: TrackerUserProfileDbModel,
    val presence: TrackerUserPresenceDbModel
)
