package ua.alrarel.pm.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserProfilePermissionDbModel(
    @PrimaryKey
    var id: Int,
    var isAllowEsticker: Boolean,
    var isAllowDeviceLock: Boolean,
    var isAllowDeviceScreenshot: Boolean,
    var isAllowDeviceLocation: Boolean,
    var isAllowDeviceIpAddress: Boolean,
    var isAllowDeviceSiren: Boolean,
    var isAllowDeviceWipe: Boolean,
    var isAllowDeviceWidget: Boolean,
    var isAllowDeviceWallpaper: Boolean,
    var isAllowDeviceLocationSharing: Boolean,
    var isAllowDeviceBatteryMonitor: Boolean,
    var isAllowDeviceLocationETA: Boolean,
    var isAllowDeviceSecurity: Boolean,
    var isAllowDeviceDelivery: Boolean,
)
