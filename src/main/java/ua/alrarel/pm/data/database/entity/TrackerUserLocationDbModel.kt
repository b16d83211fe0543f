package ua.alrarel.pm.data.database.entity

/**
 * Every field is mutable and part of equals, so changes alter hashCode.
 */
data class TrackerUserLocationDbModel(
    var id: Int,
    var userId: Int,
    var lat: Double,
    var lng: Double,
    var accuracy: Int,
    var createdAt: String?,
    var takenAt: String?
)
