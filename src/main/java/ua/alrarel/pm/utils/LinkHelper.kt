package ua.alrarel.pm.utils

import android.util.Patterns

object LinkHelper {

    /**
     * Every e-mail address in the text, in order of appearance.
     */
    fun getEmailAddressesInString(text: String): List<String> =
        Patterns.EMAIL_ADDRESS.toRegex().findAll(text).map { it.value }.toList()

    /**
     * Every http or https link in the text, in order of appearance.
     */
    fun getLinksInString(text: String): List<String> =
        Patterns.WEB_URL.toRegex().findAll(text).map { it.value }
            .filter { it.startsWith("http://") || it.startsWith("https://") }.toList()
}
