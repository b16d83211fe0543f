package ua.alrarel.pm.data

import android.app.Application
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ua.alrarel.pm.data.database.MainDao
import ua.alrarel.pm.data.mapper.AccountMapper
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.Avatar
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.utils.AccountEStricker
import ua.alrarel.pm.utils.AccountEStrickerStore
import ua.alrarel.pm.utils.RandomStringGenerator
import ua.alrarel.pm.utils.SaveFilesHelper

/**
 * Every method returns a Failure instead of throwing, and an empty uuid fails with code 50000
 * before any file, database or network work.
 */
class AccountRepositoryImpl(
    private val application: Application,
    private val dao: MainDao,
    private val apiService: ApiService,

    private val mapper: AccountMapper,
) : AccountRepository {




    override suspend fun postAvatar(
        uuid: String,
        fileName: String
    ): BaseResponse<Avatar, BaseErrorResponse> {
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(50000).build()
        )
        // The path is built again for the MIME lookup below, so both must come from the same
        // fileName for the type to match the bytes sent.
        val file =
            File(SaveFilesHelper.getPhotoFilePath(application, fileName))
        // Checked before the try block, so a missing file returns code 50003 without any network
        // call.
        if (!file.exists()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(50003).build()
        )
        try {
            val mimeType = SaveFilesHelper.getMimeType(
                SaveFilesHelper.getPhotoFilePath(
                    application,
                    fileName
                )
            )
            // Yields null when the MIME string can't be parsed, and the part is then sent without
            // a content type.
            val fileTypeRequestBody = mimeType.toMediaTypeOrNull()
            val requestFile = file.asRequestBody(fileTypeRequestBody)
            val body = MultipartBody.Part
                .createFormData(
                    "file",
                    file.name, requestFile
                )
            // The whole file is read into memory to hash it, separately from the streamed request
            // body, so the hash is taken from the same file that is uploaded.
            val response = apiService.postUserProfileImage(uuid, RandomStringGenerator.hash(file.readBytes()),body)
            if (response.isSuccessful) {
                val postAvatarDto = response.body()
                if (postAvatarDto != null) {
                    return BaseResponse.Success(
                        mapper.mapUserProfileImageDtoToEntity(userProfileImageDto = postAvatarDto)
                    )
                } else {
                    return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(50001).build()
                    )
                }

            } else {
                // For a non-2xx response, the error details come from the server's error body
                // rather than a fixed code.
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody())
                        .build()
                )
            }

        } catch (e: SocketTimeoutException) {
            // Must come before the general Exception catch, which would otherwise take timeouts;
            // this one maps to code 50005, unknown host to 50004.
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50005).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50004).build()
            )
        } catch (e: Exception) {

            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title("${e.message}").build()
            )
        }
    }

    override suspend fun deleteAvatar(uuid: String): BaseResponse<Avatar, BaseErrorResponse> {
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(50000).build()
        )
        try {
            val response = apiService.deleteUserProfileImage(uuid)
            if (response.isSuccessful) {
                val postAvatarDto = response.body()
                if (postAvatarDto != null) {
                    return BaseResponse.Success(
                        mapper.mapUserProfileImageDtoToEntity(userProfileImageDto = postAvatarDto)
                    )
                } else {
                    return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(50001).build()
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
                BaseErrorBuilder(application.applicationContext).code(50005).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50004).build()
            )
        } catch (e: Exception) {

            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title("${e.message}").build()
            )
        }
    }

    override suspend fun loadUserAccount(uuid: String): BaseResponse<UserAccount, BaseErrorResponse> {
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(50000).build()
        )

        try {
            val response = apiService.getUserProfile(uuid)
            if (!response.isSuccessful) {
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody())
                        .build()
                )

            } else {


                // A successful response with no body stores nothing and fails with code 50001.
                val userProfile = response.body() ?: return  BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(50001).build()
                )

                // The database row is the single source for the store update and the returned
                // entity, so all three agree.
                val userAccountDbModel = mapper.mapUserProfileDtoToDbModel(userProfile, uuid)

                // Stored before the store update, so if the insert throws, the store keeps its
                // previous value and the general catch reports the error.
                dao.insertUserAccount(userAccountDbModel)

                AccountEStrickerStore(application.applicationContext).updateAccountEStricker(
                    AccountEStricker(userAccountDbModel.eSticker?: "")
                )

                return BaseResponse.Success(
                    mapper.mapAccountDbModelToEntity(userAccountDbModel)
                )
            }




        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50005).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50004).build()
            )
        } catch (e: Exception) {

            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title("${e.message}").build()
            )
        }
    }


}
