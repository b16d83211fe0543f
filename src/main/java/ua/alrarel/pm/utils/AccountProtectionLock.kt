/*
 * Lock settings: enabled flag, lock state, password and lock time.
 */
package ua.alrarel.pm.utils

data class AccountProtectionLock(
    var isLockOn: Boolean = false,
    var isLock: Boolean = false,
    var password: String = "",
    var lockTime: Int = 0
)
