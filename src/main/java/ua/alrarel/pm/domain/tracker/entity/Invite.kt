/*
 * Holds one invite's data in read-only properties, where the code and both timestamps may be null.
 */
package ua.alrarel.pm.domain.tracker.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.alrarel.pm.domain.tracker.enums.ERole

/**
 * Parcelize builds Parcel support from all nine constructor properties.
 */
@Parcelize
data class Invite(
    val id: Int,
    val groupId: Int,
    val inviteCode: String?,
    val role: ERole,
    val createdAt: String?,
    val usedAt: String?,
    val ownerId: Int,
    val userId: Int,
    val trackerUserId: Int
): Parcelable
