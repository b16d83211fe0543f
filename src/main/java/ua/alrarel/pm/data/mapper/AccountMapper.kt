/*
 * Converts account data between three forms: network DTOs, Room database models and domain
 * entities. Server profiles and configs become database rows, and stored rows become entities. The
 * user config also goes from entity back to database row and to DTO, so it makes a full round
 * trip. Enum-like strings are stored raw and parsed only on the way to entities. Config flags and
 * preferences are plain ints in rows and DTOs, and are unpacked into the domain form by
 * ConfigFlagsManager and ConfigPreferencesManager.
 */
package ua.alrarel.pm.data.mapper

import ua.alrarel.pm.data.database.entity.AccountDbModel
import ua.alrarel.pm.data.database.entity.MyInviteDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserRolePermissionDbModel
import ua.alrarel.pm.data.database.entity.UserConfigDbModel
import ua.alrarel.pm.data.network.model.directory.FaqDto
import ua.alrarel.pm.data.network.model.directory.SubscriptionDto
import ua.alrarel.pm.data.network.model.services.AppVersionsDto
import ua.alrarel.pm.data.network.model.services.ConfigDto
import ua.alrarel.pm.data.network.model.synchronization.OmniCellOtpMethodDto
import ua.alrarel.pm.data.network.model.tracker.TrackerRoleDto
import ua.alrarel.pm.data.network.model.user.SocialNetworkDto
import ua.alrarel.pm.data.network.model.user.UserFeaturesDto
import ua.alrarel.pm.data.network.model.user.UserPermissionsDto
import ua.alrarel.pm.data.network.model.user.UserProfileDto
import ua.alrarel.pm.data.network.model.user.UserProfileImageDto
import ua.alrarel.pm.domain.account.entity.AppVersions
import ua.alrarel.pm.domain.account.entity.Avatar
import ua.alrarel.pm.domain.account.entity.MyInvite
import ua.alrarel.pm.domain.account.entity.OmniCellMethod
import ua.alrarel.pm.domain.account.entity.RolePermissions
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.account.entity.UserFeatures
import ua.alrarel.pm.domain.account.entity.UserPermissions
import ua.alrarel.pm.domain.account.entity.UserSocialNetwork
import ua.alrarel.pm.domain.account.enums.EMethod
import ua.alrarel.pm.domain.account.enums.ERolePermission
import ua.alrarel.pm.domain.account.enums.ESocialNetworkType
import ua.alrarel.pm.domain.account.enums.ESubscriptionStatus
import ua.alrarel.pm.domain.account.enums.ESubscriptionSubStatus
import ua.alrarel.pm.domain.directory.entity.Faq
import ua.alrarel.pm.domain.directory.entity.Subscription
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.utils.ConfigFlagsManager
import ua.alrarel.pm.utils.ConfigPreferencesManager

/**
 * Holds no fields, so one instance can be shared and its methods called in any order; each method
 * returns a newly built object.
 */
class AccountMapper {

    /**
     * A null url or hash turns into an empty string, so Avatar never holds null, but a missing
     * value can no longer be told apart from an empty one.
     */
    fun mapUserProfileImageDtoToEntity(dto: UserProfileImageDto) =
        Avatar(
            url = dto.url ?: "",
            hash = dto.hash ?: ""
        )

    /**
     * Keeps the input order and size: each DTO maps to exactly one AppVersions, and an empty list
     * yields an empty list.
     */
    fun mapAppVersionsListDtoToEntity(dtoList: List<AppVersionsDto>): List<AppVersions> {
        return dtoList.map {
            mapAppVersionsDtoToEntity(it)
        }
    }

    /**
     * Every missing text field, publishedAt included, becomes an empty string; isCritical is
     * copied unchanged.
     */
    private fun mapAppVersionsDtoToEntity(dto: AppVersionsDto) =
        AppVersions(
            buildNum = dto.buildNum ?: "",
            platform = dto.platform ?: "",
            description = dto.description ?: "",
            url = dto.url ?: "",
            publishedAt = dto.publishedAt ?: "",
            isCritical = dto.isCritical
        )

    // OTP OmniCell
    fun mapOmniCellMethodDtoToEntity(dto: OmniCellOtpMethodDto) =
        OmniCellMethod(
            method = EMethod.fromString(dto.method),
            allowTrial = dto.allowTrial,
        )

    // User Config
    fun mapUserConfigDtoToDbModel(
        dto: ConfigDto,
        uuid: String,
    ) = UserConfigDbModel(
        uuid = uuid,
        regId = dto.regId,
        locationRegId = dto.locationRegId,
        systemVersion = dto.systemVersion,
        appVersion = dto.appVersion,
        brandName = dto.brandName,
        modelName = dto.modelName,
        cameraState = dto.cameraState,
        flags = dto.flags,
        preferences = dto.preferences,
        battery = dto.battery,
        0,
        geoLockTimerInterval = dto.geoLockTimerInterval
    )

