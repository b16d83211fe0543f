/*
 * Wraps a single invite code string so it can travel in a Parcel. CREATOR rebuilds it through the
 * Parcel constructor.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class MyInvite(
    val inviteCode: String
) : Parcelable {
    /**
     * A null string in the parcel throws NullPointerException here.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inviteCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyInvite> {
        override fun createFromParcel(parcel: Parcel): MyInvite {
            return MyInvite(parcel)
        }

        override fun newArray(size: Int): Array<MyInvite?> {
            return arrayOfNulls(size)
        }
    }
}
