/*
 * Gson model holding one boolean taken from the JSON "success" key.
 */
package ua.alrarel.pm.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuccessResultDto(
    @SerializedName("success") @Expose var success: Boolean
)
