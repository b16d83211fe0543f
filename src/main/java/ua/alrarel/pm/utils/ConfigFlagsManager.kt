package ua.alrarel.pm.utils

import ua.alrarel.pm.domain.account.entity.UserConfigFlags

/**
 * Packs UserConfigFlags into the config's flags int: bit 0 is isSMSChanel, then each field in
 * declaration order up to bit 13, isVolumeUp.
 */
object ConfigFlagsManager {

    fun getFlagsFromInt(flags: Int?): UserConfigFlags {
        val value = flags ?: 0
        fun bit(i: Int) = value and (1 shl i) != 0
        return UserConfigFlags(
            bit(0), bit(1), bit(2), bit(3), bit(4), bit(5), bit(6),
            bit(7), bit(8), bit(9), bit(10), bit(11), bit(12), bit(13)
        )
    }

    fun getIntFromFlags(flags: UserConfigFlags): Int = with(flags) {
        listOf(
            isSMSChanel, isReceivingSMS, isSendingSMS, isCamera, isCameraOverlay, isGps, isWriteDisk,
            isCameraFront, isCameraBack, isAdminRights, isDozeMode, isBatterySaver, isDataSaver, isVolumeUp
        ).foldIndexed(0) { i, acc, on -> if (on) acc or (1 shl i) else acc }
    }
}
