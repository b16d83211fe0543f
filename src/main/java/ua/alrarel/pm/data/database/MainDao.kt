/*
 * Room DAO for the app's local cache: contacts, the user account and config, air-alert regions and
 * types, tracker groups, places, invites, user profiles, presence, locations, roles, permissions,
 * own locations and role requests. Read methods return Flow or LiveData streams that re-emit when
 * their tables change, or suspend one-shot values, while every write is a suspend call. The
 * default methods marked @Transaction combine the generated queries into single atomic operations.
 * insertAllAirAlert and insertAllGroups delete stored rows missing from fresh data and then
 * upsert, and insertAllGroups and insertGroup turn a TrackerGroupCollectionDto into entities
 * through TrackerMapper. dropBase clears tables in a fixed order.
 */
package ua.alrarel.pm.data.database

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ua.alrarel.pm.data.database.entity.AccountDbModel
import ua.alrarel.pm.data.database.entity.AlertRegionDbModel
import ua.alrarel.pm.data.database.entity.AlertSettingsDbModel
import ua.alrarel.pm.data.database.entity.AlertTypeDbModel
import ua.alrarel.pm.data.database.entity.ContactDbModel
import ua.alrarel.pm.data.database.entity.MyInviteDbModel
import ua.alrarel.pm.data.database.entity.TrackerGroupDbModel
import ua.alrarel.pm.data.database.entity.TrackerMyLocationDbModel
import ua.alrarel.pm.data.database.entity.TrackerPlaceDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserLocationDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserPresenceDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserProfileDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserRoleDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserRolePermissionDbModel
import ua.alrarel.pm.data.database.entity.UserConfigDbModel
import ua.alrarel.pm.data.database.entity.UserRoleRequestDbModel
import ua.alrarel.pm.data.database.entity.composite.AlertRegionsWithTypesDbModel
import ua.alrarel.pm.data.database.entity.composite.GroupUserWithRoleRequestDbModel
import ua.alrarel.pm.data.database.entity.composite.GroupUsersWithRoleDbModel
import ua.alrarel.pm.data.database.entity.composite.UsersWithLocationDbModel
import ua.alrarel.pm.data.database.entity.composite.deleted.GroupWithUsersDbModel
import ua.alrarel.pm.data.mapper.TrackerMapper
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupCollectionDto

@Dao
interface MainDao {

    //Contacts
    @Query("SELECT * FROM contacts ORDER BY id DESC")
    fun getContacts(): Flow<List<ContactDbModel>>

    /**
     * REPLACE means a contact whose primary key already exists overwrites the stored row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContacts(dbModel: List<ContactDbModel>)

    @Query("DELETE FROM contacts")
    suspend fun deleteContacts()

    /**
     * Removes every row with a matching msisdn, and does nothing when none matches.
     */
    @Query("DELETE FROM contacts WHERE msisdn = :msisdn")
    suspend fun deleteContact(msisdn: String)

    //Account
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserAccount(accountDbModel: AccountDbModel)

    /**
     * Runs the same statement as deleteUserAccount, and dropBase calls this one.
     */
    @Query("DELETE FROM user_account")
    suspend fun deleteAccounts()

    /**
     * Emits null while user_account is empty.
     */
    @Query("SELECT * FROM user_account")
    fun getUserAccount(): LiveData<AccountDbModel?>

    /**
     * LIMIT 1 picks a single row when several exist, and the return type is non-null, so this
     * query needs an account row to be present.
     */
    @Query("SELECT * FROM user_account LIMIT 1")
    suspend fun getUserAccountValue(): AccountDbModel

    @Query("DELETE FROM user_account")
    suspend fun deleteUserAccount()

    /**
     * Returns null when no account row exists.
     */
    @Query("SELECT uuid FROM user_account LIMIT 1")
    suspend fun getUuid(): String?

    //Config
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserConfig(userConfigDbModel: UserConfigDbModel)

    @Query("DELETE FROM user_config")
    suspend fun deleteConfigs()

    /**
     * Same query as getUserConfigLiveData but as a Flow; an unknown uuid gives an empty list.
     */
    @Query("SELECT * FROM user_config WHERE uuid = :uuid")
    fun getUserConfig(uuid: String): Flow<List<UserConfigDbModel>>

    @Query("SELECT * FROM user_config WHERE uuid = :uuid")
    fun getUserConfigLiveData(uuid: String): LiveData<List<UserConfigDbModel>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUserConfig(userConfigDbModel: UserConfigDbModel)

