/*
 * Converts tracker data between three shapes: network DTOs, database models and domain entities.
 * Server data usually goes from DTOs into database models (groups, places, profiles, roles,
 * presence, locations). Database rows, including composite rows that join a user with their group,
 * role, presence or locations, then become the entities the domain uses. Invites, notification
 * counts, notifications and place settings map straight from DTO to entity, and place settings
 * also map back to DTOs. Text fields for role, presence, place icon and event type are kept as raw
 * strings in database models and turn into enums through fromString only when entities are built.
 */
package ua.alrarel.pm.data.mapper

import com.google.gson.Gson
import com.google.gson.JsonElement
import ua.alrarel.pm.data.database.entity.TrackerGroupDbModel
import ua.alrarel.pm.data.database.entity.TrackerPlaceDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserLocationDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserPresenceDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserProfileDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserRoleDbModel
import ua.alrarel.pm.data.database.entity.composite.GroupUserWithRoleRequestDbModel
import ua.alrarel.pm.data.database.entity.composite.GroupUsersWithRoleDbModel
import ua.alrarel.pm.data.database.entity.composite.UsersWithLocationDbModel
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupInviteDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupNotificationsStatDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupPlaceDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupPlaceSettingsDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupUserDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupUserProfileDto
import ua.alrarel.pm.data.network.model.tracker.TrackerLocationDto
import ua.alrarel.pm.data.network.model.tracker.TrackerNotificationDto
import ua.alrarel.pm.data.network.model.tracker.TrackerNotificationsDto
import ua.alrarel.pm.data.network.model.tracker.TrackerUserPresenceDto
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.entity.GroupWithUsers
import ua.alrarel.pm.domain.tracker.entity.Invite
import ua.alrarel.pm.domain.tracker.entity.LastLocation
import ua.alrarel.pm.domain.tracker.entity.Notification
import ua.alrarel.pm.domain.tracker.entity.NotificationStat
import ua.alrarel.pm.domain.tracker.entity.Notifications
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.entity.PlaceSettings
import ua.alrarel.pm.domain.tracker.entity.Role
import ua.alrarel.pm.domain.tracker.entity.User
import ua.alrarel.pm.domain.tracker.entity.UserLocation
import ua.alrarel.pm.domain.tracker.entity.UserPresence
import ua.alrarel.pm.domain.tracker.entity.UserRoleRequest
import ua.alrarel.pm.domain.tracker.entity.UserWithLocation
import ua.alrarel.pm.domain.tracker.entity.push.CreateDeletePlace
import ua.alrarel.pm.domain.tracker.entity.push.EnterLeavePlace
import ua.alrarel.pm.domain.tracker.entity.push.JoinLeaveGroup
import ua.alrarel.pm.domain.tracker.entity.push.RenameGroup
import ua.alrarel.pm.domain.tracker.enums.EEventType
import ua.alrarel.pm.domain.tracker.enums.EPlaceType
import ua.alrarel.pm.domain.tracker.enums.EPresence
import ua.alrarel.pm.domain.tracker.enums.ERole

/**
 * Holds no state of its own. Each function builds new objects from its argument alone, so the
 * functions can be called in any order.
 */
object TrackerMapper {
    /**
     * Map groups
     */
    fun mapGroupDtoToDbModel(dto: TrackerGroupDto) = TrackerGroupDbModel(
        id = dto.id,
        name = dto.name,
        myRole = dto.role
    )

    fun mapGroupDtoListToDbModelList(dtoList: List<TrackerGroupDto>): List<TrackerGroupDbModel> {
        // Like every list mapper here, this yields one output per input in the same order, and an
        // empty list for empty input.
        return buildList {
            dtoList.forEach {
                add(mapGroupDtoToDbModel(it))
            }
        }
    }

    /**
     * The DTO's role string is parsed by ERole.fromString here, whereas mapGroupDtoToDbModel
     * stores the same string unparsed.
     */
    fun mapGroupDtoToEntity(dto: TrackerGroupDto) = Group(
        id = dto.id,
        name = dto.name,
        myRole = ERole.fromString(dto.role)
    )

    /**
     * The role is parsed from the stored text each time an entity is built, so the database row
     * keeps whatever string the server sent.
     */
    fun mapGroupDbModelToEntity(dbModel: TrackerGroupDbModel) = Group(
        id = dbModel.id,
        name = dbModel.name,
        myRole = ERole.fromString(dbModel.myRole)
    )

