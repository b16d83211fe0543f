/*
 * Turns event type strings into constants through a table keyed by each entry's type, so
 * "enter_place" yields JOIN_PLACE and an unrecognised or null string yields NULL. Parcels carry
 * the constant name, not its type string.
 */
package ua.alrarel.pm.domain.tracker.enums

import android.os.Parcel
import android.os.Parcelable

enum class EEventType(val type: String) : Parcelable {
    JOIN_GROUP("join_group"),
    LEAVE_GROUP("leave_group"),
    JOIN_PLACE("enter_place"),
    LEAVE_PLACE("leave_place"),
    CREATE_PLACE("create_place"),
    DELETE_PLACE("delete_place"),
    RENAME_GROUP("rename_group"),
    // fallback for unknown event types
    NULL("");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        private val mapByValue = entries.associateBy { it.type }

        fun fromString(item: String?): EEventType = mapByValue[item] ?: NULL

        @JvmField
        val CREATOR: Parcelable.Creator<EEventType> = object : Parcelable.Creator<EEventType> {
            // Reverses writeToParcel through valueOf, so the parcel must hold a constant name such
            // as JOIN_PLACE.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<EEventType>(size)
        }
    }
}
