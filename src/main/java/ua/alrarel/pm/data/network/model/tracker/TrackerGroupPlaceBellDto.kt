/*
 * Pairs a place id with its isBell flag, for Gson to read or write as JSON.
 */
package ua.alrarel.pm.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGroupPlaceBellDto(
    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("isBell")
    var isBell: Boolean

)
