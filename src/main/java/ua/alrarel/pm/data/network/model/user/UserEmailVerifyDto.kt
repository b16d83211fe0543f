/*
 * Pairs a user id with a hash for email verification, as Gson-mapped JSON.
 */
package ua.alrarel.pm.data.network.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserEmailVerifyDto(
    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("hash")
    var hash: String? = null
)
