package ua.alrarel.pm.domain.tracker.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.alrarel.pm.domain.tracker.enums.EPresence

@Parcelize
data class UserPresence(
    var userId: Int,
    var lastSeenAt: String?,
    var presence: EPresence
) : Parcelable
