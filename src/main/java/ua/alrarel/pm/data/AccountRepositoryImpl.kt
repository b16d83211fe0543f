/*
 * Implements AccountRepository by joining a local DAO from MainDataBase with the remote
 * ApiFactory.apiService, using AccountMapper to convert DTOs and database rows into domain
 * entities. Most remote methods follow the same path: check the uuid where needed, call the API,
 * map a non-null successful body, and otherwise build a BaseResponse.Failure with BaseErrorBuilder
 * from the error body, a timeout, an unknown host or any other exception. Some methods write the
 * server's answer into the DAO before returning it, and the Flow and LiveData getters then re-emit
 * that stored data. The OTP and SMS confirmation calls return the uuid that the other remote calls
 * require, and getUuid reads a stored uuid back from the database. App.myToken is read on config
 * writes and copied into regId.
 */
package ua.alrarel.pm.data

import android.app.Application
import android.hardware.Camera
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ua.alrarel.pm.App
import ua.alrarel.pm.common.Common
import ua.alrarel.pm.data.database.MainDataBase
import ua.alrarel.pm.data.database.entity.AlertSettingsDbModel
import ua.alrarel.pm.data.database.entity.MyInviteDbModel
import ua.alrarel.pm.data.mapper.AccountMapper
import ua.alrarel.pm.data.network.ApiFactory
import ua.alrarel.pm.data.network.model.services.BatteryDto
import ua.alrarel.pm.domain.AccountRepository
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
import ua.alrarel.pm.domain.account.enums.ESocialNetworkType
import ua.alrarel.pm.domain.directory.entity.Faq
import ua.alrarel.pm.domain.directory.entity.Subscription
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.utils.AccountEStricker
import ua.alrarel.pm.utils.AccountEStrickerStore
import ua.alrarel.pm.utils.RandomStringGenerator
import ua.alrarel.pm.utils.SaveFilesHelper

/**
 * The application is used for four things: opening the database, supplying a Context to every
 * BaseErrorBuilder, resolving photo file paths through SaveFilesHelper, and creating
 * AccountEStrickerStore. Callers get results only as BaseResponse, Boolean, Flow or LiveData
 * values, so exceptions are turned into values inside each method rather than thrown to the
 * caller.
 */
