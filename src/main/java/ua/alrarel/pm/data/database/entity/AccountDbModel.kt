package ua.alrarel.pm.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Single account table. Without autoGenerate, an id left at its default of 0 is stored as 0, so
 * such rows all share one key.
 */
@Entity(tableName = "user_account")
data class AccountDbModel(
    @PrimaryKey var id : Int = 0,
    @ColumnInfo(name = "user_id") var userId:Int?,
    @ColumnInfo(name = "msisdn") var msisdn:String?,
    @ColumnInfo(name = "subscription_id") var subscriptionId:Int?,
    @ColumnInfo(name = "additional_phone") var additionalPhone:String?,
    @ColumnInfo(name = "first_name") var firstName:String?,
    @ColumnInfo(name = "last_name") var lastName:String?,
    @ColumnInfo(name = "e_sticker") var eSticker:String?,
    @ColumnInfo(name = "status") var status:String?,
    @ColumnInfo(name = "sub_status") var subStatus:String?,
    @ColumnInfo(name = "family_tracker_bells") var familyTrackerBells:Int = 0,
    @ColumnInfo(name = "family_tracker_bells_remains") var familyTrackerBellsRemains:Int = 0,
    @ColumnInfo(name = "avatar") var avatar:String?,
    @ColumnInfo(name = "uuid") var uuid:String?,
    @ColumnInfo(name = "auth") var auth:Boolean
)
