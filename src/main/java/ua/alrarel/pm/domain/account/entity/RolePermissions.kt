/*
 * Holds the permission settings of one role and carries them between Android components through a
 * Parcel. The role comes first, then fourteen permission values, and the same order is used for
 * the constructor, for writing in writeToParcel and for reading in Creator.createFromParcel. A new
 * permission has to go in the same position in all three.
 */
package ua.alrarel.pm.domain.account.entity

import android.os.Parcel
import android.os.Parcelable
import ua.alrarel.pm.domain.account.enums.ERolePermission
import ua.alrarel.pm.domain.tracker.enums.ERole

/**
 * The role is fixed, but each permission is a var and can be changed in place. The equals and
 * hashCode methods generated for the data class include every field, so they change when a
 * permission changes.
 */
data class RolePermissions(
    val role: ERole,
    var isAllowInvite: ERolePermission,
    var isAllowLeaveGroup: ERolePermission,
    var isAllowDeleteGroup: ERolePermission,
    var isAllowDeleteUser: ERolePermission,
    var isAllowManagePermissions: ERolePermission,
    var isAllowCreatePlace: ERolePermission,
    var isAllowViewPlace: ERolePermission,
    var isAllowEditOwnPlace: ERolePermission,
    var isAllowDeleteOwnPlace: ERolePermission,
    var isAllowEditAllPlaces: ERolePermission,
    var isAllowDeleteAllPlaces: ERolePermission,
    var isAllowViewNotifications: ERolePermission,
    var isAllowDeleteNotifications: ERolePermission,
    var isAllowManageNotifications: ERolePermission
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RolePermissions> = Creator()
    }

    class Creator : Parcelable.Creator<RolePermissions> {

        // Fields are read in the same order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): RolePermissions {
            // The arguments are positional, and each call reads that enum's own encoding from the
            // parcel's current position.
            return RolePermissions(
                ERole.CREATOR.createFromParcel(parcel),
                ERolePermission.CREATOR.createFromParcel(parcel),
                ERolePermission.CREATOR.createFromParcel(parcel),
                ERolePermission.CREATOR.createFromParcel(parcel),
                ERolePermission.CREATOR.createFromParcel(parcel),
                ERolePermission.CREATOR.createFromParcel(parcel),
                ERolePermission.CREATOR.createFromParcel(parcel),
                ERolePermission.CREATOR.createFromParcel(parcel),
                ERolePermission.CREATOR.createFromParcel(parcel),
                ERolePermission.CREATOR.createFromParcel(parcel),
                ERolePermission.CREATOR.createFromParcel(parcel),
                ERolePermission.CREATOR.createFromParcel(parcel),
                ERolePermission.CREATOR.createFromParcel(parcel),
                ERolePermission.CREATOR.createFromParcel(parcel),
                ERolePermission.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RolePermissions?> {
            // This gives empty slots for Android's array unparceling to fill.
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value writes itself, and flags are passed through unchanged.
        role.writeToParcel(parcel, flags)
        isAllowInvite.writeToParcel(parcel, flags)
        isAllowLeaveGroup.writeToParcel(parcel, flags)
        isAllowDeleteGroup.writeToParcel(parcel, flags)
        isAllowDeleteUser.writeToParcel(parcel, flags)
        isAllowManagePermissions.writeToParcel(parcel, flags)
        isAllowCreatePlace.writeToParcel(parcel, flags)
        isAllowViewPlace.writeToParcel(parcel, flags)
        isAllowEditOwnPlace.writeToParcel(parcel, flags)
        isAllowDeleteOwnPlace.writeToParcel(parcel, flags)
        isAllowEditAllPlaces.writeToParcel(parcel, flags)
        isAllowDeleteAllPlaces.writeToParcel(parcel, flags)
        isAllowViewNotifications.writeToParcel(parcel, flags)
        isAllowDeleteNotifications.writeToParcel(parcel, flags)
        // This is written last, so it must also be read last.
        isAllowManageNotifications.writeToParcel(parcel, flags)
    }
}
