/*
 * Room table of location fixes (coordinates, accuracy and timestamps), tied to an AccountDbModel
 * row through user_id.
 */
package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting an account row removes its locations through user_id; account_id has no such
 * constraint.
 */
@Entity(
    tableName = "tracker_my_locations",
    foreignKeys = [ForeignKey(
        entity = AccountDbModel::class, parentColumns = ["id"], childColumns = ["user_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class TrackerMyLocationDbModel(
        @PrimaryKey(autoGenerate = true) var id: Int,
        @ColumnInfo(name = "account_id") var accountId: Int,
        @ColumnInfo(name = "user_id") var userId: Int,
        var lat: Double,
        var lng: Double,
        var accuracy: Int,
        @ColumnInfo(name = "created_at") var createdAt: String?,
        @ColumnInfo(name = "taken_at") var takenAt: String?
)
