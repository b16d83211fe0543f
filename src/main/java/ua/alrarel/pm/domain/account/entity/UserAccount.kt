/*
 * Holds a subscriber account and converts it to and from a Parcel. writeToParcel emits the fields
 * in declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must always change together. The nullable subscriptionId is preceded by a presence flag, and the
 * auth boolean is stored as an int.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable
import ua.alrarel.pm.domain.account.enums.ESubscriptionStatus
import ua.alrarel.pm.domain.account.enums.ESubscriptionSubStatus

data class UserAccount(
        val id: Int = 0,
        val userId: Int,
        val msisdn: String?,
        val subscriptionId: Int?,
        var additionalPhone: String?,
        var firstName: String?,
        var lastName: String?,
        var eSticker: String?,
        var status: ESubscriptionStatus,
        var subStatus: ESubscriptionSubStatus,
        var familyTrackerBells: Int,
        var familyTrackerBellsRemains: Int,
        val avatar: String,
        var uuid: String,
        var auth: Boolean = false
) : Parcelable {

    /**
     * Reads the fields in exactly the sequence writeToParcel wrote them. Avatar and uuid are
     * asserted non-null, so a parcel holding null in either slot throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt().run { if (this == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            ESubscriptionStatus.CREATOR.createFromParcel(parcel),
            ESubscriptionSubStatus.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
                    .let { if(it == 0) false else true }){

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(userId)
        parcel.writeString(msisdn)
        // The 1 presence marker is written inside the lambda, before the outer writeInt stores the
        // id. So an id of 42 is written as 1 then 42, while null is written as just 0, matching
        // how the constructor reads it.
        parcel.writeInt(subscriptionId.run {
            if (this == null) {
                return@run 0
            } else {
                parcel.writeInt(1)
                return@run this
            }
        })
        parcel.writeString(additionalPhone)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(eSticker)
        // Each enum writes itself here and is read back by its own CREATOR at the same position.
        status.writeToParcel(parcel, flags)
        subStatus.writeToParcel(parcel, flags)
        parcel.writeInt(familyTrackerBells)
        parcel.writeInt(familyTrackerBellsRemains)
        parcel.writeString(avatar)
        parcel.writeString(uuid)
        // Stored as 1 or 0, and the constructor treats any nonzero value as true.
        parcel.writeInt(auth.run { if(this) 1 else 0 })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAccount> {
        override fun createFromParcel(parcel: Parcel): UserAccount {
            return UserAccount(parcel)
        }

        override fun newArray(size: Int): Array<UserAccount?> {
            return arrayOfNulls(size)
        }
    }
}
