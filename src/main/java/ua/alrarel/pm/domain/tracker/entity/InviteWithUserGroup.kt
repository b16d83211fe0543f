/*
 * Pairs an invite code with the group it belongs to and that group's owner, and lets the whole
 * value travel between Android components as a Parcelable; writeToParcel and the private Parcel
 * constructor must handle the fields in the same order.
 */
package ua.alrarel.pm.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

data class InviteWithUserGroup(
        val inviteCode: String?,
        val groupId: Int,
        val groupName: String?,
        val ownerId: Int,
        val ownerName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inviteCode)
        dest.writeInt(groupId)
        dest.writeString(groupName)
        dest.writeInt(ownerId)
        dest.writeString(ownerName)
    }

    companion object CREATOR : Parcelable.Creator<InviteWithUserGroup> {
        override fun createFromParcel(parcel: Parcel) = InviteWithUserGroup(parcel)
        override fun newArray(size: Int): Array<InviteWithUserGroup?> = arrayOfNulls(size)
    }

    /**
     * Reads a string, an int, a string, an int and a string, in the order writeToParcel wrote
     * them; reordering either side would put values into the wrong fields.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString())
}
