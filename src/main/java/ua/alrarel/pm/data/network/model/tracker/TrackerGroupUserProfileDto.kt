/*
 * Holds one group member's profile as the tracker API sends it, with each property bound to its
 * JSON key through @SerializedName.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Contact and avatar fields are nullable and default to null, battery defaults to 0 and hasGps to
 * false, while id, presence and locations have no defaults; locations nests TrackerLocationDto
 * entries.
 */
data class TrackerGroupUserProfileDto(
    @SerializedName("id") @Expose var id: Int,
    @SerializedName("firstName") @Expose var firstName: String? = null,
    @SerializedName("lastName") @Expose var lastName: String? = null,
    @SerializedName("msisdn") @Expose var msisdn: String? = null,
    @SerializedName("additionalPhone") @Expose var additionalPhone: String? = null,
    @SerializedName("email") @Expose var email: String? = null,
    @SerializedName("avatar") @Expose var avatar: String? = null,
    @SerializedName("avatarHash") @Expose var avatarHash: String? = null,
    @SerializedName("battery") @Expose var battery: Int = 0,
    @SerializedName("presence") @Expose var presence: TrackerUserPresenceDto,
    @SerializedName("locations") @Expose var locations: List<TrackerLocationDto>,
    @SerializedName("hasGps") @Expose var hasGps: Boolean = false,
)
