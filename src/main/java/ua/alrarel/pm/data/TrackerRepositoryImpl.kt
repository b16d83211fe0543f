/*
 * Connects a remote tracker API with a local database. Calls for groups, members, roles, places,
 * invites, notifications and location sharing go to apiService, and successful replies are written
 * through dao. The Flow-returning readers map database rows to domain entities, so they reflect
 * those writes. Methods that return BaseResponse turn an empty uuid, a non-2xx reply, a missing
 * body, a timeout, an unknown host or any other exception into a Failure, built by
 * BaseErrorBuilder with a distinct code or the exception message as title. Group, member, role,
 * place and invite calls check the uuid first, then send the request, and touch the store only
 * after a body arrives. The role change, invite rejection and location queue follow their own
 * write orders, described at each method.
 */
package ua.alrarel.pm.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Response
import ua.alrarel.pm.data.database.MainDataBase
import ua.alrarel.pm.data.database.entity.TrackerMyLocationDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserRoleDbModel
import ua.alrarel.pm.data.mapper.ServiceMapper
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.data.network.ApiFactory
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupCollectionDto
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.account.entity.MyInvite
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.response.BaseResponse.Failure
import ua.alrarel.pm.domain.response.BaseResponse.Success
import ua.alrarel.pm.domain.services.entity.NotificationIdsBody
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.entity.GroupWithUsers
import ua.alrarel.pm.domain.tracker.entity.Invite
import ua.alrarel.pm.domain.tracker.entity.InviteWithUserGroup
import ua.alrarel.pm.domain.tracker.entity.NotificationStat
import ua.alrarel.pm.domain.tracker.entity.Notifications
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.entity.PlaceRequest
import ua.alrarel.pm.domain.tracker.entity.PlaceSettings
import ua.alrarel.pm.domain.tracker.entity.Role
import ua.alrarel.pm.domain.tracker.entity.User
import ua.alrarel.pm.domain.tracker.entity.UserLocation
import ua.alrarel.pm.domain.tracker.entity.UserPresence
import ua.alrarel.pm.domain.tracker.entity.UserRole
import ua.alrarel.pm.domain.tracker.entity.UserRoleRequest
import ua.alrarel.pm.domain.tracker.entity.UserRoleResponse
import ua.alrarel.pm.domain.tracker.entity.UserWithLocation
import ua.alrarel.pm.domain.tracker.enums.EPresence
import ua.alrarel.pm.domain.tracker.enums.ERole
import ua.alrarel.pm.utils.DateFormatterHelper

/**
 * The Application is used to open the database and as the context handed to every BaseErrorBuilder
 * when a failure is reported.
 */
class TrackerRepositoryImpl(private val application: Application) : TrackerRepository {
    /**
     * The DAO is fetched once, when the repository is built. Every local read, insert and delete
     * in the methods below goes through this one instance.
     */
    private val dao = MainDataBase
        .getDataBase(application)
        .getDao()
    /**
     * Taken from ApiFactory at construction. The remote calls below inspect the Retrofit Response
     * for its status instead of relying on exceptions for HTTP errors, so only transport and
     * parsing problems reach the catch blocks.
     */
    private val apiService = ApiFactory.apiService

