/*
 * Names three permission levels, each with a lowercase string. fromString reads that string, and
 * Parcel round-trips use the constant name.
 */
package ua.alrarel.pm.domain.account.enums

import android.os.Parcel
import android.os.Parcelable

enum class ERolePermission constructor(val permission: String) : Parcelable {

    NONE("none"),
    ALLOWED("allowed"),
    /**
     * The constant name and its string differ here: parceling writes "ADMIN_REQUIRE", while
     * fromString expects "admin_required".
     */
    ADMIN_REQUIRE("admin_required");

    companion object {

        private val mapByRole = ERolePermission.values().associateBy { it.permission }

        /**
         * Null or unknown input resolves to NONE.
         */
        fun fromString(role: String?): ERolePermission = mapByRole[role] ?: NONE

        @JvmField
        val CREATOR: Parcelable.Creator<ERolePermission> = Creator()
    }

    class Creator : Parcelable.Creator<ERolePermission> {

        override fun createFromParcel(parcel: Parcel): ERolePermission =
            ERolePermission.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ERolePermission?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
