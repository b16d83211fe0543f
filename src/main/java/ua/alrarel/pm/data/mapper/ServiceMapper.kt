/*
 * Moves tracked user locations between the database row TrackerMyLocationDbModel, the domain
 * UserLocation and the outgoing LocationBody. Rows and domain objects map field for field in both
 * directions. The upload form leaves out accountId and userId and sets remoteIp to an empty
 * string. List functions keep input order and return an empty list for empty input.
 */
package ua.alrarel.pm.data.mapper

import ua.alrarel.pm.data.database.entity.TrackerMyLocationDbModel
import ua.alrarel.pm.domain.services.entity.LocationBody
import ua.alrarel.pm.domain.tracker.entity.UserLocation

object ServiceMapper {

    fun mapMyLocationDbModelListToEntityList(list: List<TrackerMyLocationDbModel>): List<UserLocation> {
        val result = ArrayList<UserLocation>()
        list.forEach {
            result.add(mapMyLocationDbModelToEntity(it))
        }
        return result
    }

    private fun mapMyLocationDbModelToEntity(item: TrackerMyLocationDbModel): UserLocation {
        return UserLocation(
            id = item.id,
            accountId = item.accountId,
            userId = item.userId,
            lat = item.lat,
            lng = item.lng,
            accuracy = item.accuracy,
            createdAt = item.createdAt,
            takenAt = item.takenAt
        )
    }

    /**
     * Copies all eight fields unchanged, so a row built here maps back through
     * mapMyLocationDbModelToEntity without loss.
     */
    fun mapUserLocationToDbModel(item: UserLocation): TrackerMyLocationDbModel {
        return TrackerMyLocationDbModel(
            id = item.id,
            accountId = item.accountId,
            userId = item.userId,
            lat = item.lat,
            lng = item.lng,
            accuracy = item.accuracy,
            createdAt = item.createdAt,
            takenAt = item.takenAt
        )
    }

    fun mapUserLocationListToDtoList(list: List<UserLocation>): List<LocationBody> {
        val result = ArrayList<LocationBody>()
        list.forEach { loc ->
            result.add(mapUserLocationToDto(loc))
        }
        return result
    }

    /**
     * A null createdAt or takenAt becomes an empty string, so a location with no timestamps is
     * sent with both fields blank rather than null.
     */
    private fun mapUserLocationToDto(item: UserLocation): LocationBody {
        return LocationBody(
            id = item.id,
            lat = item.lat,
            lng = item.lng,
            accuracy = item.accuracy,
            createdAt = item.createdAt ?: "",
            takenAt = item.takenAt ?: "",
            remoteIp = ""
        )
    }
}
