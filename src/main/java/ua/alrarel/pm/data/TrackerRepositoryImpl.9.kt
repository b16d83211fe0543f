package ua.alrarel.pm.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.services.entity.NotificationIdsBody

/**
 * Each call wraps its outcome in BaseResponse, so network and parsing errors reach callers as
 * Failure values instead of as thrown exceptions.
 */
class TrackerRepositoryImpl(private val application: Application,
                            private val apiService: ApiService) : TrackerRepository {

    override suspend fun sendNotificationsSeenAll(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> {
        // The timeout and unknown-host handlers below must stay ahead of the Exception handler.
        // Otherwise that handler would match first, and codes 50005 and 50004 would never be
        // reported.
        try {
            val response = apiService.sendTrackerGroupNotificationSeenAll(uuid, groupId)
            if (response.isSuccessful) {
                // A 2xx reply whose body or result is null returns Failure with code 50001 from
                // inside the argument, so Success never carries null.
                return BaseResponse.Success(
                    response.body()?.result ?: return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(50001).build()
                    )
                )
            } else {
                // Non-2xx replies pass the raw error body to the builder, which forms the error
                // from it.
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
                )
            }
        } catch (e: SocketTimeoutException) {
            // The stack trace goes only to the log; callers see just the mapped code.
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
            // Any other exception is reported by its message alone. A null message becomes the
            // text "null".
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }

    override suspend fun sendNotificationsSeen(uuid: String, groupId: Int, listIds: List<Int>): BaseResponse<Boolean, BaseErrorResponse> {
        try {
            // The ids are sent exactly as given, including an empty list.
            val body = NotificationIdsBody(listIds)
            val response = apiService.sendTrackerGroupNotificationSeen(uuid, groupId, body)
            if (response.isSuccessful) {
                return BaseResponse.Success(
                    response.body()?.result ?: return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(50001).build()
                    )
                )
            } else {
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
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
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }

    override suspend fun deleteAllNotifications(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> {
        try {
            val response = apiService.deleteTrackerAllNotifications(uuid, groupId)
            if (response.isSuccessful) {
                return BaseResponse.Success(
                    response.body()?.result ?: return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(50001).build()
                    )
                )
            } else {
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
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
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }

    override suspend fun sendLocationRequestToGroup(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> {
        try {
            val response = apiService.postTrackerLocationRequest(uuid, groupId)
            if (response.isSuccessful) {
                // This endpoint reports its outcome in the success field, unlike the other calls,
                // which read result.
                return BaseResponse.Success(
                    response.body()?.success ?: return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(50001).build()
                    )
                )
            } else {
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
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
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }
}
