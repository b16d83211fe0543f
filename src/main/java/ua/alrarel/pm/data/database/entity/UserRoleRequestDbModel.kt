/*
 * Stores a user's request for a role in a group as one row that links the group and the user
 * profile, with the requested role kept as nullable text.
 */
package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The key is the group and user pair, so each user holds at most one request per group. Deleting
 * the group or the profile deletes its requests too.
 */
@Entity(
    tableName = "users_role_requests",
    primaryKeys = ["group_id", "user_id"],
    foreignKeys = [
        ForeignKey(
            entity = TrackerGroupDbModel::class, parentColumns = ["id"], childColumns = ["group_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = TrackerUserProfileDbModel::class, parentColumns = ["id"], childColumns = ["user_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class UserRoleRequestDbModel(
    @ColumnInfo(name = "group_id") var groupId: Int,
    @ColumnInfo(name = "user_id") var userId: Int,
    var role: String?
)
