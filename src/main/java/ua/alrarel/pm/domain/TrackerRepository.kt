/*
 * Declares the tracking operations the domain layer needs: groups with their users and roles,
 * places and their settings, invites, notifications and the user's own locations. Observed data
 * such as groups, users and places comes as Flow lists, remote actions are suspend calls returning
 * BaseResponse with a typed result or a BaseErrorResponse, and a few steps return a plain Boolean.
 * Most remote calls take the user's uuid and a groupId. preJoinToGroup and joinToGroup both take a
 * MyInvite.
 */
package ua.alrarel.pm.domain

import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.domain.account.entity.MyInvite
import ua.alrarel.pm.domain.response.BaseErrorResponse
import ua.alrarel.pm.domain.response.BaseResponse
import ua.alrarel.pm.domain.tracker.entity.Group
import ua.alrarel.pm.domain.tracker.entity.GroupWithUsers
import ua.alrarel.pm.domain.tracker.entity.Invite
import ua.alrarel.pm.domain.tracker.entity.InviteWithUserGroup
import ua.alrarel.pm.domain.tracker.entity.NotificationStat
import ua.alrarel.pm.domain.tracker.entity.Notifications
import ua.alrarel.pm.domain.tracker.entity.Place
import ua.alrarel.pm.domain.tracker.entity.PlaceSettings
import ua.alrarel.pm.domain.tracker.entity.User
import ua.alrarel.pm.domain.tracker.entity.UserLocation
import ua.alrarel.pm.domain.tracker.entity.UserRoleRequest
import ua.alrarel.pm.domain.tracker.entity.UserRoleResponse
import ua.alrarel.pm.domain.tracker.entity.UserWithLocation
import ua.alrarel.pm.domain.tracker.enums.ERole

/**
 * Interface Repository
 * Included:
 * Clean Architecture - The Domain Layer
 * Indirect communication between the data layer and the UI
 */
interface TrackerRepository {

    /**
     * The List<Int> result has the same type deleteMyLocationByIds accepts, so it can be passed
     * straight through.
     */
    suspend fun sendMyLastLocations(): BaseResponse<List<Int>, BaseErrorResponse>
    /**
     * Returns the same List<PlaceSettings> type that putPlaceSettings accepts, so a read list can
     * be edited and sent back.
     */
    suspend fun getPlaceSettings(uuid: String, groupId: Int, placeId: Int): BaseResponse<List<PlaceSettings>, BaseErrorResponse>
    /**
     * Sends the whole settings list for one place in a group; the result is only a Boolean.
     */
    suspend fun putPlaceSettings(uuid: String, groupId: Int, placeId: Int, settings: List<PlaceSettings>): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * Emits a list even for a single groupId and userId pair. Expect any number of entries.
     */
    fun getUser(groupId: Int, userId: Int): Flow<List<User>>
    /**
     * Unlike getPlaceList, takes no groupId.
     */
    fun getOwnPlaceList(): Flow<List<Place>>
    /**
     * deleteUserRoleRequest removes one of these entries by groupId and userId.
     */
    fun getUserRoleRequest(): Flow<List<UserRoleRequest>>
    /**
     * A one-shot suspend lookup that returns a list.
     */
    suspend fun getPlaceById(placeId: Int): List<Place>
    suspend fun deleteUserRoleRequest(groupId: Int, userId: Int): Boolean
    /**
     * Returns a plain Boolean with no error details.
     */
    suspend fun deleteMyLocationByIds(idList: List<Int>): Boolean
    /**
     * deletePlace, putPlace and postPlace all need groupId alongside the place.
     */
    suspend fun deletePlace(uuid: String, groupId: Int, placeId: Int): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * Returns a Place in the response rather than just a success flag.
     */
    suspend fun putPlace(uuid: String, groupId: Int, place: Place): BaseResponse<Place, BaseErrorResponse>
    suspend fun postPlace(uuid: String, groupId: Int, place: Place): BaseResponse<Place, BaseErrorResponse>
    fun getPlaceList(groupId: Int): Flow<List<Place>>
    /**
     * The result is a UserRoleResponse, not the ERole passed in.
     */
    suspend fun putUserRole(uuid: String, groupId: Int, userId: Int, role: ERole): BaseResponse<UserRoleResponse, BaseErrorResponse>
    /**
     * Targets one user by userId, while sendLocationRequestToGroup needs only the groupId.
     */
    suspend fun sendLocationPermissionRequestToGroupUser(uuid: String, groupId: Int, userId: Int): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun sendLocationRequestToGroup(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun saveMyLastLocation(location: UserLocation): Boolean
    /**
     * Observed per group, like getUserList and getPlaceList.
     */
    fun getUserWithLocationsList(groupId: Int): Flow<List<UserWithLocation>>
    /**
     * Emits a list even for one groupId, so expect it empty or with entries.
     */
    fun getGroup(groupId: Int): Flow<List<Group>>
    fun getGroupWithUsers(groupId: Int): Flow<List<GroupWithUsers>>
    /**
     * Suspend counterpart to getUserList for the same groupId, returning a BaseResponse instead of
     * a Flow.
     */
    suspend fun getSuspendUserList(groupId: Int): BaseResponse<List<User>, BaseErrorResponse>
    fun getUserList(groupId: Int): Flow<List<User>>
    fun getGroupList(): Flow<List<Group>>
    /**
     * Returns an Invite created for the chosen role.
     */
    suspend fun inviteToGroup(uuid: String, groupId: Int, role: ERole): BaseResponse<Invite, BaseErrorResponse>
    /**
     * The invite details come first in the pair, the group with its users second.
     */
    suspend fun preJoinToGroup(uuid: String, inviteCode: MyInvite): BaseResponse<Pair<InviteWithUserGroup, GroupWithUsers>, BaseErrorResponse>
    /**
     * Takes the same MyInvite as preJoinToGroup and returns the joined Group.
     */
    suspend fun joinToGroup(uuid: String, inviteCode: MyInvite): BaseResponse<Group, BaseErrorResponse>
    suspend fun deleteGroup(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * Takes neither uuid nor groupId.
     */
    suspend fun getGroupLast(): BaseResponse<Group, BaseErrorResponse>
    suspend fun deleteUserFromGroup(uuid: String, groupId: Int, userId: Int): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun editGroup(uuid: String, groupId: Int, name: String): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * Both limit and lastId are Ints passed after groupId, so their order matters.
     */
    suspend fun getNotifications(uuid: String, groupId: Int, limit: Int, lastId: Int): BaseResponse<Notifications, BaseErrorResponse>
    /**
     * Marks only the given ids, whereas sendNotificationsSeenAll takes no list.
     */
    suspend fun sendNotificationsSeen(uuid: String, groupId: Int, listIds: List<Int>): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun sendNotificationsSeenAll(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun getNotificationStat(uuid: String, groupId: Int): BaseResponse<NotificationStat, BaseErrorResponse>
    /**
     * Reports only a Boolean; the role is an ERole, as in inviteToGroup and putUserRole.
     */
    suspend fun sendRoleRequest(uuid: String, groupId: Int, role: ERole): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * Returns only a Boolean, so the group data is not in the response; loadGroup does the same
     * for one groupId.
     */
    suspend fun loadGroups(uuid: String): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * Takes the same arguments as deleteGroup.
     */
    suspend fun leaveGroup(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun deleteAllNotifications(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * Takes a name and returns a Group, while editGroup returns only a Boolean.
     */
    suspend fun addGroup(uuid: String, name: String): BaseResponse<Group, BaseErrorResponse>
    suspend fun loadGroup(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse>



}
