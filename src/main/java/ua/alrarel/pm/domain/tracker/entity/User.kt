package ua.alrarel.pm.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A group member with the role and presence of one group.
 */
data class User(
    var id: Int,
    var firstName: String?,
    var lastName: String?,
    var msisdn: String?,
    var additionalPhone: String?,
    var email: String?,
    var avatar: String,
    var avatarHash: String?,
    var battery: Int,
    var hasGps: Boolean,
    var role: Role,
    var presence: UserPresence
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(firstName)
        writeString(lastName)
        writeString(msisdn)
        writeString(additionalPhone)
        writeString(email)
        writeString(avatar)
        writeString(avatarHash)
        writeInt(battery)
        writeInt(if (hasGps) 1 else 0)
        writeParcelable(role, flags)
        writeParcelable(presence, flags)
    }

    /**
     * Reads in writeToParcel's order.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        firstName = parcel.readString(),
        lastName = parcel.readString(),
        msisdn = parcel.readString(),
        additionalPhone = parcel.readString(),
        email = parcel.readString(),
        avatar = parcel.readString().orEmpty(),
        avatarHash = parcel.readString(),
        battery = parcel.readInt(),
        hasGps = parcel.readInt() != 0,
        role = parcel.readParcelable(Role::class.java.classLoader)!!,
        presence = parcel.readParcelable(UserPresence::class.java.classLoader)!!
    )

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
