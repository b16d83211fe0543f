package ua.alrarel.pm.domain.tracker.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.alrarel.pm.domain.tracker.enums.ERole

/**
 * Represents a group in the system.
 *
 * @property id Unique identifier for the group.
 * @property name Name of the group.
 * @property myRole The role of the current user in the group.
 * @property isSelected Indicates whether the group is selected.
 */
@Parcelize
data class Group(
    var id: Int,
    var name: String?,
    var myRole: ERole,
    var isSelected: Boolean = false
) : Parcelable
