/*
 * Gson-mapped server error body with a code, title, subject and field-level validation messages.
 * The class has a no-argument constructor, so keys absent from the JSON keep the defaults below.
 */
package ua.alrarel.pm.domain.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ErrorResponse : Serializable {

    @SerializedName("code")
    @Expose
    var code: Int = 0

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("subject")
    @Expose
    var subject: String = ""

    @SerializedName("validation")
    @Expose
    var validation: MutableList<Validation> = ArrayList()

    /**
     * Each entry pairs a field name with its message; either may be null.
     */
    class Validation(@SerializedName("field") @Expose val field: String? = null, @SerializedName("error") @Expose
    val error: String? = null)

}
