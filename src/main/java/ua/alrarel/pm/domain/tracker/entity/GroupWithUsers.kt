/*
 * Pairs a group with its user list so both travel together through a Parcel.
 */
package ua.alrarel.pm.domain.tracker.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupWithUsers (
    var group: Group,
    var users: List<User>
): Parcelable
