package ua.alrarel.pm.domain.services.entity

/**
 * One location of the tracker/locations body.
 */
data class LocationBody(
    val id: Int,
    val lat: Double,
    val lng: Double,
    val accuracy: Int,
    val createdAt: String,
    val takenAt: String,
    val remoteIp: String
)
