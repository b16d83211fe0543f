/*
 * Describes one entry of an AirAlertDto's types array: an id, an alert type name and an update
 * time kept as unparsed text.
 */
package ua.alrarel.pm.data.network.model.alerts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AirAlertTypeDto(
    @SerializedName("id") @Expose var id: Int,
    @SerializedName("alertType") @Expose var alertType: String?,
    @SerializedName("updatedAt") @Expose var updatedAt: String?
)
