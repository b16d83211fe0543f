/*
 * Names five subscription states, each with a lowercase string used by fromString, and parcels
 * each constant by its name.
 */
package ua.alrarel.pm.domain.account.enums

import android.os.Parcel
import android.os.Parcelable

enum class ESubscriptionStatus(val status: String) : Parcelable {

    ACTIVE("active"),

    TRIAL("trial"),

    DEACTIVATED("deactivated"),

    HOLD("hold"),

    SYNC("sync");

    companion object {

        private val mapByStatus = ESubscriptionStatus.values().associateBy { it.status }

        /**
         * Null or unknown input, for example "expired", resolves to SYNC rather than failing.
         */
        fun fromString(status: String?): ESubscriptionStatus = mapByStatus[status] ?: SYNC

        @JvmField
        val CREATOR: Parcelable.Creator<ESubscriptionStatus> = Creator()
    }

    class Creator : Parcelable.Creator<ESubscriptionStatus> {

        override fun createFromParcel(parcel: Parcel): ESubscriptionStatus =
            ESubscriptionStatus.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ESubscriptionStatus?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant name, such as "ACTIVE", which the Creator turns back into a constant
        // with valueOf.
        dest.writeString(name)
    }
}
