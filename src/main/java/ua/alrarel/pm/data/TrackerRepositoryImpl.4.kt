package ua.alrarel.pm.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.alrarel.pm.data.database.MainDao
import ua.alrarel.pm.data.database.entity.TrackerUserRoleDbModel
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.UserRole
import ua.alrarel.pm.domain.tracker.entity.UserRoleRequest
import ua.alrarel.pm.domain.tracker.entity.UserRoleResponse
import ua.alrarel.pm.domain.tracker.enums.ERole

class TrackerRepositoryImpl(
    private val application: Application,
    private val dao: MainDao,
    private val apiService: ApiService
) : TrackerRepository {

    /**
     * Each emission of the DAO flow is mapped again, so subscribers see every later change to the
     * stored requests.
     */
    override fun getUserRoleRequest(): Flow<List<UserRoleRequest>> {
        return dao.getGroupUserWithRoleRequest().map { it.toListEntity() }
    }

    /**
     * Always returns true. Any failure in the DAO call propagates as an exception instead of a
     * false result.
     */
    override suspend fun deleteUserRoleRequest(groupId: Int, userId: Int): Boolean {
        dao.deleteUserRoleRequest(groupId, userId)
        return true
    }

    override suspend fun putUserRole(
        uuid: String,
        groupId: Int,
        userId: Int,
        role: ERole
    ): BaseResponse<UserRoleResponse, BaseErrorResponse> {

        // The model's own isSynced is false on every path. Only the isSynced argument passed to
        // the DAO separates the success write (true) from the failure writes (false).
        val dbModelWithSync = TrackerUserRoleDbModel(
            groupId = groupId,
            userId = userId,
            isSynced = false,
            role = role.role
        )

        // An empty uuid makes no network call. The role is still stored locally as unsynced, and
        // the call fails with code 50000.
        if (uuid.isNotEmpty()) {
            try {
                val dto = apiService.putTrackerGroupRoles(
                    token = uuid,
                    groupId = groupId,
                    trackerRole = listOf(UserRole(userId = userId, role = role.role))
                ).run {
                    // run is inline, so each return inside this when exits putUserRole itself, not
                    // only the lambda.
                    when {
                        !isSuccessful -> {
                            dao.updateUserRoleAndRemoveRequest(
                                TrackerUserRoleDbModel(
                                    groupId = groupId,
                                    userId = userId,
                                    isSynced = false,
                                    role = role.role
                                ),
                                isSynced = false
                            )
                            return BaseResponse.Failure(
                                BaseErrorBuilder(application.applicationContext)
                                    .responseBody(errorBody())
                                    .build()
                            )
                        }
                        // A successful response with no body still counts as a failure, with code
                        // 50001. The role is kept locally as unsynced.
                        body() == null -> {
                            dao.updateUserRoleAndRemoveRequest(
                                TrackerUserRoleDbModel(
                                    groupId = groupId,
                                    userId = userId,
                                    isSynced = false,
                                    role = role.role
                                ),
                                isSynced = false
                            )
                            return BaseResponse.Failure(
                                BaseErrorBuilder(application.applicationContext)
                                    .code(50001)
                                    .build()
                            )
                        }
                        else -> body()!!
                    }
                }

                // This inner try covers the local write and the parsing of the server's role. If
                // either throws, the record is written again as unsynced, even when the synced
                // write had already succeeded.
                try {

                    dao.updateUserRoleAndRemoveRequest(
                        dbModelWithSync,
                        isSynced = true
                    )

                    // userId and role come from the server's body, not from the arguments. Only
                    // groupId is echoed from the call.
                    return BaseResponse.Success(
                        UserRoleResponse(groupId, dto.userId, ERole.fromString(dto.role))
                    )

                } catch (e: Exception) {
                    dao.updateUserRoleAndRemoveRequest(
                        TrackerUserRoleDbModel(
                            groupId = groupId,
                            userId = userId,
                            isSynced = false,
                            role = role.role
                        ),
                        isSynced = false
                    )
                    return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .title(e.message.toString())
                            .build()
                    )
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                dao.updateUserRoleAndRemoveRequest(
                    TrackerUserRoleDbModel(
                        groupId = groupId,
                        userId = userId,
                        isSynced = false,
                        role = role.role
                    ),
                    isSynced = false
                )
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50005)
                        .build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                dao.updateUserRoleAndRemoveRequest(
                    TrackerUserRoleDbModel(
                        groupId = groupId,
                        userId = userId,
                        isSynced = false,
                        role = role.role
                    ),
                    isSynced = false
                )
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50004)
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                dao.updateUserRoleAndRemoveRequest(
                    TrackerUserRoleDbModel(
                        groupId = groupId,
                        userId = userId,
                        isSynced = false,
                        role = role.role
                    ),
                    isSynced = false
                )
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString())
                        .build()
                )
            }
        } else {
            dao.updateUserRoleAndRemoveRequest(
                TrackerUserRoleDbModel(
                    groupId = groupId,
                    userId = userId,
                    isSynced = false,
                    role = role.role
                ),
                isSynced = false
            )
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(50000)
                    .build()
            )
        }
    }

}