    fun mapGroupDbModelListToEntityList(dbModelList: List<TrackerGroupDbModel>): List<Group> {
        return buildList {
            dbModelList.forEach {
                add(mapGroupDbModelToEntity(it))
            }
        }
    }


    /**
     * Map Group with Users
     */
    fun mapGroupWithUsersListToEntity(dbModelList: List<GroupUsersWithRoleDbModel>): List<GroupWithUsers> {
        // Returns at most one GroupWithUsers. The group is taken from the first row only, and
        // every row contributes a user. The rows are expected to share one group, because the
        // group fields of later rows are not read. For example, three rows give a list holding one
        // GroupWithUsers with three users, and no rows give an empty list.
        return buildList {
            if (dbModelList.isNotEmpty()) {
                val group = mapGroupDbModelToEntity(dbModelList.first().group)
                val users = mapGroupUsersWithRoleDbModelListToEntity(dbModelList)
                add(GroupWithUsers(group, users))
            }
        }
    }

    /**
     * Keeps row order, so users appear in the order the composite rows were supplied.
     */
    fun mapGroupUsersWithRoleDbModelListToEntity(dbModelList: List<GroupUsersWithRoleDbModel>): List<User> {
        return buildList {
            dbModelList.forEach {
                add(mapGroupUsersWithRoleDbModelToEntity(it))
            }
        }
    }

    /**
     * A null avatar becomes an empty string, while other profile fields pass through unchanged.
     * Role and presence come from the composite's own role and presence rows, not from the
     * profile.
     */
    private fun mapGroupUsersWithRoleDbModelToEntity(dbModel: GroupUsersWithRoleDbModel) =
        User(
            id = dbModel.user.id,
            firstName = dbModel.user.firstName,
            lastName = dbModel.user.lastName,
            msisdn = dbModel.user.msisdn,
            additionalPhone = dbModel.user.additionalPhone,
            email = dbModel.user.email,
            avatar = dbModel.user.avatar.orEmpty(),
            avatarHash = dbModel.user.avatarHash,
            battery = dbModel.user.battery,
            hasGps = dbModel.user.hasGps,
            role = mapTrackerUserRoleDbModelToEntity(dbModel.role),
            presence = mapUserPresenceDbModelToEntity(dbModel.presence)
        )

    /**
     * The stored role is turned to text with toString before ERole.fromString parses it, so
     * parsing depends on that text form.
     */
    private fun mapTrackerUserRoleDbModelToEntity(dbModel: TrackerUserRoleDbModel) = Role(
        groupId = dbModel.groupId,
        userId = dbModel.userId,
        isOwn = dbModel.isOwn,
        role = ERole.fromString(dbModel.role.toString())
    )


    /**
     * Map user with location
     */
    fun mapUsersWithLocationDbModelListToEntity(
        dbModelList: List<UsersWithLocationDbModel>
    ): List<UserWithLocation> =
        buildList {
            // Each composite row becomes its own UserWithLocation, each carrying its own group.
            dbModelList.forEach {
                add(mapUsersWithLocationDbModelToEntity(it))
            }
        }

    /**
     * Builds the same User shape as mapGroupUsersWithRoleDbModelToEntity, then attaches that
     * user's location data. The group is mapped from the composite's group row.
     */
    private fun mapUsersWithLocationDbModelToEntity(
        dbModel: UsersWithLocationDbModel
    ): UserWithLocation {
        // Mapping group
        val group = mapGroupDbModelToEntity(dbModel.group)

        // Mapping user
        val user = User(
            id = dbModel.user.id,
            firstName = dbModel.user.firstName,
            lastName = dbModel.user.lastName,
            msisdn = dbModel.user.msisdn,
            additionalPhone = dbModel.user.additionalPhone,
            email = dbModel.user.email,
            avatar = dbModel.user.avatar.orEmpty(),
            avatarHash = dbModel.user.avatarHash,
            battery = dbModel.user.battery,
            hasGps = dbModel.user.hasGps,
            role = mapTrackerUserRoleDbModelToEntity(dbModel.role),
            presence = mapUserPresenceDbModelToEntity(dbModel.presence)
        )

        // Mapping lastLocation and locationHistory
        val lastLocation = mapLastLocationFromList(dbModel.locations)
        // The full list, including the element already used for lastLocation, becomes the history,
        // so the first history entry matches lastLocation.
        val locationHistory = mapLocationDbModelListToEntity(dbModel.locations)

        return UserWithLocation(
            group = group,
            user = user,
            locations = locationHistory,
            lastLocation = lastLocation
        )
    }

