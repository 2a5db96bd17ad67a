/*
 * Implements the StepDatabase on top of Room. It supplies the SQL that creates, drops and checks
 * the five tables Step, StepDetail, User, RewardCategory and RewardHistory, and it hands out one
 * DAO of each kind. When the database opens, Room uses the delegate from createOpenDelegate to
 * build the tables in a new file or run the auto migrations from createAutoMigrations on an older
 * one. That delegate then compares each table with the expected layout in onValidateSchema, and
 * onOpen enables foreign keys. The invalidation tracker watches the same five table names, and
 * each DAO gets this object as its database.
 */
package com.lornera.lornera_android.core.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.lornera.lornera_android.core.room.dao.RewardCategoryDao
import com.lornera.lornera_android.core.room.dao.RewardCategoryDao_Impl
import com.lornera.lornera_android.core.room.dao.RewardHistoryDao
import com.lornera.lornera_android.core.room.dao.RewardHistoryDao_Impl
import com.lornera.lornera_android.core.room.dao.StepDao
import com.lornera.lornera_android.core.room.dao.StepDao_Impl
import com.lornera.lornera_android.core.room.dao.StepDetailDao
import com.lornera.lornera_android.core.room.dao.StepDetailDao_Impl
import com.lornera.lornera_android.core.room.dao.UserDao
import com.lornera.lornera_android.core.room.dao.UserDao_Impl

import kotlin.reflect.KClass

