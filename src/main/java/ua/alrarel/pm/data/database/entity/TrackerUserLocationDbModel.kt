/*
 * Room entity storing location samples for a user profile; many rows may share one user_id, and
 * deleting the profile deletes them all by cascade.
 */
package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "tracker_users_locations",
    foreignKeys = [ForeignKey(
        entity = TrackerUserProfileDbModel::class, parentColumns = ["id"], childColumns = ["user_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * With autoGenerate, an id of 0 on insert lets Room assign the next row id.
 */
data class TrackerUserLocationDbModel(
    @PrimaryKey(autoGenerate = true) var id: Int,
    @ColumnInfo(name = "user_id") var userId: Int,
    var lat: Double,
    var lng: Double,
    var accuracy: Int,
    @ColumnInfo(name = "created_at") var createdAt: String?,
    @ColumnInfo(name = "taken_at") var takenAt: String?
)
