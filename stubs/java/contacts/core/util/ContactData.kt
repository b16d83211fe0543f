// Stand-in for contacts-android's contacts.core.util (io.github.vestrel00.contacts-android:core),
// which no registry serves: the phone and name lists of a contact.
package contacts.core.util

import contacts.core.entities.Contact
import contacts.core.entities.Name
import contacts.core.entities.Phone

fun Contact.phoneList(): List<Phone> = phones

fun Contact.nameList(): List<Name> = names
