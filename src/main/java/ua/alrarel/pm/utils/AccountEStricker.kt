/*
 * Mutable holder for a single eSticker string, which is empty by default.
 */
package ua.alrarel.pm.utils

data class AccountEStricker(
    var eSticker: String = ""
)
