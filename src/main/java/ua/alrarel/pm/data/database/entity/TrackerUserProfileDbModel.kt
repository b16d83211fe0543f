package ua.alrarel.pm.data.database.entity

/**
 * Only the text fields are nullable; id, battery and hasGps always hold values.
 */
data class TrackerUserProfileDbModel(
    var id: Int,
    var firstName: String?,
    var lastName: String?,
    var msisdn: String?,
    var additionalPhone: String?,
    var email: String?,
    var avatar: String?,
    var avatarHash: String?,
    var battery: Int,
    var hasGps: Boolean
)
