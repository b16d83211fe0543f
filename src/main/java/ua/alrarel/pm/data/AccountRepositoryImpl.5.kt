package ua.alrarel.pm.data

import android.app.Application
import android.util.Log
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ua.alrarel.pm.App
import ua.alrarel.pm.data.database.MainDao
import ua.alrarel.pm.data.database.entity.AlertSettingsDbModel
import ua.alrarel.pm.data.mapper.AccountMapper
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.LockState
import ua.alrarel.pm.domain.account.entity.SirenState
import ua.alrarel.pm.domain.account.entity.UserConfig
import ua.alrarel.pm.domain.account.entity.WipeState
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.utils.SaveFilesHelper

/**
 * Each network method returns a BaseResponse and never throws. Each database method returns a
 * Boolean. An empty uuid gives code 50000, an empty body 50001, a missing photo 50003, an unknown
 * host 50004 and a timeout 50005.
 */
class AccountRepositoryImpl(
    private val application: Application,
    private val dao: MainDao,
    private val apiService: ApiService,
    private val mapper: AccountMapper
) : AccountRepository {

    /**
     * Returns false instead of throwing when mapping or the database write fails.
     */
    override suspend fun saveUserConfig(userConfig: UserConfig): Boolean {
        return try {
            // An empty token leaves the regId that came in with userConfig unchanged, so a config
            // saved before a token exists keeps its old value.
            if (App.myToken.isNotEmpty())
                // This changes the caller's object as well as the stored copy.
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
     * Stores only the alert flag. Returns false when the database update throws.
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

    override suspend fun putLockState(uuid: String, lockState: LockState): BaseResponse<Boolean, BaseErrorResponse> {
        // An empty uuid fails at once with code 50000 and makes no network call.
        return if (uuid.isNotEmpty()) {
            try {
                val response = apiService.putLockState(uuid, lockState)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        BaseResponse.Success(body.success)
                    } else {
                        // A successful HTTP status with an empty body is still reported as
                        // failure, with code 50001.
                        BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50001).build())
                    }
                } else {
                    // A non-success status is turned into an error built from the server's error
                    // body.
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build())
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50005).build())
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50004).build())
            } catch (e: Exception) {
                e.printStackTrace()
                // When the exception has no message, toString() on the null gives the literal
                // title "null".
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
            }
        } else {
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50000).build())
        }
    }

    override suspend fun putSirenState(uuid: String, sirenState: SirenState): BaseResponse<Boolean, BaseErrorResponse> {
        return if (uuid.isNotEmpty()) {
            try {
                val response = apiService.putSirenState(uuid, sirenState)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        BaseResponse.Success(body.success)
                    } else {
                        BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50001).build())
                    }
                } else {
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build())
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50005).build())
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50004).build())
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
            }
        } else {
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50000).build())
        }
    }

    override suspend fun putWipeState(uuid: String, wipeState: WipeState): BaseResponse<Boolean, BaseErrorResponse> {
        return if (uuid.isNotEmpty()) {
            try {
                val response = apiService.putWipeState(uuid, wipeState)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        BaseResponse.Success(body.success)
                    } else {
                        BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50001).build())
                    }
                } else {
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build())
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50005).build())
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50004).build())
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
            }
        } else {
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50000).build())
        }
    }

    override suspend fun postPhoto(uuid: String, camera: String,  fileName: String): BaseResponse<Boolean, BaseErrorResponse> {
        if (uuid.isNotEmpty()) {
            val file = File(SaveFilesHelper.getPhotoFilePath(application, fileName))
            if (file.exists()) {
                return try {
                    val fileExtension = SaveFilesHelper.getMimeType(SaveFilesHelper.getPhotoFilePath(application, fileName))
                    val cameraRequest = camera.toRequestBody(MultipartBody.FORM)
                    // If the MIME type string cannot be parsed, toMediaTypeOrNull gives null and
                    // the file part is sent without a content type.
                    val requestBody = file.asRequestBody(fileExtension.toMediaTypeOrNull())
                    // The server receives the photo under the form field "file", using the local
                    // file name.
                    val multipartBody = MultipartBody.Part.createFormData("file", file.name, requestBody)
                    val response = apiService.postPhoto(uuid, cameraRequest, multipartBody).execute()
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            // Success is always true here: the body is only checked for null, and
                            // its contents are never read.
                            BaseResponse.Success(true)
                        } else {
                            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50001).build())
                        }
                    } else {
                        BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build())
                    }
                } catch (e: SocketTimeoutException) {
                    e.printStackTrace()
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50005).build())
                } catch (e: UnknownHostException) {
                    e.printStackTrace()
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50004).build())
                } catch (e: Exception) {
                    e.printStackTrace()
                    BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
                }
            } else {
                // A missing local photo returns code 50003 before any request is built, so nothing
                // is uploaded.
                return BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50003).build())
            }
        } else  return BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(50000).build())
    }
}
