/*
 * Holds thirteen Boolean permission flags and makes them Parcelable so the whole set can be passed
 * through Android Parcels. writeToParcel encodes each flag as one int, and the Parcel constructor,
 * reached through CREATOR, decodes them positionally, so both must keep the same field order.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class UserPermissions(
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
        var isAllowDeviceSecurity: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPermissions> = object : Parcelable.Creator<UserPermissions> {
            override fun createFromParcel(source: Parcel): UserPermissions = UserPermissions(source)
            override fun newArray(size: Int): Array<UserPermissions?> = arrayOfNulls(size)
        }
    }

    /**
     * Thirteen positional int reads map to the primary constructor's parameters in declaration
     * order. Adding, removing or reordering a flag here without matching writeToParcel would shift
     * every later flag into the wrong property.
     */
    constructor(source: Parcel) : this(
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0
    )

    /**
     * Each flag becomes 1 or 0. The reader treats any nonzero int as true, so a stored 1 comes
     * back as true and 0 as false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (isAllowEsticker) 1 else 0))
        writeInt((if (isAllowDeviceLock) 1 else 0))
        writeInt((if (isAllowDeviceScreenshot) 1 else 0))
        writeInt((if (isAllowDeviceLocation) 1 else 0))
        writeInt((if (isAllowDeviceIpAddress) 1 else 0))
        writeInt((if (isAllowDeviceSiren) 1 else 0))
        writeInt((if (isAllowDeviceWipe) 1 else 0))
        writeInt((if (isAllowDeviceWidget) 1 else 0))
        writeInt((if (isAllowDeviceWallpaper) 1 else 0))
        writeInt((if (isAllowDeviceLocationSharing) 1 else 0))
        writeInt((if (isAllowDeviceBatteryMonitor) 1 else 0))
        writeInt((if (isAllowDeviceLocationETA) 1 else 0))
        writeInt((if (isAllowDeviceSecurity) 1 else 0))
    }

    /**
     * Returning 0 reports that the Parcel carries no file descriptors.
     */
    override fun describeContents() = 0
}
