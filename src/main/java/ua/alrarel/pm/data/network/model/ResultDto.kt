/*
 * Gson model holding one boolean taken from the JSON "result" key.
 */
package ua.alrarel.pm.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResultDto(
    @SerializedName("result") @Expose var result: Boolean
)
