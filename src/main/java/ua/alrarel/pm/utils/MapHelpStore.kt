/*
 * Mutable holder for two map help flags, both false by default.
 */
package ua.alrarel.pm.utils

data class MapHelpStore(
    var isMapHelp1: Boolean = false,
    var isMapHelp2: Boolean = false
)
