package ua.alrarel.pm.data.mapper

import ua.alrarel.pm.data.database.entity.TrackerMyLocationDbModel
import ua.alrarel.pm.domain.services.entity.LocationBody
import ua.alrarel.pm.domain.tracker.entity.UserLocation

object ServiceMapper {

    fun mapMyLocationDbModelListToEntityList(list: List<TrackerMyLocationDbModel>): List<UserLocation> {
        val list1 = ArrayList<UserLocation>()
        list.forEach {
            list1.add(mapMyLocationDbModelToEntity(it))
        }
        return list1
    }

    /**
     * Copies every field as-is, the exact inverse of mapUserLocationToDbModel.
     */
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

    /**
     * Keeps input order and size, one LocationBody per location.
     */
    fun mapUserLocationListToDtoList(list: List<UserLocation>): List<LocationBody> {
        val list1 = ArrayList<LocationBody>()
        list.forEach { loc ->
            list1.add(mapUserLocationToDto(loc))
        }
        return list1
    }

    /**
     * accountId and userId are not sent. Null createdAt or takenAt is sent as an empty string, and
     * remoteIp is always empty here.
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
