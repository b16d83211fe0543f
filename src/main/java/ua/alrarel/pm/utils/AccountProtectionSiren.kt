/*
 * Siren settings: enabled flag, siren state and siren time value.
 */
package ua.alrarel.pm.utils

data class AccountProtectionSiren(
    var isSirenOn : Boolean = false,
    var isSiren : Boolean = false,
    var sirenTime : Int = 0
)
