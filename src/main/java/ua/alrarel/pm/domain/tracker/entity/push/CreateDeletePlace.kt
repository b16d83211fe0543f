/*
 * Holds group, place, coordinate and user fields and copies them to and from an Android Parcel one
 * by one. The writer and CREATOR.createFromParcel walk the same fixed sequence, so a field added
 * or moved in one must move in the other at the same position. Nullable numbers and the nullable
 * boolean get an int presence marker ahead of their value.
 */
package ua.alrarel.pm.domain.tracker.entity.push

import android.os.Parcel
import android.os.Parcelable

data class CreateDeletePlace(
    val groupId: Int,
    val groupName: String?,
    val placeId: Int,
    val placeName: String?,
    val lat: Double?,
    val lng: Double?,
    val isDangerous: Boolean?,
    val icon: String?,
    val address: String?,
    val userId: Int,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val avatarHash: String?,
    val battery: Int,
    val hasGps: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupId)
        // Parcel's writeString and readString carry null themselves, so nullable strings need no
        // marker.
        parcel.writeString(groupName)
        parcel.writeInt(placeId)
        parcel.writeString(placeName)
        // For lat 50.45 the parcel gets int 1, then double 50.45. For null it gets only int 0, and
        // the reader then skips readDouble.
        lat.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        lng.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        // Three states need up to two ints. Null writes 0, true writes 1 then 1, and false writes
        // 1 then 0.
        isDangerous.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(icon)
        parcel.writeString(address)
        parcel.writeInt(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        parcel.writeString(avatarHash)
        parcel.writeInt(battery)
        // hasGps cannot be null, so one int suffices, and any nonzero value reads back as true.
        parcel.writeInt(if (hasGps) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreateDeletePlace> {
        override fun createFromParcel(parcel: Parcel): CreateDeletePlace {
            // The arguments read the parcel in the order they are written here. If they stop
            // matching writeToParcel, every later field is read from the wrong bytes.
            return CreateDeletePlace(
                groupId = parcel.readInt(),
                groupName = parcel.readString(),
                placeId = parcel.readInt(),
                placeName = parcel.readString(),
                lat = parcel.readInt().takeIf { it != 0 }?.let{parcel.readDouble()},
                lng = parcel.readInt().takeIf { it != 0 }?.let{parcel.readDouble()},
                isDangerous = parcel.readInt().takeIf { it != 0 }?.let{parcel.readInt() != 0},
                icon = parcel.readString(),
                address = parcel.readString(),
                userId = parcel.readInt(),
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                avatar = parcel.readString(),
                avatarHash = parcel.readString(),
                battery = parcel.readInt(),
                hasGps = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CreateDeletePlace?> {
            return arrayOfNulls(size)
        }
    }
}
