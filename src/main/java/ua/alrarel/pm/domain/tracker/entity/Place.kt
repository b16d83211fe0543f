package ua.alrarel.pm.domain.tracker.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.alrarel.pm.domain.tracker.enums.EPlaceType

/**
 * A place of a group; isBell marks a place with enter and leave alerts.
 */
@Parcelize
data class Place(
    var id: Int,
    var groupId: Int,
    var name: String,
    var lat: Double,
    var lng: Double,
    var radius: Int,
    var createdAt: String,
    var isDangerous: Boolean,
    var icon: EPlaceType,
    var address: String,
    var isOwn: Boolean,
    var isBell: Boolean
) : Parcelable
