/*
 * Room table storing an alert type string and its update time for each region, linked to
 * AlertRegionDbModel rows.
 */
package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a region row also deletes its alert_type rows, and each region_id must exist in the
 * parent table.
 */
@Entity(
    tableName = "alert_type",
    foreignKeys = [ForeignKey(
        entity = AlertRegionDbModel::class, parentColumns = ["region_id"], childColumns = ["region_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class AlertTypeDbModel(
        @PrimaryKey(autoGenerate = true) var id: Int,
        @ColumnInfo(name = "region_id") var regionId: Int,
        @ColumnInfo(name = "alert_type") var alertType: String?,
        @ColumnInfo(name = "updated_at") var updatedAt: String?
)
