/*
 * Gson model of a JSON reply with a success flag plus optional hash and link strings, which stay
 * null when absent.
 */
package ua.alrarel.pm.data.network.model.sos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SosDto(
    @Expose
    @SerializedName("success")
    var success: Boolean,
    @Expose
    @SerializedName("hash")
    var hash: String? = null,
    @Expose
    @SerializedName("link")
    var link: String? = null
)
