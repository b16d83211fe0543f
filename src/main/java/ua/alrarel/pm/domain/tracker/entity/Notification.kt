/*
 * Describes one event in a group along with whether it has been seen; eventData is typed Any, so
 * readers must cast it.
 */
package ua.alrarel.pm.domain.tracker.entity

import ua.alrarel.pm.domain.tracker.enums.EEventType

data class Notification(
    var id: Int,
    var groupId: Int,
    var eventType: EEventType,
    var eventData: Any,
    var createdAt: String,
    var isSeen: Boolean
)
