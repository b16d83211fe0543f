package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "contacts", indices = arrayOf(Index(value = "id", unique = true)))
/**
 * Equality and hashCode compare photo by array identity, so copies with equal bytes differ. photo
 * has no default.
 */
data class ContactDbModel(
        var msisdn: String = "0",
        @PrimaryKey @ColumnInfo(name = "id") var id: Int = 0,
        var displayName: String = "",
        var firstName: String = "",
        var lastName: String = "",
        var email: String = "",
        var photo: ByteArray?
)
