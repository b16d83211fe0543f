/*
 * Holds one contact's details plus a selection flag. Every field has a default, so Contact() is
 * valid, and it is Parcelable.
 */
package ua.alrarel.pm.domain.contacts.entity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Contact(
    var id: Int = 0,
    var displayName: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var msisdn: String = "",
    var email: String = "",
    var avatar: ByteArray? = null,
    var isSelected: Boolean = false
) : Parcelable
