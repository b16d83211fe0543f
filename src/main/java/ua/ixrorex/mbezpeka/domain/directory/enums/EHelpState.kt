/*
 * Pairs each help state with its string form and parses strings back, and is parcelable so values
 * can travel in bundles.
 */
package ua.ixrorex.mbezpeka.domain.directory.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class EHelpState(val state: String) : Parcelable {
    ACTIVE("active"),
    DEACTIVATE("deactivate");

    companion object {
        private val mapByPresence = mutableMapOf<String, EHelpState>().apply {
            values().forEach {
                put(it.state, it)
            }
        }

        /**
         * Null or unknown strings become DEACTIVATE.
         */
        fun fromString(state: String?) = mapByPresence[state] ?: DEACTIVATE
    }
}
