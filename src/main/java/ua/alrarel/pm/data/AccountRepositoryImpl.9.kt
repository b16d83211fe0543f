package ua.alrarel.pm.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ua.alrarel.pm.data.mapper.AccountMapper
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserSocialNetwork
import ua.alrarel.pm.domain.account.enums.ESocialNetworkType
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

/**
 * Every method reports errors through BaseResponse.Failure instead of throwing. Failures are built
 * with the application context, never an activity context.
 */
class AccountRepositoryImpl(
    private val application: Application,
    private val apiService: ApiService,
    internal val mapper: AccountMapper
) : AccountRepository {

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

        // An empty uuid fails with code 50000 and no network call is made.
        if (uuid.isNotEmpty()) {
            // The timeout and unknown-host catches must stay before catch Exception. Otherwise the
            // generic branch takes them and their dedicated error codes are lost.
            try {
                val apiResponse = apiService.postUserEmailVerify(uuid, userSocialNetworkId, code)
                if (apiResponse.isSuccessful) {
                    apiResponse.body()?.let {
                        val result = mapper.mapUserSocialNetworksDtoToEntity(it)
                        return BaseResponse.Success(result)
                    } ?: run {
                        // A 2xx response with no body is still a failure and is reported with code
                        // 50001.
                        return BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext)
                                .code(50001).build()
                        )
                    }
                }
                // Reached only for non-2xx responses, since both success branches return. The raw
                // error body is handed to the builder.
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(apiResponse.errorBody()).build()
                )
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50005).build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50004).build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // If the exception has no message, toString() gives the text "null" as the title,
                // never an empty one.
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString()).build()
                )
            }
        } else {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(50000).build()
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

        // Same checks and failure codes as postUserEmailVerify. Only the endpoint differs.
        if (uuid.isNotEmpty()) {
            try {
                val apiResponse = apiService.postUserEmailVerificationRequest(uuid, userSocialNetworkId)
                if (apiResponse.isSuccessful) {
                    apiResponse.body()?.let {
                        val result = mapper.mapUserSocialNetworksDtoToEntity(it)
                        return BaseResponse.Success(result)
                    } ?: run {
                        return BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext)
                                .code(50001).build()
                        )
                    }
                }
                // Reached only for non-2xx responses. The error body goes to the builder unparsed.
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(apiResponse.errorBody()).build()
                )
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50005).build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50004).build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // A null exception message becomes the title "null".
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString()).build()
                )
            }
        } else {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(50000).build()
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
                // The network type is always GOOGLE, so callers cannot send another type through
                // this method.
                val type = ESocialNetworkType.GOOGLE.type
                val response = apiService.postGoogleAuth(uuid, type, token)
                if (response.isSuccessful) {
                    response.body()?.let {
                        // Success carries the body's success flag, so a 2xx reply with success =
                        // false returns Success(false), not a Failure.
                        return BaseResponse.Success(it.success)
                    } ?: run {
                        // A missing body on a 2xx reply fails with 50001, as in the email methods.
                        return BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext)
                                .code(50001).build()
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
                        .code(50005).build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50004).build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // A null message yields the title "null".
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString()).build()
                )
            }
        } else {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(50000).build()
            )
        }
    }

}