    /**
     * The first element is treated as the most recent location, so the result depends on the order
     * in which the composite's locations arrive. Only lat, lng and accuracy are copied, and an
     * empty list gives null.
     */
    private fun mapLastLocationFromList(locations: List<TrackerUserLocationDbModel>): LastLocation? {
        if (locations.isNotEmpty()) {
            val location = locations.first()
            return LastLocation(
                lat = location.lat,
                lng = location.lng,
                accuracy = location.accuracy
            )
        }
        return null
    }

    private fun mapLocationDbModelListToEntity(dbModelList: List<TrackerUserLocationDbModel>): List<UserLocation> {
        return buildList {
            dbModelList.forEach {
                add(mapLocationDbModelToEntity(it))
            }
        }
    }

    /**
     * Every UserLocation built here has accountId 0. The group for these locations is carried on
     * the enclosing UserWithLocation.group instead.
     */
    private fun mapLocationDbModelToEntity(dbModel: TrackerUserLocationDbModel) =
        UserLocation(
            id = dbModel.id,
            accountId = 0,
            userId = dbModel.userId,
            lat = dbModel.lat,
            lng = dbModel.lng,
            accuracy = dbModel.accuracy,
            createdAt = dbModel.createdAt,
            takenAt = dbModel.takenAt
        )


    /**
     * Map Places
     */
    fun mapPlaceDtoToDbModel(dto: TrackerGroupPlaceDto, groupId: Int) =
        TrackerPlaceDbModel(
            id = dto.id,
            groupId = groupId,
            isDangerous = dto.isDangerous,
            name = dto.name,
            radius = dto.radius,
            lng = dto.lng,
            lat = dto.lat,
            icon = dto.icon,
            address = dto.address,
            createdAt = dto.createdAt,
            isOwn = dto.isOwn,
            isBell = dto.isBell
        )

    /**
     * The caller's groupId is stamped on every place in the list, so one call should cover the
     * places of a single group.
     */
    fun mapPlaceDtoListToDbModelList(
        dtoList: List<TrackerGroupPlaceDto>,
        groupId: Int
    ): List<TrackerPlaceDbModel> {
        return buildList {
            dtoList.forEach {
                add(mapPlaceDtoToDbModel(it, groupId))
            }
        }
    }

    fun mapPlaceDbModelToEntity(
        dbModel: TrackerPlaceDbModel
    ): Place {
        // Null name, createdAt and address become empty strings, so the entity never exposes them
        // as null. The icon text is parsed with EPlaceType.fromString.
        return Place(
            id = dbModel.id,
            groupId = dbModel.groupId,
            name = dbModel.name.orEmpty(),
            lat = dbModel.lat,
            lng = dbModel.lng,
            radius = dbModel.radius,
            createdAt = dbModel.createdAt.orEmpty(),
            isDangerous = dbModel.isDangerous,
            icon = EPlaceType.fromString(dbModel.icon),
            address = dbModel.address.orEmpty(),
            isOwn = dbModel.isOwn,
            isBell = dbModel.isBell
        )
    }

    fun mapPlaceDbModelListToEntityList(list: List<TrackerPlaceDbModel>): List<Place> {
        return buildList {
            list.forEach {
                add(mapPlaceDbModelToEntity(it))
            }
        }
    }


    /**
     * Map Place Settings
     */
    private fun mapPlaceSettingsDtoToEntity(
        dto: TrackerGroupPlaceSettingsDto
    ): PlaceSettings =
        PlaceSettings(
            userId = dto.userId,
            trackEnter = dto.trackEnter,
            trackLeave = dto.trackLeave
        )

    /**
     * Converts settings straight from DTO to entity with the same three fields (userId,
     * trackEnter, trackLeave); no database model is involved.
     */
    fun mapPlaceSettingsDtoListToEntityList(
        dtoList: List<TrackerGroupPlaceSettingsDto>
    ): List<PlaceSettings> =
        buildList {
            dtoList.forEach {
                add(mapPlaceSettingsDtoToEntity(it))
            }
        }

