/*
 * Makes an immutable url and hash pair parcelable. The url is written before the hash, the Parcel
 * constructor reads them back in that order, and CREATOR lets Android rebuild instances.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class Avatar(
    val url: String,
    val hash: String
) : Parcelable {
    /**
     * If either string reads as null, the !! assertion throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(hash)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Avatar> {
        override fun createFromParcel(parcel: Parcel): Avatar {
            return Avatar(parcel)
        }

        override fun newArray(size: Int): Array<Avatar?> {
            return arrayOfNulls(size)
        }
    }
}
