/*
 * Defines the app's Room database over the listed entity tables and hands out one shared instance
 * per process. getDataBase builds that instance once under a lock, registers every migration from
 * version 8 up to CURRENT_DATABASE_VERSION, and caches it so later calls get the same object. Each
 * migration runs raw SQL that creates a table or adds columns, so a database file left at an older
 * version reaches the schema the entities describe. Room chains the steps it needs; for example, a
 * file at version 15 runs 15→16, 16→17, 17→18, 18→19 and 19→20 in that order. No migration starts
 * below 8, and the builder sets no fallback, so Room has no path for older files.
 */
package ua.alrarel.pm.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ua.alrarel.pm.data.database.entity.*

@Database(
    entities = [
        UserConfigDbModel::class,
        AccountDbModel::class,
        TrackerMyLocationDbModel::class,
        MyInviteDbModel::class,
        TrackerGroupDbModel::class,
        TrackerPlaceDbModel::class,
        TrackerUserProfileDbModel::class,
        TrackerUserRoleDbModel::class,
        TrackerUserRolePermissionDbModel::class,
        TrackerUserPresenceDbModel::class,
        TrackerUserLocationDbModel::class,
        UserRoleRequestDbModel::class,
        AlertRegionDbModel::class,
        AlertTypeDbModel::class,
        AlertSettingsDbModel::class,
        UserProfilePermissionDbModel::class,
        ContactDbModel::class
    ],
    version = CURRENT_DATABASE_VERSION, exportSchema = false
)
/**
 * Abstract because Room generates the concrete subclass at build time, so an instance has to come
 * from Room.databaseBuilder, as getDataBase does, and not from a constructor.
 */
abstract class MainDataBase : RoomDatabase() {

    // The only DAO this database exposes; Room generates its implementation.
    abstract fun getDao() : MainDao

