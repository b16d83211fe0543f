/*
 * Holds a titled, described on/off feature and makes it Parcelable so it can be passed through
 * Android Parcels. writeToParcel writes both strings and then the flag, and CREATOR rebuilds the
 * object through the Parcel constructor in that same order.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class UserFeatures(
        var title: String,
        var description: String,
        var isEnabled: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserFeatures> = object : Parcelable.Creator<UserFeatures> {
            override fun createFromParcel(source: Parcel): UserFeatures = UserFeatures(source)
            override fun newArray(size: Int): Array<UserFeatures?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in the exact order writeToParcel writes; the !! assertions throw if a null string sits
     * in either slot.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(description)
        writeInt((if (isEnabled) 1 else 0))
    }

    override fun describeContents() = 0

}