    //Alerts
    @Transaction
    @Query("SELECT * FROM alert_region")
    fun getAlertRegionWithTypesList(): Flow<List<AlertRegionsWithTypesDbModel>>

    /**
     * Clears only alert_region; alert types are not deleted by this statement.
     */
    @Query("DELETE FROM alert_region")
    suspend fun deleteAlerts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlertRegions(dbModel: List<AlertRegionDbModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlertTypes(dbModel: List<AlertTypeDbModel>)

    /**
     * Syncs alert regions with a fresh list: stored regions missing from it are deleted, then
     * regions and types are upserted. Example: stored region ids [1, 2, 3] and new regions [2, 3,
     * 4] delete region 1, then write 2, 3 and 4. Alert types are only upserted, never pruned here.
     */
    @Transaction
    suspend fun insertAllAirAlert(
        alertRegionList: List<AlertRegionDbModel>,
        alertTypeList: List<AlertTypeDbModel>
    ) {
        // Regions that are stored but not present in the new list are removed
        val list = mutableListOf<Int>().apply {
            // Collects the region ids of the incoming list as the set of regions to keep.
            alertRegionList.forEach {
                add(it.regionId)
            }
        }
        val groupIds = getAlertRegionListIds()
        // List minus Set keeps the stored ids not found in the new list, which are exactly the
        // rows to delete.
        val deleteGroupList = groupIds - list.toSet()
        deleteAlertRegionsByIds(deleteGroupList)
        Log.d("Dao", "Success delete old Alert Regions")

        // The pruning above runs first, so no region in the new list can be deleted by it.
        insertAlertRegions(alertRegionList)
        Log.d("Dao", "Success insert Alert Regions")
        insertAlertTypes(alertTypeList)
        Log.d("Dao", "Success insert Alert Types")
        Log.d("Dao", "Success insert  AllAirAlerts")
    }

    @Query("SELECT region_id FROM alert_region")
    suspend fun getAlertRegionListIds(): List<Int>

    @Query("DELETE FROM alert_region WHERE region_id IN(:idList)")
    suspend fun deleteAlertRegionsByIds(idList: List<Int>)


    /**
     * Reads one column; Room returns the first row's value, or null when alert_settings is empty.
     */
    @Query("SELECT is_alert_check FROM alert_settings")
    suspend fun getAlertCheck(): Boolean?

    @Query("DELETE FROM alert_settings")
    suspend fun deleteAlertSettings()

    /**
     * Although named update, this is an insert with REPLACE, so it creates the settings row when
     * missing and overwrites it when its key exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAlertCheck(alertSettingsDbModel: AlertSettingsDbModel)

    //Groups
    @Query("SELECT * FROM tracker_groups")
    fun getGroupList(): Flow<List<TrackerGroupDbModel>>

    /**
     * Supplies the stored group ids that insertAllGroups compares with incoming data.
     */
    @Query("SELECT id FROM tracker_groups")
    suspend fun getGroupListIds(): List<Int>

    /**
     * Returns a list, which is empty when no group has this id.
     */
    @Transaction
    @Query("SELECT * FROM tracker_groups WHERE id = :groupId")
    fun getGroupById(groupId: Int): Flow<List<TrackerGroupDbModel>>

    @Transaction
    @Query("SELECT * FROM tracker_groups WHERE id = :groupId")
    suspend fun getSuspendGroupById(groupId: Int): List<TrackerGroupDbModel>

    /**
     * Returns the group with the highest id; the return type is non-null, so the table must not be
     * empty.
     */
    @Query("SELECT * FROM tracker_groups ORDER BY id DESC LIMIT 1")
    suspend fun getGroupLast(): TrackerGroupDbModel

    @Transaction
    @Query("SELECT * FROM tracker_groups WHERE id = :groupId")
    fun getGroupWithUsers(groupId: Int): Flow<List<GroupWithUsersDbModel>>

    @Transaction
    @Query("SELECT * FROM tracker_users_roles WHERE group_id = :groupId")
    fun getGroupUsersWithRole(groupId: Int): Flow<List<GroupUsersWithRoleDbModel>>

    @Transaction
    @Query("SELECT * FROM tracker_users_roles WHERE group_id = :groupId")
    suspend fun getSuspendGroupUsersWithRole(groupId: Int): List<GroupUsersWithRoleDbModel>

    /**
     * REPLACE upserts a single group by primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerGroup(trackerGroupDbModel: TrackerGroupDbModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerGroups(trackerGroupList: List<TrackerGroupDbModel>)

    /**
     * Updates by primary key; a group that is not stored stays absent.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateTrackerGroup(trackerGroupDbModel: TrackerGroupDbModel)

    @Query("DELETE FROM tracker_groups")
    suspend fun deleteGroups()

    @Query("DELETE FROM tracker_groups WHERE id = :groupId")
    suspend fun deleteGroupById(groupId: Int)

    /**
     * Used by insertAllGroups only when it has ids to remove.
     */
    @Query("DELETE FROM tracker_groups WHERE id IN(:idList)")
    suspend fun deleteGroupsByIds(idList: List<Int>)


    //Places
    @Query("SELECT * FROM tracker_places WHERE is_own = 1 ORDER BY id DESC")
    fun getOwnPlaceList(): Flow<List<TrackerPlaceDbModel>>

    /**
     * Same query as getPlacesList.
     */
    @Query("SELECT * FROM tracker_places WHERE group_id = :groupId ORDER BY id DESC")
    fun getPlaceList(groupId: Int): Flow<List<TrackerPlaceDbModel>>

    @Query("SELECT * FROM tracker_places WHERE group_id = :groupId ORDER BY id DESC")
    fun getPlacesList(groupId: Int): Flow<List<TrackerPlaceDbModel>>

    /**
     * Empty list when no place has this id.
     */
    @Query("SELECT * FROM tracker_places WHERE id = :placeId")
    suspend fun getPlaceById(placeId: Int): List<TrackerPlaceDbModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerPlace(trackerPlaceDbModel: TrackerPlaceDbModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerPlaces(trackerPlaceDbModel: List<TrackerPlaceDbModel>)

    /**
     * Both the group and the place id must match for a row to be removed.
     */
    @Query("DELETE FROM tracker_places WHERE group_id = :groupId AND id = :placeId")
    suspend fun deletePlace(groupId: Int, placeId: Int)

    //MyInvite
    @Query("SELECT * FROM my_invite ORDER BY invite_code DESC")
    fun getInviteList(): Flow<List<MyInviteDbModel>>

    /**
     * REPLACE overwrites an invite stored under the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMyInvite(myInviteDbModel: MyInviteDbModel)

    @Query("DELETE FROM my_invite")
    suspend fun deleteInvites()

    /**
     * Called by addGroupAndDeleteInvites after the group is stored.
     */
    @Query("DELETE FROM my_invite WHERE invite_code = :inviteCode")
    suspend fun deleteInvite(inviteCode: String)

    //UserProfile
    @Query("DELETE FROM tracker_users_profiles")
    suspend fun deleteProfiles()

    /**
     * Empty list when no profile has this id.
     */
    @Query("SELECT * FROM tracker_users_profiles WHERE id = :userId")
    suspend fun getSuspendUserById(userId: Int): List<TrackerUserProfileDbModel>

    /**
     * REPLACE overwrites existing profiles by primary key during group sync.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerUserProfiles(trackerUserProfileDbModel: List<TrackerUserProfileDbModel>)

    //UserPresence
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerUserPresence(trackerUserPresenceDbModel: TrackerUserPresenceDbModel)

    //UserLocation
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerUserLocation(trackerUserLocationDbModel: TrackerUserLocationDbModel)

    /**
     * Called once per profile during group sync with that profile's mapped locations.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerUserLocations(trackerUserLocationDbModel: List<TrackerUserLocationDbModel>)

    /**
     * Starts from the role rows of the group, so only users holding a role there are returned.
     */
    @Transaction
    @Query("SELECT * FROM tracker_users_roles WHERE  group_id = :groupId ")
    fun getUsersWithLocation(groupId: Int): Flow<List<UsersWithLocationDbModel>>

    //UserRole
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerUserRoles(trackerUserRoleDbModel: List<TrackerUserRoleDbModel>)

    /**
     * Single-row update by primary key, used when a role request is accepted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateTrackerUserRoles(trackerUserRoleDbModel: TrackerUserRoleDbModel)

    /**
     * Narrows getGroupUsersWithRole to one user, giving an empty list when that user has no role
     * in the group.
     */
    @Transaction
    @Query("SELECT * FROM tracker_users_roles WHERE group_id = :groupId AND user_id = :userId")
    fun getGroupUserWithRole(groupId: Int, userId: Int): Flow<List<GroupUsersWithRoleDbModel>>

    /**
     * Used by updateUserRoleAndRemoveRequest whichever way the request is resolved.
     */
    @Query("DELETE FROM users_role_requests WHERE group_id = :groupId AND user_id = :userId")
    suspend fun deleteUserRoleRequest(groupId: Int, userId: Int)

    //UserRolePermission
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerUserRolePermissions(trackerUserRolePermissionDbModel: List<TrackerUserRolePermissionDbModel>)

    /**
     * Emits null while no permission row matches the role.
     */
    @Query("SELECT * FROM tracker_users_role_permissions WHERE role = :role")
    fun getTrackerUserRolePermission(role: String): LiveData<TrackerUserRolePermissionDbModel?>

    @Query("SELECT * FROM tracker_users_role_permissions")
    suspend fun getTrackerUserRolePermissions(): List<TrackerUserRolePermissionDbModel?>

    /**
     * Called first in dropBase.
     */
    @Query("DELETE FROM tracker_users_role_permissions")
    suspend fun deleteRolePermissions()

    //MyLocation
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMyLocation(myLocationDbModel: TrackerMyLocationDbModel)

    /**
     * Ids absent from the table are skipped without error.
     */
    @Query("DELETE FROM tracker_my_locations WHERE id IN(:idList)")
    suspend fun deleteMyLocationByIds(idList: List<Int>)

    /**
     * Filtered by owner account, newest id first.
     */
    @Query("SELECT * FROM tracker_my_locations WHERE account_id = :accountId ORDER BY id DESC")
    fun getMyLocationList(accountId: Int): LiveData<List<TrackerMyLocationDbModel>>

    /**
     * Returns locations of every owner, unlike getMyLocationList, which filters by account_id.
     */
    @Query("SELECT * FROM tracker_my_locations ORDER BY id DESC")
    suspend fun getMyLocationListValues(): List<TrackerMyLocationDbModel>

    //UserRoleRequest
    @Query("DELETE FROM users_role_requests")
    suspend fun deleteRoleRequests()

    /**
     * REPLACE overwrites a request stored under the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserRoleRequest(dbModel: UserRoleRequestDbModel)

    /**
     * Returns every request across all groups, each with its related data loaded in one
     * transaction.
     */
    @Transaction
    @Query("SELECT * FROM users_role_requests")
    fun getGroupUserWithRoleRequest(): Flow<List<GroupUserWithRoleRequestDbModel>>

    // DropDatabase
    @Transaction
    suspend fun dropBase() {
        // All deletes share dropBase's transaction, so a failing statement leaves every table
        // unchanged.
        deleteRolePermissions()
        deleteAlertSettings()
        deleteAlerts()
        // This query clears users_role_requests.
        deleteRoleRequests()
        deleteInvites()
        deleteGroups()
        deleteProfiles()
        deleteConfigs()
        deleteAccounts()
        deleteContacts()
    }

    //Transactions
    @Transaction
    suspend fun addGroupAndDeleteInvites(dbModel: TrackerGroupCollectionDto, inviteCode: String) {
        // The group is written before the invite is removed; if insertGroup throws, the
        // transaction rolls back and the invite stays stored.
        insertGroup(dbModel)
        deleteInvite(inviteCode)
    }

    @Transaction
    suspend fun updateUserRoleAndRemoveRequest(
        dbModel: TrackerUserRoleDbModel,
        isUpdate: Boolean
    ) {
        // The pending request is removed in every case, whether the role changes or not.
        deleteUserRoleRequest(
            groupId = dbModel.groupId,
            userId = dbModel.userId
        )
        // With isUpdate false only the request is dropped and the stored role row stays as it was.
        if (!isUpdate) return

        updateTrackerUserRoles(dbModel)
    }


    /**
     * Writes a full group collection: optional pruning, then groups, profiles, presence,
     * locations, roles and places, all in one transaction.
     */
    @Transaction
    suspend fun insertAllGroups(dto: TrackerGroupCollectionDto, isDeleteNotExistGroupsAndUsers: Boolean) {

        // With the flag false nothing is deleted and the dto is merged into existing rows by
        // REPLACE.
        if (isDeleteNotExistGroupsAndUsers) {
            //Group Step 1: Delete all old groups which not exist in a new dto
            val idListGroups = mutableListOf<Int>().apply {
                dto.groups.forEach {
                    add(it.id)
                }
            }
            val groupIds = getGroupListIds()
            // Example: stored groups [5, 7, 9] and dto groups [7, 9, 11] give [5] to delete.
            val deleteGroupList = groupIds - idListGroups.toSet()
            // The emptiness check avoids issuing a delete with an empty id list.
            if (deleteGroupList.isNotEmpty()) deleteGroupsByIds(deleteGroupList)
            Log.d("Dao", "Success delete old groups")

            //Group Step 1.1: Delete all old users which not exist in a new dto
            val idListUsers = mutableListOf<Int>().apply {
                dto.profiles.forEach {
                    add(it.id)
                }
            }

            val userIds = getUserListIds()
            // Profiles are pruned against dto.profiles as a whole, not per group, so a user kept
            // in any dto group survives.
            val deleteUserIds = userIds - idListUsers.toSet()
            if (deleteUserIds.isNotEmpty()) deleteUsersByIds(deleteUserIds)
            Log.d("Dao", "Success delete old users")
        }

        //Group Step 2: Insert group
        val groupList = TrackerMapper.mapGroupDtoListToDbModelList(dto.groups)
        // Groups go in before their users, roles and places.
        insertTrackerGroups(groupList)
        Log.d("Dao", "Success insert groups")

        //Group Step 3: Insert users
        val profileList = TrackerMapper.mapUserProfileDtoListToDbModelList(dto.profiles)
        insertTrackerUserProfiles(profileList)
        Log.d("Dao", "Success insert users")

        //Group Step 3.1: Insert users location
        dto.profiles.forEach {
            // Each profile gets one presence row mapped from its presence field.
            val userPresence = TrackerMapper.mapUserPresenceDtoToDbModel(it.presence)
            insertTrackerUserPresence(userPresence)

            // The profile id is passed so each location row is tied to the user it belongs to.
            val locations = TrackerMapper.mapUserLocationDtoListToDbModelList(
                dtoList = it.locations,
                userId = it.id
            )
            insertTrackerUserLocations(locations)
        }
        Log.d("Dao", "Success insert user locations")

        //Group Step 4: Insert places and roles
        dto.groups.forEach {
            //Group Step 4.1: Insert Roles
            val roles = TrackerMapper.mapUserRoleDtoListToDbModelList(it.users, it.id)
            // Each group's id is passed so its role rows are stored under that group.
            insertTrackerUserRoles(roles)

            //Group Step 4.2: Insert Places
            val places = TrackerMapper.mapPlaceDtoListToDbModelList(it.places, groupId = it.id)
            // Places are mapped with the id of the group they came from.
            insertTrackerPlaces(places)
        }
        Log.d("Dao", "Success insert places")
        Log.d("Dao", "Success insertAllGroups")
    }

    /**
     * Used by insertAllGroups to remove profiles absent from a sync.
     */
    @Query("DELETE FROM tracker_users_profiles WHERE id IN(:idList)")
    suspend fun deleteUsersByIds(idList: List<Int>)

    /**
     * Supplies the stored profile ids that insertAllGroups compares with dto.profiles.
     */
    @Query("SELECT id FROM tracker_users_profiles")
    suspend fun getUserListIds(): List<Int>

    /**
     * Inserts the group data of a dto without deleting anything, and is used when joining through
     * an invite.
     */
    @Transaction
    suspend fun insertGroup(dto: TrackerGroupCollectionDto) {

        //Group Step 2: Insert group
        val groupList = TrackerMapper.mapGroupDtoListToDbModelList(dto.groups)
        // first() takes the first mapped group and throws NoSuchElementException when dto.groups
        // is empty, which aborts the enclosing transaction.
        val group = groupList.first()
        insertTrackerGroup(group)
        Log.d("Dao", "Success insert group")

        //Group Step 3: Insert users
        val profileList = TrackerMapper.mapUserProfileDtoListToDbModelList(dto.profiles)
        // Profiles, presence and locations follow the same steps as insertAllGroups.
        insertTrackerUserProfiles(profileList)
        Log.d("Dao", "Success insert users")

        //Group Step 3.1: Insert users location
        dto.profiles.forEach {
            val userPresence = TrackerMapper.mapUserPresenceDtoToDbModel(it.presence)
            insertTrackerUserPresence(userPresence)

            val locations = TrackerMapper.mapUserLocationDtoListToDbModelList(
                dtoList = it.locations,
                userId = it.id
            )
            insertTrackerUserLocations(locations)
        }
        Log.d("Dao", "Success insert user locations")

        //Group Step 4: Insert places and roles
        dto.groups.forEach {
            //Group Step 4.1: Insert Places
            val places = TrackerMapper.mapPlaceDtoListToDbModelList(it.places, it.id)
            // Places and roles are written for every group in the dto, each under that group's id.
            insertTrackerPlaces(places)

            //Group Step 4.2: Insert Roles
            val roles = TrackerMapper.mapUserRoleDtoListToDbModelList(it.users, it.id)
            insertTrackerUserRoles(roles)

        }

        Log.d("Dao", "Success insert places")
        Log.d("Dao", "Success insertGroup")
    }
}
