package ua.alrarel.pm.domain.tracker.entity

/**
 * One member's alerts for a place; the name and avatar are filled from the local members.
 */
data class PlaceSettings(
    var userId: Int,
    var firstName: String = "",
    var lastName: String = "",
    var avatar: String = "",
    var trackEnter: Boolean,
    var trackLeave: Boolean
)
