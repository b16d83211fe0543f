/*
 * Declares the account operations the domain layer needs, with no implementation. Results come in
 * three shapes: Flow or LiveData streams for observed data such as configs, invites and the user
 * account; plain Boolean or Unit suspend calls for some saves and deletes; and suspend calls
 * returning BaseResponse, which carries either a typed result or a BaseErrorResponse. Many remote
 * calls take the user's uuid, which getUuid returns as its String result.
 */
package ua.alrarel.pm.domain

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.domain.account.entity.AppVersions
import ua.alrarel.pm.domain.account.entity.Avatar
import ua.alrarel.pm.domain.account.entity.LockState
import ua.alrarel.pm.domain.account.entity.MyInvite
import ua.alrarel.pm.domain.account.entity.OmniCellMethod
import ua.alrarel.pm.domain.account.entity.RolePermissions
import ua.alrarel.pm.domain.account.entity.SirenState
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.account.entity.UserSocialNetwork
import ua.alrarel.pm.domain.account.entity.WipeState
import ua.alrarel.pm.domain.directory.entity.Faq
import ua.alrarel.pm.domain.directory.entity.Subscription
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.enums.ERole

/**
 * Interface Repository
 * Included:
 * Clean Architecture - The Domain Layer
 * Indirect communication between the data layer and the UI
 */
interface AccountRepository {

    /**
     * Returns a plain Boolean rather than a BaseResponse, so a failure carries no error details.
     */
    suspend fun saveUserConfig(userConfig: UserConfig): Boolean
    /**
     * Emits a list rather than one config, so callers must handle an empty list for the given
     * uuid.
     */
    fun getUserConfig(uuid: String): Flow<List<UserConfig>>
    /**
     * Reports a Boolean or a BaseErrorResponse, while deleteMyInvite returns nothing at all.
     */
    suspend fun saveMyInvite(inviteCode: String): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun deleteMyInvite(inviteCode: String)
    /**
     * Observed stream of invites; an emitted list can be empty.
     */
    fun getMyInviteList(): Flow<List<MyInvite>>

    /**
     * LiveData form of getUserConfig for lifecycle-bound observers. It takes the same uuid and has
     * the same element type.
     */
    fun getUserConfigLiveData(uuid: String): LiveData<List<UserConfig>>

    /**
     * A one-shot suspend load, unlike the observing getters above.
     */
    suspend fun loadConfig(uuid: String): BaseResponse<UserConfig, BaseErrorResponse>
    suspend fun getUuid(): BaseResponse<String, BaseErrorResponse>
    /**
     * Both takes and returns a UserConfig, so callers receive the config from the response.
     */
    suspend fun putUserConfig(userConfig: UserConfig): BaseResponse<UserConfig, BaseErrorResponse>

    /**
     * The email calls link by type: this returns a UserSocialNetwork, and the next two take its
     * id, with the verify call also taking the received code.
     */
    suspend fun postUserEmail(uuid: String, userSocialNetwork: UserSocialNetwork): BaseResponse<UserSocialNetwork, BaseErrorResponse>
    suspend fun postUserEmailRequestVerify(uuid: String, userSocialNetworkId: Int): BaseResponse<UserSocialNetwork, BaseErrorResponse>
    suspend fun postUserEmailVerify(uuid: String, userSocialNetworkId: Int, code: String): BaseResponse<UserSocialNetwork, BaseErrorResponse>
    /**
     * Takes only the phone; putSmsVerification adds the activationCode and returns a String
     * result.
     */
    suspend fun postSmsVerification(phone: String): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun postGoogleAuth(uuid: String, token: String): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun putSmsVerification(phone: String, activationCode: String): BaseResponse<String, BaseErrorResponse>
    /**
     * Reports only a Boolean; the permissions themselves come from getRolePermissionsList or, per
     * role, getRolePermission.
     */
    suspend fun loadRolePermissions(): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun getRolePermissionsList(): BaseResponse<List<RolePermissions>, BaseErrorResponse>
    /**
     * The value is nullable, so observers must handle a role with no permissions entry.
     */
    fun getRolePermission(role: ERole): LiveData<RolePermissions?>
    suspend fun getUserSocialNetworks(uuid: String): BaseResponse<List<UserSocialNetwork>, BaseErrorResponse>
    suspend fun putUserProfile(userAccount: UserAccount): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun getSubscriptions(): BaseResponse<List<Subscription>, BaseErrorResponse>
    suspend fun deleteAvatar(uuid: String): BaseResponse<Avatar, BaseErrorResponse>
    suspend fun postAvatar(uuid: String, fileName: String): BaseResponse<Avatar, BaseErrorResponse>
    /**
     * Returns an OmniCellMethod for a phone; the three OmniCell calls below follow a
     * phone-then-code pattern like the SMS calls.
     */
    suspend fun omniCellOtpMethod(phone: String): BaseResponse<OmniCellMethod, BaseErrorResponse>
    suspend fun postOmniCellOtp(phone: String): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun putOmniCellOtp(phone: String, activationCode: String, subscriptionId: Int): BaseResponse<String, BaseErrorResponse>
    /**
     * Keyed by uuid rather than phone, unlike putOmniCellOtp, and returns only a Boolean.
     */
    suspend fun patchOmniCellOtp(uuid: String, activationCode: String, subscriptionId: Int): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun getFaq(): BaseResponse<List<Faq>, BaseErrorResponse>
    fun getUserAccount(): LiveData<UserAccount>
    /**
     * One-shot fetch for a uuid, while getUserAccount gives an observed LiveData.
     */
    suspend fun loadUserAccount(uuid: String): BaseResponse<UserAccount, BaseErrorResponse>
    /**
     * Takes only the alert flag and returns a plain Boolean with no BaseErrorResponse.
     */
    suspend fun updateUserAccount(isAlertCheck: Boolean) : Boolean
    suspend fun loadAppVersions(): BaseResponse<List<AppVersions>, BaseErrorResponse>
    /**
     * Same result type as loadAppVersions, but scoped to a uuid.
     */
    suspend fun loadAppVersionsUuid(uuid: String): BaseResponse<List<AppVersions>, BaseErrorResponse>
    suspend fun getAlertCheck(): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun getTips(): BaseResponse<String, BaseErrorResponse>
    /**
     * The siren, lock and wipe calls each set one state per uuid and report only a Boolean.
     */
    suspend fun putSirenState(uuid: String, sirenState: SirenState): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun putLockState(uuid: String, lockState: LockState): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun putWipeState(uuid: String, wipeState: WipeState): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun postPhoto(uuid: String, camera: String, fileName: String): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun deleteUserAccount() : Boolean
    /**
     * Returns a UserConfig rather than a Boolean after the battery value is sent.
     */
    suspend fun putBattery(uuid: String, battery: Int): BaseResponse<UserConfig, BaseErrorResponse>
    /**
     * Wrapped in a BaseResponse, so failure details come back as a BaseErrorResponse.
     */
    suspend fun dropDataBase(): BaseResponse<Boolean, BaseErrorResponse>



}
