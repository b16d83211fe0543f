package ua.alrarel.pm.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.alrarel.pm.data.database.MainDataBase
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.data.network.ApiFactory
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.entity.GroupWithUsers

class TrackerRepositoryImpl(private val application: Application) : TrackerRepository {
    private val dao = MainDataBase
        .getDataBase(application)
        .getDao()
    private val apiService = ApiFactory.apiService

    override suspend fun loadGroups(uuid: String): BaseResponse<Boolean, BaseErrorResponse> {
        // An empty uuid fails with code 50000 before any request is sent.
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(50000).build()
        )
        // The timeout and unknown-host handlers must stay ahead of the general Exception handler,
        // or they would never run and codes 50005 and 50004 would be lost.
        try {
            val response = apiService.getTrackerGroups(uuid)
            // A non-successful reply builds the error from the server's error body instead of a
            // fixed code.
            if (!response.isSuccessful) return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
            )
            // A successful reply with no body still counts as a failure with code 50001, and
            // nothing is written to the database.
            val groups = response.body() ?: return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50001).build()
            )
            // replaces all stored groups with the loaded ones
            dao.insertAllGroups(groups, true)
            // Success carries only true, and the loaded groups reach callers through getGroupList.
            return BaseResponse.Success(true)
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
            // Any other failure, including an error from the database write, is reported only by
            // its message as the title.
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title("${e.message}").build()
            )
        }
    }

    override suspend fun loadGroup(
        uuid: String,
        groupId: Int
    ): BaseResponse<Boolean, BaseErrorResponse> {
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(50000).build()
        )
        // The exception handlers must keep the same order as in loadGroups.
        try {
            val response = apiService.getTrackerGroup(uuid, groupId)
            if (!response.isSuccessful) return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
            )
            val group = response.body() ?: return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(50001).build()
            )
            dao.insertGroup(group)
            return BaseResponse.Success(true)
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

    override fun getGroupList(): Flow<List<Group>> {
        val groups = dao.getGroupList()
        return groups.map { list -> list.map { TrackerMapper.mapGroupDbModelToEntity(it) } }
    }

    /**
     * This emits a list, not a single group, so callers take the group out of it themselves.
     */
    override fun getGroup(groupId: Int): Flow<List<Group>> {
        val group = dao.getGroupById(groupId)
        return group.map { list -> list.map { TrackerMapper.mapGroupDbModelToEntity(it) } }
    }

    override suspend fun getGroupLast(): BaseResponse<Group, BaseErrorResponse> {
        try {
            val group = dao.getGroupLast()
            // If no group is stored, this returns a failure with code 0 rather than throwing.
            return if (group != null) BaseResponse.Success(TrackerMapper.mapGroupDbModelToEntity(group))
            else BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(0).build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title("${e.message}").build()
            )
        }
    }

    override fun getGroupWithUsers(groupId: Int): Flow<List<GroupWithUsers>> {
        val groupList = dao.getGroupUsersWithRole(groupId)
        return groupList.map { list -> list.map { TrackerMapper.mapGroupUsersWithRoleDbModelToEntity(it) } }
    }
}
