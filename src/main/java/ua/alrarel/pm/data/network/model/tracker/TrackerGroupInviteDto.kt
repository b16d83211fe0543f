/*
 * Gson model of one group invite, tying the invite's own id to a group, an owner, a user and a
 * tracker user by Int ids.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The createdAt and usedAt timestamps stay raw strings, and nothing here parses them into dates.
 */
data class TrackerGroupInviteDto(
    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("groupId")
    var groupId: Int,
    @Expose
    @SerializedName("inviteCode")
    var inviteCode: String? = null,
    @Expose
    @SerializedName("role")
    var role: String? = null,
    @Expose
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @Expose
    @SerializedName("usedAt")
    var usedAt: String? = null,
    @Expose
    @SerializedName("ownerId")
    var ownerId: Int,
    @Expose
    @SerializedName("userId")
    var userId: Int,
    @Expose
    @SerializedName("trackerUserId")
    var trackerUserId: Int
)