    /**
     * Reads a stored config row back into domain form. The flags and preferences columns hold
     * packed ints that are unpacked here, while mapUserConfigToDbModel and
     * mapUserConfigEntityToDto pack them again through the same two managers, so both directions
     * must agree for a config to survive a save and reload. A null battery or geoLockTimerInterval
     * reads as 0, and the unnamed column written as 0 is not carried into UserConfig.
     */
    fun mapUserConfigDbModelToEntity(dbModel: UserConfigDbModel) = UserConfig(
        uuid = dbModel.uuid,
        regId = dbModel.regId,
        locationRegId = dbModel.locationRegId,
        systemVersion = dbModel.systemVersion,
        appVersion = dbModel.appVersion,
        brandName = dbModel.brandName,
        modelName = dbModel.modelName,
        cameraState = dbModel.cameraState,
        flags = ConfigFlagsManager.getFlagsFromInt(dbModel.flags),
        preferences = ConfigPreferencesManager.getPreferencesFromInt(dbModel.preferences),
        battery = dbModel.battery ?: 0,
        geoLockTimerInterval = dbModel.geoLockTimerInterval ?: 0
    )

    /**
     * Inverse of mapUserConfigDbModelToEntity. The unnamed argument after battery is 0 here, as in
     * mapUserConfigDtoToDbModel, because UserConfig has no field to fill it from; uuid comes from
     * the entity instead of a separate parameter.
     */
    fun mapUserConfigToDbModel(item: UserConfig) =
        UserConfigDbModel(
            uuid = item.uuid,
            regId = item.regId,
            locationRegId = item.locationRegId,
            systemVersion = item.systemVersion,
            appVersion = item.appVersion,
            brandName = item.brandName,
            modelName = item.modelName,
            cameraState = item.cameraState,
            flags = ConfigFlagsManager.getIntFromFlags(item.flags),
            preferences = ConfigPreferencesManager.getIntFromPreferences(item.preferences),
            battery = item.battery,
            0,
            geoLockTimerInterval = item.geoLockTimerInterval
        )

    /**
     * Builds the config payload for the server. No uuid is passed to ConfigDto, and flags and
     * preferences are packed into ints the same way as for the database row.
     */
    fun mapUserConfigEntityToDto(item: UserConfig) =
        ConfigDto(
            regId = item.regId,
            locationRegId = item.locationRegId,
            systemVersion = item.systemVersion,
            appVersion = item.appVersion,
            brandName = item.brandName,
            modelName = item.modelName,
            cameraState = item.cameraState,
            flags = ConfigFlagsManager.getIntFromFlags(item.flags),
            preferences = ConfigPreferencesManager.getIntFromPreferences(item.preferences),
            battery = item.battery,
            geoLockTimerInterval = item.geoLockTimerInterval
        )

    // MyInvite
    private fun mapMyInviteDbModelToEntity(dbModel: MyInviteDbModel) =
        MyInvite(
            inviteCode = dbModel.inviteCode
        )

    /**
     * Keeps only the invite code from each row; order and count follow the input list.
     */
    fun mapMyInviteListDbModelToEntityList(dbModelList: List<MyInviteDbModel>): List<MyInvite> {
        return dbModelList.map {
            mapMyInviteDbModelToEntity(it)
        }
    }

    // User Account
    fun mapAccountDbModelToEntity(dbModel: AccountDbModel?) =
        UserAccount(
            0,
            userId = dbModel?.userId ?: 0,
            msisdn = dbModel?.msisdn,
            subscriptionId = dbModel?.subscriptionId,
            additionalPhone = dbModel?.additionalPhone,
            firstName = dbModel?.firstName,
            lastName = dbModel?.lastName,
            eSticker = dbModel?.eSticker,
            status = ESubscriptionStatus.fromString(dbModel?.status ?: ""),
            subStatus = ESubscriptionSubStatus.fromString(dbModel?.subStatus ?: ""),
            familyTrackerBells = dbModel?.familyTrackerBells ?: 0,
            familyTrackerBellsRemains = dbModel?.familyTrackerBellsRemains ?: 0,
            avatar = dbModel?.avatar ?: "",
            uuid = dbModel?.uuid ?: "",
            auth = dbModel?.auth ?: false,
        )