    private fun mapPlaceSettingsEntityToDto(
        item: PlaceSettings
    ): TrackerGroupPlaceSettingsDto =
        TrackerGroupPlaceSettingsDto(
            userId = item.userId,
            trackEnter = item.trackEnter,
            trackLeave = item.trackLeave
        )

    /**
     * The reverse of mapPlaceSettingsDtoListToEntityList. Mapping a list one way and back keeps
     * the same userId, trackEnter and trackLeave values in the same order.
     */
    fun mapPlaceSettingsEntityListToDtoList(
        list: List<PlaceSettings>
    ): List<TrackerGroupPlaceSettingsDto> =
        buildList {
            list.forEach {
                add(mapPlaceSettingsEntityToDto(it))
            }
        }


    /**
     * Map User Profiles
     */
    private fun mapUserProfileDtoToDbModel(
        dto: TrackerGroupUserProfileDto
    ) = TrackerUserProfileDbModel(
        id = dto.id,
        firstName = dto.firstName,
        lastName = dto.lastName,
        msisdn = dto.msisdn,
        additionalPhone = dto.additionalPhone,
        email = dto.email,
        avatar = dto.avatar,
        avatarHash = dto.avatarHash,
        battery = dto.battery,
        hasGps = dto.hasGps
    )

    /**
     * Keeps the DTO avatar as it is, including null. The empty-string default is applied only
     * later, when a User entity is built from the row.
     */
    fun mapUserProfileDtoListToDbModelList(dtoList: List<TrackerGroupUserProfileDto>) =
        buildList {
            dtoList.forEach {
                add(mapUserProfileDtoToDbModel(it))
            }
        }


    /***
     * Map User Roles
     */
    private fun mapUserRoleDtoToDbModel(dto: TrackerGroupUserDto, groupId: Int) =
        TrackerUserRoleDbModel(
            groupId = groupId,
            userId = dto.userId,
            isOwn = dto.isOwn,
            role = dto.role
        )

    /**
     * The caller's groupId is set on every role row. The DTO's role value is stored unparsed and
     * is parsed only when the row becomes an entity.
     */
    fun mapUserRoleDtoListToDbModelList(dtoList: List<TrackerGroupUserDto>, groupId: Int) =
        buildList {
            dtoList.forEach {
                add(mapUserRoleDtoToDbModel(it, groupId))
            }
        }


    /**
     * Map User role requests
     */
    fun mapUserRoleRequestDbModelListToEntity(
        dbModelList: List<GroupUserWithRoleRequestDbModel>
    ): List<UserRoleRequest> {
        // One UserRoleRequest per row, in row order.
        return buildList {
            dbModelList.forEach {
                add(mapUserRoleRequestDbModelToEntity(it))
            }
        }
    }

    /**
     * The user's Role is built from the pending request rather than from a stored role row, with
     * isOwn always false. The same request string is parsed twice: once into user.role and once
     * into requestedRole, so both hold the requested role. Presence comes from the composite's
     * presence row.
     */
    private fun mapUserRoleRequestDbModelToEntity(dbModel: GroupUserWithRoleRequestDbModel): UserRoleRequest {
        return UserRoleRequest(
            group = mapGroupDbModelToEntity(dbModel.groupItem),
            user = User(
                id = dbModel.userItem.id,
                firstName = dbModel.userItem.firstName,
                lastName = dbModel.userItem.lastName,
                msisdn = dbModel.userItem.msisdn,
                additionalPhone = dbModel.userItem.additionalPhone,
                email = dbModel.userItem.email,
                avatar = dbModel.userItem.avatar.orEmpty(),
                avatarHash = dbModel.userItem.avatarHash,
                battery = dbModel.userItem.battery,
                hasGps = dbModel.userItem.hasGps,
                role = Role(
                    groupId = dbModel.roleRequest.groupId,
                    userId = dbModel.roleRequest.userId,
                    isOwn = false,
                    role = ERole.fromString(dbModel.roleRequest.role)
                ),
                presence = mapUserPresenceDbModelToEntity(dbModel.presence)
            ),
            requestedRole = ERole.fromString(dbModel.roleRequest.role)
        )
    }


    /**
     * Map User Presence
     */
    fun mapUserPresenceDtoToDbModel(dto: TrackerUserPresenceDto) = TrackerUserPresenceDbModel(
        userId = dto.userId,
        lastSeenAt = dto.lastSeenAt,
        presence = dto.presence
    )

