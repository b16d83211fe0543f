/*
 * Mutable holder for a notification flag, off by default.
 */
package ua.alrarel.pm.utils

data class NotifyAfterRegistration(
    var isNotifyOn: Boolean = false
)
