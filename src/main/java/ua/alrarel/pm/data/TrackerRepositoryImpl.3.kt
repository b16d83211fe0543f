package ua.alrarel.pm.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.alrarel.pm.data.database.MainDao
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.User
import ua.alrarel.pm.domain.tracker.entity.UserWithLocation
import ua.alrarel.pm.domain.tracker.enums.ERole

class TrackerRepositoryImpl(
    private val application: Application,
    private val dao: MainDao,
    private val apiService: ApiService
): TrackerRepository {

    override suspend fun leaveGroup(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> {
        // A blank uuid fails with 50000 before any network call is made.
        if (uuid.isEmpty()) {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50000).build()
            )
        } else
            return try {
                val response = apiService.putTrackerGroupLeave(uuid, groupId)
                if (response.isSuccessful) {
                    val trackerGroupCollectionDto = response.body()
                    if (trackerGroupCollectionDto != null) {
                        // An empty groups list makes first() throw; the generic catch below turns
                        // that into a Failure titled with the exception message. Only the first
                        // returned group's id is deleted locally.
                        dao.deleteGroupById(trackerGroupCollectionDto.groups.first().id)
                        BaseResponse.Success(true)
                    } else {
                        // A successful status with no body is reported as 50001, and the local
                        // database is left unchanged.
                        BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext).code(50001).build()
                        )
                    }
                } else {
                    // For non-2xx responses the error details come from errorBody, not from a
                    // fixed code.
                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(response.errorBody())
                            .build()
                    )
                }
            } catch (e: SocketTimeoutException) {
                // The specific network catches must stay above catch(Exception), since the first
                // matching clause wins and would otherwise hide the 50005 and 50004 codes.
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
                // A null exception message becomes the literal text "null" through toString().
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
                )
            }
    }

    override suspend fun getSuspendUserList(groupId: Int): BaseResponse<List<User>, BaseErrorResponse> {
        return try {
            val users = dao.getSuspendGroupUsersWithRole(groupId)
            val userList = TrackerMapper.mapGroupUsersWithRoleDbModelListToEntity(users)

            // An empty user list is reported as Failure 50002, so callers never receive an empty
            // Success.
            if (userList.isNotEmpty())
                BaseResponse.Success<List<User>>(userList)
            else
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(50002).build()
                )
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }

    /**
     * Each emission from the DAO flow is mapped again, so the list tracks database changes while
     * collected. Nothing runs until collection starts.
     */
    override fun getUserList(groupId: Int): Flow<List<User>> {
        return dao.getGroupUsersWithRole(groupId).map {
            TrackerMapper.mapGroupUsersWithRoleDbModelListToEntity(it)
        }
    }

    /**
     * This returns a list even for one user id, so an absent user shows up as an empty list, not
     * null.
     */
    override fun getUser(groupId: Int, userId: Int): Flow<List<User>> {
        return dao.getGroupUserWithRole(groupId, userId).map {
            TrackerMapper.mapGroupUsersWithRoleDbModelListToEntity(it)
        }
    }

    override fun getUserWithLocationsList(groupId: Int): Flow<List<UserWithLocation>> {
        return dao.getUsersWithLocation(groupId).map {
            TrackerMapper.mapUsersWithLocationDbModelListToEntity(it)
        }
    }

    override suspend fun deleteUserFromGroup(
        uuid: String,
        groupId: Int,
        userId: Int
    ): BaseResponse<Boolean, BaseErrorResponse> {
        // Same guard and error codes as leaveGroup, so callers can handle both the same way.
        if (uuid.isEmpty()) {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50000).build()
            )
        } else {
            return try {
                val response = apiService.deleteTrackerUser(uuid, groupId, userId)
                if (response.isSuccessful) {
                    val trackerGroupCollectionDto = response.body()
                    if (trackerGroupCollectionDto != null) {
                        // The local cache is rebuilt from the collection the server returns,
                        // rather than by removing the single user locally.
                        dao.insertAllGroups(trackerGroupCollectionDto, true)
                        BaseResponse.Success(true)
                    } else {
                        BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext).code(50001).build()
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
    }

    override suspend fun sendRoleRequest(
        uuid: String,
        groupId: Int,
        role: ERole
    ): BaseResponse<Boolean, BaseErrorResponse> {
        if (uuid.isEmpty()) {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50000).build()
            )
        } else {
            return try {
                val baseResponse = apiService.postTrackerRoleRequest(uuid, groupId, role.role)
                if (baseResponse.isSuccessful) {
                    baseResponse.body()?.let {
                        // A 2xx response can still yield Success(false), because the value comes
                        // from the body's success flag, not from the HTTP status.
                        BaseResponse.Success(it.success)
                    } ?: run {
                        BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext).code(50001).build()
                        )
                    }
                } else {
                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(baseResponse.errorBody())
                            .build()
                    )
                }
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
    }

}
