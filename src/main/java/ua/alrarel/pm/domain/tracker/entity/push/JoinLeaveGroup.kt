/*
 * Moves a group and user record, with battery and GPS state, through an Android Parcel.
 * writeToParcel and the CREATOR companion must keep the same field order, because the parcel
 * stores only raw values with no names.
 */
package ua.alrarel.pm.domain.tracker.entity.push

import android.os.Parcel
import android.os.Parcelable

data class JoinLeaveGroup(
    val groupId: Int,
    val groupName: String?,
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
        parcel.writeInt(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        parcel.writeString(avatarHash)
        parcel.writeInt(battery)
        // The boolean is encoded as an int, 1 or 0, and decoded by the nonzero check in
        // createFromParcel.
        parcel.writeInt(if(hasGps) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<JoinLeaveGroup> {
        override fun createFromParcel(parcel: Parcel): JoinLeaveGroup {
            // Argument order mirrors writeToParcel one for one; the final read turns the stored
            // int back into hasGps.
            return JoinLeaveGroup(parcel.readInt(), parcel.readString(),
                    parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<JoinLeaveGroup?> {
            return arrayOfNulls(size)
        }
    }
}
