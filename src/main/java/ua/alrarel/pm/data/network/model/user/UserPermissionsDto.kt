/*
 * Holds Boolean flags, one per feature named in its JSON keys, which Gson reads and writes under
 * keys matching the property names. The @Expose marks matter only if the Gson instance is set to
 * skip fields that lack them.
 */
package ua.alrarel.pm.data.network.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All thirteen flags are non-null Booleans without defaults, so Kotlin callers must pass every
 * one; each is a var, so a flag can be changed after construction.
 */
data class UserPermissionsDto(
    @Expose
    @SerializedName("isAllowEsticker")
    var isAllowEsticker: Boolean,

    @Expose
    @SerializedName("isAllowDeviceLock")
    var isAllowDeviceLock: Boolean,

    @Expose
    @SerializedName("isAllowDeviceScreenshot")
    var isAllowDeviceScreenshot: Boolean,

    @Expose
    @SerializedName("isAllowDeviceLocation")
    var isAllowDeviceLocation: Boolean,

    @Expose
    @SerializedName("isAllowDeviceIpAddress")
    var isAllowDeviceIpAddress: Boolean,

    @Expose
    @SerializedName("isAllowDeviceSiren")
    var isAllowDeviceSiren: Boolean,

    @Expose
    @SerializedName("isAllowDeviceWipe")
    var isAllowDeviceWipe: Boolean,

    @Expose
    @SerializedName("isAllowDeviceWidget")
    var isAllowDeviceWidget: Boolean,

    @Expose
    @SerializedName("isAllowDeviceWallpaper")
    var isAllowDeviceWallpaper: Boolean,

    @Expose
    @SerializedName("isAllowDeviceLocationSharing")
    var isAllowDeviceLocationSharing: Boolean,

    @Expose
    @SerializedName("isAllowDeviceBatteryMonitor")
    var isAllowDeviceBatteryMonitor: Boolean,

    @Expose
    @SerializedName("isAllowDeviceLocationETA")
    var isAllowDeviceLocationETA: Boolean,

    @Expose
    @SerializedName("isAllowDeviceSecurity")
    var isAllowDeviceSecurity: Boolean
)
