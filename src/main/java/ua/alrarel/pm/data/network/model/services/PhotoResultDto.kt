/*
 * Holds a photo result read from or written to JSON: a url and an integer id, both nullable with
 * no default.
 */
package ua.alrarel.pm.data.network.model.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhotoResultDto(
    @Expose
    @SerializedName("url")
    var url: String?,
    @Expose
    @SerializedName("id")
    var id: Int?

)
