/*
 * Room entity for a user's presence, deleted by cascade with its profile row.
 */
package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "tracker_users_presences",
    foreignKeys = [ForeignKey(
        entity = TrackerUserProfileDbModel::class, parentColumns = ["id"], childColumns = ["user_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * user_id is the primary key, so each user has at most one presence row.
 */
data class TrackerUserPresenceDbModel(
    @PrimaryKey @ColumnInfo(name = "user_id") var userId: Int,
    @ColumnInfo(name = "last_seen_at") var lastSeenAt: String?,
    var presence: String?
)
