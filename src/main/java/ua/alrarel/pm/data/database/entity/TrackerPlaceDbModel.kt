package ua.alrarel.pm.data.database.entity

/**
 * Only createdAt is var; changing it also changes equals and hashCode.
 */
data class TrackerPlaceDbModel(
    val id: Int,
    val groupId: Int,
    val isDangerous: Boolean,
    val name: String?,
    val radius: Int,
    val lng: Double,
    val lat: Double,
    val icon: String?,
    val address: String?,
    var createdAt: String?,
    val isOwn: Boolean,
    val isBell: Boolean
)
