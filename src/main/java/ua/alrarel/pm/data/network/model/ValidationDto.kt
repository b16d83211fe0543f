/*
 * Gson model pairing a field name with an error message; both values are nullable.
 */
package ua.alrarel.pm.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidationDto(
    @SerializedName("field") @Expose val field: String?,
    @SerializedName("error") @Expose val error: String?
)
