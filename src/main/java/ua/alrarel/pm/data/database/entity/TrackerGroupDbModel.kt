package ua.alrarel.pm.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * name and myRole are nullable, so either may be missing in a row.
 */
@Entity(tableName = "tracker_group")
data class TrackerGroupDbModel(
        @PrimaryKey var id: Int,
        var name: String?,
        var myRole: String?
)
