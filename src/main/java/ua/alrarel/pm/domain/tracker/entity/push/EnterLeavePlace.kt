/*
 * Moves a group, place and user record through an Android Parcel. writeToParcel writes the fields
 * in declaration order, and the CREATOR companion rebuilds the object by reading them back in
 * exactly that order. The nullable coordinates and the boolean are stored as int markers alongside
 * the values.
 */
package ua.alrarel.pm.domain.tracker.entity.push

import android.os.Parcel
import android.os.Parcelable

data class EnterLeavePlace(
    val groupId: Int,
    val groupName: String?,
    val placeId: Int,
    val placeName: String?,
    val lat: Double?,
    val lng: Double?,
    val isDangerous: Boolean,
    val icon: String?,
    val address: String?,
    val userId: Int,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupId)
        parcel.writeString(groupName)
        parcel.writeInt(placeId)
        parcel.writeString(placeName)

        // Each nullable coordinate is preceded by an int presence flag so the reader knows whether
        // a double follows; lat = 50.4 writes 1 then 50.4, while null writes only 0.
        if(lat == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }

        if(lng == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }

        parcel.writeInt(if(isDangerous) 1 else 0)
        parcel.writeString(icon)
        parcel.writeString(address)
        parcel.writeInt(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
    }

    companion object CREATOR : Parcelable.Creator<EnterLeavePlace> {
        override fun createFromParcel(parcel: Parcel): EnterLeavePlace {
            // Reads strictly in write order; each inline flag check consumes the presence int
            // before deciding whether to read a double, so reordering either side would shift
            // every later field.
            return EnterLeavePlace(
                    parcel.readInt(), parcel.readString(), parcel.readInt(),
                    parcel.readString(), if(parcel.readInt() == 0) null else parcel.readDouble(),
                    if(parcel.readInt() == 0) null else parcel.readDouble(),parcel.readInt() != 0,
                    parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),
                    parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<EnterLeavePlace?> {
            return arrayOfNulls(size)
        }
    }
}
