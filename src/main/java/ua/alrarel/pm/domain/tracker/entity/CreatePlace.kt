/*
 * Carries a place's data as a Parcelable; only id, name and type must be given, since every other
 * property has a default.
 */
package ua.alrarel.pm.domain.tracker.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.alrarel.pm.domain.tracker.enums.EPlaceType

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class CreatePlace(
    var id: Int,
    var name: String,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var radius: Int = 0,
    var createdAt: String = "",
    var isDangerous: Boolean = false,

    var type: EPlaceType,
    var address: String = "",

    var isOwn: Boolean = true,
    var isBell: Boolean = false
) : Parcelable
