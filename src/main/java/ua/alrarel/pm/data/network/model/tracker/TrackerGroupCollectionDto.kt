/*
 * Bundles a JSON payload of groups, user profiles and one invite into a single Gson model by
 * composing the other tracker DTOs.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGroupCollectionDto(
    @Expose
    @SerializedName("groups")
    var groups: List<TrackerGroupDto>,
    @Expose
    @SerializedName("profiles")
    var profiles: List<TrackerGroupUserProfileDto>,
    @Expose
    @SerializedName("invite")
    var invite: TrackerGroupInviteDto
)
