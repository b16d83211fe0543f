/*
 * Carries one tracker notification for a group, including its event type, payload, creation time
 * and seen flag.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * eventData stays a generic JsonElement, so the payload for each eventType must be read by the
 * caller.
 */
data class TrackerNotificationDto(
    @SerializedName("id") @Expose var id: Int,
    @SerializedName("groupId") @Expose var groupId: Int,
    @SerializedName("eventType") @Expose var eventType: String?,
    @SerializedName("eventData") @Expose var eventData: JsonElement?,
    @SerializedName("createdAt") @Expose var createdAt: String?,
    @SerializedName("isSeen") @Expose var isSeen: Boolean
)