    /**
     * Fetches the whole group collection for the uuid and stores it. Success always carries true;
     * the groups themselves are read back through getGroupList or getGroup, which query the same
     * store.
     */
    override suspend fun loadGroups(uuid: String): BaseResponse<Boolean, BaseErrorResponse> {
        // An empty uuid is rejected with UUID_ERROR before any request is made.
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
        )
        // The try covers both the request and the database write, so a failing insert also ends in
        // the generic Failure titled with the exception message.
        try {
            val response = apiService.getTrackerGroups(uuid)
            // For a non-2xx status, the error body goes to BaseErrorBuilder, so the failure is
            // built from the server's own payload.
            if (!response.isSuccessful) return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
            )
            // A successful status with no body counts as a failure with RESPONSE_NULL, and nothing
            // is written to the database.
            val groups = response.body() ?: return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
            )
            // replaces all stored groups with the loaded ones
            dao.insertAllGroups(groups, true)
            return BaseResponse.Success(true)
        } catch (e: SocketTimeoutException) {
            // The timeout and unknown-host handlers come before the general Exception handler
            // because the first matching catch wins. Placed after it, they would lose their own
            // codes.
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
            )
        } catch (e: Exception) {
            // Any other exception becomes a Failure titled with its message. The string template
            // renders a null message as the text null.
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title("${e.message}").build()
            )
        }
    }

    /**
     * Fetches one group by id. Unlike loadGroups, which calls insertAllGroups with true, this
     * stores the reply through insertGroup.
     */
    override suspend fun loadGroup(
        uuid: String,
        groupId: Int
    ): BaseResponse<Boolean, BaseErrorResponse> {
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
        )
        try {
            val response = apiService.getTrackerGroup(uuid, groupId)
            if (!response.isSuccessful) return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
            )
            val group = response.body() ?: return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
            )
            // insertGroup receives the whole reply body, the same way addGroup stores its
            // collection.
            dao.insertGroup(group)
            return BaseResponse.Success(true)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title("${e.message}").build()
            )
        }
    }

    /**
     * The DAO flow emits whole lists of group rows. Each emitted list is mapped row by row into
     * Group entities, again on every emission.
     */
    override fun getGroupList(): Flow<List<Group>> {
        val groups = dao.getGroupList()
        return groups.map { list -> list.map { TrackerMapper.mapGroupDbModelToEntity(it) } }
    }

    /**
     * Returns a list rather than one Group. Each emitted list is mapped element by element, so the
     * result holds as many groups as the DAO query by id returns.
     */
    override fun getGroup(groupId: Int): Flow<List<Group>> {
        val group = dao.getGroupById(groupId)
        return group.map { list -> list.map { TrackerMapper.mapGroupDbModelToEntity(it) } }
    }

    /**
     * Reads a single group row. A null row gives a Failure built with code 0 instead of one of the
     * named error codes.
     */
    override suspend fun getGroupLast(): BaseResponse<Group, BaseErrorResponse> {
        try {
            val group = dao.getGroupLast()
            return if (group != null) BaseResponse.Success(TrackerMapper.mapGroupDbModelToEntity(group))
            else BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(0).build()
            )
        } catch (e: Exception) {
            // Database errors are reported as a Failure titled with the exception message instead
            // of being thrown.
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title("${e.message}").build()
            )
        }
    }

    /**
     * Unlike getGroupList, the whole emitted list goes to one mapper call. The rows come from
     * getGroupUsersWithRole, the same query that getUserList maps into users.
     */
    override fun getGroupWithUsers(groupId: Int): Flow<List<GroupWithUsers>> {
        val groupList = dao.getGroupUsersWithRole(groupId)
        return groupList.map { TrackerMapper.mapGroupWithUsersListToEntity(it) }
    }

    /**
     * Creates a group on the server and stores the returned collection. The returned Group is then
     * built by hand from the first entry of that collection.
     */
    override suspend fun addGroup(uuid: String, name: String): BaseResponse<Group, BaseErrorResponse> {
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
        )

        // The try is an expression here, so each branch and each catch yields the BaseResponse
        // that is returned.
        return try {
            val response: Response<TrackerGroupCollectionDto> = apiService.postTrackerGroup(uuid, name)
            if (response.isSuccessful) {
                response.body()?.let { groupsDto ->
                    dao.insertGroup(groupsDto)
                    // first() throws NoSuchElementException when the reply has no groups. The
                    // generic catch turns that into a Failure, but only after the insert above has
                    // already run.
                    groupsDto.groups.first().run {
                        // Only id, name and role are copied. ERole.fromString converts the role
                        // text the server sent.
                        Group(id = id, name = this.name, myRole = ERole.fromString(role))
                    }.let { group ->
                        BaseResponse.Success(group)
                    }

                } ?: BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
                )
            } else {
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
                )
            }
        } catch (e : SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build())
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
        }
    }

    /**
     * Renames a group on the server. The group from the reply is then written over the local row
     * with updateTrackerGroup.
     */
    override suspend fun editGroup(uuid: String, groupId: Int, name: String): BaseResponse<Boolean, BaseErrorResponse> {
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
        )

        return try {
            val response: Response<TrackerGroupCollectionDto> = apiService.putTrackerGroup(uuid, groupId, name)
            if (response.isSuccessful) {
                response.body()?.let { groupsDto ->
                    // Replace group locally
                    groupsDto.groups.first().run {
                        // The first group in the reply is converted with mapGroupDtoToDbModel. As
                        // in addGroup, an empty group list throws and ends in the generic Failure,
                        // and then no local update happens.
                        TrackerMapper.mapGroupDtoToDbModel(this)
                    }.also { dao.updateTrackerGroup(it) }

                    // Callers get no Group back, only true. The new name is visible through the
                    // group readers once the update is stored.
                    BaseResponse.Success(true)
                } ?: BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
                )
            } else {
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
                )
            }
        } catch (e : SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build())
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
        }
    }

    /**
     * Deletes a group on the server, then removes the matching group from the local store.
     */
    override suspend fun deleteGroup(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> {
        if (uuid.isEmpty()) return BaseResponse.Failure(
            BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
        )

        return try {
            val response: Response<TrackerGroupCollectionDto> = apiService.deleteTrackerGroup(uuid, groupId)
            if (response.isSuccessful) {
                // The local delete uses the id of the first group in the reply, not the groupId
                // argument. If the reply has no groups, first() throws and the local row stays.
                response.body()?.let { groupsDto ->
                    val deletedId = groupsDto.groups.first().id

                    // Delete group from local DB
                    dao.deleteGroupById(deletedId)

                    BaseResponse.Success(true)
                } ?: BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
                )
            } else {
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(response.errorBody()).build()
                )
            }
        } catch (e : SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build())
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build())
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
        }
    }

    /**
     * Leaves a group and, like deleteGroup, removes the local row whose id is that of the first
     * group in the reply.
     */
    override suspend fun leaveGroup(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> {
        if (uuid.isEmpty()) {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
            )
        } else
            return try {
                // The uuid check sits outside the try, so the UUID_ERROR path never reaches the
                // network or the database.
                val response = apiService.putTrackerGroupLeave(uuid, groupId)
                if (response.isSuccessful) {
                    val trackerGroupCollectionDto = response.body()
                    if (trackerGroupCollectionDto != null) {
                        // A reply with an empty group list throws here. It is reported through the
                        // generic catch, and the group stays in the local store.
                        dao.deleteGroupById(trackerGroupCollectionDto.groups.first().id)
                        BaseResponse.Success(true)
                    } else {
                        BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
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
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
                )
            }
    }

    /**
     * One-shot read of a group's members for callers that do not collect a Flow. An empty result
     * is reported as an EMPTY_LIST Failure, so Success always carries at least one user.
     */
    override suspend fun getSuspendUserList(groupId: Int): BaseResponse<List<User>, BaseErrorResponse> {
        return try {
            val users = dao.getSuspendGroupUsersWithRole(groupId)
            // Uses the same mapper as getUserList, so both paths produce identical User entities
            // for the same rows.
            val userList = TrackerMapper.mapGroupUsersWithRoleDbModelListToEntity(users)

            if (userList.isNotEmpty())
                BaseResponse.Success<List<User>>(userList)
            else
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.EMPTY_LIST).build()
                )
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }

    /**
     * Live counterpart of getSuspendUserList. Each emitted list is mapped in one call, and an
     * empty list is emitted as is rather than turned into a failure.
     */
    override fun getUserList(groupId: Int): Flow<List<User>> {
        return dao.getGroupUsersWithRole(groupId).map {
            TrackerMapper.mapGroupUsersWithRoleDbModelListToEntity(it)
        }
    }

    /**
     * Filters by both group and user but reuses the list mapper, so the result is a list even
     * though one user is asked for.
     */
    override fun getUser(groupId: Int, userId: Int): Flow<List<User>> {
        return dao.getGroupUserWithRole(groupId, userId).map {
            TrackerMapper.mapGroupUsersWithRoleDbModelListToEntity(it)
        }
    }

    /**
     * Members of the group with their location rows, converted by one mapper call per emission.
     */
    override fun getUserWithLocationsList(groupId: Int): Flow<List<UserWithLocation>> {
        return dao.getUsersWithLocation(groupId).map {
            TrackerMapper.mapUsersWithLocationDbModelListToEntity(it)
        }
    }

    /**
     * Removes a member on the server. The group collection in the reply replaces the stored groups
     * through the same insertAllGroups call with true that loadGroups uses.
     */
    override suspend fun deleteUserFromGroup(
        uuid: String,
        groupId: Int,
        userId: Int
    ): BaseResponse<Boolean, BaseErrorResponse> {
        if (uuid.isEmpty()) {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
            )
        } else {
            // The uuid check wraps the whole try, so an empty uuid returns UUID_ERROR without a
            // request.
            return try {
                val response = apiService.deleteTrackerUser(uuid, groupId, userId)
                if (response.isSuccessful) {
                    val trackerGroupCollectionDto = response.body()
                    if (trackerGroupCollectionDto != null) {
                        // This full replacement writes the server's view of every group in the
                        // reply, not only the group the member left.
                        dao.insertAllGroups(trackerGroupCollectionDto, true)
                        BaseResponse.Success(true)
                    } else {
                        BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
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
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
                )
            }
        }
    }

    /**
     * Asks the server for a different role in the group. Nothing is stored locally.
     */
    override suspend fun sendRoleRequest(
        uuid: String,
        groupId: Int,
        role: ERole
    ): BaseResponse<Boolean, BaseErrorResponse> {
        if (uuid.isEmpty()) {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
            )
        } else {
            return try {
                // The enum's role string is the value sent to the server.
                val baseResponse = apiService.postTrackerRoleRequest(uuid, groupId, role.role)
                if (baseResponse.isSuccessful) {
                    baseResponse.body()?.let {
                        // Success wraps the body's success flag as sent, so a reply with success
                        // false still returns Success(false) rather than a Failure.
                        BaseResponse.Success(it.success)
                    } ?: run {
                        BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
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
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
                )
            }
        }
    }

    /**
     * Takes no group id. It maps every role request row the DAO query emits, across all groups.
     */
    override fun getUserRoleRequest(): Flow<List<UserRoleRequest>> {
        return dao.getGroupUserWithRoleRequest().map { TrackerMapper.mapUserRoleRequestDbModelListToEntity(it) }
    }

    /**
     * Local only. Returns true once the DAO call completes; an exception from it is not caught
     * here and reaches the caller.
     */
    override suspend fun deleteUserRoleRequest(groupId: Int, userId: Int): Boolean {
        dao.deleteUserRoleRequest(groupId, userId)
        return true
    }

    /**
     * Sets one member's role on the server, then records the outcome locally through
     * updateUserRoleAndRemoveRequest. Every exit path, including the empty-uuid one, makes that
     * DAO call: isUpdate is true after success and false otherwise.
     */
    override suspend fun putUserRole(
        uuid: String,
        groupId: Int,
        userId: Int,
        role: ERole
    ): BaseResponse<UserRoleResponse, BaseErrorResponse> {

        // The model's own isOwn is false on every path. Only the isUpdate argument passed to the
        // DAO separates the success write (true) from the failure writes (false).
        val dbModelWithSync = TrackerUserRoleDbModel(
            groupId = groupId,
            userId = userId,
            isOwn = false,
            role = role.role
        )

        // The network call and both database outcomes are nested inside this branch; the else
        // branch at the end handles the empty uuid.
        if (uuid.isNotEmpty()) {
            try {
                // The request body is a one-element list of UserRole, holding the single user and
                // the requested role.
                val dto = apiService.putTrackerGroupRoles(
                    uuid = uuid,
                    trackerGroupId = groupId,
                    userRole = listOf(UserRole(userId = userId, role = role.role))
                ).run {
                    // Inside run, the return statements exit putUserRole itself, so the two
                    // failing branches never reach the success write below.
                    when {
                        !isSuccessful -> {
                            dao.updateUserRoleAndRemoveRequest(
                                TrackerUserRoleDbModel(
                                    groupId = groupId,
                                    userId = userId,
                                    isOwn = false,
                                    role = role.role
                                ),
                                isUpdate = false
                            )
                            return BaseResponse.Failure(
                                BaseErrorBuilder(application.applicationContext)
                                    .responseBody(errorBody())
                                    .build()
                            )
                        }
                        // body() is read twice. The else branch asserts it is non-null because
                        // this check has already ruled out null.
                        body() == null -> {
                            dao.updateUserRoleAndRemoveRequest(
                                TrackerUserRoleDbModel(
                                    groupId = groupId,
                                    userId = userId,
                                    isOwn = false,
                                    role = role.role
                                ),
                                isUpdate = false
                            )
                            return BaseResponse.Failure(
                                BaseErrorBuilder(application.applicationContext)
                                    .code(BaseErrorResponse.RESPONSE_NULL)
                                    .build()
                            )
                        }
                        else -> body()!!
                    }
                }

                // The success write has its own try. A database error after the server accepted
                // the role is then still followed by an isUpdate false write and reported by its
                // message.
                try {

                    dao.updateUserRoleAndRemoveRequest(
                        dbModelWithSync,
                        isUpdate = true
                    )

                    // The response takes userId and role from the server's reply but groupId from
                    // the argument. ERole.fromString converts the returned role text.
                    return BaseResponse.Success(
                        UserRoleResponse(groupId, dto.userId, ERole.fromString(dto.role))
                    )

                } catch (e: Exception) {
                    // If this fallback write also throws, the exception leaves the inner try and
                    // is caught by the outer generic handler, which attempts the same write once
                    // more.
                    dao.updateUserRoleAndRemoveRequest(
                        TrackerUserRoleDbModel(
                            groupId = groupId,
                            userId = userId,
                            isOwn = false,
                            role = role.role
                        ),
                        isUpdate = false
                    )
                    return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .title(e.message.toString())
                            .build()
                    )
                }
            } catch (e: SocketTimeoutException) {
                // A timeout also writes the requested role with isUpdate false before reporting
                // TIMEOUT. The unknown-host and generic handlers below do the same with their own
                // codes.
                e.printStackTrace()
                dao.updateUserRoleAndRemoveRequest(
                    TrackerUserRoleDbModel(
                        groupId = groupId,
                        userId = userId,
                        isOwn = false,
                        role = role.role
                    ),
                    isUpdate = false
                )
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.TIMEOUT)
                        .build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                dao.updateUserRoleAndRemoveRequest(
                    TrackerUserRoleDbModel(
                        groupId = groupId,
                        userId = userId,
                        isOwn = false,
                        role = role.role
                    ),
                    isUpdate = false
                )
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.UNKNOWN_HOST)
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                dao.updateUserRoleAndRemoveRequest(
                    TrackerUserRoleDbModel(
                        groupId = groupId,
                        userId = userId,
                        isOwn = false,
                        role = role.role
                    ),
                    isUpdate = false
                )
                return BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString())
                        .build()
                )
            }
        } else {
            // With no uuid, the local write still happens. It sits outside any try, so a database
            // error here reaches the caller instead of becoming a Failure.
            dao.updateUserRoleAndRemoveRequest(
                TrackerUserRoleDbModel(
                    groupId = groupId,
                    userId = userId,
                    isOwn = false,
                    role = role.role
                ),
                isUpdate = false
            )
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UUID_ERROR)
                    .build()
            )
        }
    }

    /**
     * Places of one group. Each row is mapped separately on every emission.
     */
    override fun getPlaceList(
        groupId: Int
    ): Flow<List<Place>> {
        return dao.getPlaceList(groupId).map { list ->
            list.map { model -> TrackerMapper.mapPlaceDbModelToEntity(model) }
        }
    }

    /**
     * Same row mapping as getPlaceList, but over the DAO's own-place query, which takes no group
     * id.
     */
    override fun getOwnPlaceList(): Flow<List<Place>> {
        return dao.getOwnPlaceList().map { list ->
            list.map { model -> TrackerMapper.mapPlaceDbModelToEntity(model) }
        }
    }

    /**
     * Creates a place on the server and stores the server's version of it. The returned Place is
     * mapped from the stored model, so it reflects the reply rather than the argument.
     */
    override suspend fun postPlace(
        uuid: String,
        groupId: Int,
        place: Place,
    ): BaseResponse<Place, BaseErrorResponse> {
        // The method is a single if expression: its branches and the catch blocks each produce the
        // returned value.
        return if (uuid.isNotEmpty()) {
            try {

                // A new place is sent with id 0 and the current time from DateFormatterHelper, so
                // the argument's own id and createdAt are not used here. putPlace sends both.
                val response = apiService.postTrackerGroupPlace(uuid, groupId, PlaceRequest(
                    0,
                    place.name,
                    place.lat,
                    place.lng,
                    place.radius,
                    DateFormatterHelper.getCurrentTime(),
                    place.isDangerous,
                    place.icon.type,
                    place.address,
                    place.isBell
                ))
                if (response.isSuccessful) {
                    response.body()?.let { placeDto ->
                        val placeDbModel = TrackerMapper.mapPlaceDtoToDbModel(placeDto, groupId)
                        // The insert sits inside the outer try. If it fails, the server has
                        // already created the place, but the caller receives the generic Failure.
                        dao.insertTrackerPlace(placeDbModel)
                        BaseResponse.Success(TrackerMapper.mapPlaceDbModelToEntity(placeDbModel))
                    } ?: BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .code(BaseErrorResponse.RESPONSE_NULL)
                            .build()
                    )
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
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.TIMEOUT)
                        .build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.UNKNOWN_HOST)
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString())
                        .build()
                )
            }
        } else {
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UUID_ERROR)
                    .build()
            )
        }
    }

    /**
     * Sends a place's settings list to the server. On success nothing is written locally and the
     * reply body is never read, so a 2xx with an empty body is still Success(true).
     */
    override suspend fun putPlaceSettings(
        uuid: String,
        groupId: Int,
        placeId: Int,
        settings: List<PlaceSettings>
    ): BaseResponse<Boolean, BaseErrorResponse> {
        return if (uuid.isNotEmpty()) {
            try {
                // Mapping happens inside the try, so a mapper exception is reported like a network
                // failure, as a Failure titled with its message.
                val placeSettingsDto = TrackerMapper.mapPlaceSettingsEntityListToDtoList(settings)

                val response = apiService.putTrackerGroupPlaceSettings(
                    uuid,
                    groupId,
                    placeId,
                    placeSettingsDto
                )

                if (response.isSuccessful) {
                    BaseResponse.Success(true)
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
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.TIMEOUT)
                        .build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.UNKNOWN_HOST)
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString())
                        .build()
                )
            }
        } else {
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UUID_ERROR)
                    .build()
            )
        }
    }

    /**
     * Loads a place's settings and joins them with the group's stored members. Only settings for
     * users present in the local database are returned, each filled with that user's names and
     * avatar.
     */
    override suspend fun getPlaceSettings(
        uuid: String,
        groupId: Int,
        placeId: Int
    ): BaseResponse<List<PlaceSettings>, BaseErrorResponse> {
        return if (uuid.isNotEmpty()) {
            try {
                val response = apiService.getTrackerGroupPlaceSettings(
                    uuid,
                    groupId,
                    placeId
                )

                if (response.isSuccessful) {
                    // The list starts empty, so a 2xx reply without a body still gives Success
                    // with an empty list rather than RESPONSE_NULL.
                    val resultList = mutableListOf<PlaceSettings>()

                    response.body()?.let {
                        // Null entries in the reply are dropped before mapping.
                        val placeSettingsEntityList = TrackerMapper.mapPlaceSettingsDtoListToEntityList(it.filterNotNull())
                        // Members come from the same one-shot query as getSuspendUserList; this is
                        // the only database read in the method.
                        val groupModelsSuspend = dao.getSuspendGroupUsersWithRole(groupId)

                        // Keep only settings of group members, filled with their profile data
                        groupModelsSuspend.forEach { group ->
                            placeSettingsEntityList.forEach { placeSettings ->
                                if (group.user.id == placeSettings.userId) {
                                    // The matched settings objects are changed in place, with
                                    // names converted through toString. A null avatar is stored as
                                    // an empty string.
                                    placeSettings.firstName = group.user.firstName.toString()
                                    placeSettings.lastName = group.user.lastName.toString()
                                    placeSettings.avatar = group.user.avatar ?: ""
                                    // Worked example: with members 1 and 2 and settings for users
                                    // 2 and 3, the loops add only user 2's entry. Results follow
                                    // the member order, and a member matching two settings adds
                                    // both.
                                    resultList.add(placeSettings)
                                }
                            }
                        }
                    }

                    BaseResponse.Success(resultList)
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
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.TIMEOUT)
                        .build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.UNKNOWN_HOST)
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString())
                        .build()
                )
            }
        } else {
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UUID_ERROR)
                    .build()
            )
        }
    }

    /**
     * Updates an existing place by sending its own id and createdAt, then stores the server's
     * reply as the local row.
     */
    override suspend fun putPlace(
        uuid: String,
        groupId: Int,
        place: Place
    ): BaseResponse<Place, BaseErrorResponse> {
        // ifEmpty takes an inline lambda, so this return exits putPlace with UUID_ERROR before any
        // request.
        uuid.ifEmpty {
            return Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR)
                    .build()
            )
        }
        try {
            val response = apiService.putTrackerGroupPlace(
                uuid,
                groupId,
                place.id,
                PlaceRequest(
                    place.id,
                    place.name,
                    place.lat,
                    place.lng,
                    place.radius,
                    place.createdAt,
                    place.isDangerous,
                    place.icon.type,
                    place.address,
                    place.isBell
                )
            )
            // A non-2xx status returns the server's error body and leaves the local row unchanged.
            if (!response.isSuccessful) return Failure(
                BaseErrorBuilder(application.applicationContext)
                    .responseBody(response.errorBody())
                    .build()
            )
            // A successful response without a body is reported as an error
            val dto = response.body() ?: return Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL)
                    .build()
            )
            // The groupId argument is attached here, as in postPlace.
            val model = TrackerMapper.mapPlaceDtoToDbModel(dto, groupId)
            // The database write has its own try. A local failure after the server accepted the
            // change is reported with the exception message, while network errors keep their own
            // codes below.
            try {
                dao.insertTrackerPlace(model)
                return Success(TrackerMapper.mapPlaceDbModelToEntity(model))
            } catch (e: Exception) {
                e.printStackTrace()
                return Failure(
                    BaseErrorBuilder(application.applicationContext).title(e.message.toString())
                        .build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString())
                    .build()
            )
        }
    }

    /**
     * Local one-shot read, converted in one mapper call. There is no try, so database errors reach
     * the caller.
     */
    override suspend fun getPlaceById(placeId: Int): List<Place> {
        return TrackerMapper.mapPlaceDbModelListToEntityList(dao.getPlaceById(placeId))
    }

    /**
     * Deletes a place on the server, then from the local store by both group and place id. The
     * body of a 2xx reply is not read.
     */
    override suspend fun deletePlace(
        uuid: String,
        groupId: Int,
        placeId: Int
    ): BaseResponse<Boolean, BaseErrorResponse> {
        // Same inline early return as putPlace, giving UUID_ERROR before any request.
        uuid.ifEmpty {
            return Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR)
                    .build()
            )
        }
        try {
            val response = apiService.deleteTrackerPlace(uuid, groupId, placeId)
            if (!response.isSuccessful) return Failure(
                BaseErrorBuilder(application.applicationContext)
                    .responseBody(response.errorBody())
                    .build()
            )
            // A failure to remove the local copy does not fail the deletion
            try {
                dao.deletePlace(groupId, placeId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return Success(true)
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString())
                    .build()
            )
        }
    }

    /**
     * Creates an invite for the group with the given role and returns it mapped from the reply.
     * Nothing is written to the database.
     */
    override suspend fun inviteToGroup(
        uuid: String,
        groupId: Int,
        role: ERole
    ): BaseResponse<Invite, BaseErrorResponse> {
        // The uuid check wraps the try, so an empty uuid returns UUID_ERROR without contacting the
        // server.
        return if (uuid.isNotEmpty()) {
            try {
                val request = apiService.postTrackerGroupInvite(uuid, groupId, role.role)

                if (request.isSuccessful) {
                    val response = request.body()

                    if (response != null) {
                        val invite = TrackerMapper.mapInviteDtoToEntity(response)
                        BaseResponse.Success(invite)
                    } else {
                        BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext)
                                .code(BaseErrorResponse.RESPONSE_NULL)
                                .build()
                        )
                    }
                } else {
                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(request.errorBody())
                            .build()
                    )
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.TIMEOUT)
                        .build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.UNKNOWN_HOST)
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString())
                        .build()
                )
            }
        } else {
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UUID_ERROR)
                    .build()
            )
        }
    }

    /**
     * Asks the server what an invite code leads to without joining. From the reply it builds an
     * invite summary and a preview of the group with its members. Nothing is stored, except that a
     * rejected code removes the local invite.
     */
    override suspend fun preJoinToGroup(
        uuid: String,
        inviteCode: MyInvite
    ): BaseResponse<Pair<InviteWithUserGroup, GroupWithUsers>, BaseErrorResponse> {
        return if (uuid.isNotEmpty()) {
            try {
                val request = apiService.postTrackerGroupPreJoin(uuid, inviteCode.inviteCode)

                if (request.isSuccessful) {
                    val response = request.body()

                    if (response != null) {
                        // Only the first group in the reply is used. An empty list throws and ends
                        // in the generic Failure.
                        val group = TrackerMapper.mapGroupDtoToEntity(response.groups.first())
                        // Profiles are mapped to database models only so their fields can be read;
                        // they are not inserted.
                        val groupOwners = TrackerMapper.mapUserProfileDtoListToDbModelList(response.profiles)
                        val invite = TrackerMapper.mapInviteDtoToEntity(response.invite)

                        // When no profile has the invite's owner id, ownerUserInfo is null and
                        // ownerName below becomes null.
                        val ownerUserInfo = groupOwners.find { it.id == invite.ownerId }

                        val usersList = mutableListOf<User>()

                        // The isNotEmpty check only skips the loop. With no profiles, the preview
                        // has an empty user list.
                        if (groupOwners.isNotEmpty()) {
                            // Every profile, the owner's included, is given the GUEST role with
                            // isOwn false, an UNKNOWN presence with an empty string, and an avatar
                            // whose null is turned into an empty string.
                            groupOwners.forEach { ownerInfo ->
                                val owner = User(
                                    id = ownerInfo.id,
                                    firstName = ownerInfo.firstName,
                                    lastName = ownerInfo.lastName,
                                    msisdn = ownerInfo.msisdn,
                                    additionalPhone = ownerInfo.additionalPhone,
                                    email = ownerInfo.email,
                                    avatar = ownerInfo.avatar.orEmpty(),
                                    avatarHash = ownerInfo.avatarHash,
                                    battery = ownerInfo.battery,
                                    hasGps = ownerInfo.hasGps,
                                    role = Role(group.id, ownerInfo.id, false, ERole.GUEST),
                                    presence = UserPresence(ownerInfo.id, "", EPresence.UNKNOWN)
                                )
                                usersList.add(owner)
                            }
                        }

                        val usersWithGroup = GroupWithUsers(
                            group = group,
                            users = usersList
                        )

                        // Worked example: for ownerId 7 and profiles 5 and 7, both profiles become
                        // users and ownerName is profile 7's first name. The group name comes from
                        // the first group in the reply, not from the invite.
                        val resultInvite = InviteWithUserGroup(
                            inviteCode = invite.inviteCode,
                            groupId = invite.groupId,
                            groupName = group.name,
                            ownerId = invite.ownerId,
                            ownerName = ownerUserInfo?.firstName
                        )

                        // Kotlin's Pair holds the invite summary first and the group preview
                        // second.
                        BaseResponse.Success(Pair(resultInvite, usersWithGroup))
                    } else {
                        BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext)
                                .code(BaseErrorResponse.RESPONSE_NULL)
                                .build()
                        )
                    }
                } else {
                    // The server rejected the invite, so the locally stored one is dropped
                    dao.deleteInvite(inviteCode.inviteCode)

                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(request.errorBody())
                            .build()
                    )
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.TIMEOUT)
                        .build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.UNKNOWN_HOST)
                        .build()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .title(e.message.toString())
                        .build()
                )
            }
        } else {
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UUID_ERROR)
                    .build()
            )
        }
    }

    /**
     * Joins using the invite code. On success, the whole reply and the code go to
     * addGroupAndDeleteInvites in one DAO call, and the first group in the reply is returned.
     */
    override suspend fun joinToGroup(uuid: String, inviteCode: MyInvite): BaseResponse<Group, BaseErrorResponse> {
        return try {
            // Here the uuid check is inside the try, unlike most methods above, but the empty-uuid
            // result is the same UUID_ERROR Failure.
            if (uuid.isNotEmpty()) {
                val response = apiService.postTrackerGroupJoin(uuid, inviteCode.inviteCode)
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        // Сохраняем группу локально и удаляем инвайты
                        dao.addGroupAndDeleteInvites(data, inviteCode.inviteCode)

                        // Возвращаем первую группу из ответа
                        BaseResponse.Success(TrackerMapper.mapGroupDtoToEntity(data.groups.first()))
                    }
                    else BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
                    )
                }
                // Если ошибка, удаляем инвайт из БД
                else {
                    // Any non-2xx status removes the invite. The delete runs before the Failure is
                    // built, so a database error here surfaces as the generic Failure instead of
                    // the server's error body.
                    dao.deleteInvite(inviteCode.inviteCode)
                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext)
                            .responseBody(response.errorBody()).build()
                    )
                }
            } else
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR).build()
                )
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }

    /**
     * Reads a group's notification counts directly from the server, with nothing cached. The uuid
     * is passed on without the empty check the group methods perform.
     */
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
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
                )
            } else
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody()).build()
                )
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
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
            // limit and lastId are passed to the server unchanged, and the reply is mapped to
            // Notifications without being stored.
            val response = apiService.getTrackerGroupNotifications(uuid, groupId, limit, lastId)
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    BaseResponse.Success(TrackerMapper.mapNotificationsDtoToEntity(data))
                }
                else BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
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
                    .code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }

    /**
     * Marks every notification of the group as seen on the server and returns the reply's result
     * flag.
     */
    override suspend fun sendNotificationsSeenAll(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> {
        try {
            val response = apiService.sendTrackerGroupNotificationSeenAll(uuid, groupId)
            if (response.isSuccessful) {
                // The elvis return inside the argument exits before Success is built, so a missing
                // body gives RESPONSE_NULL. Otherwise the result flag is returned as is, even when
                // false.
                return BaseResponse.Success(
                    response.body()?.result ?: return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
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
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }

    /**
     * Marks only the listed notification ids as seen. The ids are wrapped in NotificationIdsBody
     * and sent as the request body.
     */
    override suspend fun sendNotificationsSeen(uuid: String, groupId: Int, listIds: List<Int>): BaseResponse<Boolean, BaseErrorResponse> {
        try {
            val body = NotificationIdsBody(listIds)
            val response = apiService.sendTrackerGroupNotificationSeen(uuid, groupId, body)
            if (response.isSuccessful) {
                // Same early-return shape as sendNotificationsSeenAll. The body's construction is
                // inside the try, so every failure ends as a BaseResponse.
                return BaseResponse.Success(
                    response.body()?.result ?: return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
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
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }

    /**
     * Deletes all of the group's notifications on the server. No local data is touched, and
     * Success holds the reply's result flag.
     */
    override suspend fun deleteAllNotifications(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> {
        try {
            val response = apiService.deleteTrackerAllNotifications(uuid, groupId)
            if (response.isSuccessful) {
                return BaseResponse.Success(
                    response.body()?.result ?: return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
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
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }

    /**
     * Posts a location request for the whole group. Success holds the reply's success flag, and
     * nothing is stored.
     */
    override suspend fun sendLocationRequestToGroup(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> {
        try {
            val response = apiService.postTrackerLocationRequest(uuid, groupId)
            if (response.isSuccessful) {
                return BaseResponse.Success(
                    response.body()?.success ?: return BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL).build()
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
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.TIMEOUT).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST).build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build()
            )
        }
    }

    /** Send a location permission request to a group user */
    override suspend fun sendLocationPermissionRequestToGroupUser(
        uuid: String,
        groupId: Int,
        userId: Int
    ): BaseResponse<Boolean, BaseErrorResponse> {
        try {
            val response = apiService.postTrackerLocationPermissionRequest(
                uuid = uuid,
                trackerGroupId = groupId,
                userId = userId
            )
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // Success takes the body's success flag, which can be false.
                    return BaseResponse.Success(value = body.success)
                } else {
                    return BaseResponse.Failure(
                        failure = BaseErrorBuilder(application.applicationContext)
                            .code(BaseErrorResponse.RESPONSE_NULL)
                            .build()
                    )
                }
            } else {
                return BaseResponse.Failure(
                    failure = BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody())
                        .build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.TIMEOUT)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )
        } catch (e: java.lang.Exception) {
            // java.lang.Exception is the type that Kotlin's Exception aliases, so this handler
            // catches the same cases as the generic handlers elsewhere.
            e.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext)
                    .title(e.message.toString())
                    .build()
            )
        }
    }

    /** Save my location */
    override suspend fun saveMyLastLocation(location: UserLocation): Boolean {
        // Failures are reported as false rather than as a BaseResponse, with the stack trace
        // printed.
        return try {
            val locationDbModel = ServiceMapper.mapUserLocationToDbModel(item = location)
            dao.insertMyLocation(myLocationDbModel = locationDbModel)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Share my last saved locations */
    override suspend fun sendMyLastLocations(): BaseResponse<List<Int>, BaseErrorResponse> {
        // The uuid comes from the database rather than a parameter. A missing value becomes an
        // empty string, which the check below catches.
        val uuid: String = dao.getUuid().orEmpty()
        // These reads and the mapping sit outside the try, so a database or mapper error reaches
        // the caller instead of becoming a Failure.
        val locationDbModelList: List<TrackerMyLocationDbModel> =
            dao.getMyLocationListValues()
        val locationList =
            ServiceMapper.mapMyLocationDbModelListToEntityList(
                list = locationDbModelList
            )

        // With no uuid, the error code separates two cases: EMPTY_LIST when nothing is stored, and
        // UUID_ERROR when locations are waiting but cannot be sent.
        if (uuid.isEmpty()) {
            if (locationList.isEmpty()) {
                return BaseResponse.Failure(
                    failure = BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.EMPTY_LIST)
                        .build()
                )
            } else {
                return BaseResponse.Failure(
                    failure = BaseErrorBuilder(application.applicationContext)
                        .code(BaseErrorResponse.UUID_ERROR)
                        .build()
                )
            }
        }

        // With a uuid present, an empty location list is not checked for and is still posted.
        try {
            val locationBodyList =
                ServiceMapper.mapUserLocationListToDtoList(list = locationList)
            val response = apiService.postLocations(
                uuid = uuid,
                locations = locationBodyList
            )
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // The ids returned are those of every location read before the request. For
                    // example, stored rows 4, 5 and 9 give Success([4, 5, 9]). Rows saved while
                    // the request runs are not included, so passing this list to
                    // deleteMyLocationByIds leaves them in place.
                    val sentLocationIdList: MutableList<Int> = mutableListOf()
                    locationList.forEach {
                        sentLocationIdList.add(it.id)
                    }
                    return BaseResponse.Success(value = sentLocationIdList)
                } else {
                    return BaseResponse.Failure(
                        failure = BaseErrorBuilder(application.applicationContext)
                            .code(BaseErrorResponse.RESPONSE_NULL)
                            .build()
                    )
                }
            } else {
                return BaseResponse.Failure(
                    failure = BaseErrorBuilder(application.applicationContext)
                        .responseBody(response.errorBody())
                        .build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.TIMEOUT)
                    .build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext)
                    .code(BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return BaseResponse.Failure(
                failure = BaseErrorBuilder(application.applicationContext)
                    .title(e.message.toString())
                    .build()
            )
        }
    }

    /** Delete my saved locations by ids */
    override suspend fun deleteMyLocationByIds(idList: List<Int>): Boolean {
        // Returns false on any database error instead of throwing. An empty id list is passed to
        // the DAO as is.
        return try {
            dao.deleteMyLocationByIds(idList = idList)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
