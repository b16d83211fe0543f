package ua.alrarel.pm.domain.services.entity

/**
 * Body of the notifications seen call: {"ids": [...]}.
 */
data class NotificationIdsBody(
    val ids: List<Int>
)
