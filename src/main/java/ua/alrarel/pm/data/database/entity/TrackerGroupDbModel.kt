/*
 * Room table of tracker groups with a name and a my_role string.
 */
package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tracker_groups")
data class TrackerGroupDbModel(
        @PrimaryKey var id: Int,
        var name: String?,
        @ColumnInfo(name = "my_role") var myRole: String?
)
