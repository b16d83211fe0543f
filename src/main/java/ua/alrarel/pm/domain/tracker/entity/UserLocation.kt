package ua.alrarel.pm.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One location fix. accountId is 0 for members' locations read from their groups.
 */
data class UserLocation(
    var id: Int,
    var accountId: Int,
    var userId: Int,
    var lat: Double,
    var lng: Double,
    var accuracy: Int,
    var createdAt: String?,
    var takenAt: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeInt(accountId)
        writeInt(userId)
        writeDouble(lat)
        writeDouble(lng)
        writeInt(accuracy)
        writeString(createdAt)
        writeString(takenAt)
    }

    /**
     * Reads in writeToParcel's order.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        accountId = parcel.readInt(),
        userId = parcel.readInt(),
        lat = parcel.readDouble(),
        lng = parcel.readDouble(),
        accuracy = parcel.readInt(),
        createdAt = parcel.readString(),
        takenAt = parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<UserLocation> {
        override fun createFromParcel(parcel: Parcel): UserLocation {
            return UserLocation(parcel)
        }

        override fun newArray(size: Int): Array<UserLocation?> {
            return arrayOfNulls(size)
        }
    }
}
