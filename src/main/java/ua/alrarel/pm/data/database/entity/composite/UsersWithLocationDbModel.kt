/*
 * Reads a role row with its group, the user's profile, the user's location rows and the user's
 * presence, all attached by Room relations from the role's group_id and user_id.
 */
package ua.alrarel.pm.data.database.entity.composite

import androidx.room.Embedded
import androidx.room.Relation
import ua.alrarel.pm.data.database.entity.TrackerGroupDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserLocationDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserPresenceDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserProfileDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserRoleDbModel

data class UsersWithLocationDbModel(
    @Embedded val role: TrackerUserRoleDbModel,
    @Relation(parentColumn = "group_id", entityColumn = "id")
    val group: TrackerGroupDbModel,
    @Relation(parentColumn = "user_id", entityColumn = "id")
    val user: TrackerUserProfileDbModel,
    @Relation(parentColumn = "user_id", entityColumn = "user_id")
    val locations: List<TrackerUserLocationDbModel>,
    @Relation(parentColumn = "user_id", entityColumn = "user_id")
    val presence: TrackerUserPresenceDbModel
)
