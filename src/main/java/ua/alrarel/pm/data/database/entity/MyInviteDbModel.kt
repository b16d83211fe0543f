package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Queries must spell the table "my_inivte". Each row holds one distinct invite code.
 */
@Entity(tableName = "my_inivte", indices = arrayOf(Index(value = "invite_code", unique = true)))
data class MyInviteDbModel(
        @ColumnInfo(name = "invite_code") @PrimaryKey var inviteCode: String
)
