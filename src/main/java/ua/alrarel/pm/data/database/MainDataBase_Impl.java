/*
 * Defines a seventeen-table SQLite schema and connects it to Room. createOpenHelper wraps a schema
 * delegate in a RoomOpenHelper and passes it to the open-helper factory from the configuration.
 * That delegate creates, drops, opens and validates the tables. On open it stores the connection,
 * turns on foreign-key enforcement and starts the invalidation tracker, which watches the same
 * seventeen table names. clearAllTables empties every table in one transaction and then
 * checkpoints and compacts the file, and getDao hands out one lazily built MainDao_Impl. A change
 * to any table has to be made in createAllTables, dropAllTables, onValidateSchema, the tracker
 * list and clearAllTables together, because each of them names every table.
 */
package ua.alrarel.pm.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's base class calls the protected hooks below while the database is set up and opened.
 * clearAllTables and getDao are the public entry points that other code calls on an open instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDataBase_Impl extends MainDataBase {
  // Cached DAO, built on first use. It is volatile so that a thread which sees a non-null value in
  // getDao's unlocked first check also sees a fully constructed MainDao_Impl.
  private volatile MainDao _mainDao;

  // Builds the helper Room uses for every connection. It puts the schema delegate inside a
  // RoomOpenHelper callback, adds that callback to a configuration with the context and name from
  // config, and lets config's factory create the helper. Nothing is opened here: tables are
  // created, migrated or checked only when a database is first requested from the returned helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate gets schema version 20, and after its body come two hash strings.
    // RoomOpenHelper compares the stored version and hash with these on open and then creates,
    // migrates or just checks the identity. The first string must stay identical to the one
    // written into room_master_table below, and the second is a hash that the identity check also
    // accepts as a match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
      // Runs once on a new, empty database, before onCreate below. Each statement uses IF NOT
      // EXISTS, so a table that already exists is skipped instead of raising an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // user_config is keyed by a non-null uuid text. Every other column is nullable, so a row
        // can be stored with only its key filled in.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_config` (`uuid` TEXT NOT NULL, `regI_id` TEXT, `location_reg_id` TEXT, `system_version` TEXT, `app_version` TEXT, `brand_name` TEXT, `model_name` TEXT, `camera_state` TEXT, `flags` INTEGER, `preferences` INTEGER, `battery` INTEGER, `geo_timer_interval` INTEGER, `geo_lock_timer_interval` INTEGER, PRIMARY KEY(`uuid`))");
        // user_account uses an explicit integer id without AUTOINCREMENT, so the caller supplies
        // the id. The three columns family_tracker_bells, family_tracker_bells_remains and auth
        // are NOT NULL and must always receive a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_account` (`id` INTEGER NOT NULL, `user_id` INTEGER, `msisdn` TEXT, `subscription_id` INTEGER, `additional_phone` TEXT, `first_name` TEXT, `last_name` TEXT, `e_sticker` TEXT, `status` TEXT, `sub_status` TEXT, `family_tracker_bells` INTEGER NOT NULL, `family_tracker_bells_remains` INTEGER NOT NULL, `avatar` TEXT, `uuid` TEXT, `auth` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each row points at user_account.id through user_id; account_id has no constraint. With
        // foreign keys on, deleting an account deletes its rows here. AUTOINCREMENT stops SQLite
        // from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_my_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` INTEGER NOT NULL, `created_at` TEXT, `taken_at` TEXT, FOREIGN KEY(`user_id`) REFERENCES `user_account`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // my_invite holds only invite codes. Its primary key makes a plain insert of an existing
        // code fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_invite` (`invite_code` TEXT NOT NULL, PRIMARY KEY(`invite_code`))");
        // tracker_groups is the parent of places, user roles and role requests. Deleting a group
        // cascades to rows in all three tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_groups` (`id` INTEGER NOT NULL, `name` TEXT, `my_role` TEXT, PRIMARY KEY(`id`))");
        // Places belong to a group through group_id and are removed with their group. The next
        // statement adds the index on group_id that validation expects to find.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_places` (`id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `is_dangerous` INTEGER NOT NULL, `name` TEXT, `radius` INTEGER NOT NULL, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `icon` TEXT, `address` TEXT, `created_at` TEXT, `is_own` INTEGER NOT NULL, `is_bell` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`group_id`) REFERENCES `tracker_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index name, its column and its non-unique form must match the TableInfo.Index in
        // onValidateSchema exactly, or the schema check reports a mismatch.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tracker_places_group_id` ON `tracker_places` (`group_id`)");
        // Profiles are the parent of presences, user locations and role requests. The email column
        // uses COLLATE NOCASE, so "A@x" and "a@x" compare equal in lookups and sort together on
        // that column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_users_profiles` (`id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `msisdn` TEXT, `additional_phone` TEXT, `email` TEXT COLLATE NOCASE, `avatar` TEXT, `avatar_hash` TEXT, `battery` INTEGER NOT NULL, `has_gps` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite key allows one role row per user per group. Only group_id has a foreign
        // key here, so removing a profile does not remove that user's role rows.
        // users_role_requests behaves differently.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_users_roles` (`group_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `is_own` INTEGER NOT NULL, `role` TEXT, PRIMARY KEY(`group_id`, `user_id`), FOREIGN KEY(`group_id`) REFERENCES `tracker_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Role permissions are keyed by the role name. Every flag is stored as nullable TEXT
        // rather than INTEGER, so readers get text or null back.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_users_role_permissions` (`role` TEXT NOT NULL, `is_allow_invite` TEXT, `is_allow_leave_group` TEXT, `is_allow_delete_group` TEXT, `is_allow_delete_user` TEXT, `is_allow_manage_permissions` TEXT, `is_allow_create_place` TEXT, `is_allow_view_place` TEXT, `is_allow_edit_own_place` TEXT, `is_allow_delete_own_place` TEXT, `is_allow_edit_all_places` TEXT, `is_allow_delete_all_places` TEXT, `is_allow_view_notifications` TEXT, `is_allow_delete_notifications` TEXT, `is_allow_manage_notifications` TEXT, PRIMARY KEY(`role`))");
        // user_id is both the key and the foreign key, so each profile has at most one presence
        // row, and that row goes when the profile is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_users_presences` (`user_id` INTEGER NOT NULL, `last_seen_at` TEXT, `presence` TEXT, PRIMARY KEY(`user_id`), FOREIGN KEY(`user_id`) REFERENCES `tracker_users_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same layout as tracker_my_locations, but without account_id and tied to
        // tracker_users_profiles instead of user_account. AUTOINCREMENT again keeps deleted ids
        // from being reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_users_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` INTEGER NOT NULL, `created_at` TEXT, `taken_at` TEXT, FOREIGN KEY(`user_id`) REFERENCES `tracker_users_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This table has two cascading parents, so deleting either the group or the profile
        // removes the request. The composite key allows one request per user per group.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users_role_requests` (`group_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `role` TEXT, PRIMARY KEY(`group_id`, `user_id`), FOREIGN KEY(`group_id`) REFERENCES `tracker_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`user_id`) REFERENCES `tracker_users_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The caller supplies region_id; it is not assigned automatically. region_geo_json_id is
        // required even though it is not part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alert_region` (`region_id` INTEGER NOT NULL, `region_sys_name` TEXT, `region_geo_json_id` INTEGER NOT NULL, PRIMARY KEY(`region_id`))");
        // Many alert_type rows can reference one region, and all of them are deleted with it. The
        // auto-incremented id is independent of region_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alert_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `region_id` INTEGER NOT NULL, `alert_type` TEXT, `updated_at` TEXT, FOREIGN KEY(`region_id`) REFERENCES `alert_region`(`region_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // One not-null integer flag per id, with no links to other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alert_settings` (`id` INTEGER NOT NULL, `is_alert_check` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is both the primary key and a foreign key to user_account.id. Each account therefore
        // has at most one permission row, that row is deleted with the account, and inserting an
        // id with no matching account fails while foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile_permission` (`id` INTEGER NOT NULL, `is_allow_esticker` INTEGER NOT NULL, `is_allow_device_lock` INTEGER NOT NULL, `is_allow_device_screenshot` INTEGER NOT NULL, `is_allow_device_location` INTEGER NOT NULL, `is_allow_device_ip_address` INTEGER NOT NULL, `is_allow_device_siren` INTEGER NOT NULL, `is_allow_device_wipe` INTEGER NOT NULL, `is_allow_device_widget` INTEGER NOT NULL, `is_allow_device_wallpaper` INTEGER NOT NULL, `is_allow_device_location_sharing` INTEGER NOT NULL, `is_allow_device_battery_monitor` INTEGER NOT NULL, `is_allow_device_location_eta` INTEGER NOT NULL, `is_allow_device_security` INTEGER NOT NULL, `is_allow_device_delivery` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `user_account`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // contacts is keyed by the msisdn text, not by the integer id. Every column except photo
        // is NOT NULL, so a missing name or email has to be stored as a value, such as an empty
        // string, rather than as null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`msisdn` TEXT NOT NULL, `id` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL COLLATE NOCASE, `photo` BLOB, PRIMARY KEY(`msisdn`))");
        // Bookkeeping table that RoomOpenHelper reads on open to compare the stored identity hash
        // with the one this code was built against.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Always writes the same fixed-id row, replacing any earlier one, so the table never holds
        // more than one hash. The literal must equal the first string passed to the delegate
        // below, or the identity check fails on the next open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a7758b7a585dd0896274a01dceb0376')");
      }

      // Called when RoomOpenHelper falls back to a destructive migration. It drops every table,
      // and the helper then rebuilds the schema through createAllTables. A table created above but
      // missing from this list would survive the rebuild with its old layout, because creation
      // uses IF NOT EXISTS.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS keeps the drop from failing when an older file never had this table.
        db.execSQL("DROP TABLE IF EXISTS `user_config`");
        db.execSQL("DROP TABLE IF EXISTS `user_account`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_my_locations`");
        db.execSQL("DROP TABLE IF EXISTS `my_invite`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_groups`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_places`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_users_profiles`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_users_roles`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_users_role_permissions`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_users_presences`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_users_locations`");
        db.execSQL("DROP TABLE IF EXISTS `users_role_requests`");
        db.execSQL("DROP TABLE IF EXISTS `alert_region`");
        db.execSQL("DROP TABLE IF EXISTS `alert_type`");
        db.execSQL("DROP TABLE IF EXISTS `alert_settings`");
        db.execSQL("DROP TABLE IF EXISTS `user_profile_permission`");
        db.execSQL("DROP TABLE IF EXISTS `contacts`");
        // mCallbacks is inherited from the base class and may be null when no callbacks were
        // registered. Each registered callback is told about the data loss only after every table
        // is gone.
        if (mCallbacks != null) {
          // The size is read once before the loop. The list is walked in registration order, so
          // earlier callbacks run first.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a fresh database. Its only job is to pass the event to
      // registered callbacks in the order they were added.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // The same null check as in dropAllTables, because a database built without callbacks
        // leaves the list unset.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration and after the identity check have
      // passed.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the connection in the base class first, so that anything called later in this
        // method, and any code reading mDatabase afterwards, sees this handle.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection before the callbacks below are told the
        // database is open.
        internalInitInvalidationTracker(db);
        // Registered onOpen callbacks run last, when the connection, foreign keys and tracker are
        // all in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // RoomOpenHelper calls this before it runs migrations. It removes the triggers Room uses to
      // keep FTS tables in sync, so migration statements do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration, so the method is empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected description of each table and compares it with what TableInfo.read
      // finds in the file, in the same order the tables are created. It returns a failing result
      // at the first mismatch, with both descriptions in the message, so later tables are not
      // checked in that pass. It returns a valid result only when all seventeen match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected columns are keyed by name, and the capacity of 13 is the column count. Each
        // Column takes the name, declared type, not-null flag, primary-key position (1-based, 0 if
        // the column is not in the key), default value and origin. For example, uuid is TEXT, not
        // null, position 1, and regI_id is TEXT, nullable, position 0.
        final HashMap<String, TableInfo.Column> _columnsUserConfig = new HashMap<String, TableInfo.Column>(13);
        _columnsUserConfig.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("regI_id", new TableInfo.Column("regI_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("location_reg_id", new TableInfo.Column("location_reg_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("system_version", new TableInfo.Column("system_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("model_name", new TableInfo.Column("model_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("camera_state", new TableInfo.Column("camera_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("flags", new TableInfo.Column("flags", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("preferences", new TableInfo.Column("preferences", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("battery", new TableInfo.Column("battery", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("geo_timer_interval", new TableInfo.Column("geo_timer_interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("geo_lock_timer_interval", new TableInfo.Column("geo_lock_timer_interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // user_config declares no foreign keys or indices, so both expected sets are empty, which
        // matches its CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserConfig = new TableInfo("user_config", _columnsUserConfig, _foreignKeysUserConfig, _indicesUserConfig);
        // Reads the live table's columns, foreign keys and indices from the open file. A table
        // that does not exist reads back with no columns, so it fails the comparison.
        final TableInfo _existingUserConfig = TableInfo.read(db, "user_config");
        // On a mismatch, the message names the table, the entity class and both the expected and
        // found descriptions. RoomOpenHelper uses this text in the error it raises.
        if (!_infoUserConfig.equals(_existingUserConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "user_config(ua.alrarel.pm.data.database.entity.UserConfigDbModel).\n"
                  + " Expected:\n" + _infoUserConfig + "\n"
                  + " Found:\n" + _existingUserConfig);
        }
        // user_account expects 15 columns. Apart from the key id, the only ones marked not null
        // are family_tracker_bells, family_tracker_bells_remains and auth, matching their NOT NULL
        // in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUserAccount = new HashMap<String, TableInfo.Column>(15);
        _columnsUserAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("msisdn", new TableInfo.Column("msisdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("subscription_id", new TableInfo.Column("subscription_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("additional_phone", new TableInfo.Column("additional_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("e_sticker", new TableInfo.Column("e_sticker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("sub_status", new TableInfo.Column("sub_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("family_tracker_bells", new TableInfo.Column("family_tracker_bells", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("family_tracker_bells_remains", new TableInfo.Column("family_tracker_bells_remains", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("auth", new TableInfo.Column("auth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAccount = new TableInfo("user_account", _columnsUserAccount, _foreignKeysUserAccount, _indicesUserAccount);
        final TableInfo _existingUserAccount = TableInfo.read(db, "user_account");
        if (!_infoUserAccount.equals(_existingUserAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "user_account(ua.alrarel.pm.data.database.entity.AccountDbModel).\n"
                  + " Expected:\n" + _infoUserAccount + "\n"
                  + " Found:\n" + _existingUserAccount);
        }
        // Eight columns. The auto-incremented id is not null with key position 1, and lat, lng and
        // accuracy are required.
        final HashMap<String, TableInfo.Column> _columnsTrackerMyLocations = new HashMap<String, TableInfo.Column>(8);
        _columnsTrackerMyLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("taken_at", new TableInfo.Column("taken_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerMyLocations = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. Here user_id refers to user_account.id, with
        // CASCADE on delete and NO ACTION on update, exactly as in the CREATE statement.
        _foreignKeysTrackerMyLocations.add(new TableInfo.ForeignKey("user_account", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackerMyLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerMyLocations = new TableInfo("tracker_my_locations", _columnsTrackerMyLocations, _foreignKeysTrackerMyLocations, _indicesTrackerMyLocations);
        final TableInfo _existingTrackerMyLocations = TableInfo.read(db, "tracker_my_locations");
        if (!_infoTrackerMyLocations.equals(_existingTrackerMyLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_my_locations(ua.alrarel.pm.data.database.entity.TrackerMyLocationDbModel).\n"
                  + " Expected:\n" + _infoTrackerMyLocations + "\n"
                  + " Found:\n" + _existingTrackerMyLocations);
        }
        // One-column table: invite_code is the only column and holds primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsMyInvite = new HashMap<String, TableInfo.Column>(1);
        _columnsMyInvite.put("invite_code", new TableInfo.Column("invite_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyInvite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyInvite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyInvite = new TableInfo("my_invite", _columnsMyInvite, _foreignKeysMyInvite, _indicesMyInvite);
        final TableInfo _existingMyInvite = TableInfo.read(db, "my_invite");
        if (!_infoMyInvite.equals(_existingMyInvite)) {
          return new RoomOpenHelper.ValidationResult(false, "my_invite(ua.alrarel.pm.data.database.entity.MyInviteDbModel).\n"
                  + " Expected:\n" + _infoMyInvite + "\n"
                  + " Found:\n" + _existingMyInvite);
        }
        // tracker_groups has no outgoing keys. It is the table referenced by places, roles and
        // role requests.
        final HashMap<String, TableInfo.Column> _columnsTrackerGroups = new HashMap<String, TableInfo.Column>(3);
        _columnsTrackerGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerGroups.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerGroups.put("my_role", new TableInfo.Column("my_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackerGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerGroups = new TableInfo("tracker_groups", _columnsTrackerGroups, _foreignKeysTrackerGroups, _indicesTrackerGroups);
        final TableInfo _existingTrackerGroups = TableInfo.read(db, "tracker_groups");
        if (!_infoTrackerGroups.equals(_existingTrackerGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_groups(ua.alrarel.pm.data.database.entity.TrackerGroupDbModel).\n"
                  + " Expected:\n" + _infoTrackerGroups + "\n"
                  + " Found:\n" + _existingTrackerGroups);
        }
        // Twelve columns. lat and lng are REAL and required, and is_dangerous, is_own and is_bell
        // are required integers.
        final HashMap<String, TableInfo.Column> _columnsTrackerPlaces = new HashMap<String, TableInfo.Column>(12);
        _columnsTrackerPlaces.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("is_dangerous", new TableInfo.Column("is_dangerous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("is_own", new TableInfo.Column("is_own", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("is_bell", new TableInfo.Column("is_bell", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerPlaces = new HashSet<TableInfo.ForeignKey>(1);
        // group_id cascades on delete to tracker_groups.id, matching the REFERENCES clause above.
        _foreignKeysTrackerPlaces.add(new TableInfo.ForeignKey("tracker_groups", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackerPlaces = new HashSet<TableInfo.Index>(1);
        // Index takes the name, a unique flag, the columns and their sort orders. false matches
        // the plain CREATE INDEX, which is not UNIQUE, and ASC is the order recorded for a column
        // given without a direction.
        _indicesTrackerPlaces.add(new TableInfo.Index("index_tracker_places_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
        final TableInfo _infoTrackerPlaces = new TableInfo("tracker_places", _columnsTrackerPlaces, _foreignKeysTrackerPlaces, _indicesTrackerPlaces);
        final TableInfo _existingTrackerPlaces = TableInfo.read(db, "tracker_places");
        if (!_infoTrackerPlaces.equals(_existingTrackerPlaces)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_places(ua.alrarel.pm.data.database.entity.TrackerPlaceDbModel).\n"
                  + " Expected:\n" + _infoTrackerPlaces + "\n"
                  + " Found:\n" + _existingTrackerPlaces);
        }
        // Ten columns, keyed by an explicit id. battery and has_gps are the only required non-key
        // columns.
        final HashMap<String, TableInfo.Column> _columnsTrackerUsersProfiles = new HashMap<String, TableInfo.Column>(10);
        _columnsTrackerUsersProfiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("msisdn", new TableInfo.Column("msisdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("additional_phone", new TableInfo.Column("additional_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("avatar_hash", new TableInfo.Column("avatar_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("battery", new TableInfo.Column("battery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("has_gps", new TableInfo.Column("has_gps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerUsersProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackerUsersProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerUsersProfiles = new TableInfo("tracker_users_profiles", _columnsTrackerUsersProfiles, _foreignKeysTrackerUsersProfiles, _indicesTrackerUsersProfiles);
        final TableInfo _existingTrackerUsersProfiles = TableInfo.read(db, "tracker_users_profiles");
        if (!_infoTrackerUsersProfiles.equals(_existingTrackerUsersProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_users_profiles(ua.alrarel.pm.data.database.entity.TrackerUserProfileDbModel).\n"
                  + " Expected:\n" + _infoTrackerUsersProfiles + "\n"
                  + " Found:\n" + _existingTrackerUsersProfiles);
        }
        // A composite key: group_id has primary-key position 1 and user_id position 2, which
        // records the column order of PRIMARY KEY(`group_id`, `user_id`).
        final HashMap<String, TableInfo.Column> _columnsTrackerUsersRoles = new HashMap<String, TableInfo.Column>(4);
        _columnsTrackerUsersRoles.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRoles.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRoles.put("is_own", new TableInfo.Column("is_own", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRoles.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerUsersRoles = new HashSet<TableInfo.ForeignKey>(1);
        // Only group_id is expected to carry a foreign key. A user_id foreign key present in the
        // file would make the sets differ.
        _foreignKeysTrackerUsersRoles.add(new TableInfo.ForeignKey("tracker_groups", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackerUsersRoles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerUsersRoles = new TableInfo("tracker_users_roles", _columnsTrackerUsersRoles, _foreignKeysTrackerUsersRoles, _indicesTrackerUsersRoles);
        final TableInfo _existingTrackerUsersRoles = TableInfo.read(db, "tracker_users_roles");
        if (!_infoTrackerUsersRoles.equals(_existingTrackerUsersRoles)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_users_roles(ua.alrarel.pm.data.database.entity.TrackerUserRoleDbModel).\n"
                  + " Expected:\n" + _infoTrackerUsersRoles + "\n"
                  + " Found:\n" + _existingTrackerUsersRoles);
        }
        // All fifteen columns are TEXT. Only role, the key, is not null.
        final HashMap<String, TableInfo.Column> _columnsTrackerUsersRolePermissions = new HashMap<String, TableInfo.Column>(15);
        _columnsTrackerUsersRolePermissions.put("role", new TableInfo.Column("role", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_invite", new TableInfo.Column("is_allow_invite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_leave_group", new TableInfo.Column("is_allow_leave_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_delete_group", new TableInfo.Column("is_allow_delete_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_delete_user", new TableInfo.Column("is_allow_delete_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_manage_permissions", new TableInfo.Column("is_allow_manage_permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_create_place", new TableInfo.Column("is_allow_create_place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_view_place", new TableInfo.Column("is_allow_view_place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_edit_own_place", new TableInfo.Column("is_allow_edit_own_place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_delete_own_place", new TableInfo.Column("is_allow_delete_own_place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_edit_all_places", new TableInfo.Column("is_allow_edit_all_places", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_delete_all_places", new TableInfo.Column("is_allow_delete_all_places", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_view_notifications", new TableInfo.Column("is_allow_view_notifications", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_delete_notifications", new TableInfo.Column("is_allow_delete_notifications", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_manage_notifications", new TableInfo.Column("is_allow_manage_notifications", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerUsersRolePermissions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackerUsersRolePermissions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerUsersRolePermissions = new TableInfo("tracker_users_role_permissions", _columnsTrackerUsersRolePermissions, _foreignKeysTrackerUsersRolePermissions, _indicesTrackerUsersRolePermissions);
        final TableInfo _existingTrackerUsersRolePermissions = TableInfo.read(db, "tracker_users_role_permissions");
        if (!_infoTrackerUsersRolePermissions.equals(_existingTrackerUsersRolePermissions)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_users_role_permissions(ua.alrarel.pm.data.database.entity.TrackerUserRolePermissionDbModel).\n"
                  + " Expected:\n" + _infoTrackerUsersRolePermissions + "\n"
                  + " Found:\n" + _existingTrackerUsersRolePermissions);
        }
        // Three columns, with user_id as the single key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsTrackerUsersPresences = new HashMap<String, TableInfo.Column>(3);
        _columnsTrackerUsersPresences.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersPresences.put("last_seen_at", new TableInfo.Column("last_seen_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersPresences.put("presence", new TableInfo.Column("presence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerUsersPresences = new HashSet<TableInfo.ForeignKey>(1);
        // Presence rows must reference tracker_users_profiles.id with a cascading delete, so
        // validation also requires that clause in the file.
        _foreignKeysTrackerUsersPresences.add(new TableInfo.ForeignKey("tracker_users_profiles", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackerUsersPresences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerUsersPresences = new TableInfo("tracker_users_presences", _columnsTrackerUsersPresences, _foreignKeysTrackerUsersPresences, _indicesTrackerUsersPresences);
        final TableInfo _existingTrackerUsersPresences = TableInfo.read(db, "tracker_users_presences");
        if (!_infoTrackerUsersPresences.equals(_existingTrackerUsersPresences)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_users_presences(ua.alrarel.pm.data.database.entity.TrackerUserPresenceDbModel).\n"
                  + " Expected:\n" + _infoTrackerUsersPresences + "\n"
                  + " Found:\n" + _existingTrackerUsersPresences);
        }
        // Seven columns, one fewer than tracker_my_locations, because there is no account_id.
        final HashMap<String, TableInfo.Column> _columnsTrackerUsersLocations = new HashMap<String, TableInfo.Column>(7);
        _columnsTrackerUsersLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("taken_at", new TableInfo.Column("taken_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerUsersLocations = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTrackerUsersLocations.add(new TableInfo.ForeignKey("tracker_users_profiles", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackerUsersLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerUsersLocations = new TableInfo("tracker_users_locations", _columnsTrackerUsersLocations, _foreignKeysTrackerUsersLocations, _indicesTrackerUsersLocations);
        final TableInfo _existingTrackerUsersLocations = TableInfo.read(db, "tracker_users_locations");
        if (!_infoTrackerUsersLocations.equals(_existingTrackerUsersLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_users_locations(ua.alrarel.pm.data.database.entity.TrackerUserLocationDbModel).\n"
                  + " Expected:\n" + _infoTrackerUsersLocations + "\n"
                  + " Found:\n" + _existingTrackerUsersLocations);
        }
        // A composite key of group_id at position 1 and user_id at position 2. role is the only
        // nullable column.
        final HashMap<String, TableInfo.Column> _columnsUsersRoleRequests = new HashMap<String, TableInfo.Column>(3);
        _columnsUsersRoleRequests.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersRoleRequests.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersRoleRequests.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys, one for each parent. They are held in a set, so they are compared
        // without regard to order.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsersRoleRequests = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysUsersRoleRequests.add(new TableInfo.ForeignKey("tracker_groups", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
        _foreignKeysUsersRoleRequests.add(new TableInfo.ForeignKey("tracker_users_profiles", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUsersRoleRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsersRoleRequests = new TableInfo("users_role_requests", _columnsUsersRoleRequests, _foreignKeysUsersRoleRequests, _indicesUsersRoleRequests);
        final TableInfo _existingUsersRoleRequests = TableInfo.read(db, "users_role_requests");
        if (!_infoUsersRoleRequests.equals(_existingUsersRoleRequests)) {
          return new RoomOpenHelper.ValidationResult(false, "users_role_requests(ua.alrarel.pm.data.database.entity.UserRoleRequestDbModel).\n"
                  + " Expected:\n" + _infoUsersRoleRequests + "\n"
                  + " Found:\n" + _existingUsersRoleRequests);
        }
        // region_id is the supplied key. region_geo_json_id is required even though it is not in
        // the key.
        final HashMap<String, TableInfo.Column> _columnsAlertRegion = new HashMap<String, TableInfo.Column>(3);
        _columnsAlertRegion.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertRegion.put("region_sys_name", new TableInfo.Column("region_sys_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertRegion.put("region_geo_json_id", new TableInfo.Column("region_geo_json_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlertRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlertRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlertRegion = new TableInfo("alert_region", _columnsAlertRegion, _foreignKeysAlertRegion, _indicesAlertRegion);
        final TableInfo _existingAlertRegion = TableInfo.read(db, "alert_region");
        if (!_infoAlertRegion.equals(_existingAlertRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "alert_region(ua.alrarel.pm.data.database.entity.AlertRegionDbModel).\n"
                  + " Expected:\n" + _infoAlertRegion + "\n"
                  + " Found:\n" + _existingAlertRegion);
        }
        // The id is auto-incremented. region_id is required so that every row can be tied to a
        // region.
        final HashMap<String, TableInfo.Column> _columnsAlertType = new HashMap<String, TableInfo.Column>(4);
        _columnsAlertType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertType.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertType.put("alert_type", new TableInfo.Column("alert_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertType.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlertType = new HashSet<TableInfo.ForeignKey>(1);
        // The local and referenced columns have the same name, region_id, on both sides.
        _foreignKeysAlertType.add(new TableInfo.ForeignKey("alert_region", "CASCADE", "NO ACTION", Arrays.asList("region_id"), Arrays.asList("region_id")));
        final HashSet<TableInfo.Index> _indicesAlertType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlertType = new TableInfo("alert_type", _columnsAlertType, _foreignKeysAlertType, _indicesAlertType);
        final TableInfo _existingAlertType = TableInfo.read(db, "alert_type");
        if (!_infoAlertType.equals(_existingAlertType)) {
          return new RoomOpenHelper.ValidationResult(false, "alert_type(ua.alrarel.pm.data.database.entity.AlertTypeDbModel).\n"
                  + " Expected:\n" + _infoAlertType + "\n"
                  + " Found:\n" + _existingAlertType);
        }
        // Two integer columns, both not null, and no keys to other tables.
        final HashMap<String, TableInfo.Column> _columnsAlertSettings = new HashMap<String, TableInfo.Column>(2);
        _columnsAlertSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertSettings.put("is_alert_check", new TableInfo.Column("is_alert_check", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlertSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlertSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlertSettings = new TableInfo("alert_settings", _columnsAlertSettings, _foreignKeysAlertSettings, _indicesAlertSettings);
        final TableInfo _existingAlertSettings = TableInfo.read(db, "alert_settings");
        if (!_infoAlertSettings.equals(_existingAlertSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "alert_settings(ua.alrarel.pm.data.database.entity.AlertSettingsDbModel).\n"
                  + " Expected:\n" + _infoAlertSettings + "\n"
                  + " Found:\n" + _existingAlertSettings);
        }
        // Fifteen required integer columns: the key id plus fourteen permission flags.
        final HashMap<String, TableInfo.Column> _columnsUserProfilePermission = new HashMap<String, TableInfo.Column>(15);
        _columnsUserProfilePermission.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_esticker", new TableInfo.Column("is_allow_esticker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_lock", new TableInfo.Column("is_allow_device_lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_screenshot", new TableInfo.Column("is_allow_device_screenshot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_location", new TableInfo.Column("is_allow_device_location", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_ip_address", new TableInfo.Column("is_allow_device_ip_address", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_siren", new TableInfo.Column("is_allow_device_siren", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_wipe", new TableInfo.Column("is_allow_device_wipe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_widget", new TableInfo.Column("is_allow_device_widget", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_wallpaper", new TableInfo.Column("is_allow_device_wallpaper", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_location_sharing", new TableInfo.Column("is_allow_device_location_sharing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_battery_monitor", new TableInfo.Column("is_allow_device_battery_monitor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_location_eta", new TableInfo.Column("is_allow_device_location_eta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_security", new TableInfo.Column("is_allow_device_security", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_delivery", new TableInfo.Column("is_allow_device_delivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfilePermission = new HashSet<TableInfo.ForeignKey>(1);
        // The local and referenced columns are both id, so the value that identifies a permission
        // row is also the account it belongs to.
        _foreignKeysUserProfilePermission.add(new TableInfo.ForeignKey("user_account", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserProfilePermission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserProfilePermission = new TableInfo("user_profile_permission", _columnsUserProfilePermission, _foreignKeysUserProfilePermission, _indicesUserProfilePermission);
        final TableInfo _existingUserProfilePermission = TableInfo.read(db, "user_profile_permission");
        if (!_infoUserProfilePermission.equals(_existingUserProfilePermission)) {
          return new RoomOpenHelper.ValidationResult(false, "user_profile_permission(ua.alrarel.pm.data.database.entity.UserProfilePermissionDbModel).\n"
                  + " Expected:\n" + _infoUserProfilePermission + "\n"
                  + " Found:\n" + _existingUserProfilePermission);
        }
        // Seven columns, keyed by text rather than by the integer id.
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(7);
        // msisdn holds primary-key position 1. The id column below is an ordinary not-null column
        // with position 0.
        _columnsContacts.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // photo is the only nullable column and the only BLOB in the schema.
        _columnsContacts.put("photo", new TableInfo.Column("photo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(db, "contacts");
        if (!_infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "contacts(ua.alrarel.pm.data.database.entity.ContactDbModel).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // Reached only when every table above matched its expected description.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6a7758b7a585dd0896274a01dceb0376", "c63614f0cf15687a4e0466b50006c5aa");
    // The name comes from config, and Room passes a null name for an in-memory database. The
    // callback is what connects the schema delegate to this helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in config chooses the SQLite helper implementation. The returned helper
    // opens the file only when a database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker Room uses to notify observers when tables change. The vararg list must name
  // every table created above; a write to a table left out would not notify observers of it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty, because none of the tables here are FTS tables with shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty, because createAllTables creates no views that would need mapping to their tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_config","user_account","tracker_my_locations","my_invite","tracker_groups","tracker_places","tracker_users_profiles","tracker_users_roles","tracker_users_role_permissions","tracker_users_presences","tracker_users_locations","users_role_requests","alert_region","alert_type","alert_settings","user_profile_permission","contacts");
  }

  // Empties every table in one transaction while keeping the schema, then reclaims disk space.
  // assertNotMainThread rejects a call on the main thread unless the builder allowed main-thread
  // queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Uses the writable connection, which opens the database first if it is not yet open.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes commit together or not at all. If any DELETE throws,
      // setTransactionSuccessful is skipped and endTransaction rolls everything back.
      super.beginTransaction();
      // Defers foreign-key checks until commit, so the order of the DELETE statements does not
      // matter. Every table is empty by commit, so no violation is left to report.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting user_account rows also cascades into tracker_my_locations and
      // user_profile_permission while foreign keys are on.
      _db.execSQL("DELETE FROM `user_config`");
      _db.execSQL("DELETE FROM `user_account`");
      _db.execSQL("DELETE FROM `tracker_my_locations`");
      _db.execSQL("DELETE FROM `my_invite`");
      // Deleting groups cascades into places, user roles and role requests. The later DELETE
      // statements on those tables may then find no rows left.
      _db.execSQL("DELETE FROM `tracker_groups`");
      _db.execSQL("DELETE FROM `tracker_places`");
      // Deleting profiles cascades into presences, user locations and any remaining role requests.
      _db.execSQL("DELETE FROM `tracker_users_profiles`");
      _db.execSQL("DELETE FROM `tracker_users_roles`");
      _db.execSQL("DELETE FROM `tracker_users_role_permissions`");
      _db.execSQL("DELETE FROM `tracker_users_presences`");
      _db.execSQL("DELETE FROM `tracker_users_locations`");
      _db.execSQL("DELETE FROM `users_role_requests`");
      // Deleting regions cascades into alert_type before its own DELETE runs.
      _db.execSQL("DELETE FROM `alert_region`");
      _db.execSQL("DELETE FROM `alert_type`");
      _db.execSQL("DELETE FROM `alert_settings`");
      _db.execSQL("DELETE FROM `user_profile_permission`");
      _db.execSQL("DELETE FROM `contacts`");
      // Marked only after all seventeen deletes have run without an exception.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so this call never leaves its own transaction open.
      super.endTransaction();
      // Runs a full write-ahead-log checkpoint so the deletions are copied from the log into the
      // main file before compaction. Only the side effect is needed, so the cursor is closed
      // immediately.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If this call was nested in an outer transaction, that transaction is still open after
      // endTransaction. SQLite refuses VACUUM inside a transaction, so compaction is skipped in
      // that case.
      if (!_db.inTransaction()) {
        // Rebuilds the database file to release the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type-converter classes the DAO needs, so it can check that each one is
  // supplied. The list itself comes from MainDao_Impl.getRequiredConverters.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MainDao.class, MainDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // This schema uses no auto-migration specs. An empty, mutable set is returned on each call.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so Room adds no automatic steps between schema versions. The map of
  // specs passed in is not read.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Creates the DAO lazily with double-checked locking. The first check skips the lock once the
  // DAO exists, and the second check, inside the synchronized block, stops two threads from each
  // building one. Every caller gets the same MainDao_Impl, bound to this database.
  @Override
  public MainDao getDao() {
    if (_mainDao != null) {
      return _mainDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // unlocked check and acquiring the lock.
        if(_mainDao == null) {
          _mainDao = new MainDao_Impl(this);
        }
        return _mainDao;
      }
    }
  }
}
