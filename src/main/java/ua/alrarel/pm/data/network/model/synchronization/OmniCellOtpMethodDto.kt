/*
 * Gson maps the JSON keys method and allowTrial here; a missing method stays null.
 */
package ua.alrarel.pm.data.network.model.synchronization

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OmniCellOtpMethodDto(
    @Expose
    @SerializedName("method")
    var method: String? = null,
    @Expose
    @SerializedName("allowTrial")
    var allowTrial: Boolean
)
