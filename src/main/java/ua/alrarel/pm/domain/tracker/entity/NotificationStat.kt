/*
 * Holds the total and unread notification counts, written to a Parcel as two ints in that order so
 * the private constructor can read them back.
 */
package ua.alrarel.pm.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

data class NotificationStat(
        val totalCount: Int,
        val unreadCount: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalCount)
        dest.writeInt(unreadCount)
    }

    /**
     * Both values are ints, so swapping these two reads would quietly exchange the counts instead
     * of failing.
     */
    private constructor(parcel: Parcel) : this(
            totalCount = parcel.readInt(),
            unreadCount = parcel.readInt()
    )

    companion object CREATOR : Parcelable.Creator<NotificationStat> {
        override fun createFromParcel(parcel: Parcel): NotificationStat {
            return NotificationStat(parcel)
        }

        override fun newArray(size: Int): Array<NotificationStat?> {
            return arrayOfNulls(size)
        }
    }
}
