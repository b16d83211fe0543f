/*
 * Holds one linked sign-in account of a user, keyed by its ESocialNetworkType, with client id,
 * tokens, profile names, email and a verified flag, and makes it a Parcelable. The type is written
 * as its constant name and read back through ESocialNetworkType.CREATOR.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable
import ua.alrarel.pm.domain.account.enums.ESocialNetworkType

data class UserSocialNetwork(
    val id: Int = 0,
    var type: ESocialNetworkType,
    var clientId: String? = "",
    var token: String? = "",
    var refreshToken: String? = "",
    var name: String? = "",
    var nickName: String? = "",
    var email: String? = "",
    var isVerified: Boolean = false
) : Parcelable {

    /**
     * Fields go out by position with no names, so createFromParcel must read them in exactly this
     * order, and a change here needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        type.writeToParcel(dest, flags)
        writeString(clientId)
        writeString(token)
        writeString(refreshToken)
        writeString(name)
        writeString(nickName)
        writeString(email)
        // The Boolean travels as 1 or 0 and is read back as any non-zero value.
        writeInt(if (isVerified) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<UserSocialNetwork> {
        override fun createFromParcel(source: Parcel): UserSocialNetwork =
            UserSocialNetwork(
                source.readInt(),
                ESocialNetworkType.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )

        override fun newArray(size: Int): Array<UserSocialNetwork?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSocialNetwork> = Creator()
    }
}
