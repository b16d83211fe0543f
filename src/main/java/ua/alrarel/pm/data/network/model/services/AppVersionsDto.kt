/*
 * Holds one app version record for JSON exchange, with each property bound to the key named in its
 * SerializedName annotation.
 */
package ua.alrarel.pm.data.network.model.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * publishedAt and isCritical have no default values, so Kotlin code that builds this class must
 * always pass them.
 */
data class AppVersionsDto(

    @Expose
    @SerializedName("buildNum")
    var buildNum: String? = null,
    @Expose
    @SerializedName("platform")
    var platform: String? = null,

    @Expose
    @SerializedName("description")
    var description: String? = null,

    @Expose
    @SerializedName("url")
    var url: String? = null,

    @Expose
    @SerializedName("publishedAt")
    var publishedAt: String?,

    @Expose
    @SerializedName("isCritical")
    var isCritical: Boolean,
)
