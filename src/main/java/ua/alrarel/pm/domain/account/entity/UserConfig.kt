/*
 * Carries a device user's configuration as a Parcelable so it can be passed between Android
 * components. writeToParcel writes the twelve fields in one fixed order, and the parcel
 * constructor reads them back in that same order. The nested flags and preferences objects are
 * written inline by their own writeToParcel and read back by their CREATOR.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class UserConfig(
    var uuid: String,
    var regId: String?,
    var locationRegId: String?,
    var systemVersion: String?,
    var appVersion: String?,
    var brandName: String?,
    var modelName: String?,
    var cameraState: String?,
    var flags: UserConfigFlags = UserConfigFlags(),
    var preferences: UserConfigPreferences = UserConfigPreferences(),
    var battery: Int,
    var geoLockTimerInterval: Int
) : Parcelable {

    /**
     * Reads must mirror writeToParcel field by field, since reordering either side shifts every
     * later value. uuid is asserted non-null, so a parcel whose first string is null throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        UserConfigFlags.CREATOR.createFromParcel(parcel),
        UserConfigPreferences.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel)
        {
            writeString(uuid)
            writeString(regId)
            writeString(locationRegId)
            writeString(systemVersion)
            writeString(appVersion)
            writeString(brandName)
            writeString(modelName)
            writeString(cameraState)
            // The qualifier is needed because the flags parameter shadows the property here.
            this@UserConfig.flags.writeToParcel(parcel, flags)
            preferences.writeToParcel(parcel, flags)
            writeInt(battery)
            writeInt(geoLockTimerInterval)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserConfig> {
            override fun createFromParcel(parcel: Parcel): UserConfig {
                return UserConfig(parcel)
            }

            override fun newArray(size: Int): Array<UserConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
