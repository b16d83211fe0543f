/*
 * Holds one notification topic read from JSON: buildFrom and buildTo numbers, a randSec value, and
 * url, title and body strings that stay null when absent.
 */
package ua.alrarel.pm.data.network.model.directory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationTopicDto(
    @SerializedName("buildFrom") @Expose var buildFrom: Int,
    @SerializedName("buildTo") @Expose var buildTo: Int,
    @SerializedName("randSec") @Expose var randSec: Int,
    @SerializedName("url") @Expose var url: String? = null,
    @SerializedName("title") @Expose var title: String? = null,
    @SerializedName("body") @Expose var body: String? = null
)
