/*
 * Room entity for user profiles; location and presence rows reference its id and are deleted with
 * it.
 */
package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tracker_users_profiles")
data class TrackerUserProfileDbModel(
    @PrimaryKey var id: Int,
    @ColumnInfo(name = "first_name") var firstName: String?,
    @ColumnInfo(name = "last_name") var lastName: String?,
    var msisdn: String?,
    @ColumnInfo(name = "additional_phone") var additionalPhone: String?,
    @ColumnInfo(name = "email", collate = ColumnInfo.NOCASE) var email: String?,
    var avatar: String?,
    @ColumnInfo(name = "avatar_hash") var avatarHash: String?,
    var battery: Int,
    @ColumnInfo(name = "has_gps") var hasGps: Boolean
)
