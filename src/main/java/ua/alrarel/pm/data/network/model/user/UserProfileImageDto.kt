/*
 * Gson model for a user's profile image: an optional url and hash, both null when absent.
 */
package ua.alrarel.pm.data.network.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserProfileImageDto (
    @Expose
    @SerializedName("url")
    var url : String? = null, // url фото
    @Expose
    @SerializedName("hash")
    var hash: String? = null
)
