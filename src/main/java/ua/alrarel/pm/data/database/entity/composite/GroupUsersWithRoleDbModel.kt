/*
 * Reads an assigned role row and, through Room relations, attaches its group, the user's profile
 * and the user's presence.
 */
package ua.alrarel.pm.data.database.entity.composite

import androidx.room.Embedded
import androidx.room.Relation
import ua.alrarel.pm.data.database.entity.TrackerGroupDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserPresenceDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserProfileDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserRoleDbModel

/**
 * Room fills the relations from the embedded role's group_id and user_id. The group and profile
 * are matched on their id columns, and presence on its user_id.
 */
data class GroupUsersWithRoleDbModel(
    @Embedded val role: TrackerUserRoleDbModel,
    @Relation(parentColumn = "group_id", entityColumn = "id")
    val group: TrackerGroupDbModel,
    @Relation(parentColumn = "user_id", entityColumn = "id")
    val user: TrackerUserProfileDbModel,
    @Relation(parentColumn = "user_id", entityColumn = "user_id")
    val presence: TrackerUserPresenceDbModel
)