    /**
     * Builds the stored account row from the server profile. The first positional argument is 0
     * and auth is set to true, so a row written here marks the user as signed in, while
     * mapAccountDbModelToEntity reads a null row as auth false. status and subStatus are stored as
     * the server sent them and are parsed only on the way out, where a missing value reaches
     * fromString as an empty string. Only the image url is kept as avatar, empty if absent, and
     * the image hash is dropped.
     */
    fun mapUserProfileDtoToDbModel(
        dto: UserProfileDto,
        uuid: String,
    ) = AccountDbModel(
        0,
        userId = dto.id,
        msisdn = dto.msisdn,
        subscriptionId = dto.subscriptionId,
        additionalPhone = dto.additionalPhone,
        firstName = dto.firstName,
        lastName = dto.lastName,
        eSticker = dto.esticker,
        status = dto.status,
        subStatus = dto.subStatus,
        familyTrackerBells = dto.familyTrackerBells,
        familyTrackerBellsRemains = dto.familyTrackerBellsRemains,
        avatar = dto.profileImage?.url ?: "",
        uuid = uuid,
        auth = true
    )

    // RolePermission
    fun mapRolePermissionsListDtoToDbModelList(dto: List<TrackerRoleDto>): List<TrackerUserRolePermissionDbModel> {
        // Writes one row per role in input order and flattens the nested permissions object into
        // columns beside the role name. Values are copied as received; parsing into ERole and
        // ERolePermission waits until mapRolePermissionDbModelToEntity.
        return dto.map {
            TrackerUserRolePermissionDbModel(
                role = it.role,
                isAllowInvite = it.permissions.isAllowInvite,
                isAllowLeaveGroup = it.permissions.isAllowLeaveGroup,
                isAllowDeleteGroup = it.permissions.isAllowDeleteGroup,
                isAllowDeleteUser = it.permissions.isAllowDeleteUser,
                isAllowManagePermissions = it.permissions.isAllowManagePermissions,
                isAllowCreatePlace = it.permissions.isAllowCreatePlace,
                isAllowViewPlace = it.permissions.isAllowViewPlace,
                isAllowEditOwnPlace = it.permissions.isAllowEditOwnPlace,
                isAllowDeleteOwnPlace = it.permissions.isAllowDeleteOwnPlace,
                isAllowEditAllPlaces = it.permissions.isAllowEditAllPlaces,
                isAllowDeleteAllPlaces = it.permissions.isAllowDeleteAllPlaces,
                isAllowViewNotifications = it.permissions.isAllowViewNotifications,
                isAllowDeleteNotifications = it.permissions.isAllowDeleteNotifications,
                isAllowManageNotifications = it.permissions.isAllowManageNotifications,
            )
        }
    }

    /**
     * Each column is parsed on its own by ERolePermission.fromString and the role by
     * ERole.fromString, so a new permission needs a column here, in
     * mapRolePermissionsListDtoToDbModelList and in RolePermissions.
     */
    fun mapRolePermissionDbModelToEntity(dbModel: TrackerUserRolePermissionDbModel) =
        RolePermissions(
            role = ERole.fromString(dbModel.role),
            isAllowInvite = ERolePermission.fromString(dbModel.isAllowInvite),
            isAllowLeaveGroup = ERolePermission.fromString(dbModel.isAllowLeaveGroup),
            isAllowDeleteGroup = ERolePermission.fromString(dbModel.isAllowDeleteGroup),
            isAllowDeleteUser = ERolePermission.fromString(dbModel.isAllowDeleteUser),
            isAllowManagePermissions = ERolePermission.fromString(dbModel.isAllowManagePermissions),
            isAllowCreatePlace = ERolePermission.fromString(dbModel.isAllowCreatePlace),
            isAllowViewPlace = ERolePermission.fromString(dbModel.isAllowViewPlace),
            isAllowEditOwnPlace = ERolePermission.fromString(dbModel.isAllowEditOwnPlace),
            isAllowDeleteOwnPlace = ERolePermission.fromString(dbModel.isAllowDeleteOwnPlace),
            isAllowEditAllPlaces = ERolePermission.fromString(dbModel.isAllowEditAllPlaces),
            isAllowDeleteAllPlaces = ERolePermission.fromString(dbModel.isAllowDeleteAllPlaces),
            isAllowViewNotifications = ERolePermission.fromString(dbModel.isAllowViewNotifications),
            isAllowDeleteNotifications = ERolePermission.fromString(dbModel.isAllowDeleteNotifications),
            isAllowManageNotifications = ERolePermission.fromString(dbModel.isAllowManageNotifications),
        )

    /**
     * Maps each row with mapRolePermissionDbModelToEntity and keeps the input order.
     */
    fun mapRolePermissionsDbModelToEntityList(dbModelList: List<TrackerUserRolePermissionDbModel>): List<RolePermissions> {
        return dbModelList.map {
            mapRolePermissionDbModelToEntity(it)
        }
    }

