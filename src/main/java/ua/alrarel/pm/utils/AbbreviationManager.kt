/*
 * Builds initials from two names. Each name is trimmed and its first character is title-cased in
 * the default locale. A blank first name yields "A", and a blank second name adds nothing.
 */
package ua.alrarel.pm.utils

import java.util.Locale

object AbbreviationManager {

    fun getAbbreviation(first: String, second: String): String {
        // Example: (" anna ", "lee") gives "AL", ("", "lee") gives "AL", and ("bo", " ") gives
        // "B".
        val fn = if (first.isNotBlank()) {
            first.trim().replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()) else it.toString() }.first()
        } else "A"
        val ln = if (second.isNotBlank()) {
            second.trim().replaceFirstChar { if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()) else it.toString() }.first()
        } else ""
        return "$fn$ln"
    }
}
