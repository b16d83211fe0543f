/*
 * Lists two method constants, each paired with a lowercase string. fromString maps that string to
 * a constant, while parceling writes the constant name, so the two forms are not interchangeable.
 */
package ua.alrarel.pm.domain.account.enums

import android.os.Parcel
import android.os.Parcelable

enum class EMethod constructor(val method: String) : Parcelable {

    INTERNAL("internal"),

    OMNICELL("omnicell");

    companion object {

        private val mapByMethod = EMethod.values().associateBy { it.method }

        /**
         * Null or unknown input, such as "foo", yields OMNICELL instead of failing.
         */
        fun fromString(method: String?): EMethod = mapByMethod[method] ?: OMNICELL

        @JvmField
        val CREATOR: Parcelable.Creator<EMethod> = Creator()
    }

    class Creator : Parcelable.Creator<EMethod> {

        override fun createFromParcel(parcel: Parcel): EMethod = EMethod.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<EMethod?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
