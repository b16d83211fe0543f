/*
 * Room result that pairs one stored group with the user profiles linked to it through the role
 * table: the group's id matches a role row's group_id, and that row's user_id matches a profile
 * id.
 */
package ua.alrarel.pm.data.database.entity.composite.deleted

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import ua.alrarel.pm.data.database.entity.TrackerUserRoleDbModel
import ua.alrarel.pm.data.database.entity.TrackerGroupDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserProfileDbModel

data class GroupWithUsersDbModel(
    @Embedded val group: TrackerGroupDbModel,
    @Relation(
        parentColumn = "id", entityColumn = "id",
        associateBy = Junction(TrackerUserRoleDbModel::class, parentColumn = "group_id", entityColumn = "user_id")
    )
    val users: List<TrackerUserProfileDbModel>
)
