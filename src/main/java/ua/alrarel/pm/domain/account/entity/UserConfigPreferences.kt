/*
 * Holds nine on/off preferences, all false by default, and carries them across Android components
 * as a Parcel. writeToParcel writes one int per field, 1 for true and 0 for false, in declaration
 * order. Creator.createFromParcel rebuilds the object by reading nine ints in that same order, and
 * any nonzero value becomes true.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class UserConfigPreferences (
    var isDeviceLock: Boolean = false,
    var isCamera: Boolean = false,
    var isLocation: Boolean = false,
    var isSiren: Boolean = false,
    var isWipe: Boolean = false,
    var isSecurity: Boolean = false,
    var isAirAlert: Boolean = false,
    var isOtherAlert: Boolean = false,
    var isAirQuality: Boolean = false
) : Parcelable {
    class Creator : Parcelable.Creator<UserConfigPreferences> {
        override fun createFromParcel(parcel: Parcel): UserConfigPreferences {
            // Reads are positional: a parcel holding 1 followed by eight 0s yields isDeviceLock
            // true and every other field false, so this order must match writeToParcel exactly.
            return UserConfigPreferences(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<UserConfigPreferences?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserConfigPreferences> = Creator()
    }

    /**
     * 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isDeviceLock) 1 else 0)
        out.writeInt(if (isCamera) 1 else 0)
        out.writeInt(if (isLocation) 1 else 0)
        out.writeInt(if (isSiren) 1 else 0)
        out.writeInt(if (isWipe) 1 else 0)
        out.writeInt(if (isSecurity) 1 else 0)
        out.writeInt(if (isAirAlert) 1 else 0)
        out.writeInt(if (isOtherAlert) 1 else 0)
        out.writeInt(if (isAirQuality) 1 else 0)
    }
}
