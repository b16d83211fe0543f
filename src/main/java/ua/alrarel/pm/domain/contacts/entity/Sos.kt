/*
 * Holds a success flag, hash and link, which default to false and empty strings, and is
 * Parcelable.
 */
package ua.alrarel.pm.domain.contacts.entity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Sos(
    var isSuccess: Boolean = false,
    var hash: String = "",
    var link: String = ""
) : Parcelable
