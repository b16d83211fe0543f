/*
 * Gson maps one region's air-alert JSON object onto this class, turning each entry of its types
 * array into an AirAlertTypeDto.
 */
package ua.alrarel.pm.data.network.model.alerts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AirAlertDto(
    @SerializedName("regionSysname") @Expose var regionSysName: String?,
    @SerializedName("regionId") @Expose var regionId: Int,
    @SerializedName("regionGeoJsonId") @Expose var regionGeoJsonId: Int,
    @SerializedName("types") @Expose var alertType: List<AirAlertTypeDto>
)
