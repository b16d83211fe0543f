/*
 * Room entity pairing a user with a group and a role, removed by cascade with its group.
 */
package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The group_id and user_id key allows one row per pair; user_id has no foreign key to profiles.
 */
@Entity(
    tableName = "tracker_users_roles",
    primaryKeys = ["group_id", "user_id"],
    foreignKeys = [ForeignKey(
        entity = TrackerGroupDbModel::class, parentColumns = ["id"], childColumns = ["group_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class TrackerUserRoleDbModel(
    @ColumnInfo(name = "group_id") var groupId: Int,
    @ColumnInfo(name = "user_id") var userId: Int,
    @ColumnInfo(name = "is_own") var isOwn: Boolean,
    var role: String?
)
