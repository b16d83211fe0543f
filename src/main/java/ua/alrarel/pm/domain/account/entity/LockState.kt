/*
 * Parcels a mutable lock flag and an Int device timestamp as two ints. The flag is stored as 1 or
 * 0 and the timestamp as is, and they are read back in the same order.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class LockState(var locked : Boolean, var deviceTimestamp : Int) : Parcelable  {
    /**
     * Any nonzero first int counts as locked, so both 1 and 5 read as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (locked) 1 else 0)
        parcel.writeInt(deviceTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LockState> {
        override fun createFromParcel(parcel: Parcel): LockState {
            return LockState(parcel)
        }

        override fun newArray(size: Int): Array<LockState?> {
            return arrayOfNulls(size)
        }
    }
}