    companion object {
        /**
         * File name inside the app's database directory; changing it makes Room open a new, empty
         * file and leave the existing data behind.
         */
        private const val BASE_NAME = "radar_ft.db"
        /**
         * A private monitor, so no code outside this companion can synchronize on it and block
         * getDataBase.
         */
        private val LOCK = Any()
        /**
         * Stays null until the first getDataBase call finishes building, then holds that instance
         * for the rest of the process.
         */
        @Volatile private var db: MainDataBase? = null

        /**
         * Only the context from the first call is used to build; later calls return the cached
         * instance and ignore their argument.
         */
        fun getDataBase(context: Context): MainDataBase {
            // The whole check-then-build runs under LOCK, so two threads calling at once cannot
            // build two instances over the same file.
            synchronized(LOCK) {
                // Once an instance exists, it is returned without touching the builder again.
                db?.let{ return it }
                // Room keys migrations by their start and end versions, so the order of these
                // calls does not matter, but any missing step breaks the upgrade from that
                // version; .also stores the result before the lock is released.
                return Room.databaseBuilder(context,MainDataBase::class.java, BASE_NAME)
                    .addMigrations(migration_8_9)
                    .addMigrations(migration_9_10)
                    .addMigrations(migration_10_11)
                    .addMigrations(migration_11_12)
                    .addMigrations(migration_12_13)
                    .addMigrations(migration_13_14)
                    .addMigrations(migration_14_15)
                    .addMigrations(migration_15_16)
                    .addMigrations(migration_16_17)
                    .addMigrations(migration_17_18)
                    .addMigrations(migration_18_19)
                    .addMigrations(migration_19_20)
                    .build()
                    .also { db = it }
            }
        }

        /**
         * Adds users_role_requests; the composite key allows one row per user per group, and a row
         * is deleted with its group or its profile.
         */
        private val migration_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Names, types and constraints must match what Room expects for the entity,
                // because Room checks the table after the migration and fails on a mismatch.
                val queryUserRoleRequest =
                    "CREATE TABLE IF NOT EXISTS \'users_role_requests\' (" +
                "\'group_id\' INTEGER NOT NULL, " +
                "\'user_id\' INTEGER NOT NULL, " +
                "\'role\' TEXT, " +
                "PRIMARY KEY(\'group_id\', \'user_id\'), " +
                "FOREIGN KEY(\'group_id\') REFERENCES \'tracker_groups\'(\'id\') ON UPDATE NO ACTION ON DELETE CASCADE , " +
                "FOREIGN KEY(\'user_id\') REFERENCES \'tracker_users_profiles\'(\'id\') ON UPDATE NO ACTION ON DELETE CASCADE)"
                database.execSQL(queryUserRoleRequest)
            }
        }

        /**
         * Creates alert_region first, as the parent table that alert_type.region_id refers to;
         * deleting a region deletes its alert types.
         */
        private val migration_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val queryAlertRegion =
                    "CREATE TABLE IF NOT EXISTS \'alert_region\' (" +
                        "\'region_id\' INTEGER NOT NULL, " +
                        "\'region_sys_name\' TEXT, " +
                        "\'region_geo_json_id\' INTEGER NOT NULL, " +
                        "PRIMARY KEY(\'region_id\'))"
                database.execSQL(queryAlertRegion)
                val queryAlertType =
                    "CREATE TABLE IF NOT EXISTS \'alert_type\' (" +
                            "\'id\' INTEGER NOT NULL, " +
                            "\'region_id\' INTEGER NOT NULL, " +
                            "\'alert_type\' TEXT, " +
                            "\'updated_at\' TEXT, " +
                            "PRIMARY KEY(\'id\'),  "+
                        "FOREIGN KEY(\'region_id\') REFERENCES \'alert_region\'(\'region_id\') ON UPDATE NO ACTION ON DELETE CASCADE)"
                database.execSQL(queryAlertType)
            }
        }

        /**
         * Creates alert_settings; an insert that omits both columns stores id 0 and is_alert_check
         * 0 (false).
         */
        private val migration_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val queryAlertLocalSetting =
                    "CREATE TABLE IF NOT EXISTS \'alert_settings\' (" +
                            "\'id\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'is_alert_check\' INTEGER NOT NULL DEFAULT 0, " +
                            "PRIMARY KEY(\'id\'))"
                database.execSQL(queryAlertLocalSetting)
            }
        }

        /**
         * Existing tracker profiles read 0 for both battery and has_gps until they are next
         * written.
         */
        private val migration_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE \'tracker_users_profiles\' " +
                                "ADD COLUMN \'battery\' INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE \'tracker_users_profiles\' " +
                                 "ADD COLUMN \'has_gps\' INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * One permission row per account: id is both the primary key and a foreign key to
         * user_account, so deleting an account removes its row; every flag starts at 0 (not
         * allowed).
         */
        private val migration_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val queryPermission =
                    "CREATE TABLE IF NOT EXISTS \'user_profile_permission\' (" +
                            "\'id\' INTEGER NOT NULL, " +
                            "\'is_allow_esticker\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'is_allow_device_lock\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'is_allow_device_screenshot\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'is_allow_device_location\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'is_allow_device_ip_address\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'is_allow_device_siren\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'is_allow_device_wipe\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'is_allow_device_widget\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'is_allow_device_wallpaper\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'is_allow_device_location_sharing\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'is_allow_device_battery_monitor\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'is_allow_device_location_eta\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'is_allow_device_security\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'is_allow_device_delivery\' INTEGER NOT NULL DEFAULT 0, " +
                            "PRIMARY KEY(\'id\'), " +
                            "FOREIGN KEY(\'id\') REFERENCES \'user_account\'(\'id\') ON UPDATE NO ACTION ON DELETE CASCADE)"
                database.execSQL(queryPermission)
            }
        }

        /**
         * All three columns are nullable, so existing user_config rows read NULL in each.
         */
        private val migration_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE \'user_config\' " +
                        "ADD COLUMN \'brand_name\' TEXT")
                database.execSQL("ALTER TABLE \'user_config\' " +
                        "ADD COLUMN \'model_name\' TEXT")
                database.execSQL("ALTER TABLE \'user_config\' " +
                        "ADD COLUMN \'camera_state\' TEXT")
            }
        }

        /**
         * Existing accounts read NULL for e_sticker.
         */
        private val migration_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE \'user_account\' " +
                        "ADD COLUMN \'e_sticker\' TEXT")
            }
        }

        /**
         * Existing places get a NULL created_at and is_bell 0.
         */
        private val migration_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE \'tracker_places\' " +
                        "ADD COLUMN \'created_at\' TEXT")
                database.execSQL("ALTER TABLE \'tracker_places\' " +
                        "ADD COLUMN \'is_bell\' INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * SQLite requires a default when adding a NOT NULL column, so existing accounts read 0 for
         * both bell counters.
         */
        private val migration_16_17 = object : Migration(16, 17) {
            // One ALTER TABLE per column, because SQLite adds only one column per statement; the
            // two status columns stay NULL for existing rows.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE \'user_account\' " +
                        "ADD COLUMN \'status\' TEXT")
                database.execSQL("ALTER TABLE \'user_account\' " +
                        "ADD COLUMN \'sub_status\' TEXT")
                database.execSQL("ALTER TABLE \'user_account\' " +
                        "ADD COLUMN \'family_tracker_bells\' INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE \'user_account\' " +
                        "ADD COLUMN \'family_tracker_bells_remains\' INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Existing places read is_own 0 (false).
         */
        private val migration_17_18 = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE \'tracker_places\' " +
                        "ADD COLUMN \'is_own\' INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Creates contacts keyed by msisdn, not id: id defaults to 0 and may repeat, while two
         * contacts with one msisdn cannot coexist; email compares case-insensitively.
         */
        private val migration_18_19 = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val queryPermission =
                    "CREATE TABLE IF NOT EXISTS \'contacts\' (" +
                            "\'id\' INTEGER NOT NULL DEFAULT 0, " +
                            "\'msisdn\' TEXT NOT NULL DEFAULT '0', " +
                            "\'display_name\' TEXT NOT NULL DEFAULT '', " +
                            "\'first_name\' TEXT NOT NULL DEFAULT '', " +
                            "\'last_name\' TEXT NOT NULL DEFAULT '', " +
                            "\'email\' TEXT NOT NULL DEFAULT '' COLLATE NOCASE, " +
                            "\'photo\' BLOB, " +
                            "PRIMARY KEY(\'msisdn\'))"
                database.execSQL(queryPermission)
            }
        }

        /**
         * Final step, from 19 to 20, which is CURRENT_DATABASE_VERSION; a later schema change
         * needs a new migration, its registration in getDataBase and a raised constant.
         */
        private val migration_19_20 = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE \'user_account\' " +
                        "ADD COLUMN \'avatar\' TEXT")
            }
        }
    }
}
