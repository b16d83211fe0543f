/*
 * Moves a group's new and old names, plus a user record with battery and GPS state, through an
 * Android Parcel. writeToParcel and the CREATOR companion read and write the fields in one shared
 * order.
 */
package ua.alrarel.pm.domain.tracker.entity.push

import android.os.Parcel
import android.os.Parcelable

data class RenameGroup(
    val groupId: Int,
    val groupName: String?,
    val oldGroupName: String?,
    val userId: Int,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val avatarHash: String?,
    val battery: Int,
    val hasGps: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupId)
        parcel.writeString(groupName)
        // oldGroupName sits directly after groupName, so the reader's second and third string
        // reads must stay in this order or the two names swap.
        parcel.writeString(oldGroupName)
        parcel.writeInt(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        parcel.writeString(avatarHash)
        parcel.writeInt(battery)
        parcel.writeInt(if(hasGps) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RenameGroup> {
        override fun createFromParcel(parcel: Parcel): RenameGroup {
            // Reads mirror writeToParcel exactly; the last int becomes hasGps through the nonzero
            // check.
            return RenameGroup(parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RenameGroup?> {
            return arrayOfNulls(size)
        }
    }
}
