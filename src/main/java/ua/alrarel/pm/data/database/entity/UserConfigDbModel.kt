package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only uuid, the key, is non-null.
 */
@Entity(tableName = "user_config")
data class UserConfigDbModel(
    @PrimaryKey
    var uuid: String,
    @ColumnInfo(name = "regI_id") var regId: String?,
    @ColumnInfo(name = "location_reg_id") var locationRegId: String?,
    @ColumnInfo(name = "system_version") var systemVersion: String?,
    @ColumnInfo(name = "app_version") var appVersion: String?,
    @ColumnInfo(name = "brand_name") var brandName: String?,
    @ColumnInfo(name = "model_name") var modelName: String?,
    @ColumnInfo(name = "camera_state") var cameraState: String?,
    var flags: Int?,
    var preferences: Int?,
    var battery: Int?,
    @ColumnInfo(name = "geo_timer_interval") var geoTimerInterval: Int?,
    @ColumnInfo(name = "geo_lock_timer_interval") var geoLockTimerInterval: Int?
)
