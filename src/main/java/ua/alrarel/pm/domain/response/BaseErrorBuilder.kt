/*
 * Collects error fields into one ErrorResponse and wraps it in a BaseErrorResponse. responseBody
 * parses a server JSON body with Gson. title, description and code then overwrite single fields,
 * so the last call wins for each field. Each build call passes the held context and the same
 * ErrorResponse on.
 */
package ua.alrarel.pm.domain.response

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.ResponseBody

class BaseErrorBuilder(private val context: Context?) {

    private var errorResponse: ErrorResponse = ErrorResponse()

    fun responseBody(responseBody: ResponseBody?): BaseErrorBuilder {
        val parsed = try {
            // A null body leaves parsed null, and a malformed body is caught below and treated the
            // same way, so no field changes.
            responseBody?.charStream()?.let { Gson().fromJson(it, ErrorResponse::class.java) }
        } catch (e: JsonParseException) {
            null
        }
        parsed?.let { response ->
            errorResponse.title = response.title
            errorResponse.subject = response.subject
            errorResponse.code = response.code
            // Entries are appended rather than replaced, so two responseBody calls keep both
            // lists.
            if (response.validation.isNotEmpty()) {
                errorResponse.validation.addAll(response.validation)
            }
        }
        return this
    }

    fun title(title: String?): BaseErrorBuilder {
        // title() fills subject and description() fills title. BaseErrorResponse reads them back
        // crossed the same way, so this text ends up as the shown title.
        errorResponse.subject = title ?: ""
        return this
    }

    fun description(description: String?): BaseErrorBuilder {
        errorResponse.title = description ?: ""
        return this
    }

    fun code(code: Int?): BaseErrorBuilder {
        errorResponse.code = code ?: BaseErrorResponse.EMPTY_CODE
        return this
    }

    fun build(): BaseErrorResponse {
        return BaseErrorResponse(context, errorResponse)
    }

}
