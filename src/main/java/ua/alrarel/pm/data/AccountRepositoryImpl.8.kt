package ua.alrarel.pm.data

import android.app.Application
import android.os.Build
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ua.alrarel.pm.data.mapper.AccountMapper
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.AccountRepository
import ua.alrarel.pm.domain.account.entity.UserSocialNetwork
import ua.alrarel.pm.domain.directory.entity.Faq
import ua.alrarel.pm.domain.directory.entity.Subscription
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse

// Requests for FAQ, subscriptions, user social networks and user email, each
// mapping the API response to a domain result or a failure.
class AccountRepositoryImpl(
    private val application: Application,
    private val apiService: ApiService,
    internal val mapper: AccountMapper
) : AccountRepository {


    /**
     * Fetches the FAQ list, sending the device's SDK level, model and brand with the request.
     * Failures use the same codes as the other methods.
     */
    override suspend fun getFaq(): BaseResponse<List<Faq>?, BaseErrorResponse> {
        try {
            val response =
                apiService.getFaq(9798, Build.VERSION.SDK_INT, Build.MODEL, Build.BRAND)
            if (response.isSuccessful) {
                response.body()?.let {
                    // The list is ordered by position after mapping, so callers get FAQ entries in
                    // ascending position order. An empty list stays empty and is still a Success.
                    val faqList = mapper.mapFaqDtoListToFaqListEntity(it)
                        .sortedBy { faq -> faq.position }
                    return BaseResponse.Success(faqList)
                }
                // A successful response with no body is still a failure, reported as code 50001.
                // The same rule holds in every method here.
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(
                        50001
                    )
                        .build()
                )
            } else {
                // For a non-2xx status, the error body is passed to the builder rather than a
                // fixed code.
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
            // Any other failure uses its message as the title. A null message becomes the text
            // "null" through Kotlin's toString on a nullable value.
            ex.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(ex.message.toString()).build()
            )
        }
    }

    /**
     * Unlike getFaq, the mapped subscriptions are returned in the order the mapper produces. No
     * sorting is applied.
     */
    override suspend fun getSubscriptions(): BaseResponse<List<Subscription>?, BaseErrorResponse> {
        try {
            val response = apiService.getSubscriptions()
            if (response.isSuccessful) {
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

    override suspend fun getUserSocialNetworks(uuid: String):
            BaseResponse<List<UserSocialNetwork>?, BaseErrorResponse> {
        // An empty uuid fails at once with code 50000, and no request is sent.
        if (uuid.isEmpty()) {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(
                    50000
                ).build()
            )
        } else {
            try {
                // The uuid is passed through as given. It is checked only for emptiness, not for
                // format.
                val response = apiService.getUserSocialNetworks(uuid)
                if (response.isSuccessful) {
                    response.body()?.let {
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
     * Sends the user's email together with the social network type, and returns the mapped record
     * from the response body, not the object that was passed in.
     */
    override suspend fun postUserEmail(
        uuid: String,
        userSocialNetwork: UserSocialNetwork
    ): BaseResponse<UserSocialNetwork, BaseErrorResponse> {
        // As in getUserSocialNetworks, an empty uuid returns code 50000 before any network call.
        if (uuid.isEmpty()) {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(
                    50000
                ).build()
            )
        } else {
            try {
                // Only the type's inner type value and the email leave this object. Its other
                // fields are not sent.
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
                    BaseErrorBuilder(application.applicationContext).code(50005).build()
                )
            } catch (unknownHost: UnknownHostException) {
                unknownHost.printStackTrace()
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(50004).build()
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

}
