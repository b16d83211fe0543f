/*
 * Carries an alert flag for a uuid through an Android Parcel. The uuid is written as a string,
 * then the flag as an int, and both are read back in that same order.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class AlertSettings(var uuid: String, var isAlertCheck: Boolean) : Parcelable {
    /**
     * Reads fields in write order. A null uuid in the parcel throws NullPointerException through
     * the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeInt(if (isAlertCheck) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlertSettings> {
        override fun createFromParcel(parcel: Parcel): AlertSettings {
            return AlertSettings(parcel)
        }

        override fun newArray(size: Int): Array<AlertSettings?> {
            return arrayOfNulls(size)
        }
    }
}
