/*
 * Room entity for the tracker_places table: each place belongs to one group via group_id, and
 * deleting that group row deletes its places by cascade.
 */
package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexing group_id lets SQLite find a group's places for the cascade and for lookups without
 * scanning the table.
 */
@Entity(
    tableName = "tracker_places",
    foreignKeys = [ForeignKey(
        entity = TrackerGroupDbModel::class, parentColumns = ["id"], childColumns = ["group_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("group_id")]
)
data class TrackerPlaceDbModel(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "group_id") val groupId: Int,
    @ColumnInfo(name = "is_dangerous") val isDangerous: Boolean,
    val name: String?,
    val radius: Int,
    val lng: Double,
    val lat: Double,
    val icon: String?,
    val address: String?,
    @ColumnInfo(name = "created_at") var createdAt: String?,
    @ColumnInfo(name = "is_own") val isOwn: Boolean,
    @ColumnInfo(name = "is_bell") val isBell: Boolean
)
