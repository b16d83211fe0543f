/*
 * Names seven sub-status constants, each with a lowercase string read by fromString, and parcels
 * each constant by its name.
 */
package ua.alrarel.pm.domain.account.enums

import android.os.Parcel
import android.os.Parcelable

enum class ESubscriptionSubStatus(val status: String) : Parcelable {

    NONE("none"),

    LIMITED("limited"),

    LIMITED_AFTER_TRIAL("limited_after_trial"),

    WAIT_TRIAL_ACTIVATION("wait_trial_activation"),

    WAIT_CHANGE("wait_change"),

    /**
     * Name and string differ in form here: parceling writes "DEACTIVE_1_DAY", while fromString
     * only matches "deactive_1day".
     */
    DEACTIVE_1_DAY("deactive_1day"),

    DEACTIVE_30_DAYS("deactive_30days");

    companion object {

        private val mapByStatus = ESubscriptionSubStatus.values().associateBy { it.status }

        /**
         * Null or unknown strings resolve to NONE.
         */
        fun fromString(status: String?): ESubscriptionSubStatus = mapByStatus[status] ?: NONE

        @JvmField
        val CREATOR: Parcelable.Creator<ESubscriptionSubStatus> = Creator()
    }

    class Creator : Parcelable.Creator<ESubscriptionSubStatus> {

        /**
         * A null string fails at !!, and an unmatched name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): ESubscriptionSubStatus =
            ESubscriptionSubStatus.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ESubscriptionSubStatus?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
