/*
 * Carries a siren's on/off flag and a device timestamp as an Android Parcelable. The flag is
 * written as 1 or 0, followed by the timestamp, and both are read back in the same order.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class SirenState(var started: Boolean, var deviceTimestamp: Int): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(started) 1 else 0)
        parcel.writeInt(deviceTimestamp)

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SirenState> {
        override fun createFromParcel(parcel: Parcel): SirenState {
            // Any nonzero int reads as true, which matches the 1 or 0 written above.
            val started = parcel.readInt() != 0
            val deviceTimestamp = parcel.readInt()

            return SirenState(started, deviceTimestamp)
        }

        override fun newArray(size: Int): Array<SirenState?> {
            return arrayOfNulls(size)
        }
    }
}
