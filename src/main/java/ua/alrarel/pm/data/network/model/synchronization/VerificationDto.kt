/*
 * Gson maps the JSON keys uuid and allowTrial here; only uuid may be null.
 */
package ua.alrarel.pm.data.network.model.synchronization

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerificationDto(
    @Expose
    @SerializedName("uuid")
    var uuid: String? = null,
    @Expose
    @SerializedName("allowTrial")
    var allowTrial: Boolean
)
