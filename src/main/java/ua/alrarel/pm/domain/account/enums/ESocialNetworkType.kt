/*
 * Names four account providers, each with a lowercase string, and is parceled inside
 * UserSocialNetwork as its constant name.
 */
package ua.alrarel.pm.domain.account.enums

import android.os.Parcel
import android.os.Parcelable

enum class ESocialNetworkType constructor(val type: String) : Parcelable {

    NONE("none"),

    EMAIL("email"),

    GOOGLE("google"),

    FACEBOOK("facebook");

    companion object {

        private val mapByType = ESocialNetworkType.values().associateBy { it.type }

        /**
         * Null or an unknown string such as "xyz" maps to NONE.
         */
        fun fromString(item: String?): ESocialNetworkType = mapByType[item] ?: NONE

        @JvmField
        val CREATOR: Parcelable.Creator<ESocialNetworkType> = Creator()
    }

    class Creator : Parcelable.Creator<ESocialNetworkType> {

        /**
         * Reads the constant name written by writeToParcel. A null string throws at !!, and an
         * unmatched name makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): ESocialNetworkType =
            ESocialNetworkType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ESocialNetworkType?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
