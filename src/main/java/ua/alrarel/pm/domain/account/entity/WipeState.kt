/*
 * Carries one confirmation flag as a Parcelable, writing true as 1 and false as 0.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class WipeState(var confirmed: Boolean) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (confirmed) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<WipeState> {
        /**
         * Any non-zero int reads back as confirmed, so 1 gives true and 0 gives false.
         */
        override fun createFromParcel(source: Parcel): WipeState =
            WipeState(source.readInt() != 0)

        override fun newArray(size: Int): Array<WipeState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WipeState> = Creator()
    }
}
