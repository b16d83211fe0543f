/*
 * Describes one secret question read from JSON by its id and isActive flag, with a fieldType
 * string and name that may be null.
 */
package ua.alrarel.pm.data.network.model.directory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SecretQuestionsDto(
    @SerializedName("id") @Expose var id: Int,
    @SerializedName("isActive") @Expose var isActive: Boolean,
    @SerializedName("fieldType") @Expose var fieldType: String? = null,
    @SerializedName("name") @Expose var name: String? = null
)
