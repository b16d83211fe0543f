package ua.alrarel.pm.data.network.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One feature line of a subscription.
 */
data class UserFeaturesDto(
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("description")
    var description: String? = null,
    @Expose
    @SerializedName("enabled")
    var enabled: Boolean
)
