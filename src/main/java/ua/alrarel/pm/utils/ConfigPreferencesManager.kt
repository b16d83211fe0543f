package ua.alrarel.pm.utils

import ua.alrarel.pm.domain.account.entity.UserConfigPreferences

/**
 * Packs UserConfigPreferences into the config's preferences int: bit 0 is isDeviceLock, then each
 * field in declaration order up to bit 8, isAirQuality.
 */
object ConfigPreferencesManager {

    fun getPreferencesFromInt(preferences: Int?): UserConfigPreferences {
        val value = preferences ?: 0
        fun bit(i: Int) = value and (1 shl i) != 0
        return UserConfigPreferences(bit(0), bit(1), bit(2), bit(3), bit(4), bit(5), bit(6), bit(7), bit(8))
    }

    fun getIntFromPreferences(preferences: UserConfigPreferences): Int = with(preferences) {
        listOf(isDeviceLock, isCamera, isLocation, isSiren, isWipe, isSecurity, isAirAlert, isOtherAlert, isAirQuality)
            .foldIndexed(0) { i, acc, on -> if (on) acc or (1 shl i) else acc }
    }
}