    /**
     * Copies fields unchanged; the list keeps the server's order and is not sorted by priority
     * here.
     */
    fun mapFaqDtoListToFaqListEntity(dto: List<FaqDto>): List<Faq> {
        return dto.map {
            Faq(
                id = it.id,
                priority = it.priority,
                title = it.title,
                description = it.description
            )
        }
    }

    /**
     * Copies scalar fields unchanged and sends the nested permissions object and feature list
     * through mapUserPermissionDtoToEntity and mapUserFeaturesDtoListToEntityList. The raw-named
     * price fields and the plain price fields are passed through separately, and neither is
     * computed from the other here.
     */
    fun mapSubscriptionDtoListToSubscriptionListEntity(dto: List<SubscriptionDto>): List<Subscription> {
        return dto.map {
            Subscription(
                id = it.id,
                name = it.name,
                sysName = it.sysName,
                shortNumber = it.shortNumber,
                activationCode = it.activationCode,
                trialPeriod = it.trialPeriod,
                subscriptionPeriod = it.subscriptionPeriod,
                priceRaw = it.priceRaw,
                dailyPriceRaw = it.dailyPriceRaw,
                rewardPriceRaw = it.rewardPriceRaw,
                isActive = it.isActive,
                isFreemium = it.isFreemium,
                isAllowReward = it.isAllowReward,
                isAllowReturn = it.isAllowReturn,
                isAllowFamilyTracker = it.isAllowFamilyTracker,
                limitFamilyTrackerPlace = it.limitFamilyTrackerPlace,
                limitFamilyTrackerBells = it.limitFamilyTrackerBells,
                limitFamilyTrackerBellsHold = it.limitFamilyTrackerBellsHold,
                weight = it.weight,
                isDefault = it.isDefault,
                permissions = mapUserPermissionDtoToEntity(it.permissions),
                features = mapUserFeaturesDtoListToEntityList(it.features),
                description = it.description,
                price = it.price,
                dailyPrice = it.dailyPrice,
                currency = it.currency,
                period = it.period,
                rewardPrice = it.rewardPrice
            )
        }
    }

    /**
     * Copies every permission flag with no defaults applied; within this class only
     * mapSubscriptionDtoListToSubscriptionListEntity calls it.
     */
    private fun mapUserPermissionDtoToEntity(dto: UserPermissionsDto) =
        UserPermissions(
            isAllowEsticker = dto.isAllowEsticker,
            isAllowDeviceLock = dto.isAllowDeviceLock,
            isAllowDeviceScreenshot = dto.isAllowDeviceScreenshot,
            isAllowDeviceLocation = dto.isAllowDeviceLocation,
            isAllowDeviceIpAddress = dto.isAllowDeviceIpAddress,
            isAllowDeviceSiren = dto.isAllowDeviceSiren,
            isAllowDeviceWipe = dto.isAllowDeviceWipe,
            isAllowDeviceWidget = dto.isAllowDeviceWidget,
            isAllowDeviceWallpaper = dto.isAllowDeviceWallpaper,
            isAllowDeviceLocationSharing = dto.isAllowDeviceLocationSharing,
            isAllowDeviceBatteryMonitor = dto.isAllowDeviceBatteryMonitor,
            isAllowDeviceLocationETA = dto.isAllowDeviceLocationETA,
            isAllowDeviceSecurity = dto.isAllowDeviceSecurity
        )

    /**
     * A null title or description becomes an empty string, while enabled is copied as is; an empty
     * feature list gives an empty list.
     */
    private fun mapUserFeaturesDtoListToEntityList(list: List<UserFeaturesDto>): List<UserFeatures> {
        return list.map {
            UserFeatures(
                title = it.title ?: "",
                description = it.description ?: "",
                isEnabled = it.enabled
            )
        }
    }

    /**
     * Passes each item to mapUserSocialNetworksDtoToEntity and keeps the input order.
     */
    fun mapUserSocialNetworksListDtoToListEntity(dtoList: List<SocialNetworkDto>): List<UserSocialNetwork> {
        return dtoList.map {
            mapUserSocialNetworksDtoToEntity(it)
        }
    }

    /**
     * Converts only type, through ESocialNetworkType.fromString. Ids, tokens and profile fields
     * are copied unchanged, so the entity carries the same token and refreshToken the server
     * returned.
     */
    fun mapUserSocialNetworksDtoToEntity(dto: SocialNetworkDto) =
        UserSocialNetwork(
            id = dto.id,
            type = ESocialNetworkType.fromString(dto.type),
            clientId = dto.clientId,
            token = dto.token,
            refreshToken = dto.refreshToken,
            name = dto.name,
            nickName = dto.nickName,
            email = dto.email,
            isVerified = dto.isVerified,
        )
}
