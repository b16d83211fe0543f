/*
 * Turns role strings into constants through a table keyed by each entry's role, so a null or
 * unmatched role falls back to GUEST. Parcels hold the constant name, such as ADMIN rather than
 * "admin", and CREATOR passes it to valueOf.
 */
package ua.alrarel.pm.domain.tracker.enums

import android.os.Parcel
import android.os.Parcelable

enum class ERole(val role: String) : Parcelable {
    ADMIN("admin"),
    CHILD("child"),
    GUEST("guest");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        private val mapByRole = entries.associateBy { it.role }

        fun fromString(role: String?): ERole = mapByRole[role] ?: GUEST

        @JvmField
        val CREATOR: Parcelable.Creator<ERole> = object : Parcelable.Creator<ERole> {
            override fun createFromParcel(parcel: Parcel) = ERole.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ERole>(size)
        }
    }
}
