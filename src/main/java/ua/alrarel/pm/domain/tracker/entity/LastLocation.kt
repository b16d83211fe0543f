/*
 * Holds a latitude and longitude with an integer accuracy, and writes them to a Parcel as two
 * doubles followed by one int.
 */
package ua.alrarel.pm.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

data class LastLocation(
        var lat: Double,
        var lng: Double,
        var accuracy: Int
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(lat)
        writeDouble(lng)
        writeInt(accuracy)
    }

    /**
     * A Parcel has no field names, so lat, lng and accuracy must be read in the same order
     * writeToParcel wrote them.
     */
    private constructor(parcel: Parcel) : this(
            lat = parcel.readDouble(),
            lng = parcel.readDouble(),
            accuracy = parcel.readInt()
    )

    companion object CREATOR : Parcelable.Creator<LastLocation> {
        override fun createFromParcel(parcel: Parcel): LastLocation {
            return LastLocation(parcel)
        }

        override fun newArray(size: Int): Array<LastLocation?> {
            return arrayOfNulls(size)
        }
    }
}
