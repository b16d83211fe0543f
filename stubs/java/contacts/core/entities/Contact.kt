// Stand-in for contacts-android's entities (io.github.vestrel00.contacts-android:core), which no
// registry serves: a contact with its phone and name rows, as Contacts.query().find() reads them.
package contacts.core.entities

import android.net.Uri

class Contact(val id: Long, val photoThumbnailUri: Uri?) {
    internal val phones = mutableListOf<Phone>()
    internal val names = mutableListOf<Name>()
}

class Phone(val normalizedNumber: String?)

class Name(val displayName: String?, val givenName: String?, val familyName: String?)
