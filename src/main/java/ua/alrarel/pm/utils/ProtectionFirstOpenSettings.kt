package ua.alrarel.pm.utils

/**
 * True until the Protection tab has been opened once.
 */
data class ProtectionFirstOpenSettings(
    var isFirstOpen: Boolean = true
)
