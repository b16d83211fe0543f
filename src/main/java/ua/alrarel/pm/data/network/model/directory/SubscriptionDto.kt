/*
 * Describes one subscription plan as read from JSON with Gson: its id and sysname, trial and
 * subscription periods, family tracker limits, a weight, the active, default and permission flags,
 * nested permissions and a feature list. Each price appears twice, as a raw Float (priceRaw,
 * dailyPriceRaw, rewardPriceRaw) and as a display String (price, dailyPrice, rewardPrice) with
 * currency and period strings beside them. Every property carries @Expose and maps to its JSON key
 * through @SerializedName, where the key "sysname" differs in case from sysName.
 */
package ua.alrarel.pm.data.network.model.directory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ua.alrarel.pm.data.network.model.user.UserFeaturesDto
import ua.alrarel.pm.data.network.model.user.UserPermissionsDto

/**
 * Not every parameter has a default, so the class has no no-arg constructor and Gson builds it
 * without calling this one. A key missing from the JSON then leaves an Int, Float or Boolean at
 * zero or false, and permissions or features at null despite their non-null types.
 */
data class SubscriptionDto (
    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("sysname")
    var sysName: String? = null,

    @Expose
    @SerializedName("shortNumber")
    var shortNumber: String? = null,

    @Expose
    @SerializedName("activationCode")
    var activationCode: String? = null,

    @Expose
    @SerializedName("trialPeriod")
    var trialPeriod: Int,

    @Expose
    @SerializedName("subscriptionPeriod")
    var subscriptionPeriod: Int,

    @Expose
    @SerializedName("priceRaw")
    var priceRaw: Float,

    @Expose
    @SerializedName("dailyPriceRaw")
    var dailyPriceRaw: Float,

    @Expose
    @SerializedName("rewardPriceRaw")
    var rewardPriceRaw: Float,

    @Expose
    @SerializedName("isActive")
    var isActive: Boolean,

    @Expose
    @SerializedName("isFreemium")
    var isFreemium: Boolean,

    @Expose
    @SerializedName("isAllowReward")
    var isAllowReward: Boolean,

    @Expose
    @SerializedName("isAllowReturn")
    var isAllowReturn: Boolean,

    @Expose
    @SerializedName("isAllowFamilyTracker")
    var isAllowFamilyTracker: Boolean,

    @Expose
    @SerializedName("limitFamilyTrackerPlace")
    var limitFamilyTrackerPlace: Int,

    //лимит на оповещения
    @Expose
    @SerializedName("limitFamilyTrackerBells")
    var limitFamilyTrackerBells: Int,

    @Expose
    @SerializedName("limitFamilyTrackerBellsHold")
    var limitFamilyTrackerBellsHold: Int,

    @Expose
    @SerializedName("weight")
    var weight: Int,

    @Expose
    @SerializedName("isDefault")
    var isDefault: Boolean,

    @Expose
    @SerializedName("permissions")
    var permissions: UserPermissionsDto,

    @Expose
    @SerializedName("features")
    var features: List<UserFeaturesDto>,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("description")
    var description: String? = null,

    @Expose
    @SerializedName("price")
    var price: String? = null,

    @Expose
    @SerializedName("dailyPrice")
    var dailyPrice: String? = null,

    @Expose
    @SerializedName("currency")
    var currency: String? = null,

    @Expose
    @SerializedName("period")
    var period: String? = null,

    @Expose
    @SerializedName("rewardPrice")
    var rewardPrice: String? = null
)