class AccountRepositoryImpl(
    private val application: Application,
) : AccountRepository {

    /**
     * The DAO is fetched once, when the repository is built. Every local read and write below goes
     * through this one instance, so the database is opened before the first repository call.
     */
    private val dao = MainDataBase.getDataBase(application).getDao()
    /**
     * Every remote method uses this service. Each call returns a Response, whose isSuccessful
     * flag, body() and errorBody() decide the branch that is taken. The one exception is
     * postPhoto, which gets a Call and runs it itself.
     */
    private val apiService = ApiFactory.apiService
    /**
     * One mapper instance is shared by all methods. It converts in three directions: DTO to db
     * model, db model to entity, and entity to DTO. Because it is internal, other code in the same
     * module can reach it.
     */
    internal val mapper = AccountMapper()

    /**
     * Clears the local database through dao.dropBase. Success always carries true. Any exception
     * becomes a Failure whose title is the exception message. When the message is null, toString()
     * turns the title into the text "null".
     */
    override suspend fun dropDataBase(): BaseResponse<Boolean, BaseErrorResponse> {
        return try {
            dao.dropBase()
            BaseResponse.Success(true)
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext)
                    .title(e.message.toString())
                    .build()
            )
        }
    }

    /**
     * Unlike dropDataBase, this method reports the result only as a Boolean and throws away the
     * exception without printing it. A caller therefore cannot tell why the deletion failed.
     */
    override suspend fun deleteUserAccount(): Boolean {
        return try {
            dao.deleteUserAccount()
            // This inner return leaves the function directly, and the catch branch does the same
            // with false. The outer "return try" expression never has to produce a value of its
            // own.
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Requests the version list without a uuid. It sends the same fixed build string that
     * loadAppVersionsUuid sends and that putUserConfig reports as appVersion, so if that literal
     * changes it has to change in all three places to stay consistent.
     */
    override suspend fun loadAppVersions(): BaseResponse<List<AppVersions>, BaseErrorResponse> {
        return try {
            val response = apiService.postAppVersions("9.0.7989")
            // The HTTP status alone decides this branch. A 2xx response with an empty body still
            // reaches the body check below instead of the error branch.
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // Success carries whatever list the mapper builds. An empty server list
                    // therefore becomes an empty Success, not a Failure.
                    val entityList = mapper.mapAppVersionsListDtoToEntity(body)
                    BaseResponse.Success(entityList)
                } else {
                    // Successful response without a body
                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .code(BaseErrorResponse.RESPONSE_NULL)
                            .build()
                    )
                }
            } else {
                // For a non-2xx status, the raw error body is handed to BaseErrorBuilder, which
                // works out the failure contents from it. No code is set here.
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody())
                        .build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.TIMEOUT)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .title(e.message.toString())
                    .build()
            )
        }
    }

    /**
     * Same flow as loadAppVersions, but the given uuid is sent as well. The uuid is not checked
     * for emptiness here, so an empty string reaches the API call unchanged.
     */
    override suspend fun loadAppVersionsUuid(uuid: String): BaseResponse<List<AppVersions>, BaseErrorResponse> {
        return try {
            val response = apiService.postAppVersionsUuid(
                uuid = uuid,
                buildNum = "9.0.7989",
            )
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val entityList = mapper.mapAppVersionsListDtoToEntity(body)
                    BaseResponse.Success(entityList)
                } else {
                    // Successful response without a body
                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .code(BaseErrorResponse.RESPONSE_NULL)
                            .build()
                    )
                }
            } else {
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody())
                        .build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.TIMEOUT)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .title(e.message.toString())
                    .build()
            )
        }
    }

    /**
     * Stores an invite code locally. A Success value of true only means the insert did not throw.
     * What happens to a duplicate code depends on how the DAO's insert method is set up.
     */
    override suspend fun saveMyInvite(inviteCode: String): BaseResponse<Boolean, BaseErrorResponse> {
        return try {
            // The database row is built from the code alone, and the code is the only value passed
            // in.
            dao.insertMyInvite(MyInviteDbModel(inviteCode))
            BaseResponse.Success(true)
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext)
                    .title(e.message.toString())
                    .build()
            )
        }
    }

    /**
     * Returns Unit. A failed delete is printed and ignored, so a caller cannot tell whether the
     * row was removed.
     */
    override suspend fun deleteMyInvite(inviteCode: String) {
        try {
            dao.deleteInvite(inviteCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is a cold Flow from the DAO. The mapper converts the whole list again on every
     * emission, so each database change produces a freshly mapped list of MyInvite.
     */
    override fun getMyInviteList(): Flow<List<MyInvite>> =
        dao.getInviteList().map { mapper.mapMyInviteListDbModelToEntityList(it) }

    // OTP-related repository calls that talk to the API and map each outcome to a BaseResponse.
    // Error codes used here: 50000 empty uuid, 50001 empty response body,
    // 50004 unknown host, 50005 socket timeout.
    override suspend fun postOmniCellOtp(phone: String): BaseResponse<Boolean, BaseErrorResponse> {
        // Asks the server to send an OTP to the given phone. There is no client-side check on the
        // phone value; an empty or badly formed number is left for the server to reject.
        return try {
            val response = apiService.postOmniCellOtp(msisdn = phone)
            if (response.isSuccessful) {
                // The response body is used directly as the Boolean result. This means a 2xx
                // response whose body is false still comes back as Success(false), not as a
                // Failure.
                response.body()?.let {
                    BaseResponse.Success(it)
                } ?: BaseResponse.Failure(
                    failure = BaseErrorBuilder(context = application.applicationContext)
                        .code(code = BaseErrorResponse.RESPONSE_NULL)
                        .build()
                )
            } else {
                BaseResponse.Failure(
                    failure = BaseErrorBuilder(context = application.applicationContext)
                        .responseBody(responseBody = response.errorBody()).build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(
                failure = BaseErrorBuilder(context = application.applicationContext)
                    .code(code = BaseErrorResponse.TIMEOUT)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(
                failure = BaseErrorBuilder(context = application.applicationContext)
                    .code(code = BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                failure = BaseErrorBuilder(context = application.applicationContext)
                    .title(title = e.message.toString())
                    .build()
            )
        }
    }

    /**
     * Confirms an OTP for an existing uuid. The empty-uuid check runs before any network work, so
     * an empty uuid gives UUID_ERROR immediately without making a request.
     */
    override suspend fun patchOmniCellOtp(
        uuid: String,
        activationCode: String,
        subscriptionId: Int
    ): BaseResponse<Boolean, BaseErrorResponse> {
        if (uuid.isNotEmpty()) {
            try {
                val response = apiService.patchOmniCellOtp(
                    uuid = uuid,
                    otp = activationCode,
                    subscriptionId = subscriptionId
                )
                return if (response.isSuccessful) {
                    response.body()?.let {
                        // Only the success flag of the body is returned. As with postOmniCellOtp,
                        // a 2xx answer with success = false becomes Success(false).
                        BaseResponse.Success(it.success)
                    } ?: BaseResponse.Failure(
                        failure = BaseErrorBuilder(context = application.applicationContext)
                            .code(code = BaseErrorResponse.RESPONSE_NULL)
                            .build()
                    )
                } else {
                    BaseResponse.Failure(
                        failure = BaseErrorBuilder(context = application.applicationContext)
                            .responseBody(responseBody = response.errorBody()).build()
                    )
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    failure = BaseErrorBuilder(context = application.applicationContext)
                        .code(code = BaseErrorResponse.TIMEOUT)
                        .build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    failure = BaseErrorBuilder(context = application.applicationContext)
                        .code(code = BaseErrorResponse.UNKNOWN_HOST)
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    failure = BaseErrorBuilder(context = application.applicationContext)
                        .title(title = e.message.toString())
                        .build()
                )
            }
        } else {
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(context = application.applicationContext)
                    .code(code = BaseErrorResponse.UUID_ERROR)
                    .build()
            )
        }
    }

    /**
     * Confirms the phone and OTP and gets back a uuid. This is one of the two calls shown that
     * produce the uuid later methods require.
     */
    override suspend fun putOmniCellOtp(
        phone: String,
        activationCode: String,
        subscriptionId: Int
    ): BaseResponse<String, BaseErrorResponse> {
        return try {
            val response = apiService.putOmniCellOtp(
                msisdn = phone,
                digitsCode = activationCode,
                subscriptionId = subscriptionId
            )
            if (response.isSuccessful) {
                response.body()?.let {
                    // A null uuid is treated the same as an empty one. For example, a body with
                    // uuid = null becomes "" and falls into the UUID_ERROR branch. So a Success
                    // from this method always carries a non-empty string.
                    val uuid = it.uuid ?: ""
                    if (uuid.isNotEmpty()) {
                        BaseResponse.Success(uuid)
                    } else {
                        BaseResponse.Failure(
                            failure = BaseErrorBuilder(context = application.applicationContext)
                                .code(code = BaseErrorResponse.UUID_ERROR)
                                .build()
                        )
                    }
                } ?: BaseResponse.Failure(
                    failure = BaseErrorBuilder(context = application.applicationContext)
                        .code(code = BaseErrorResponse.RESPONSE_NULL)
                        .build()
                )
            } else {
                BaseResponse.Failure(
                    failure = BaseErrorBuilder(context = application.applicationContext)
                        .responseBody(responseBody = response.errorBody()).build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(
                failure = BaseErrorBuilder(context = application.applicationContext)
                    .code(code = BaseErrorResponse.TIMEOUT)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(
                failure = BaseErrorBuilder(context = application.applicationContext)
                    .code(code = BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                failure = BaseErrorBuilder(context = application.applicationContext)
                    .title(title = e.message.toString())
                    .build()
            )
        }
    }

    /**
     * Asks the server which OTP method applies to the phone and maps the DTO into an
     * OmniCellMethod entity. Null, error and exception cases are handled the same way as in
     * postOmniCellOtp.
     */
    override suspend fun omniCellOtpMethod(phone: String): BaseResponse<OmniCellMethod, BaseErrorResponse> {
        return try {
            val response = apiService.postOmniCellOtpMethod(msisdn = phone)
            if (response.isSuccessful) {
                response.body()?.let {
                    BaseResponse.Success(mapper.mapOmniCellMethodDtoToEntity(it))
                } ?: BaseResponse.Failure(
                    failure = BaseErrorBuilder(context = application.applicationContext)
                        .code(code = BaseErrorResponse.RESPONSE_NULL)
                        .build()
                )
            } else {
                BaseResponse.Failure(
                    failure = BaseErrorBuilder(context = application.applicationContext)
                        .responseBody(responseBody = response.errorBody()).build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(
                failure = BaseErrorBuilder(context = application.applicationContext)
                    .code(code = BaseErrorResponse.TIMEOUT)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(
                failure = BaseErrorBuilder(context = application.applicationContext)
                    .code(code = BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                failure = BaseErrorBuilder(context = application.applicationContext)
                    .title(title = e.message.toString())
                    .build()
            )
        }
    }

    /**
     * Starts SMS verification for the phone. A fixed second argument is passed to the API
     * alongside the number.
     */
    override suspend fun postSmsVerification(phone: String): BaseResponse<Boolean, BaseErrorResponse> {

        return try {
            // Here the variable named responseBody holds the whole Response, not only its body.
            // The Boolean body is read from it further down.
            val responseBody = apiService.postSmsVerification(phone, "6")

            if (responseBody.isSuccessful) {
                val bodyBoolean = responseBody.body()

                // Only a null body gives RESPONSE_NULL. A false body is returned as
                // Success(false).
                if (bodyBoolean != null) return BaseResponse.Success(bodyBoolean)

                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.RESPONSE_NULL)
                        .build()
                )

            } else return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .responseBody(responseBody.errorBody())
                    .build()
            )

        } catch (exception: SocketTimeoutException) {
            exception.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.TIMEOUT)
                    .build()
            )

        } catch (exception: UnknownHostException) {
            exception.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )

        } catch (exception: Exception) {
            exception.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .title(exception.message.toString())
                    .build()
            )
        }
    }

    /**
     * This is the SMS counterpart of putOmniCellOtp. It posts the code and returns the uuid issued
     * by the server.
     */
    override suspend fun putSmsVerification(
        phone: String,
        activationCode: String
    ): BaseResponse<String, BaseErrorResponse> {

        return try {
            val responseBody = apiService.putSmsVerification(phone, activationCode)

            if (responseBody.isSuccessful) {
                val bodyBoolean = responseBody.body()

                if (bodyBoolean != null) {
                    // orEmpty makes a null uuid and an empty uuid behave the same. In both cases
                    // the method returns UUID_ERROR, so a Success always carries a non-empty uuid.
                    val uuid = bodyBoolean.uuid.orEmpty()

                    if (uuid.isNotEmpty()) return BaseResponse.Success(uuid)

                    return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .code(BaseErrorResponse.UUID_ERROR) /* Uuid is empty */
                            .build()
                    )
                }

                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.RESPONSE_NULL)
                        .build()
                )

            } else return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .responseBody(responseBody.errorBody())
                    .build()
            )

        } catch (exception: SocketTimeoutException) {
            exception.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.TIMEOUT)
                    .build()
            )

        } catch (exception: UnknownHostException) {
            exception.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )

        } catch (exception: Exception) {
            exception.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .title(exception.message.toString())
                    .build()
            )
        }
    }

    /**
     * Reads the stored uuid from the database and makes no network call. A database exception
     * becomes a titled Failure rather than UUID_ERROR.
     */
    override suspend fun getUuid(): BaseResponse<String, BaseErrorResponse> {

        return try {
            val uuid = dao.getUuid()

            // A missing or empty stored uuid is a Failure with the same code as an empty server uuid.
            if (!uuid.isNullOrEmpty()) return BaseResponse.Success(uuid)

            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UUID_ERROR) /* Uuid is empty */
                    .build()
            )

        } catch (exception: Exception) {
            exception.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .title(exception.message.toString())
                    .build()
            )
        }
    }

    override suspend fun getAlertCheck(): BaseResponse<Boolean, BaseErrorResponse> {

        return try {
            // The value is not checked, so whatever the DAO returns, true or false, is a Success;
            // no row yet (a fresh install) reads as false.
            val booleanValue = dao.getAlertCheck() ?: false
            return BaseResponse.Success(booleanValue)

        } catch (exception: Exception) {
            exception.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .title(exception.message.toString())
                    .build()
            )
        }
    }

    /**
     * LiveData from the DAO. The mapper runs on every change to the stored account, and nothing is
     * emitted until that LiveData has an active observer.
     */
    override fun getUserAccount(): LiveData<UserAccount> =
        dao.getUserAccount().map { mapper.mapAccountDbModelToEntity(it) }

    /**
     * Fetches the user config, stores it locally and returns it. The uuid is checked first, so an
     * empty uuid never reaches the API.
     */
    override suspend fun loadConfig(uuid: String): BaseResponse<UserConfig, BaseErrorResponse> {
        if (uuid.isEmpty()) {
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
            )
        }
        try {
            val answer = apiService.getConfig(uuid)
            if (answer.isSuccessful) {
                answer.body()?.let {
                    // The uuid passed in, not one taken from the body, becomes the key of the
                    // stored row. This ties the row to the uuid the caller asked for.
                    val dbModel = mapper.mapUserConfigDtoToDbModel(it, uuid)
                    // The device token takes priority over the server's regId, but only when a
                    // token is present. An empty token leaves the server value in place.
                    if (App.myToken.isNotEmpty()) dbModel.regId = App.myToken
                    // The insert happens before the return. The returned entity is built from this
                    // same db model, so it includes the token override. Observers of getUserConfig
                    // and getUserConfigLiveData see the new row through the DAO.
                    dao.insertUserConfig(dbModel)
                    // The return inside let leaves the whole function. Because of this, the run
                    // block below only runs when the body is null.
                    return BaseResponse.Success(value = mapper.mapUserConfigDbModelToEntity(dbModel))
                } ?: run {
                    return BaseResponse.Failure(
                        failure =
                            BaseErrorBuilder(application.applicationContext)
                                .code(BaseErrorResponse.RESPONSE_NULL)
                                .build()
                    )
                }
            } else {
                return BaseResponse.Failure(
                    failure =
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(answer.errorBody())
                            .build()
                )
            }
        } catch (ex: SocketTimeoutException) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (ex: UnknownHostException) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext).title(ex.message.toString()).build()
            )
        }
    }

    /**
     * Sends the caller's config to the server and stores the server's answer. The UserConfig
     * passed in is changed in place (regId, system, app and device fields), so the caller's object
     * carries these values after the call.
     */
    override suspend fun putUserConfig(userConfig: UserConfig): BaseResponse<UserConfig, BaseErrorResponse> {
        if (userConfig.uuid.isEmpty()) {
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
            )
        }
        try {
            // As in loadConfig, a non-empty token replaces regId. Here this happens before the DTO
            // is built, so the server receives the token.
            if (App.myToken.isNotEmpty()) userConfig.regId = App.myToken
            // Only the number of cameras decides the label, not the direction they face. For
            // example, 0 gives "none", 1 gives "front", and 2 or 3 give "both".
            val camState = when (Camera.getNumberOfCameras()) {
                0 -> "none"
                1 -> "front"
                else -> "both"
            }
            // All device fields are set before mapUserConfigEntityToDto runs on the next steps.
            // Assigning them after the mapping would leave them out of the request.
            userConfig.systemVersion = Build.VERSION.RELEASE
            userConfig.appVersion = "9.0.7989"
            userConfig.brandName = Build.MANUFACTURER
            userConfig.modelName = Build.MODEL
            userConfig.cameraState = camState
            val dto = mapper.mapUserConfigEntityToDto(userConfig)
            val answer = apiService.putConfig(userConfig.uuid, dto)
            if (answer.isSuccessful) {
                answer.body()?.let {
                    // The stored row comes from the server's response, not from the config that
                    // was sent. Any field the server changes or leaves out is what ends up in the
                    // database.
                    val dbModel = mapper.mapUserConfigDtoToDbModel(it, userConfig.uuid)
                    dao.insertUserConfig(dbModel)
                    // Logs the preferences of the object that was sent, not the preferences the
                    // server returned and that were stored.
                    Log.d("API", userConfig.preferences.toString())
                    return BaseResponse.Success(value = mapper.mapUserConfigDbModelToEntity(dbModel))
                } ?: run {
                    return BaseResponse.Failure(
                        failure =
                            BaseErrorBuilder(application.applicationContext)
                                .code(BaseErrorResponse.RESPONSE_NULL)
                                .build()
                    )
                }
            } else {
                return BaseResponse.Failure(
                    failure =
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(answer.errorBody())
                            .build()
                )
            }
        } catch (ex: SocketTimeoutException) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (ex: UnknownHostException) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext).title(ex.message.toString()).build()
            )
        }
    }

    /**
     * Reports the battery level and maps the returned config into an entity. Unlike loadConfig and
     * putUserConfig, the result is not written to the DAO, and the uuid is not checked for
     * emptiness first.
     */
    override suspend fun putBattery(
        uuid: String,
        battery: Int
    ): BaseResponse<UserConfig, BaseErrorResponse> {
        try {
            // The battery value is wrapped unchanged. The client does not check or clamp its
            // range.
            val data = BatteryDto(battery = battery)
            val answer = apiService.putBattery(uuid, data)
            // The if branch is a single expression. On success, let returns directly from the
            // function; a null body hits the elvis return, which gives RESPONSE_NULL; and a
            // non-2xx status goes to the else branch.
            if (answer.isSuccessful) answer.body()?.let { config ->
                val dbModel = mapper.mapUserConfigDtoToDbModel(config, uuid)
                // The log shows the mapped db model, which is the same object used to build the
                // returned entity.
                Log.d("API", "$dbModel")
                return BaseResponse.Success(value = mapper.mapUserConfigDbModelToEntity(dbModel))
            } ?: return BaseResponse.Failure(
                failure =
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.RESPONSE_NULL)
                        .build()
            ) else {
                return BaseResponse.Failure(
                    failure =
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(answer.errorBody())
                            .build()
                )
            }
        } catch (ex: SocketTimeoutException) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (ex: UnknownHostException) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext).title(ex.message.toString()).build()
            )
        }
    }

    /**
     * A cold Flow of every stored config for the uuid, each mapped to an entity. An empty database
     * result maps to an empty list.
     */
    override fun getUserConfig(uuid: String): Flow<List<UserConfig>> {
        return dao.getUserConfig(uuid).map { list ->
            list.map { mapper.mapUserConfigDbModelToEntity(it) }
        }
    }

    /**
     * The list is rebuilt on every LiveData change. It is empty when nothing is stored for the
     * uuid and never holds more than one entry, whatever the DAO returns.
     */
    override fun getUserConfigLiveData(uuid: String): LiveData<List<UserConfig>> {
        // Only the first stored config is exposed
        return dao.getUserConfigLiveData(uuid).map {
            val list = ArrayList<UserConfig>()
            if (it.isNotEmpty()) {
                list.add(mapper.mapUserConfigDbModelToEntity(it.first()))
            }
            list
        }
    }

    /**
     * Writes the config locally through the DAO's update method and makes no network call. It
     * returns true when no exception occurred and false when one did, after printing it.
     */
    override suspend fun saveUserConfig(userConfig: UserConfig): Boolean {
        return try {
            // The same token override as in loadConfig and putUserConfig. The caller's object is
            // changed before it is mapped into a db model.
            if (App.myToken.isNotEmpty())
                userConfig.regId = App.myToken
            val userConfigDbModel = mapper.mapUserConfigToDbModel(userConfig)
            dao.updateUserConfig(userConfigDbModel)
            Log.d("DAO", "saveConfig: ${userConfig.preferences}")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Stores the alert flag as a new AlertSettingsDbModel. getAlertCheck reads this value back. A
     * failure is printed and reported as false.
     */
    override suspend fun updateUserAccount(isAlertCheck: Boolean): Boolean {
        return try {
            // the id keeps its default value
            val userAlertDbModel = AlertSettingsDbModel(isAlertCheck = isAlertCheck)
            dao.updateAlertCheck(userAlertDbModel)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Sends the lock state for the uuid. Empty-uuid handling, null-body handling and exception
     * handling match putSirenState and putWipeState exactly.
     */
    override suspend fun putLockState(uuid: String, lockState: LockState): BaseResponse<Boolean, BaseErrorResponse> {
        return if (uuid.isNotEmpty()) {
            try {
                val response = apiService.putLockState(uuid, lockState)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // The result is the server's success flag, so a 2xx response that reports
                        // false is still a Success(false).
                        BaseResponse.Success(body.success)
                    } else {
                        BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build())
                    }
                } else {
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build())
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build())
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build())
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
            }
        } else {
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build())
        }
    }

    /**
     * Same shape as putLockState, but for the siren state. The SirenState object is passed to the
     * API unchanged.
     */
    override suspend fun putSirenState(uuid: String, sirenState: SirenState): BaseResponse<Boolean, BaseErrorResponse> {
        return if (uuid.isNotEmpty()) {
            try {
                val response = apiService.putSirenState(uuid, sirenState)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // As with the lock state, only body.success is returned. The other
                        // contents of the body are dropped.
                        BaseResponse.Success(body.success)
                    } else {
                        BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build())
                    }
                } else {
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build())
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build())
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build())
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
            }
        } else {
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build())
        }
    }

    /**
     * Same shape as putLockState, but for the wipe state. There is no local write, so nothing here
     * changes the database.
     */
    override suspend fun putWipeState(uuid: String, wipeState: WipeState): BaseResponse<Boolean, BaseErrorResponse> {
        return if (uuid.isNotEmpty()) {
            try {
                val response = apiService.putWipeState(uuid, wipeState)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // Success(false) is possible when the server answers with success = false.
                        // Callers have to check the value as well as the type of the response.
                        BaseResponse.Success(body.success)
                    } else {
                        BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build())
                    }
                } else {
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build())
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build())
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build())
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
            }
        } else {
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build())
        }
    }

    /**
     * Uploads a stored photo as multipart form data. The checks run in a fixed order: an empty
     * uuid gives UUID_ERROR first, then a missing file gives EMPTY_FILE. Neither check makes a
     * network call.
     */
    override suspend fun postPhoto(uuid: String, camera: String,  fileName: String): BaseResponse<Boolean, BaseErrorResponse> {
        if (uuid.isNotEmpty()) {
            // The path comes from SaveFilesHelper using the application and the file name. The
            // same helper is called again for the MIME type, so both calls have to resolve to the
            // same path.
            val file = File(SaveFilesHelper.getPhotoFilePath(application, fileName))
            if (file.exists()) {
                return try {
                    val fileExtension = SaveFilesHelper.getMimeType(SaveFilesHelper.getPhotoFilePath(application, fileName))
                    // The camera string is sent as a form-encoded text part next to the file.
                    val cameraRequest = camera.toRequestBody(MultipartBody.FORM)
                    // If the MIME string cannot be parsed, toMediaTypeOrNull returns null, and the
                    // file part is then sent without a content type instead of throwing.
                    val requestBody = file.asRequestBody(fileExtension.toMediaTypeOrNull())
                    // The part is named "file" and carries the file's own name, the same as in
                    // postAvatar.
                    val multipartBody = MultipartBody.Part.createFormData("file", file.name, requestBody)
                    // execute() runs the Retrofit Call synchronously and returns its Response, so
                    // the result is handled here just as it is for the suspend API methods.
                    val response = apiService.postPhoto(uuid, cameraRequest, multipartBody).execute()
                    if (response.isSuccessful) {
                        val body = response.body()
                        // Only whether a body exists matters. Its contents are ignored, and any
                        // non-null body becomes Success(true).
                        if (body != null) {
                            BaseResponse.Success(true)
                        } else {
                            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build())
                        }
                    } else {
                        BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build())
                    }
                } catch (e: SocketTimeoutException) {
                    e.printStackTrace()
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build())
                } catch (e: UnknownHostException) {
                    e.printStackTrace()
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build())
                } catch (e: Exception) {
                    e.printStackTrace()
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
                }
            } else {
                return BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.EMPTY_FILE).build())
            }
        } else  return BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build())
    }

    /**
     * Uploads the stored image as the profile avatar and maps the server's answer into an Avatar.
     * The uuid check and the file check both return before any reading or network work.
     */
    override suspend fun postAvatar(
        uuid: String,
        fileName: String
    ): BaseResponse<Avatar, BaseErrorResponse> {
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
        )
        val file =
            File(SaveFilesHelper.getPhotoFilePath(application, fileName))
        if (!file.exists()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.EMPTY_FILE).build()
        )
        try {
            // The MIME type is worked out from the same resolved path that was used to build the
            // File above.
            val mimeType = SaveFilesHelper.getMimeType(
                SaveFilesHelper.getPhotoFilePath(
                    application,
                    fileName
                )
            )
            val fileTypeRequestBody = mimeType.toMediaTypeOrNull()
            val requestFile = file.asRequestBody(fileTypeRequestBody)
            val body = MultipartBody.Part
                .createFormData(
                    "file",
                    file.name, requestFile
                )
            // file.readBytes() loads the whole image into memory to compute the value from
            // RandomStringGenerator.hash, which is sent with the upload. The file is then streamed
            // again as the request body.
            val response = apiService.postUserProfileImage(uuid, RandomStringGenerator.hash(file.readBytes()),body)
            if (response.isSuccessful) {
                val postAvatarDto = response.body()
                if (postAvatarDto != null) {
                    return BaseResponse.Success(
                        mapper.mapUserProfileImageDtoToEntity(dto = postAvatarDto)
                    )
                } else {
                    return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
                    )
                }

            } else {
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody())
                        .build()
                )
            }

        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
            )
        } catch (e: Exception) {

            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title("${e.message}").build()
            )
        }
    }

    /**
     * Removes the avatar on the server and returns the Avatar the server sends back. Nothing is
     * removed from local storage here.
     */
    override suspend fun deleteAvatar(uuid: String): BaseResponse<Avatar, BaseErrorResponse> {
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
        )
        try {
            val response = apiService.deleteUserProfileImage(uuid)
            if (response.isSuccessful) {
                val postAvatarDto = response.body()
                if (postAvatarDto != null) {
                    return BaseResponse.Success(
                        mapper.mapUserProfileImageDtoToEntity(dto = postAvatarDto)
                    )
                } else {
                    return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
                    )
                }

            } else {
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody())
                        .build()
                )
            }

        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
            )
        } catch (e: Exception) {

            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title("${e.message}").build()
            )
        }
    }

    /**
     * Fetches the profile, stores it, updates the stored e-sticker and returns the account. The
     * uuid is checked first, so an empty uuid never reaches getUserProfile.
     */
    override suspend fun loadUserAccount(uuid: String): BaseResponse<UserAccount, BaseErrorResponse> {
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
        )

        try {
            val response = apiService.getUserProfile(uuid)
            // The error case is handled first. The else branch can then treat the body as the only
            // remaining thing to check.
            if (!response.isSuccessful) {
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody())
                        .build()
                )

            } else {


                // The elvis return ends the function when the body is null, so userProfile is
                // non-null from here on.
                val userProfile = response.body() ?: return  BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
                )

                val userAccountDbModel = mapper.mapUserProfileDtoToDbModel(userProfile, uuid)

                // The row is written before the e-sticker store is updated. If the insert throws,
                // the store is left unchanged and the method returns a titled Failure.
                dao.insertUserAccount(userAccountDbModel)

                // A null eSticker is stored as an empty string. For example, a profile without a
                // sticker replaces any earlier value with "".
                AccountEStrickerStore(application.applicationContext).updateAccountEStricker(
                    AccountEStricker(userAccountDbModel.eSticker?: "")
                )

                // The returned entity is built from the db model that was just inserted, so it
                // matches what getUserAccount will emit.
                return BaseResponse.Success(
                    mapper.mapAccountDbModelToEntity(userAccountDbModel)
                )
            }




        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
            )
        } catch (e: Exception) {

            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title("${e.message}").build()
            )
        }
    }

    /**
     * Sends the name fields and the extra phone for the account's uuid. The uuid is not checked
     * here, and no fields are validated on the client.
     */
    override suspend fun putUserProfile(userAccount: UserAccount): BaseResponse<Boolean, BaseErrorResponse> {
        return try {
            val response = apiService.putUserProfile(
                userAccount.uuid,
                userAccount.firstName,
                userAccount.lastName,
                userAccount.additionalPhone,
            )
            // A successful response returns from inside this block. Only a non-2xx status reaches
            // the error-body Failure that follows the block.
            if (response.isSuccessful) {
                val dto = response.body()
                // The stored row comes from the server's answer, keyed by the account's uuid. The
                // caller receives only true and reads the updated profile through getUserAccount.
                return if (dto != null) {
                    // Save data to Room
                    dao.insertUserAccount(
                        mapper.mapUserProfileDtoToDbModel(dto, userAccount.uuid)
                    )
                    // Return the result
                    BaseResponse.Success(true)
                } else {
                    // Successful response without a body
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.RESPONSE_NULL).build())
                }
            }
            // Return Http error response
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .responseBody(response.errorBody()).build())
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(BaseErrorResponse.TIMEOUT).build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(BaseErrorResponse.UNKNOWN_HOST).build())
        } catch (e: Exception) {
            e.printStackTrace()
            // Return response error
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .title(e.message.toString()).build())
        }
    }

    /**
     * Downloads every tracker role permission and stores it locally. The result is only a success
     * flag; the data itself is read back through getRolePermission or getRolePermissionsList.
     */
    override suspend fun loadRolePermissions(): BaseResponse<Boolean, BaseErrorResponse> {
        return try {
            val response = apiService.getTrackerRoles()
            if (response.isSuccessful) {
                val dto = response.body()
                // The whole list is mapped and inserted in one DAO call. If the insert throws, the
                // method returns a titled Failure even though the HTTP call succeeded.
                return if (dto != null) {
                    // Save data to Room
                    dao.insertTrackerUserRolePermissions(
                        mapper.mapRolePermissionsListDtoToDbModelList(dto)
                    )
                    // Return the result
                    BaseResponse.Success(true)
                } else {
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.RESPONSE_NULL).build())
                }
            }
            // Return Http error response
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .responseBody(response.errorBody()).build())
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(BaseErrorResponse.TIMEOUT).build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(BaseErrorResponse.UNKNOWN_HOST).build())
        } catch (e: Exception) {
            e.printStackTrace()
            // Return response error
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .title(e.message.toString()).build())
        }
    }

    /**
     * Looks up the stored permissions for the role using the role's string value.
     */
    override fun getRolePermission(role: ERole): LiveData<RolePermissions?> {
        // The mapper runs again on each emission from the Room query; no stored row gives null.
        return dao.getTrackerUserRolePermission(role.role).map {
            it?.let { mapper.mapRolePermissionDbModelToEntity(it) }
        }
    }

    /**
     * Reads the stored permissions without using the network, so it only returns data after
     * loadRolePermissions has filled the table.
     */
    override suspend fun getRolePermissionsList(): BaseResponse<List<RolePermissions>, BaseErrorResponse> {
        return try {
            val roleList = dao.getTrackerUserRolePermissions()
            // Null rows are removed before mapping, so a list made up only of nulls also ends up
            // empty.
            val mappedRoleList = mapper.mapRolePermissionsDbModelToEntityList(roleList.filterNotNull())
            // An empty result counts as a Failure with EMPTY_LIST, not as an empty Success. For
            // example, before the first loadRolePermissions call this branch is taken.
            if (mappedRoleList.isNotEmpty())
                BaseResponse.Success(mappedRoleList)
            else BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(BaseErrorResponse.EMPTY_LIST).build())
        } catch (e: Exception) {
            e.printStackTrace()
            // Return response error
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .title(e.message.toString()).build())
        }
    }

    /**
     * Fetches tips as raw text for the current application language and the device manufacturer.
     */
    override suspend fun getTips(): BaseResponse<String, BaseErrorResponse> {
        return try {
            val response = apiService.getTips(Common.applicationLanguage, Build.MANUFACTURER)
            if (response.isSuccessful) {
                val dto = response.body()
                // string() reads the whole body into one string and closes it, so the body cannot
                // be read a second time.
                if (dto != null) BaseResponse.Success(dto.string())
                else BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.RESPONSE_NULL).build())
            } else {
                // Return Http error response
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                    .responseBody(response.errorBody()).build())
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(BaseErrorResponse.TIMEOUT).build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .code(BaseErrorResponse.UNKNOWN_HOST).build())
        } catch (e: Exception) {
            e.printStackTrace()
            // Return response error
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext)
                .title(e.message.toString()).build())
        }
    }

    // Requests for FAQ, subscriptions, user social networks and user email, each
    // mapping the API response to a domain result or a failure.
    override suspend fun getFaq(): BaseResponse<List<Faq>, BaseErrorResponse> {
        try {
            // The fixed first argument, the SDK level, the brand and the model are all sent as
            // request parameters.
            val response =
                apiService.getFaq(9798, Build.VERSION.SDK_INT, Build.BRAND, Build.MODEL)
            if (response.isSuccessful) {
                response.body()?.let {
                    // The list is ordered by priority after mapping, so callers get FAQ entries in
                    // ascending priority order. An empty list stays empty and is still a Success.
                    val faqList = mapper.mapFaqDtoListToFaqListEntity(it.filterNotNull())
                        .sortedBy { faq -> faq.priority }
                    return BaseResponse.Success(faqList)
                }
                // This line is reached only when the body is null, because the let above returns
                // from the function. A literal code is used here instead of a named constant.
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(
                        50001
                    )
                        .build()
                )
            } else {
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
                )
            }
        } catch (socketTimeout: SocketTimeoutException) {
            socketTimeout.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(
                    50005
                ).build()
            )
        } catch (unknownHost: UnknownHostException) {
            unknownHost.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(
                    50004
                ).build()
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(ex.message.toString()).build()
            )
        }
    }

    /**
     * Fetches the subscriptions and maps them unchanged. Unlike getFaq, it does not filter or
     * sort, so the server's order is kept.
     */
    override suspend fun getSubscriptions(): BaseResponse<List<Subscription>, BaseErrorResponse> {
        try {
            val response = apiService.getSubscriptions()
            if (response.isSuccessful) {
                // When the body is present, let returns from the function, so the Failure below
                // runs only for a null body.
                response.body()?.let {
                    return BaseResponse.Success(
                        mapper.mapSubscriptionDtoListToSubscriptionListEntity(
                            it
                        )
                    )
                }
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(
                        50001
                    )
                        .build()
                )
            } else {
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(
                        response.errorBody()
                    ).build()
                )
            }
        } catch (socketTimeout: SocketTimeoutException) {
            socketTimeout.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(
                    50005
                ).build()
            )
        } catch (unknownHost: UnknownHostException) {
            unknownHost.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(
                    50004
                )
                    .build()
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(
                    ex.message.toString()
                ).build()
            )
        }
    }

    /**
     * Lists the social network entries linked to the uuid. An empty uuid fails with a literal code
     * before any request is made.
     */
    override suspend fun getUserSocialNetworks(uuid: String):
            BaseResponse<List<UserSocialNetwork>, BaseErrorResponse> {
        if (uuid.isEmpty()) {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(
                    50000
                ).build()
            )
        } else {
            try {
                val response = apiService.getUserSocialNetworks(uuid)
                if (response.isSuccessful) {
                    response.body()?.let {
                        // The mapped list is returned as it is. An empty server list becomes an
                        // empty Success.
                        val sevices = mapper.mapUserSocialNetworksListDtoToListEntity(it)
                        return BaseResponse.Success(sevices)
                    }
                    return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(
                            50001
                        )
                            .build()
                    )
                } else {
                    return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).responseBody(
                            response.errorBody()
                        ).build()
                    )
                }
            } catch (socketTimeout: SocketTimeoutException) {
                socketTimeout.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(
                        50005
                    ).build()
                )
            } catch (unknownHost: UnknownHostException) {
                unknownHost.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(
                        50004
                    )
                        .build()
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).title(
                        ex.message.toString()
                    ).build()
                )
            }
        }
    }


    /**
     * Adds an email entry of the given social network type for the uuid. The server's answer,
     * mapped to a UserSocialNetwork, is returned in place of the argument.
     */
    override suspend fun postUserEmail(
        uuid: String,
        userSocialNetwork: UserSocialNetwork
    ): BaseResponse<UserSocialNetwork, BaseErrorResponse> {
        if (uuid.isEmpty()) {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(
                    50000
                ).build()
            )
        } else {
            try {
                // Only the type's string value and the email are sent from the argument. Other
                // fields of userSocialNetwork do not reach the server.
                val response = apiService.postUserEmail(
                    uuid,
                    userSocialNetwork.type.type,
                    userSocialNetwork.email
                )
                if (response.isSuccessful) {
                    response.body()?.let {
                        return BaseResponse.Success(
                            mapper.mapUserSocialNetworksDtoToEntity(
                                it
                            )
                        )
                    }
                    return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(
                            50001
                        ).build()
                    )
                } else {
                    return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).responseBody(
                            response.errorBody()
                        ).build()
                    )
                }
            } catch (socketTimeout: SocketTimeoutException) {
                socketTimeout.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
                )
            } catch (unknownHost: UnknownHostException) {
                unknownHost.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).title(
                        ex.message.toString()
                    ).build()
                )
            }
        }
    }

    /**
     * Confirms user email
     *
     * @param uuid  - token param
     * @param userSocialNetworkId    - network profile param
     * @param code    - verification code
     * @return BaseResponse<UserSocialNetwork, BaseErrorResponse> result
     */
    override suspend fun postUserEmailVerify(
        uuid: String,
        userSocialNetworkId: Int,
        code: String
    ): BaseResponse<UserSocialNetwork, BaseErrorResponse> {

        if (uuid.isNotEmpty()) {
            try {
                // The verification code is sent unchanged with the entry id. An empty code is left
                // for the server to reject.
                val apiResponse = apiService.postUserEmailVerify(uuid, userSocialNetworkId, code)
                if (apiResponse.isSuccessful) {
                    apiResponse.body()?.let {
                        val result = mapper.mapUserSocialNetworksDtoToEntity(it)
                        return BaseResponse.Success(result)
                    } ?: run {
                        return BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext)
                                .code(BaseErrorResponse.RESPONSE_NULL).build()
                        )
                    }
                }
                // This Failure is reached only for a non-2xx status, because both branches inside
                // the success block return.
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(apiResponse.errorBody()).build()
                )
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.TIMEOUT).build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.UNKNOWN_HOST).build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString()).build()
                )
            }
        } else {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UUID_ERROR).build()
            )
        }
    }

    /**
     * Requests verification of user email
     *
     * @param uuid  - token param
     * @param userSocialNetworkId    - network profile param
     * @return BaseResponse<UserSocialNetwork, BaseErrorResponse> result
     */
    override suspend fun postUserEmailRequestVerify(
        uuid: String,
        userSocialNetworkId: Int
    ): BaseResponse<UserSocialNetwork, BaseErrorResponse> {

        if (uuid.isNotEmpty()) {
            try {
                // Asks the server to send a verification message for the entry. This call usually
                // comes before postUserEmailVerify, whose code the user then provides.
                val apiResponse = apiService.postUserEmailVerificationRequest(uuid, userSocialNetworkId)
                if (apiResponse.isSuccessful) {
                    apiResponse.body()?.let {
                        val result = mapper.mapUserSocialNetworksDtoToEntity(it)
                        return BaseResponse.Success(result)
                    } ?: run {
                        return BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext)
                                .code(BaseErrorResponse.RESPONSE_NULL).build()
                        )
                    }
                }
                // As in postUserEmailVerify, the success branch always returns, so only HTTP
                // errors reach this line.
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(apiResponse.errorBody()).build()
                )
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.TIMEOUT).build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.UNKNOWN_HOST).build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString()).build()
                )
            }
        } else {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UUID_ERROR).build()
            )
        }
    }

    /**
     * Post Google auth
     *
     * @param uuid  - token param
     * @param token   - google token
     * @return BaseResponse<Boolean, BaseErrorResponse> result
     */
    override suspend fun postGoogleAuth(
        uuid: String,
        token: String
    ): BaseResponse<Boolean, BaseErrorResponse> {
        if (uuid.isNotEmpty()) {
            try {
                // The type is fixed to GOOGLE, so this method never sends any other network type.
                val type = ESocialNetworkType.GOOGLE.type
                val response = apiService.postGoogleAuth(uuid, type, token)
                if (response.isSuccessful) {
                    response.body()?.let {
                        // Only the server's success flag is returned, so Success(false) is
                        // possible on a 2xx response.
                        return BaseResponse.Success(it.success)
                    } ?: run {
                        return BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext)
                                .code(BaseErrorResponse.RESPONSE_NULL).build()
                        )
                    }
                }
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody()).build()
                )
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.TIMEOUT).build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.UNKNOWN_HOST).build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString()).build()
                )
            }
        } else {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UUID_ERROR).build()
            )
        }
    }
}
