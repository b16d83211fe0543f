/*
 * Parcels an EMethod together with a trial flag. The method's own parcel form is nested first,
 * followed by the flag as a 1 or 0 int.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable
import ua.alrarel.pm.domain.account.enums.EMethod

data class OmniCellMethod(
    val method: EMethod,
    val allowTrial: Boolean
) : Parcelable {
    /**
     * Must mirror writeToParcel: EMethod's creator reads its own fields first, which leaves the
     * parcel positioned at the flag int.
     */
    constructor(parcel: Parcel) : this(
        EMethod.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Lets EMethod write its own layout. Swapping this with the flag write would break reading
        // in the Parcel constructor.
        method.writeToParcel(parcel, flags)
        parcel.writeInt(if (allowTrial) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OmniCellMethod> {
        override fun createFromParcel(parcel: Parcel): OmniCellMethod {
            return OmniCellMethod(parcel)
        }

        override fun newArray(size: Int): Array<OmniCellMethod?> {
            return arrayOfNulls(size)
        }
    }
}
