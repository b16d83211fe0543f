package ua.alrarel.pm.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.Pair
import ua.alrarel.pm.data.database.MainDao
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.data.network.ApiService
import ua.alrarel.pm.domain.TrackerRepository
import ua.alrarel.pm.domain.account.entity.MyInvite
import ua.alrarel.pm.domain.response.BaseErrorBuilder
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.GroupWithUsers
import ua.alrarel.pm.domain.tracker.entity.Invite
import ua.alrarel.pm.domain.tracker.entity.InviteWithUserGroup
import ua.alrarel.pm.domain.tracker.entity.Role
import ua.alrarel.pm.domain.tracker.entity.User
import ua.alrarel.pm.domain.tracker.entity.UserPresence
import ua.alrarel.pm.domain.tracker.enums.EPresence
import ua.alrarel.pm.domain.tracker.enums.ERole

/**
 * Each call returns its outcome as a BaseResponse and does not rethrow; any Exception from the
 * request is turned into a Failure built with the application context.
 */
class TrackerRepositoryImpl(
    private val application: Application,
    private val dao: MainDao,
    private val apiService: ApiService
) : TrackerRepository {

    override suspend fun inviteToGroup(
        uuid: String,
        groupId: Int,
        role: ERole
    ): BaseResponse<Invite, BaseErrorResponse> {
        // An empty uuid fails with code 50000 before any request is made.
        return if (uuid.isNotEmpty()) {
            try {
                val request = apiService.postTrackerGroupInvite(uuid, groupId, role.role)

                if (request.isSuccessful) {
                    val response = request.body()

                    // A successful status with no body still fails, with code 50001.
                    if (response != null) {
                        val invite = TrackerMapper.mapInviteDtoToEntity(response)
                        BaseResponse.Success(invite)
                    } else {
                        BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext)
                                .code(50001)
                                .build()
                        )
                    }
                } else {
                    // The server's error body is handed to the builder instead of a fixed code.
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
                        .code(50005)
                        .build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50004)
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
                    .code(50000)
                    .build()
            )
        }
    }

    override suspend fun preJoinToGroup(
        uuid: String,
        inviteCode: MyInvite
    ): BaseResponse<Pair<InviteWithUserGroup, GroupWithUsers>, BaseErrorResponse> {
        // Same empty-uuid, missing-body and exception handling as inviteToGroup, with codes 50000,
        // 50001, 50005 and 50004.
        return if (uuid.isNotEmpty()) {
            try {
                val request = apiService.postTrackerGroupPreJoin(uuid, inviteCode.inviteCode)

                if (request.isSuccessful) {
                    val response = request.body()

                    if (response != null) {
                        // An empty groups list makes first() throw, and the generic catch below
                        // turns that into a Failure titled with the exception message.
                        val group = TrackerMapper.mapGroupDtoToEntity(response.groups.first())
                        val groupOwners = TrackerMapper.mapUserProfileDtoListToDbModelList(response.profiles)
                        val invite = TrackerMapper.mapInviteDtoToEntity(response.invite)

                        // Null when no profile has the invite's ownerId, and ownerName is then
                        // null.
                        val ownerUserInfo = groupOwners.find { it.id == invite.ownerId }

                        val usersList = mutableListOf<User>()

                        // Every returned profile becomes a User with the same fixed GUEST role,
                        // false flag and UNKNOWN presence, none of which is read from the
                        // response.
                        if (groupOwners.isNotEmpty()) {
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

                        val resultInvite = InviteWithUserGroup(
                            inviteCode = invite.inviteCode,
                            groupId = invite.groupId,
                            groupName = group.name,
                            ownerId = invite.ownerId,
                            ownerName = ownerUserInfo?.firstName
                        )

                        // The invite details come first in the pair and the group with its users
                        // second.
                        BaseResponse.Success(Pair(resultInvite, usersWithGroup))
                    } else {
                        BaseResponse.Failure(
                            BaseErrorBuilder(application.applicationContext)
                                .code(50001)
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
                // Only a rejected HTTP response removes the stored invite; timeouts, lookup
                // failures and other exceptions leave it in place.
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50005)
                        .build()
                )
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext)
                        .code(50004)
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
                    .code(50000)
                    .build()
            )
        }
    }
}
