/*
 * Lists the alert kinds with their string codes, parses codes back to constants, and is
 * Parcelable.
 */
package ua.alrarel.pm.domain.alert.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class EAlertType(val value: String) : Parcelable {
    NUCLEAR("NUCLEAR"),
    CHEMICAL("CHEMICAL"),
    ARTILLERY("ARTILLERY"),
    URBAN_FIGHTS("URBAN_FIGHTS"),
    AIR("AIR"),
    UNKNOWN("UNKNOWN"),
    NULL("NULL");

    companion object {
        /**
         * Built once, keyed by each constant's code.
         */
        private val mapByValue: Map<String, EAlertType> = values().associateBy(EAlertType::value)

        // Unknown or missing values map to NULL
        fun fromString(value: String?): EAlertType {
            // Matching is exact, so "air" yields NULL, not AIR.
            return mapByValue[value] ?: NULL
        }
    }
}
