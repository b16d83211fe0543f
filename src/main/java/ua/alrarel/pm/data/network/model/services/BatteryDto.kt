/*
 * Carries a single integer battery value under the JSON key battery.
 */
package ua.alrarel.pm.data.network.model.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BatteryDto(
    @Expose
    @SerializedName("battery")
    var battery: Int
)
