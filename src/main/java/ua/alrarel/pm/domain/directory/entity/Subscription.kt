package ua.alrarel.pm.domain.directory.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.alrarel.pm.domain.account.entity.UserFeatures
import ua.alrarel.pm.domain.account.entity.UserPermissions

/**
 * A tariff plan; the raw prices are numbers, the others the server's formatted text.
 */
@Parcelize
data class Subscription(
    val id: Int,
    val name: String?,
    val sysName: String?,
    val shortNumber: String?,
    val activationCode: String?,
    val trialPeriod: Int,
    val subscriptionPeriod: Int,
    val priceRaw: Float,
    val dailyPriceRaw: Float,
    val rewardPriceRaw: Float,
    val isActive: Boolean,
    val isFreemium: Boolean,
    val isAllowReward: Boolean,
    val isAllowReturn: Boolean,
    val isAllowFamilyTracker: Boolean,
    val limitFamilyTrackerPlace: Int,
    val limitFamilyTrackerBells: Int,
    val limitFamilyTrackerBellsHold: Int,
    val weight: Int,
    var isDefault: Boolean,
    val permissions: UserPermissions,
    val features: List<UserFeatures>,
    val description: String?,
    val price: String?,
    val dailyPrice: String?,
    val currency: String?,
    val period: String?,
    val rewardPrice: String?
) : Parcelable
