/*
 * Carries one FAQ entry read from JSON: a numeric id and priority, plus a title and description
 * that stay null when absent.
 */
package ua.alrarel.pm.data.network.model.directory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FaqDto(
    @SerializedName("id") @Expose var id: Int,
    @SerializedName("priority") @Expose var priority: Int,
    @SerializedName("title") @Expose var title: String? = null,
    @SerializedName("description") @Expose var description: String? = null
)
