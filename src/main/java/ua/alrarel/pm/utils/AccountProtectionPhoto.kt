/*
 * Holds whether photo protection is switched on, defaulting to off.
 */
package ua.alrarel.pm.utils

data class AccountProtectionPhoto(
    var isPhotoOn : Boolean = false
)
