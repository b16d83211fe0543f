/*
 * Holds whether wipe protection is switched on, defaulting to off.
 */
package ua.alrarel.pm.utils

data class AccountProtectionWipe(
    var isWipeOn : Boolean = false
)