    /**
     * Map user presence to entity
     */
    private fun mapUserPresenceDbModelToEntity(dbModel: TrackerUserPresenceDbModel) =
        UserPresence(
            userId = dbModel.userId,
            lastSeenAt = dbModel.lastSeenAt,
            presence = EPresence.fromString(dbModel.presence)
        )


    /**
     * Map locations
     */
    private fun mapUserLocationDtoToDbModel(
        dto: TrackerLocationDto,
        userId: Int
    ) = TrackerUserLocationDbModel(
        id = dto.id,
        userId = userId,
        lng = dto.lng,
        lat = dto.lat,
        accuracy = dto.accuracy.toInt(),
        createdAt = dto.createdAt,
        takenAt = dto.takenAt
    )

    /**
     * Each location gets the caller's userId, and accuracy is converted with toInt. If accuracy is
     * a floating value, the fraction is dropped, so 12.7 becomes 12.
     */
    fun mapUserLocationDtoListToDbModelList(
        dtoList: List<TrackerLocationDto>,
        userId: Int
    ) = buildList {
        dtoList.forEach {
            add(mapUserLocationDtoToDbModel(it, userId))
        }
    }


    /***
     * Map Invites
     */
    fun mapInviteDtoToEntity(
        dto: TrackerGroupInviteDto
    ): Invite {
        // Copies the invite fields one to one; only the role text is parsed, with
        // ERole.fromString.
        return Invite(
            id = dto.id,
            groupId = dto.groupId,
            inviteCode = dto.inviteCode,
            role = ERole.fromString(dto.role),
            createdAt = dto.createdAt,
            usedAt = dto.usedAt,
            ownerId = dto.ownerId,
            userId = dto.userId,
            trackerUserId = dto.trackerUserId
        )
    }


    /**
     * Map Notification stat
     */
    fun mapNotificationStatDtoToEntity(dto: TrackerGroupNotificationsStatDto) = NotificationStat(
        totalCount = dto.totalCount,
        unreadCount = dto.unreadCount
    )


    /**
     * Map Notifications
     */
    fun mapNotificationsDtoToEntity(dto: TrackerNotificationsDto) = Notifications(
        totalCount = dto.totalCount,
        unreadCount = dto.unreadCount,
        moreAvailable = dto.moreAvailable,
        data = mapNotificationDataListToEntity(dto.data)
    )

    /**
     * Parses each notification separately, keeping the server's order.
     */
    private fun mapNotificationDataListToEntity(dto: List<TrackerNotificationDto>): List<Notification> {
        return buildList {
            dto.forEach {
                add(mapNotificationDataToEntity(it))
            }
        }
    }

    /**
     * The event type string is parsed twice: once for the field and once to choose how eventData
     * is decoded. A null createdAt becomes an empty string.
     */
    private fun mapNotificationDataToEntity(dto: TrackerNotificationDto) = Notification(
        id = dto.id,
        groupId = dto.groupId,
        eventType = EEventType.fromString(dto.eventType),
        eventData = mapEventData(EEventType.fromString(dto.eventType), dto.eventData),
        createdAt = dto.createdAt.orEmpty(),
        isSeen = dto.isSeen
    )

    /**
     * Decodes the raw JSON payload into the push class that matches the event type. A new Gson
     * instance is created on every call. Paired events share one class: joining and leaving a
     * group both use JoinLeaveGroup.
     */
    private fun mapEventData(type: EEventType, jsonElement: JsonElement?): Any {
        val gson = Gson()
        // This when is an expression with no else branch, so it must name every EEventType
        // constant. Adding a constant to the enum therefore needs a new branch here before the
        // code compiles.
        return when (type) {
            EEventType.JOIN_GROUP, EEventType.LEAVE_GROUP -> {
                gson.fromJson(jsonElement, JoinLeaveGroup::class.java)
            }

            EEventType.JOIN_PLACE, EEventType.LEAVE_PLACE -> {
                gson.fromJson(jsonElement, EnterLeavePlace::class.java)
            }

            EEventType.CREATE_PLACE, EEventType.DELETE_PLACE -> {
                gson.fromJson(jsonElement, CreateDeletePlace::class.java)
            }

            EEventType.RENAME_GROUP -> {
                gson.fromJson(jsonElement, RenameGroup::class.java)
            }

            // An unrecognised or missing type yields an empty string as the payload, so callers
            // must check eventType before casting eventData.
            EEventType.NULL -> {
                ""
            }
        }
    }
}
