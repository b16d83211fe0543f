/*
 * Turns place type strings into constants through a table keyed by each entry's type, falling back
 * to DEFAULT for unrecognised or null input. Parcelling stores the constant name, and CREATOR
 * restores it with valueOf.
 */
package ua.alrarel.pm.domain.tracker.enums

import android.os.Parcel
import android.os.Parcelable

enum class EPlaceType(val type: String) : Parcelable {
    HOME("home"),
    WORK("work"),
    SCHOOL("school"),
    DEFAULT("default");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores name rather than type, so renaming a constant changes what parcels contain.
        parcel.writeString(name)
    }

    companion object {
        private val mapByValue = entries.associateBy { it.type }

        fun fromString(item: String?): EPlaceType = mapByValue[item] ?: DEFAULT

        @JvmField
        val CREATOR: Parcelable.Creator<EPlaceType> = object : Parcelable.Creator<EPlaceType> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<EPlaceType>(size)
        }
    }
}
