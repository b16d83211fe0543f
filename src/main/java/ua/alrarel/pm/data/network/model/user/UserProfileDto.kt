/*
 * Carries the user profile JSON that Gson reads, including the nested subscription, permissions
 * and profile image objects, as plain mutable fields.
 */
package ua.alrarel.pm.data.network.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ua.alrarel.pm.data.network.model.directory.SubscriptionDto

data class UserProfileDto(
    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @Expose
    @SerializedName("subscriptionId")
    var subscriptionId: Int,
    @Expose
    @SerializedName("subscription")
    var subscription: SubscriptionDto,
    @Expose
    @SerializedName("status")
    var status: String? = null,
    @Expose
    @SerializedName("subStatus")
    var subStatus: String? = null,
    @Expose
    @SerializedName("deviceStatus")
    var deviceStatus: String? = null,
    @Expose
    @SerializedName("deviceSirenStatus")
    var deviceSirenStatus: String? = null,
    @Expose
    @SerializedName("lastActivationDate")
    var lastActivationDate: String? = null,
    @Expose
    @SerializedName("esticker")
    var esticker: String? = null,
    @Expose
    @SerializedName("isExists")
    var isExists: Boolean,
    @Expose
    @SerializedName("isAllowFreemium")
    var isAllowFreemium: Boolean,
    @Expose
    @SerializedName("additionalPhone")
    var additionalPhone: String? = null,
    @Expose
    @SerializedName("firstName")
    var firstName: String? = null,
    @Expose
    @SerializedName("lastName")
    var lastName: String? = null,
    @Expose
    @SerializedName("profileImage")
    var profileImage: UserProfileImageDto? = null,
    @Expose
    @SerializedName("licenseExpiredAt")
    var licenseExpiredAt: String? = null,
    @Expose
    @SerializedName("trialExpiredAt")
    var trialExpiredAt: String? = null,
    @Expose
    @SerializedName("trialPeriod")
    var trialPeriod: Int,
    @Expose
    @SerializedName("trialPeriodRemains")
    var trialPeriodRemains: Int,
    @Expose
    @SerializedName("licenseExpiredAtFormatted")
    var licenseExpiredAtFormatted: String? = null,
    @Expose
    @SerializedName("trialExpiredAtFormatted")
    var trialExpiredAtFormatted: String? = null,
    @Expose
    @SerializedName("permissions")
    var permissions: UserPermissionsDto,
    @Expose
    @SerializedName("familyTrackerBells")
    var familyTrackerBells: Int,
    @Expose
    @SerializedName("familyTrackerBellsRemains")
    var familyTrackerBellsRemains: Int
)
