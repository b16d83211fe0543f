/*
 * Turns presence strings into constants by looking them up in a table keyed by each entry's
 * presence value, so "recently" yields RECENTLY and anything unmatched, including null, yields
 * UNKNOWN. Parcelling stores the enum name, which CREATOR reads back through valueOf.
 */
package ua.alrarel.pm.domain.tracker.enums

import android.os.Parcel
import android.os.Parcelable

enum class EPresence(val presence: String) : Parcelable {
    ONLINE("online"),
    OFFLINE("offline"),
    RECENTLY("recently"),
    UNKNOWN("unknown");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        private val mapByPresence = entries.associateBy { it.presence }

        fun fromString(presence: String?): EPresence = mapByPresence[presence] ?: UNKNOWN

        @JvmField
        val CREATOR: Parcelable.Creator<EPresence> = object : Parcelable.Creator<EPresence> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<EPresence>(size)
        }
    }
}
