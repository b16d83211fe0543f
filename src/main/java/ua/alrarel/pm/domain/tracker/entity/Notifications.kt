/*
 * Bundles a list of notifications with its counts, and sets moreAvailable when further items exist
 * beyond data.
 */
package ua.alrarel.pm.domain.tracker.entity

data class Notifications(
        var totalCount: Int,
        var unreadCount: Int,
        var moreAvailable: Boolean,
        var data: List<Notification>
)