/**
 * Room instantiates this class as the concrete StepDatabase. The warning suppressions let the
 * unchecked casts and deprecated Room calls below compile without warnings.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "ABSTRACT_SUPER_CALL_WARNING"])
internal class StepDatabase_Impl : StepDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so the first call from any thread builds the DAO and
   * every later call returns that same instance. The four fields below follow the same rule.
   */
  private val _stepDao: Lazy<StepDao> = lazy {
    StepDao_Impl(this)
  }

  private val _stepDetailDao: Lazy<StepDetailDao> = lazy {
    StepDetailDao_Impl(this)
  }

  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _rewardCategoryDao: Lazy<RewardCategoryDao> = lazy {
    RewardCategoryDao_Impl(this)
  }

  private val _rewardHistoryDao: Lazy<RewardHistoryDao> = lazy {
    RewardHistoryDao_Impl(this)
  }

  /**
   * The returned delegate holds every schema hook Room calls while opening or upgrading the file.
   * The order is: create or migrate, validate, then open.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version is 6, matching the last auto migration step 5→6. The first hash must equal
    // the value that createAllTables writes into room_master_table, or Room treats the file as a
    // different schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6,
        "bf4f675bcf066419423069a9d8313018", "b85977f153b6c9a419ed3124197f4f7d") {
      // Each statement uses IF NOT EXISTS, so running it on a file that already has some of these
      // tables creates only the missing ones.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Step references User through user_id. Its eight receive and send flags are stored as NOT
        // NULL integers. The two timestamp columns fill themselves with SQLite's CURRENT_TIMESTAMP
        // text when an insert omits them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Step` (`user_id` INTEGER NOT NULL, `date` TEXT NOT NULL, `step` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `is_backuped` INTEGER NOT NULL, `is_receive_4000` INTEGER NOT NULL, `is_receive_6000` INTEGER NOT NULL, `is_receive_8000` INTEGER NOT NULL, `is_receive_10000` INTEGER NOT NULL, `is_send_4000` INTEGER NOT NULL, `is_send_6000` INTEGER NOT NULL, `is_send_8000` INTEGER NOT NULL, `is_send_10000` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Indexes on the foreign key column and on date. Each name here must match the
        // TableInfo.Index names in onValidateSchema exactly, or validation fails.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Step_user_id` ON `Step` (`user_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Step_date` ON `Step` (`date`)")
        // StepDetail rows hang off a Step row through step_id. With ON DELETE NO ACTION, deleting
        // a Step that still has details fails once foreign keys are enabled in onOpen.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StepDetail` (`date` TEXT NOT NULL, `step_id` INTEGER NOT NULL, `step` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_backuped` INTEGER NOT NULL, FOREIGN KEY(`step_id`) REFERENCES `Step`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_StepDetail_date` ON `StepDetail` (`date`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_StepDetail_step_id` ON `StepDetail` (`step_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_StepDetail_created_at` ON `StepDetail` (`created_at`)")
        // User has no foreign keys, so it can be filled before Step even though it is created
        // after it here. SQLite only resolves the REFERENCES targets when rows are written.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `User` (`user_type` INTEGER NOT NULL, `uidx` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_User_uidx` ON `User` (`uidx`)")
        // RewardCategory stands alone. RewardHistory refers to it through reward_category_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RewardCategory` (`step_amount` INTEGER NOT NULL, `reward_idx` INTEGER NOT NULL, `reward` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `is_enabled` INTEGER NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RewardCategory_reward_idx` ON `RewardCategory` (`reward_idx`)")
        // RewardHistory joins a Step row to a RewardCategory row. An insert needs both referenced
        // ids to exist while foreign keys are on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RewardHistory` (`step_id` INTEGER NOT NULL, `reward_category_id` INTEGER NOT NULL, `is_taken_reward` INTEGER NOT NULL, `is_sended_push` INTEGER NOT NULL, `updated_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, FOREIGN KEY(`step_id`) REFERENCES `Step`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`reward_category_id`) REFERENCES `RewardCategory`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RewardHistory_step_id` ON `RewardHistory` (`step_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RewardHistory_reward_category_id` ON `RewardHistory` (`reward_category_id`)")
        // Room's bookkeeping table. It holds a single row whose identity_hash is read back on
        // later opens to confirm the file matches this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row key is a fixed constant, so INSERT OR REPLACE always overwrites the one row
        // instead of adding another.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf4f675bcf066419423069a9d8313018')")
      }

      // Dropping a table in SQLite also drops its indexes, so no separate DROP INDEX is needed.
      // room_master_table is left in place and is overwritten by the INSERT OR REPLACE in
      // createAllTables.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Step`")
        connection.execSQL("DROP TABLE IF EXISTS `StepDetail`")
        connection.execSQL("DROP TABLE IF EXISTS `User`")
        connection.execSQL("DROP TABLE IF EXISTS `RewardCategory`")
        connection.execSQL("DROP TABLE IF EXISTS `RewardHistory`")
      }

      // No extra setup is run after the tables are first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, not only the first one, so each newly opened file gets the same
      // settings.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the change tracking used by the tracker from createInvalidationTracker. If this
        // were skipped, writes to the five tables would not reach observers.
        internalInitInvalidationTracker(connection)
      }

      // Removes full-text search sync triggers before any migration changes the tables.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Nothing runs after migrations. Validation still follows, so a migration that leaves a
      // table out of shape is caught there.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each table in turn, this builds the expected TableInfo and reads the actual one from
      // the file with TableInfo.read, then compares the two. The first table that differs ends the
      // check and returns false with both descriptions, so later tables are not reported. Only
      // when all five match does it return true.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsStep: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, NOT NULL flag, primary key position, default value
        // and origin. Position 0 means the column is not part of the key.
        _columnsStep.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStep.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStep.put("step", TableInfo.Column("step", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The default text must be exactly CURRENT_TIMESTAMP, matching the DEFAULT clause in
        // createAllTables. Any other spelling makes the comparison fail.
        _columnsStep.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        // Position 1 marks id as the first and only primary key column, matching the PRIMARY KEY
        // AUTOINCREMENT clause.
        _columnsStep.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStep.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        _columnsStep.put("is_backuped", TableInfo.Column("is_backuped", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStep.put("is_receive_4000", TableInfo.Column("is_receive_4000", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStep.put("is_receive_6000", TableInfo.Column("is_receive_6000", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStep.put("is_receive_8000", TableInfo.Column("is_receive_8000", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStep.put("is_receive_10000", TableInfo.Column("is_receive_10000", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStep.put("is_send_4000", TableInfo.Column("is_send_4000", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStep.put("is_send_6000", TableInfo.Column("is_send_6000", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStep.put("is_send_8000", TableInfo.Column("is_send_8000", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStep.put("is_send_10000", TableInfo.Column("is_send_10000", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Arguments are the referenced table, the on-delete and on-update actions, the local
        // columns and the referenced columns. For example, user_id maps to User.id.
        val _foreignKeysStep: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysStep.add(TableInfo.ForeignKey("User", "NO ACTION", "NO ACTION", listOf("user_id"),
            listOf("id")))
        // Arguments are the index name, the unique flag (false here), the columns and their sort
        // orders. Each index here is a plain ascending single-column index.
        val _indicesStep: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesStep.add(TableInfo.Index("index_Step_user_id", false, listOf("user_id"),
            listOf("ASC")))
        _indicesStep.add(TableInfo.Index("index_Step_date", false, listOf("date"), listOf("ASC")))
        val _infoStep: TableInfo = TableInfo("Step", _columnsStep, _foreignKeysStep, _indicesStep)
        // Reads the columns, foreign keys and indexes that currently exist in the file for Step.
        // If the table is missing, the result has no columns, so the comparison fails.
        val _existingStep: TableInfo = TableInfo.read(connection, "Step")
        if (!_infoStep.equals(_existingStep)) {
          // The message names the table and its entity class, then prints the expected layout
          // followed by the found one, so a mismatch can be traced to a single column or index.
          return RoomOpenDelegate.ValidationResult(false,
              """
              |Step(com.lornera.lornera_android.core.room.entity.Step).
              | Expected:
              |""".trimMargin() + _infoStep + """
              |
              | Found:
              |""".trimMargin() + _existingStep)
        }
        // StepDetail expects three indexes: date, step_id and created_at.
        val _columnsStepDetail: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStepDetail.put("date", TableInfo.Column("date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStepDetail.put("step_id", TableInfo.Column("step_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStepDetail.put("step", TableInfo.Column("step", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStepDetail.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        _columnsStepDetail.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        _columnsStepDetail.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStepDetail.put("is_backuped", TableInfo.Column("is_backuped", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStepDetail: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysStepDetail.add(TableInfo.ForeignKey("Step", "NO ACTION", "NO ACTION",
            listOf("step_id"), listOf("id")))
        val _indicesStepDetail: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesStepDetail.add(TableInfo.Index("index_StepDetail_date", false, listOf("date"),
            listOf("ASC")))
        _indicesStepDetail.add(TableInfo.Index("index_StepDetail_step_id", false,
            listOf("step_id"), listOf("ASC")))
        _indicesStepDetail.add(TableInfo.Index("index_StepDetail_created_at", false,
            listOf("created_at"), listOf("ASC")))
        val _infoStepDetail: TableInfo = TableInfo("StepDetail", _columnsStepDetail,
            _foreignKeysStepDetail, _indicesStepDetail)
        val _existingStepDetail: TableInfo = TableInfo.read(connection, "StepDetail")
        if (!_infoStepDetail.equals(_existingStepDetail)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |StepDetail(com.lornera.lornera_android.core.room.entity.StepDetail).
              | Expected:
              |""".trimMargin() + _infoStepDetail + """
              |
              | Found:
              |""".trimMargin() + _existingStepDetail)
        }
        // User has one index on uidx and no foreign keys, so its foreign key set stays empty. The
        // file must also have none for the tables to compare equal.
        val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUser.put("user_type", TableInfo.Column("user_type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("uidx", TableInfo.Column("uidx", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesUser.add(TableInfo.Index("index_User_uidx", false, listOf("uidx"), listOf("ASC")))
        val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = TableInfo.read(connection, "User")
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |User(com.lornera.lornera_android.core.room.entity.User).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        // RewardCategory has one index on reward_idx. is_enabled is a required integer flag with
        // no default.
        val _columnsRewardCategory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRewardCategory.put("step_amount", TableInfo.Column("step_amount", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardCategory.put("reward_idx", TableInfo.Column("reward_idx", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardCategory.put("reward", TableInfo.Column("reward", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardCategory.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardCategory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardCategory.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardCategory.put("is_enabled", TableInfo.Column("is_enabled", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRewardCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRewardCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRewardCategory.add(TableInfo.Index("index_RewardCategory_reward_idx", false,
            listOf("reward_idx"), listOf("ASC")))
        val _infoRewardCategory: TableInfo = TableInfo("RewardCategory", _columnsRewardCategory,
            _foreignKeysRewardCategory, _indicesRewardCategory)
        val _existingRewardCategory: TableInfo = TableInfo.read(connection, "RewardCategory")
        if (!_infoRewardCategory.equals(_existingRewardCategory)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |RewardCategory(com.lornera.lornera_android.core.room.entity.RewardCategory).
              | Expected:
              |""".trimMargin() + _infoRewardCategory + """
              |
              | Found:
              |""".trimMargin() + _existingRewardCategory)
        }
        // RewardHistory is checked last. Its two foreign keys and two indexes must all be present.
        val _columnsRewardHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRewardHistory.put("step_id", TableInfo.Column("step_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardHistory.put("reward_category_id", TableInfo.Column("reward_category_id",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardHistory.put("is_taken_reward", TableInfo.Column("is_taken_reward", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardHistory.put("is_sended_push", TableInfo.Column("is_sended_push", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardHistory.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardHistory.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0,
            "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
        // Both references use NO ACTION for delete and update, the same as the CREATE TABLE text.
        val _foreignKeysRewardHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysRewardHistory.add(TableInfo.ForeignKey("Step", "NO ACTION", "NO ACTION",
            listOf("step_id"), listOf("id")))
        _foreignKeysRewardHistory.add(TableInfo.ForeignKey("RewardCategory", "NO ACTION",
            "NO ACTION", listOf("reward_category_id"), listOf("id")))
        val _indicesRewardHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRewardHistory.add(TableInfo.Index("index_RewardHistory_step_id", false,
            listOf("step_id"), listOf("ASC")))
        _indicesRewardHistory.add(TableInfo.Index("index_RewardHistory_reward_category_id", false,
            listOf("reward_category_id"), listOf("ASC")))
        val _infoRewardHistory: TableInfo = TableInfo("RewardHistory", _columnsRewardHistory,
            _foreignKeysRewardHistory, _indicesRewardHistory)
        val _existingRewardHistory: TableInfo = TableInfo.read(connection, "RewardHistory")
        if (!_infoRewardHistory.equals(_existingRewardHistory)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |RewardHistory(com.lornera.lornera_android.core.room.entity.RewardHistory).
              | Expected:
              |""".trimMargin() + _infoRewardHistory + """
              |
              | Found:
              |""".trimMargin() + _existingRewardHistory)
        }
        // Reached only after all five tables matched. The null means no error message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The shadow table map stays empty because there are no full-text tables, and the view map stays
   * empty because there are no views. Only the five named tables are watched for changes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Step", "StepDetail", "User",
        "RewardCategory", "RewardHistory")
  }

  /**
   * Deletes the rows of every table but keeps the schema.
   */
  public override fun clearAllTables() {
    // The true flag tells the clear step that the tables have foreign keys. Because of that, the
    // rows can be deleted in this listed order even though Step is cleared before RewardHistory,
    // which still references it.
    super.performClear(true, "StepDetail", "Step", "User", "RewardHistory", "RewardCategory")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports. Room uses the map
   * to check that each required converter has been supplied.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(StepDao::class, StepDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StepDetailDao::class, StepDetailDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RewardCategoryDao::class, RewardCategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RewardHistoryDao::class, RewardHistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The set is empty, so none of the auto migrations below needs a spec instance from the builder.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns one step for each version from 1 up to 6. Room chains them, so a file at version 2
   * runs 2→3, 3→4, 4→5 and 5→6 in order before validation.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(StepDatabase_AutoMigration_1_2_Impl())
    _autoMigrations.add(StepDatabase_AutoMigration_2_3_Impl())
    _autoMigrations.add(StepDatabase_AutoMigration_3_4_Impl())
    _autoMigrations.add(StepDatabase_AutoMigration_4_5_Impl())
    _autoMigrations.add(StepDatabase_AutoMigration_5_6_Impl())
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazily built DAO, so repeated calls return the same instance.
   */
  public override fun stepDao(): StepDao = _stepDao.value

  public override fun stepDetailDao(): StepDetailDao = _stepDetailDao.value

  public override fun userDao(): UserDao = _userDao.value

  public override fun rewardCategoryDao(): RewardCategoryDao = _rewardCategoryDao.value

  public override fun rewardHistoryDao(): RewardHistoryDao = _rewardHistoryDao.value
}
