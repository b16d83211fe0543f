/*
 * Room entity for table alert_settings, holding one boolean flag per integer id (default id 0,
 * flag false).
 */
package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "alert_settings")
data class AlertSettingsDbModel(
        @PrimaryKey
        var id: Int = 0,
        @ColumnInfo(name = "is_alert_check") var isAlertCheck: Boolean = false
)
