package ua.alrarel.pm.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by id alone, so several rows may share one regionId.
 */
@Entity(tableName = "alert_type")
data class AlertTypeDbModel(
        @PrimaryKey var id: Int,
        var regionId: Int,
        var alertType: String?,
        var updatedAt: String?
)
