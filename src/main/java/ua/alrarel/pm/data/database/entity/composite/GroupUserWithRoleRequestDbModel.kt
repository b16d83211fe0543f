/*
 * Reads a role request row and, through Room relations, attaches the group it targets, the
 * requesting user's profile and that user's presence.
 */
package ua.alrarel.pm.data.database.entity.composite

import androidx.room.Embedded
import androidx.room.Relation
import ua.alrarel.pm.data.database.entity.TrackerGroupDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserPresenceDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserProfileDbModel
import ua.alrarel.pm.data.database.entity.UserRoleRequestDbModel

/**
 * The group and profile are matched on their own id columns, while presence is matched on its
 * user_id column. Each relation is a single object, not a list.
 */
data class GroupUserWithRoleRequestDbModel(
    @Embedded val roleRequest: UserRoleRequestDbModel,
    @Relation(parentColumn = "group_id", entityColumn = "id")
    val groupItem: TrackerGroupDbModel,
    @Relation(parentColumn = "user_id", entityColumn = "id")
    val userItem: TrackerUserProfileDbModel,
    @Relation(parentColumn = "user_id", entityColumn = "user_id")
    val presence: TrackerUserPresenceDbModel
)
