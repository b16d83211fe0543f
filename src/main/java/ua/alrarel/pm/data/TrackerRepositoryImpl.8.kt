package ua.alrarel.pm.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ua.alrarel.pm.data.database.MainDao
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.account.entity.MyInvite
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.entity.NotificationStat
import ua.alrarel.pm.domain.tracker.entity.Notifications

/**
 * Turns ApiService replies into BaseResponse values, so handled errors come back as Failure
 * instead of being thrown. Error messages are built from the application context.
 */
class TrackerRepositoryImpl(
    private val application: Application,
    private val dao: MainDao,
    private val apiService: ApiService
) : TrackerRepository {

    /**
     * Joins the group with the given invite code and keeps the local groups and invites in step
     * with the server's reply.
     */
    override suspend fun joinToGroup(uuid: String, inviteCode: MyInvite): BaseResponse<Group, BaseErrorResponse> {
        return try {
            // An empty uuid fails with code 50000 without making any network call.
            if (uuid.isNotEmpty()) {
                val response = apiService.postTrackerGroupJoin(uuid, inviteCode.inviteCode)
                if (response.isSuccessful) {
                    val data = response.body()
                    // A successful reply with no body is reported as code 50001 instead of
                    // throwing; the other two methods do the same.
                    if (data != null) {
                        // Сохраняем группу локально и удаляем инвайты
                        dao.addGroupAndDeleteInvites(data, inviteCode.inviteCode)

                        // Возвращаем первую группу из ответа
                        BaseResponse.Success(TrackerMapper.mapGroupDtoToEntity(data.groups.first()))
                    }
                    else BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(50001).build()
                    )
                }
                // Если ошибка, удаляем инвайт из БД
                else {
                    // Any non-2xx reply removes the invite from the database before the failure is
                    // returned, so a rejected invite code is not kept locally.
                    dao.deleteInvite(inviteCode.inviteCode)
                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(response.errorBody()).build()
                    )
                }
            } else
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(50000).build()
                )
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50005).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50004).build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }

    override suspend fun getNotificationStat(
        uuid: String,
        groupId: Int
    ): BaseResponse<NotificationStat, BaseErrorResponse> {
        return try {
            val response = apiService.getTrackerGroupNotificationCount(uuid, groupId)
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    // Возвращаем статистику уведомлений
                    BaseResponse.Success(TrackerMapper.mapNotificationStatDtoToEntity(data))
                }
                else BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(50001).build()
                )
            } else
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody()).build()
                )
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50005).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50004).build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }

    override suspend fun getNotifications(
        uuid: String,
        groupId: Int,
        limit: Int,
        lastId: Int
    ): BaseResponse<Notifications, BaseErrorResponse> {
        return try {
            // limit and lastId are passed to the API unchanged.
            val response = apiService.getTrackerGroupNotifications(uuid, groupId, limit, lastId)
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    BaseResponse.Success(TrackerMapper.mapNotificationsDtoToEntity(data))
                }
                else BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(50001).build()
                )
            } else
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody()).build()
                )
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(50005).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50004).build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }
}
