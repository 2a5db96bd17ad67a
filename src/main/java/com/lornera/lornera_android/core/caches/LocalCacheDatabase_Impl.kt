/*
 * Implements LocalCacheDatabase for Room at schema version 1 with a single User table. When the
 * database opens, Room uses the delegate from createOpenDelegate: createAllTables builds the
 * table, its two indexes and the master table holding the identity hash; onOpen starts
 * invalidation tracking; and onValidateSchema checks that the table on disk matches the expected
 * shape. The invalidation tracker, clearAllTables and the type converter map all refer to the same
 * single table and DAO. The DAO is built lazily, once per database instance.
 */
package com.lornera.lornera_android.core.caches

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.lornera.lornera_android.core.caches.dao.UserDao
import com.lornera.lornera_android.core.caches.dao.UserDao_Impl
import kotlin.reflect.KClass

@Suppress("ClassName", "DEPRECATION")
public class LocalCacheDatabase_Impl : LocalCacheDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still share one UserDao_Impl.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version must equal the @Database version. Room compares these hashes with the one stored
    // in room_master_table to detect a schema mismatch.
    val _openDelegate = object : RoomOpenDelegate(1, "21d4b269e4e4ff2731a7dd181eabde52", "cafa6aefe1a08429a3763aa01ad3826e") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column is NOT NULL. id autoincrements, and created_at and updated_at default to
        // SQLite's CURRENT_TIMESTAMP text; all other columns have no default, so inserts must
        // supply them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `User` (`user_type` INTEGER NOT NULL, `uidx` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `address` TEXT NOT NULL, `detail_address` TEXT NOT NULL, `mobile_phone` TEXT NOT NULL, `resident_number` TEXT NOT NULL, `profile_image_url` TEXT NOT NULL, `profile_thumbnail_image_url` TEXT NOT NULL, `sendbird_access_token` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_User_user_type` ON `User` (`user_type`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_User_uidx` ON `User` (`uidx`)")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, whatever runs
        // before it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '21d4b269e4e4ff2731a7dd181eabde52')")
      }

      // Drops only User; room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `User`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Must run on every open so that later writes to User reach observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any FTS sync triggers before migrations alter tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each Column lists the name, type, not-null flag, primary key position (1 only for id)
        // and default value. These entries must mirror createAllTables exactly, or validation
        // fails.
        val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUser.put("user_type", TableInfo.Column("user_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("uidx", TableInfo.Column("uidx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("address", TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("detail_address", TableInfo.Column("detail_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("mobile_phone", TableInfo.Column("mobile_phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("resident_number", TableInfo.Column("resident_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("profile_image_url", TableInfo.Column("profile_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("profile_thumbnail_image_url", TableInfo.Column("profile_thumbnail_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("sendbird_access_token", TableInfo.Column("sendbird_access_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesUser.add(TableInfo.Index("index_User_user_type", false, listOf("user_type"), listOf("ASC")))
        _indicesUser.add(TableInfo.Index("index_User_uidx", false, listOf("uidx"), listOf("ASC")))
        val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
        // Reads the table as it exists in the file. The equality check compares columns, foreign
        // keys and indices together.
        val _existingUser: TableInfo = read(connection, "User")
        if (!_infoUser.equals(_existingUser)) {
          // Room treats a false result as a schema mismatch and fails the open, reporting this
          // expected-versus-found text.
          return RoomOpenDelegate.ValidationResult(false, """
              |User(com.lornera.lornera_android.core.caches.entity.User).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The shadow and view maps are empty because no FTS tables or views exist, so User is the only
    // table tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "User")
  }

  public override fun clearAllTables() {
    // The false argument means there are no foreign keys, so no constraint handling is needed
    // before User is emptied.
    super.performClear(false, "User")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Room checks that the builder supplies every converter class listed for UserDao.
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty, because no auto-migrations are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations exist, so Room gets an empty list; any schema change would need a migration
   * supplied elsewhere.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each call returns the same lazily created DAO.
   */
  public override fun UserDao(): UserDao = _userDao.value
}
