package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each row holds one distinct invite code.
 */
@Entity(tableName = "my_invite")
data class MyInviteDbModel(
        @ColumnInfo(name = "invite_code") @PrimaryKey var inviteCode: String
)
