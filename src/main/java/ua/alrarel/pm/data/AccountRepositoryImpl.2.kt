package ua.alrarel.pm.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ua.alrarel.pm.data.mapper.AccountMapper
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.OmniCellMethod
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

// OTP-related repository calls that talk to the API and map each outcome to a BaseResponse.
// Error codes used here: 50000 empty uuid, 50001 empty response body,
// 50004 unknown host, 50005 socket timeout.
class AccountRepositoryImpl(
    private val application: Application,
    private val apiService: ApiService,
    private val mapper: AccountMapper
) : AccountRepository {

    override suspend fun postOmniCellOtp(phone: String): BaseResponse<Boolean, BaseErrorResponse> {
        // In every method here, the SocketTimeoutException and UnknownHostException catches must
        // stay above catch Exception. Placed after it, they would never run, and those cases would
        // lose codes 50005 and 50004.
        return try {
            val response = apiService.postOmniCellOtp(phone = phone)
            if (response.isSuccessful) {
                response.body()?.let {
                    // The body is itself the Boolean result, so a body of false is still
                    // Success(false). Only a null body maps to 50001.
                    BaseResponse.Success(it)
                } ?: BaseResponse.Failure(
                    error = BaseErrorBuilder(context = application.applicationContext)
                        .code(code = 50001)
                        .build()
                )
            } else {
                // A non-2xx response passes its error body to the builder, which derives the error
                // from it. No code is set on this path.
                BaseResponse.Failure(
                    error = BaseErrorBuilder(context = application.applicationContext)
                        .responseBody(errorBody = response.errorBody()).build()
                )
            }
        } catch (e: SocketTimeoutException) {
            // The stack trace is only printed. The caller receives nothing but the Failure with
            // code 50005.
            e.printStackTrace()
            BaseResponse.Failure(
                error = BaseErrorBuilder(context = application.applicationContext)
                    .code(code = 50005)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(
                error = BaseErrorBuilder(context = application.applicationContext)
                    .code(code = 50004)
                    .build()
            )
        } catch (e: Exception) {
            // Any other exception becomes a Failure titled with its message. A null message turns
            // into the text "null", because toString() on a null String? returns "null".
            e.printStackTrace()
            BaseResponse.Failure(
                error = BaseErrorBuilder(context = application.applicationContext)
                    .title(it = e.message.toString())
                    .build()
            )
        }
    }

    override suspend fun patchOmniCellOtp(
        uuid: String,
        activationCode: String,
        subscriptionId: Int
    ): BaseResponse<Boolean, BaseErrorResponse> {
        // An empty uuid fails with 50000 before any network call, so the API is only called with a
        // non-empty uuid.
        if (uuid.isNotEmpty()) {
            try {
                val response = apiService.patchOmniCellOtp(
                    uuid = uuid,
                    activationCode = activationCode,
                    subscriptionId = subscriptionId
                )
                return if (response.isSuccessful) {
                    response.body()?.let {
                        // Success carries the body's success flag rather than the body itself. A
                        // parsed body whose flag is false still comes back as Success(false), not
                        // Failure.
                        BaseResponse.Success(it.success)
                    } ?: BaseResponse.Failure(
                        error = BaseErrorBuilder(context = application.applicationContext)
                            .code(code = 50001)
                            .build()
                    )
                } else {
                    BaseResponse.Failure(
                        error = BaseErrorBuilder(context = application.applicationContext)
                            .responseBody(errorBody = response.errorBody()).build()
                    )
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    error = BaseErrorBuilder(context = application.applicationContext)
                        .code(code = 50005)
                        .build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    error = BaseErrorBuilder(context = application.applicationContext)
                        .code(code = 50004)
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return BaseResponse.Failure(
                    error = BaseErrorBuilder(context = application.applicationContext)
                        .title(it = e.message.toString())
                        .build()
                )
            }
        } else {
            return BaseResponse.Failure(
                error = BaseErrorBuilder(context = application.applicationContext)
                    .code(code = 50000)
                    .build()
            )
        }
    }

    override suspend fun putOmniCellOtp(
        phone: String,
        activationCode: String,
        subscriptionId: Int
    ): BaseResponse<String, BaseErrorResponse> {
        return try {
            val response = apiService.putOmniCellOtp(
                phone = phone,
                activationCode = activationCode,
                subscriptionId = subscriptionId
            )
            if (response.isSuccessful) {
                response.body()?.let {
                    // A null uuid becomes "", so a missing uuid and an empty one both yield
                    // Failure 50000. Only a non-empty uuid is returned as Success.
                    val uuid = it.uuid ?: ""
                    if (uuid.isNotEmpty()) {
                        BaseResponse.Success(uuid)
                    } else {
                        BaseResponse.Failure(
                            error = BaseErrorBuilder(context = application.applicationContext)
                                .code(code = 50000)
                                .build()
                        )
                    }
                } ?: BaseResponse.Failure(
                    error = BaseErrorBuilder(context = application.applicationContext)
                        .code(code = 50001)
                        .build()
                )
            } else {
                BaseResponse.Failure(
                    error = BaseErrorBuilder(context = application.applicationContext)
                        .responseBody(errorBody = response.errorBody()).build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(
                error = BaseErrorBuilder(context = application.applicationContext)
                    .code(code = 50005)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(
                error = BaseErrorBuilder(context = application.applicationContext)
                    .code(code = 50004)
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                error = BaseErrorBuilder(context = application.applicationContext)
                    .title(it = e.message.toString())
                    .build()
            )
        }
    }

    override suspend fun omniCellOtpMethod(phone: String): BaseResponse<OmniCellMethod, BaseErrorResponse> {
        return try {
            val response = apiService.postOmniCellOtpMethod(phone = phone)
            if (response.isSuccessful) {
                response.body()?.let {
                    // Mapping runs inside the try, so an exception thrown by the mapper is caught
                    // below and reported like any other Exception, by its message.
                    BaseResponse.Success(mapper.mapOmniCellMethodDtoToEntity(it))
                } ?: BaseResponse.Failure(
                    error = BaseErrorBuilder(context = application.applicationContext)
                        .code(code = 50001)
                        .build()
                )
            } else {
                BaseResponse.Failure(
                    error = BaseErrorBuilder(context = application.applicationContext)
                        .responseBody(errorBody = response.errorBody()).build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(
                error = BaseErrorBuilder(context = application.applicationContext)
                    .code(code = 50005)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(
                error = BaseErrorBuilder(context = application.applicationContext)
                    .code(code = 50004)
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                error = BaseErrorBuilder(context = application.applicationContext)
                    .title(it = e.message.toString())
                    .build()
            )
        }
    }
}
