/*
 * Holds fourteen on/off settings, all false by default, and lets Android pass them between
 * components as a Parcel. writeToParcel writes each flag as an int, 1 or 0, in declaration order.
 * Creator.createFromParcel reads fourteen ints back in that same order and treats any nonzero
 * value as true. The parcel carries no field names, so adding, removing or reordering a flag means
 * changing both lists together.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class UserConfigFlags (
    var isSMSChanel: Boolean = false,
    var isReceivingSMS: Boolean = false,
    var isSendingSMS: Boolean = false,
    var isCamera: Boolean = false,
    var isCameraOverlay: Boolean = false,
    var isGps: Boolean = false,
    var isWriteDisk: Boolean = false,
    var isCameraFront: Boolean = false,
    var isCameraBack: Boolean = false,
    var isAdminRights: Boolean = false,
    var isDozeMode: Boolean = false,
    var isBatterySaver: Boolean = false,
    var isDataSaver: Boolean = false,
    var isVolumeUp: Boolean = false,
) : Parcelable {
    class Creator : Parcelable.Creator<UserConfigFlags> {
        override fun createFromParcel(parcel: Parcel): UserConfigFlags {
            // Arguments are positional: the nth readInt fills the nth constructor parameter, so a
            // swapped pair here would silently exchange two flags rather than fail.
            return UserConfigFlags(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<UserConfigFlags?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserConfigFlags> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is not consulted; the output depends only on the fourteen properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isSMSChanel) 1 else 0)
        out.writeInt(if (isReceivingSMS) 1 else 0)
        out.writeInt(if (isSendingSMS) 1 else 0)
        out.writeInt(if (isCamera) 1 else 0)
        out.writeInt(if (isCameraOverlay) 1 else 0)
        out.writeInt(if (isGps) 1 else 0)
        out.writeInt(if (isWriteDisk) 1 else 0)
        out.writeInt(if (isCameraFront) 1 else 0)
        out.writeInt(if (isCameraBack) 1 else 0)
        out.writeInt(if (isAdminRights) 1 else 0)
        out.writeInt(if (isDozeMode) 1 else 0)
        out.writeInt(if (isBatterySaver) 1 else 0)
        out.writeInt(if (isDataSaver) 1 else 0)
        out.writeInt(if (isVolumeUp) 1 else 0)
    }
}
