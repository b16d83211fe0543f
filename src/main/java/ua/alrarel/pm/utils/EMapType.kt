package ua.alrarel.pm.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The map look chosen in the layers sheet; value is what StoreMapType keeps.
 */
@Parcelize
enum class EMapType(val value: String) : Parcelable {
    TRAFFIC("TRAFFIC"),
    STREET("STREET"),
    HYBRID("HYBRID");

    companion object {
        // A missing or unknown value gives TRAFFIC, the look the map starts with.
        fun fromString(value: String?): EMapType = values().firstOrNull { it.value == value } ?: TRAFFIC
    }
}
