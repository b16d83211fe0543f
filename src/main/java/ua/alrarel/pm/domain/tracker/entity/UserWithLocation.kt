/*
 * Bundles a group, a user, the user's location list, an optional last location and a selection
 * flag, and flattens them into an Android Parcel so they can travel as one object. The parcel
 * carries no field names, so writeToParcel and createFromParcel must visit the same values in the
 * same order. Before each list and optional value, an int count or marker is written, and the
 * reader consumes that int first.
 */
package ua.alrarel.pm.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

data class UserWithLocation(
    val group: Group,
    val user: User,
    val locations: List<UserLocation>,
    var lastLocation: LastLocation?,
    var isSelected: Boolean = false,
) : Parcelable {

    /**
     * Write order must match createFromParcel exactly. The group is written with its class name;
     * the other nested objects are written inline with no type tag, so each is read back through
     * its own CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(group, flags)
        user.writeToParcel(parcel, flags)
        // The count tells the reader how many entries follow, so an empty list writes only 0.
        parcel.writeInt(locations.size)
        locations.forEach {
            it.writeToParcel(parcel, flags)
        }
        lastLocation.let {
            // 0 means null and nothing follows. 1 means a LastLocation comes next, and the
            // reader's takeIf check mirrors this.
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserWithLocation> {
        override fun createFromParcel(parcel: Parcel): UserWithLocation {
            // Named arguments are evaluated in source order, so this list also fixes the read
            // sequence.
            return UserWithLocation(
                group = parcel.readParcelable(Group::class.java.classLoader)!!,
                user = User.CREATOR.createFromParcel(parcel),
                locations = mutableListOf<UserLocation>().apply {
                    // A count of 3 calls the UserLocation creator three times, in the order they
                    // were written.
                    repeat(parcel.readInt()) {
                        add(UserLocation.CREATOR.createFromParcel(parcel))
                    }
                },
                lastLocation = parcel.readInt()
                    .takeIf { it != 0 }
                    ?.let { LastLocation.CREATOR.createFromParcel(parcel) },
                isSelected = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<UserWithLocation?> {
            return arrayOfNulls(size)
        }
    }
}
