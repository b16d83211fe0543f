// Stand-in for contacts-android's Contacts API (io.github.vestrel00.contacts-android:core), which no
// registry serves: only query().find(), reading the phone book through the ContentResolver.
package contacts.core

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import contacts.core.entities.Contact
import contacts.core.entities.Name
import contacts.core.entities.Phone as PhoneEntity

class Contacts(private val context: Context) {

    fun query(): Query = Query(context)

    class Query(private val context: Context) {

        /**
         * Every contact that has a phone number or a structured name, with those data rows.
         */
        fun find(): List<Contact> {
            val contacts = LinkedHashMap<Long, Contact>()
            context.contentResolver.query(
                Data.CONTENT_URI,
                arrayOf(
                    Data.CONTACT_ID, Data.MIMETYPE, Data.PHOTO_THUMBNAIL_URI, Phone.NORMALIZED_NUMBER,
                    StructuredName.DISPLAY_NAME, StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME
                ),
                "${Data.MIMETYPE} IN (?, ?)",
                arrayOf(Phone.CONTENT_ITEM_TYPE, StructuredName.CONTENT_ITEM_TYPE),
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val contact = contacts.getOrPut(cursor.getLong(0)) {
                        Contact(cursor.getLong(0), cursor.getString(2)?.let { Uri.parse(it) })
                    }
                    if (cursor.getString(1) == Phone.CONTENT_ITEM_TYPE) {
                        contact.phones.add(PhoneEntity(cursor.getString(3)))
                    } else {
                        contact.names.add(Name(cursor.getString(4), cursor.getString(5), cursor.getString(6)))
                    }
                }
            }
            return contacts.values.toList()
        }
    }
}
