/*
 * Stores one row of feature permission flags per account, keyed by the same id as that account's
 * row in AccountDbModel's table.
 */
package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Because id is both the primary key and the foreign key, each account has at most one permission
 * row, and deleting the account's row cascades to delete this one.
 */
@Entity(
    tableName = "user_profile_permission",
    foreignKeys = [ForeignKey(
        entity = AccountDbModel::class, parentColumns = ["id"], childColumns = ["id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Every flag is a non-null Boolean, so a row cannot be built without a value for every permission.
 */
data class UserProfilePermissionDbModel(
    @PrimaryKey
    var id: Int,
    @ColumnInfo(name = "is_allow_esticker") var isAllowEsticker: Boolean,
    @ColumnInfo(name = "is_allow_device_lock") var isAllowDeviceLock: Boolean,
    @ColumnInfo(name = "is_allow_device_screenshot") var isAllowDeviceScreenshot: Boolean,
    @ColumnInfo(name = "is_allow_device_location") var isAllowDeviceLocation: Boolean,
    @ColumnInfo(name = "is_allow_device_ip_address") var isAllowDeviceIpAddress: Boolean,
    @ColumnInfo(name = "is_allow_device_siren") var isAllowDeviceSiren: Boolean,
    @ColumnInfo(name = "is_allow_device_wipe") var isAllowDeviceWipe: Boolean,
    @ColumnInfo(name = "is_allow_device_widget") var isAllowDeviceWidget: Boolean,
    @ColumnInfo(name = "is_allow_device_wallpaper") var isAllowDeviceWallpaper: Boolean,
    @ColumnInfo(name = "is_allow_device_location_sharing") var isAllowDeviceLocationSharing: Boolean,
    @ColumnInfo(name = "is_allow_device_battery_monitor") var isAllowDeviceBatteryMonitor: Boolean,
    @ColumnInfo(name = "is_allow_device_location_eta") var isAllowDeviceLocationETA: Boolean,
    @ColumnInfo(name = "is_allow_device_security") var isAllowDeviceSecurity: Boolean,
    @ColumnInfo(name = "is_allow_device_delivery") var isAllowDeviceDelivery: Boolean,
)
