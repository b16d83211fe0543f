/*
 * Room table of contacts keyed by the msisdn string, with names, email and an optional photo blob.
 */
package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Email uses NOCASE collation, so comparisons on it ignore ASCII letter case; id is an ordinary
 * column, not the key.
 */
@Entity(tableName = "contacts")
data class ContactDbModel(
        @PrimaryKey var msisdn: String = "0",
        @ColumnInfo(name = "id") var id: Int = 0,
        @ColumnInfo(name = "display_name") var displayName: String = "",
        @ColumnInfo(name = "first_name") var firstName: String = "",
        @ColumnInfo(name = "last_name") var lastName: String = "",
        @ColumnInfo(name = "email", collate = ColumnInfo.NOCASE) var email: String = "",
        var photo: ByteArray?
)
