/*
 * Holds app-wide constants and a few computed values: endpoints, a phone input mask with a
 * matching regex, notification and intent keys, location intervals, navigation targets and refresh
 * periods. Most members are compile-time constants. The refresh periods and the language values
 * are getters, so the language values are re-read from the current app locales each time they are
 * used.
 */
package ua.alrarel.pm.common

import androidx.appcompat.app.AppCompatDelegate
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import java.util.Locale

object Common {

    // base
    const val BASE_URL =
        "https://my.service.example/"
    const val TERMS =
        "https://www.service.example/documents/License_Agreement.html"
    const val SERVICE = "https://www.service.example/documents/Privacy_Policy_ua.html"

    /**
     * A decoro mask that formats input as +38 (0XX) XXX XX XX, leaving nine digit slots for the
     * user to type. Decoration-tagged slots mark the spaces and brackets as formatting only, while
     * the hard-coded '+', '3', '8' and '0' stay part of the value.
     */
    val UA_PHONE_NUMBER: Array<Slot> = arrayOf(
        PredefinedSlots.hardcodedSlot('+'), //   index 0
        PredefinedSlots.hardcodedSlot('3'), //   index 1
        PredefinedSlots.hardcodedSlot('8'), //   index 2
        PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION), //   index 3
        PredefinedSlots.hardcodedSlot('(').withTags(Slot.TAG_DECORATION), //   index 4
        PredefinedSlots.hardcodedSlot('0'), //   index 5
        PredefinedSlots.digit(), //              index 6
        PredefinedSlots.digit(), //              index 7
        PredefinedSlots.hardcodedSlot(')').withTags(Slot.TAG_DECORATION), //   index 8
        PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION), //   index 9
        PredefinedSlots.digit(), //              index 10
        PredefinedSlots.digit(), //              index 11
        PredefinedSlots.digit(), //              index 12
        PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION), //   index 13
        PredefinedSlots.digit(), //              index 14
        PredefinedSlots.digit(), //              index 15
        PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION), //   index 16
        PredefinedSlots.digit(), //              index 17
        PredefinedSlots.digit(), //              index 18
    )

    /**
     * Splits twelve digits into 2-3-3-2-2 groups, matching the mask layout after '+'; for example,
     * 380441112233 gives 38, 044, 111, 22 and 33.
     */
    val regexPhone = "(\\d{2})(\\d{3})(\\d{3})(\\d{2})(\\d{2})".toRegex()

    const val NOTIFICATION_CHANNEL_ID = "alrarel_protect_mobile_channel"
    const val NOTIFICATION_TRACKER_ID = 1
    const val NOTIFICATION_SIREN_ID = 2

    const val ACCOUNT_PREFERENCES_NAME = "account_preferences"
    const val AVATAR = "radar_avatar"
    const val PLATFORM = "android"

    // otp
    const val OTP_TIMER = 120
    const val OTP_TIMER_FIRST = 30
    const val OTP_LENGTH = 6
    const val UNSELECTED_GROUP_ID = -1

    // Photo
    const val PHOTO_FILE_MAX_SIZE = 2_000_000L

    // Keys
    const val GROUP_ID = "GROUP_ID"
    const val USER_ID = "USER_ID"
    const val OTP = "OTP"

    // Country
    const val UA_PHONE_START_NUMBER = "+38 (0"

    // Language
    const val ENGLISH = "en"
    const val UKRAINE = "uk"

    const val UKRAINE_CODE = "uk-UA"
    const val ENGLISH_CODE = "en"

    const val INTENT_ACTION_GROUP_ID = "INTENT_ACTION_GROUP_ID"
    const val INTENT_ACTION_LOCATION_REQUEST = "INTENT_ACTION_LOCATION_REQUEST"
    const val INTENT_ACTION_ALERT = "INTENT_ACTION_ALERT"
    const val INTENT_ACTION_LOGOUT = "INTENT_ACTION_LOGOUT"

    // Service
    const val ACTION_START_OR_RESUME_SERVICE = "ACTION_START_OR_RESUME_SERVICE"
    const val ACTION_STOP_SERVICE = "ACTION_STOP_SERVICE"
    const val TIME_TO_COLLECT_GET_LOCATION = 10
    /**
     * Values are in milliseconds: 30 * 60 * 1000 = 1,800,000 (30 min) normally with a fastest of
     * 900,000 (15 min), while the live pair below tightens this to 60,000 and 30,000.
     */
    const val DEFAULT_LOCATION_UPDATE_INTERVAL = 30 * 60 * 1000L
    const val DEFAULT_FASTEST_LOCATION_INTERVAL = 15 * 60 * 1000L
    const val LIVE_LOCATION_UPDATE_INTERVAL = 60 * 1000L
    const val LIVE_FASTEST_LOCATION_INTERVAL = 30 * 1000L

    // Goto
    const val GOTO_CREATE_GROUP = "goto.create_group"
    const val GOTO_CREATE_PLACE = "goto.create_place"
    const val GOTO_AIR_ALERTS = "goto.air_alerts_map"
    const val GOTO_MAP = "goto.map"
    const val GOTO_SECURITY = "goto.security_settings"
    const val GOTO_SUBSCRIPTION = "goto.subscription"
    const val GOTO_REGISTRATION = "goto.registration"
    const val TRACKER_ROLE_REQUEST = "tracker.role_request"

    const val MAP_ZOOM = 15f
    const val MAP_ZOOM_AQI = 17f
    const val MAP_PLACE_ZOOM = 14f

    // Request
    const val REQUEST_CODE = 100
    const val SNACK_DURATION = 3_000
    /**
     * Uses a 24-hour clock with minute precision and has no seconds or zone.
     */
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm"

    // Splash
    const val SPLASH_TIMER = 500L

    // regex
    const val REGEX_NAME = "[a-zA-яА-Яа-яёЁЇїІіЄєҐґ\\-\\s\\' ]+"
    const val REGEX_LAST_NAME = "[a-zA-яА-Яа-яёЁЇїІіЄєҐґ\\-\\s\\' ]+"

    // File name
    const val photoFileNameFront = "alrarel_photo_front"
    const val photoFileNameBack = "alrarel_photo_back"
    const val photoFileNameLock = "alrarel_photo_lock"

    // Email verification
    const val EMAIL_VERIFICATION_TIMER = 30
    const val EMAIL_VERIFICATION_CODE_LENGTH = 4

    const val DAY_2 = 2
    const val DAY_5 = 5
    const val DAY_10 = 10

    // second
    const val SECOND_DEBUG_1 = 5
    const val SECOND_DEBUG_2 = 15
    const val SECOND_DEBUG_3 = 60

    const val TIME_HOUR = 20

    /**
     * These are getters rather than constants, so every read recomputes the product.
     */
    val updateGroups get() = 30L * 1000L // 30 sec
    val updateLocation get() = 1L * 60L * 1000L // 1 min
    val updateAlerts get() = 1L * 60L * 1000L // 1 min
    val updateTariffSlider get() = 6L * 1000L //6 sec

    val applicationLanguage: String
        get() {
            // toLanguageTags returns an empty string when no per-app locale is set, so the device
            // language is used instead.
            val current = AppCompatDelegate.getApplicationLocales().toLanguageTags()
                .ifEmpty { Locale.getDefault().language }
            // This is a substring test over the whole tag list: "uk-UA,en" or "en-GB" both give
            // English, while any tag list without "en", such as "de", falls back to Ukrainian.
            return if (current.contains(ENGLISH)) ENGLISH else UKRAINE
        }

    /**
     * Builds the Locale from the language, country and variant strings as written; only the
     * English case uses the bare language.
     */
    val defaultLocale get() = if (applicationLanguage == ENGLISH) Locale(ENGLISH) else Locale(UKRAINE, "Ukraine", "uk_UA")

}
