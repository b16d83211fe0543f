package ua.alrarel.pm.domain.tracker.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.alrarel.pm.domain.tracker.enums.ERole

/**
 * A user's role in one group; isOwn marks the current user's own membership.
 */
@Parcelize
data class Role(
    var groupId: Int,
    var userId: Int,
    var isOwn: Boolean,
    var role: ERole
) : Parcelable
