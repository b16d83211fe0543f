package ua.alrarel.pm.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * createdAt and takenAt are kept as nullable strings, so Room needs no date converter.
 */
@Entity(tableName = "tracker_mylocations")
data class TrackerMyLocationDbModel(
        @PrimaryKey var id: Int,
        var accountId: Int,
        var userId: Int,
        var lat: Double,
        var lng: Double,
        var accuracy: Int,
        var createdAt: String?,
        var takenAt: String?
)
