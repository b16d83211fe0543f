/*
 * Turns an ErrorResponse into what the UI shows: a title, a description and an EError presentation
 * type. Everything is decided once in init. The server's subject becomes the title and its title
 * becomes the description. The numeric code then picks the type, and for codes 50000 to 50005 it
 * also picks string resources from the context. Any validation entries finally turn the type into
 * VALIDATION unless it is SILENT.
 */
package ua.alrarel.pm.domain.response

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ua.alrarel.pm.R

class BaseErrorResponse(context: Context?, errorResponse: ErrorResponse) {

    companion object {

        /**
         * Server codes, matched only in init's when; any code not listed falls to its else branch.
         */
        private const val ERR_SUBSCRIPTION = 10003
        private const val ERR_NO_FILE = 10005
        private const val ERR_NO_FILE_HASH = 10006
        private const val ERR_UPLOAD_FILE = 10007
        private const val ERR_TOO_MANY_REQUESTS = 10011
        private const val ERR_BLACKLIST = 10009
        private const val ERR_AUTH = 10002
        private const val ERR_BLOCKED_DEVICE = 10014
        private const val ERR_FT_NO_RIGHTS = 10016
        private const val ERR_BAD_CAMERA = 10015
        private const val ERR_NETWORK_ALREADY_LINKED = 10030
        private const val ERR_FT_USER_ALREADY_JOINED = 10021
        private const val ERR_FT_NEWER_LOCATIONS_EXISTS = 10023
        private const val ERR_FT_ADMIN_REQUIRED = 10025
        private const val ERR_GENERAL = 11111
        private const val ERR_OMNICELL_BAD_LINE = 10102

        /**
         * Unlike the server codes these are public; EMPTY_CODE is what the builder stores for a
         * null code.
         */
        const val EMPTY_CODE = 0
        const val UUID_ERROR = 50000
        const val RESPONSE_NULL = 50001
        const val EMPTY_LIST = 50002
        const val EMPTY_FILE = 50003
        const val UNKNOWN_HOST = 50004
        const val TIMEOUT = 50005

    }

    enum class EError(val value: String) : Parcelable {
        DIALOG("dialog"),
        TOAST("toast"),
        ACTION("action"),
        DATA("data"),
        SILENT("silent"),
        VALIDATION("validation"),
        LOGOUT("logout");

        companion object {
            /**
             * Keys are the lowercase value strings, not the constant names.
             */
            private val mapByValue = values().associateBy { it.value }

            @JvmField
            val CREATOR: Parcelable.Creator<EError> = Creator()

            /**
             * Unknown or null input falls back to DIALOG, e.g. fromString("popup") gives DIALOG.
             */
            fun fromString(value: String?): EError {
                return mapByValue[value] ?: DIALOG
            }
        }

        class Creator : Parcelable.Creator<EError> {
            override fun createFromParcel(parcel: Parcel): EError {
                // Reads the constant name written by writeToParcel, so valueOf matches; a missing
                // or unknown name throws.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EError?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes name, e.g. "DIALOG", not value, because createFromParcel looks it up with
            // valueOf.
            out.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Declared before init, so they are already initialized when init overwrites them. type stays
     * DIALOG for any code the when leaves alone, such as RESPONSE_NULL.
     */
    var title = ""
        private set
    var description = ""
        private set
    var type = EError.DIALOG
        private set
    val code: Int = errorResponse.code
    /**
     * Holds the same list object as errorResponse, not a copy.
     */
    val validation: List<ErrorResponse.Validation> = errorResponse.validation

    init {
        title = errorResponse.subject
        description = errorResponse.title
        // Choose how the error is presented based on its code
        when (code) {
            ERR_BLACKLIST,
            ERR_BLOCKED_DEVICE,
            ERR_FT_ADMIN_REQUIRED,
            ERR_FT_NO_RIGHTS -> type = EError.ACTION
            ERR_TOO_MANY_REQUESTS -> type = EError.DATA
            ERR_BAD_CAMERA,
            ERR_NO_FILE,
            ERR_NO_FILE_HASH,
            ERR_UPLOAD_FILE,
            ERR_NETWORK_ALREADY_LINKED,
            ERR_GENERAL,
            ERR_OMNICELL_BAD_LINE -> type = EError.TOAST
            ERR_SUBSCRIPTION -> type = EError.TOAST
            ERR_FT_USER_ALREADY_JOINED,
            ERR_FT_NEWER_LOCATIONS_EXISTS -> type = EError.SILENT
            ERR_AUTH -> type = EError.LOGOUT
            // Forces logout and takes the title from resources; the description keeps the server
            // text.
            UUID_ERROR -> {
                type = EError.LOGOUT
                title = context?.getString(R.string.error_uuid).toString()
            }
            // The type is not set here, so it stays DIALOG and only the texts come from resources.
            RESPONSE_NULL -> {
                title = context?.getString(R.string.error_default_title).toString()
                description = context?.getString(R.string.error_response).toString()
            }
            EMPTY_LIST -> {
                title = context?.getString(R.string.error_default_title).toString()
                description = context?.getString(R.string.error_list_empty).toString()
            }
            EMPTY_FILE -> {
                title = context?.getString(R.string.error_default_title).toString()
                description = context?.getString(R.string.error_file_empty).toString()
            }
            UNKNOWN_HOST -> {
                type = EError.TOAST
                title = context?.getString(R.string.error_default_title).toString()
                description = context?.getString(R.string.error_unknown_host).toString()
            }
            TIMEOUT -> {
                type = EError.TOAST
                title = context?.getString(R.string.error_default_title).toString()
                description = context?.getString(R.string.error_timeout).toString()
            }
            else -> {
                // Only unmatched codes get defaults for blank texts; a matched code such as
                // ERR_AUTH keeps an empty title as it is.
                if (title.isEmpty()) {
                    title = context?.getString(R.string.error_default_title).toString()
                }
                if (description.isEmpty()) {
                    description = context?.getString(R.string.error_default_description).toString()
                }
            }
        }
        // Runs after the when, so it overrides every type but SILENT. For example, code 10002 with
        // one validation entry ends as VALIDATION, not LOGOUT.
        if (validation.isNotEmpty() && type != EError.SILENT) {
            type = EError.VALIDATION
        }
    }

}
