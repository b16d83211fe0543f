package ua.alrarel.pm.data

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ua.alrarel.pm.data.database.MainDao
import ua.alrarel.pm.data.mapper.AccountMapper
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserAccount
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

/**
 * Every outcome is wrapped in BaseResponse, so network and DAO exceptions reach callers as Failure
 * values rather than being thrown.
 */
class AccountRepositoryImpl(
    private val application: Application,
    private val dao: MainDao,
    private val apiService: ApiService,
    private val mapper: AccountMapper,
) : AccountRepository {

    override suspend fun postSmsVerification(phone: String): BaseResponse<Boolean, BaseErrorResponse> {

        // Timeout and unknown-host must stay caught before Exception, which also matches them;
        // moved after it, they would lose their own codes and get a message title instead.
        return try {
            val responseBody = apiService.postSmsVerification(phone, "6")

            if (responseBody.isSuccessful) {
                val bodyBoolean = responseBody.body()

                // A successful response without a body is still a Failure, with a fixed code,
                // while HTTP errors build their Failure from errorBody instead.
                if (bodyBoolean != null) return BaseResponse.Success(bodyBoolean)

                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50001)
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
                    .code(50005)
                    .build()
            )

        } catch (exception: UnknownHostException) {
            exception.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(50004)
                    .build()
            )

        } catch (exception: Exception) {
            // If the exception has no message, toString turns null into the literal text "null"
            // for the title.
            exception.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .title(exception.message.toString())
                    .build()
            )
        }
    }

    override suspend fun putSmsVerification(
        phone: String,
        activationCode: String
    ): BaseResponse<String, BaseErrorResponse> {

        return try {
            val responseBody = apiService.putSmsVerification(phone, activationCode)

            if (responseBody.isSuccessful) {
                val bodyBoolean = responseBody.body()

                if (bodyBoolean != null) {
                    // A missing uuid becomes an empty string, so null and empty take the same
                    // Failure path below.
                    val uuid = bodyBoolean.uuid.orEmpty()

                    if (uuid.isNotEmpty()) return BaseResponse.Success(uuid)

                    return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .code(50000) /* Uuid is empty */
                            .build()
                    )
                }

                // Reached only when the success body itself is null, kept apart from the
                // empty-uuid case.
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50001)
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
                    .code(50005)
                    .build()
            )

        } catch (exception: UnknownHostException) {
            exception.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(50004)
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

    override suspend fun getUuid(): BaseResponse<String, BaseErrorResponse> {

        return try {
            val uuid = dao.getUuid()

            // An empty stored uuid is a Failure with the same code as an empty server uuid.
            if (uuid.isNotEmpty()) return BaseResponse.Success(uuid)

            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(50000) /* Uuid is empty */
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
            // The value is not checked, so whatever the DAO returns, true or false, is a Success.
            val booleanValue = dao.getAlertCheck()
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
     * The mapper runs again on each emission of the DAO LiveData, and only while the result is
     * observed.
     */
    override fun getUserAccount(): LiveData<UserAccount?> =
        dao.getUserAccount().map { mapper.mapAccountDbModelToEntity(it) }
}
