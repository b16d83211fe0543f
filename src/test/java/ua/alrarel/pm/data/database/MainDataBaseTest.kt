package ua.alrarel.pm.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import ua.alrarel.pm.PmTestRunner
import ua.alrarel.pm.data.database.entity.AccountDbModel
import ua.alrarel.pm.data.database.entity.AlertSettingsDbModel
import ua.alrarel.pm.data.database.entity.ContactDbModel
import ua.alrarel.pm.data.database.entity.MyInviteDbModel
import ua.alrarel.pm.data.database.entity.TrackerUserRoleDbModel
import ua.alrarel.pm.data.database.entity.UserConfigDbModel
import ua.alrarel.pm.data.database.entity.UserRoleRequestDbModel
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupCollectionDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupInviteDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupPlaceDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupUserDto
import ua.alrarel.pm.data.network.model.tracker.TrackerGroupUserProfileDto
import ua.alrarel.pm.data.network.model.tracker.TrackerLocationDto
import ua.alrarel.pm.data.network.model.tracker.TrackerUserPresenceDto

/** The app's Room database through MainDataBase.getDataBase: creation, migrations 8 to 20, the DAO. */
@RunWith(PmTestRunner::class)
class MainDataBaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private val tables = setOf(
        "user_config", "user_account", "tracker_my_locations", "my_invite", "tracker_groups",
        "tracker_places", "tracker_users_profiles", "tracker_users_roles", "tracker_users_role_permissions",
        "tracker_users_presences", "tracker_users_locations", "users_role_requests", "alert_region",
        "alert_type", "alert_settings", "user_profile_permission", "contacts"
    )

    @Before
    @After
    fun forgetInstance() {
        val field = MainDataBase::class.java.getDeclaredField("db").apply { isAccessible = true }
        (field.get(null) as MainDataBase?)?.close()
        field.set(null, null)
    }

    @Test
    fun freshFileIsCreatedAtVersion20AndPassesRoomsSchemaCheck() {
        val db = MainDataBase.getDataBase(context).openHelper.writableDatabase
        assertEquals(CURRENT_DATABASE_VERSION, db.version)
        assertTrue(tableNames(db).containsAll(tables))
        // Without its master table Room checks every table against the entities on the next open.
        db.execSQL("DROP TABLE room_master_table")
        forgetInstance()
        assertEquals(20, MainDataBase.getDataBase(context).openHelper.writableDatabase.version)
    }

    @Test
    fun version8FileOpensThroughTheMigrations() = runBlocking {
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("radar_ft.db").apply { parentFile!!.mkdirs() }, null).use {
            VERSION_8_SCHEMA.forEach(it::execSQL)
            it.execSQL("INSERT INTO user_account (id, uuid, auth) VALUES (1, 'u-8', 1)")
            it.execSQL("INSERT INTO tracker_groups (id, name, my_role) VALUES (5, 'Home', 'ADMIN')")
            it.execSQL("INSERT INTO tracker_places (id, group_id, is_dangerous, name, radius, lng, lat) VALUES (9, 5, 0, 'School', 100, 30.5, 50.4)")
            it.version = 8
        }
        val dataBase = MainDataBase.getDataBase(context)
        assertEquals(20, dataBase.openHelper.writableDatabase.version)
        val dao = dataBase.getDao()
        assertEquals("u-8", dao.getUuid())
        assertEquals(0, dao.getUserAccountValue().familyTrackerBells)
        val place = dao.getPlaceById(9).single()
        assertEquals("School", place.name)
        assertFalse(place.isBell)
        dao.insertContacts(listOf(ContactDbModel("380501112233", 1, "Ann", "Ann", "", "", null)))
        assertEquals("Ann", dao.getContacts().first().single().displayName)
    }

    @Test
    fun trackerGroupsRolesAndRoleRequestsRoundTrip() = runBlocking {
        val dao = MainDataBase.getDataBase(context).getDao()
        dao.insertAllGroups(groups, isDeleteNotExistGroupsAndUsers = true)
        assertEquals("Home", dao.getGroupList().first().single().name)
        val member = dao.getGroupUsersWithRole(5).first().single()
        assertEquals(listOf("Ann", "Home", "ONLINE", "ADMIN"), listOf(member.user.firstName, member.group.name, member.presence.presence, member.role.role))
        assertEquals(1, dao.getUsersWithLocation(5).first().single().locations.size)
        assertEquals(9, dao.getPlaceList(5).first().single().id)
        assertEquals(9, dao.getOwnPlaceList().first().single().id)

        dao.updateTrackerGroup(dao.getGroupLast().copy(name = "Family"))
        assertEquals("Family", dao.getSuspendGroupById(5).single().name)

        dao.insertUserRoleRequest(UserRoleRequestDbModel(groupId = 5, userId = 7, role = "USER"))
        assertEquals(7, dao.getGroupUserWithRoleRequest().first().single().userItem.id)
        dao.updateUserRoleAndRemoveRequest(TrackerUserRoleDbModel(5, 7, false, "USER"), isUpdate = true)
        assertTrue(dao.getGroupUserWithRoleRequest().first().isEmpty())
        assertEquals("USER", dao.getSuspendGroupUsersWithRole(5).single().role.role)

        dao.deletePlace(groupId = 5, placeId = 9)
        assertTrue(dao.getPlaceList(5).first().isEmpty())
        dao.deleteGroupById(5)
        assertTrue(dao.getGroupList().first().isEmpty())
        assertTrue(dao.getGroupUsersWithRole(5).first().isEmpty())
    }

    @Test
    fun accountConfigInvitesContactsAndAlertCheckRoundTrip() = runBlocking {
        val dao = MainDataBase.getDataBase(context).getDao()
        dao.insertUserAccount(AccountDbModel(1, 42, "380501112233", 3, null, "Ann", "Lee", null, "active", null, 2, 1, null, "u-1", true))
        assertEquals("u-1", dao.getUuid())
        assertEquals("Ann", dao.getUserAccountValue().firstName)

        val config = UserConfigDbModel("u-1", "reg", null, "15", "1.0", null, null, null, 0, 3, 80, 60, 30)
        dao.insertUserConfig(config)
        dao.updateUserConfig(config.copy(appVersion = "2.0"))
        assertEquals("2.0", dao.getUserConfig("u-1").first().single().appVersion)

        dao.insertMyInvite(MyInviteDbModel("ABC123"))
        assertEquals("ABC123", dao.getInviteList().first().single().inviteCode)
        dao.deleteInvite("ABC123")
        assertTrue(dao.getInviteList().first().isEmpty())

        dao.insertContacts(listOf(ContactDbModel("380501112233", 1, "Ann", "Ann", "Lee", "a@b.c", null)))
        dao.deleteContact("380501112233")
        assertTrue(dao.getContacts().first().isEmpty())

        dao.updateAlertCheck(AlertSettingsDbModel(isAlertCheck = true))
        assertEquals(true, dao.getAlertCheck())

        dao.dropBase()
        assertNull(dao.getUuid())
    }

    private val groups = TrackerGroupCollectionDto(
        groups = listOf(
            TrackerGroupDto(
                id = 5, name = "Home", role = "ADMIN",
                users = listOf(TrackerGroupUserDto(userId = 7, role = "ADMIN", isOwn = true)),
                places = listOf(TrackerGroupPlaceDto(9, "School", 50.4, 30.5, 100, false, isOwn = true, isBell = true))
            )
        ),
        profiles = listOf(
            TrackerGroupUserProfileDto(
                id = 7, firstName = "Ann", battery = 80,
                presence = TrackerUserPresenceDto(userId = 7, presence = "ONLINE"),
                locations = listOf(TrackerLocationDto(id = 1, lat = 50.4, lng = 30.5, accuracy = 12.9f))
            )
        ),
        invite = TrackerGroupInviteDto(1, 5, "ABC123", "USER", null, null, 7, 7, 7)
    )

    private fun tableNames(db: androidx.sqlite.db.SupportSQLiteDatabase) =
        db.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            buildSet { while (c.moveToNext()) add(c.getString(0)) }
        }

    private companion object {
        /** Version 8: the version 20 tables of MainDataBase_Impl less what migrations 8 to 20 add. */
        val VERSION_8_SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS `user_config` (`uuid` TEXT NOT NULL, `regI_id` TEXT, `location_reg_id` TEXT, `system_version` TEXT, `app_version` TEXT, `flags` INTEGER, `preferences` INTEGER, `battery` INTEGER, `geo_timer_interval` INTEGER, `geo_lock_timer_interval` INTEGER, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `user_account` (`id` INTEGER NOT NULL, `user_id` INTEGER, `msisdn` TEXT, `subscription_id` INTEGER, `additional_phone` TEXT, `first_name` TEXT, `last_name` TEXT, `uuid` TEXT, `auth` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `tracker_my_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` INTEGER NOT NULL, `created_at` TEXT, `taken_at` TEXT, FOREIGN KEY(`user_id`) REFERENCES `user_account`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `my_invite` (`invite_code` TEXT NOT NULL, PRIMARY KEY(`invite_code`))",
            "CREATE TABLE IF NOT EXISTS `tracker_groups` (`id` INTEGER NOT NULL, `name` TEXT, `my_role` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `tracker_places` (`id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `is_dangerous` INTEGER NOT NULL, `name` TEXT, `radius` INTEGER NOT NULL, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `icon` TEXT, `address` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`group_id`) REFERENCES `tracker_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_tracker_places_group_id` ON `tracker_places` (`group_id`)",
            "CREATE TABLE IF NOT EXISTS `tracker_users_profiles` (`id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `msisdn` TEXT, `additional_phone` TEXT, `email` TEXT COLLATE NOCASE, `avatar` TEXT, `avatar_hash` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `tracker_users_roles` (`group_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `is_own` INTEGER NOT NULL, `role` TEXT, PRIMARY KEY(`group_id`, `user_id`), FOREIGN KEY(`group_id`) REFERENCES `tracker_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `tracker_users_role_permissions` (`role` TEXT NOT NULL, `is_allow_invite` TEXT, `is_allow_leave_group` TEXT, `is_allow_delete_group` TEXT, `is_allow_delete_user` TEXT, `is_allow_manage_permissions` TEXT, `is_allow_create_place` TEXT, `is_allow_view_place` TEXT, `is_allow_edit_own_place` TEXT, `is_allow_delete_own_place` TEXT, `is_allow_edit_all_places` TEXT, `is_allow_delete_all_places` TEXT, `is_allow_view_notifications` TEXT, `is_allow_delete_notifications` TEXT, `is_allow_manage_notifications` TEXT, PRIMARY KEY(`role`))",
            "CREATE TABLE IF NOT EXISTS `tracker_users_presences` (`user_id` INTEGER NOT NULL, `last_seen_at` TEXT, `presence` TEXT, PRIMARY KEY(`user_id`), FOREIGN KEY(`user_id`) REFERENCES `tracker_users_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE TABLE IF NOT EXISTS `tracker_users_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` INTEGER NOT NULL, `created_at` TEXT, `taken_at` TEXT, FOREIGN KEY(`user_id`) REFERENCES `tracker_users_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
    }
}
