package ua.alrarel.pm.domain.tracker.entity

/**
 * Body of the place calls; the field names are the keys of TrackerGroupPlaceDto.
 */
data class PlaceRequest(
    val id: Int,
    val name: String,
    val lat: Double,
    val lng: Double,
    val radius: Int,
    val createdAt: String,
    val isDangerous: Boolean,
    val icon: String,
    val address: String,
    val isBell: Boolean
)
