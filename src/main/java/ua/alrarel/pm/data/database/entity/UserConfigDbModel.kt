package ua.alrarel.pm.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names the table after this class; only uuid, the key, is non-null.
 */
@Entity
data class UserConfigDbModel(
    @PrimaryKey
    var uuid: String,
    var regId: String?,
    var locationRegId: String?,
    var systemVersion: String?,
    var appVersion: String?,
    var brandName: String?,
    var modelName: String?,
    var cameraState: String?,
    var flags: Int?,
    var preferences: Int?,
    var battery: Int?,
    var geoTimerInterval: Int?,
    var geoLockTimerInterval: Int?
)
