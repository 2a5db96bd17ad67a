/*
 * Implements RewardCategoryDao against the given RoomDatabase: each method runs its SQL through
 * performSuspending, binds arguments by position from 1 and closes its statement in finally.
 * insert and update bind the same seven columns in the same order, and the update binds id once
 * more for its WHERE. updateAndInsert wraps the interface's default body in one transaction, and
 * updateStatusByIds sizes its IN list to the ids given.
 */
package com.lornera.lornera_android.core.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.lornera.lornera_android.core.model.PedometerRewardModel
import com.lornera.lornera_android.core.room.entity.RewardCategory
import kotlin.reflect.KClass

@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "UNCHECKED_CAST",
  "LocalVariableName",
  "REDUNDANT_NULLABLE",
  "REDUNDANT_CALL_ON_NOT_NULL",
)
/**
 * Binds RewardCategory fields to SQL statements and maps rows back; every method runs against the
 * database given here.
 */
public class RewardCategoryDao_Impl(
  __db: RoomDatabase,
) : RewardCategoryDao {
  /**
   * Database every statement runs against; set once in init.
   */
  private val __db: RoomDatabase

  /**
   * Writes a new row and returns its rowid; used by insert.
   */
  private val __insertAdapterOfRewardCategory: EntityInsertAdapter<RewardCategory>

  /**
   * Rewrites the row matching the entity's id; used by update.
   */
  private val __updateAdapterOfRewardCategory: EntityDeleteOrUpdateAdapter<RewardCategory>
  init {
    this.__db = __db
    this.__insertAdapterOfRewardCategory = object : EntityInsertAdapter<RewardCategory>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `RewardCategory` (`step_amount`,`reward_idx`,`reward`,`updated_at`,`id`,`created_at`,`is_enabled`) VALUES (?,?,?,?,nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RewardCategory) {
        statement.bindLong(1, entity.stepAmount.toLong())
        statement.bindLong(2, entity.rewardIdx.toLong())
        statement.bindLong(3, entity.reward.toLong())
        statement.bindText(4, entity.updatedAt)
        // A non-zero id is written as given, not replaced by a new rowid.
        statement.bindLong(5, entity.id)
        statement.bindText(6, entity.createdAt)
        // Stored as 1 or 0; findByRewardIdx reads any non-zero value back as true.
        val _tmp: Int = if (entity.isEnabled) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }
    this.__updateAdapterOfRewardCategory = object : EntityDeleteOrUpdateAdapter<RewardCategory>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `RewardCategory` SET `step_amount` = ?,`reward_idx` = ?,`reward` = ?,`updated_at` = ?,`id` = ?,`created_at` = ?,`is_enabled` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RewardCategory) {
        statement.bindLong(1, entity.stepAmount.toLong())
        statement.bindLong(2, entity.rewardIdx.toLong())
        statement.bindLong(3, entity.reward.toLong())
        statement.bindText(4, entity.updatedAt)
        statement.bindLong(5, entity.id)
        statement.bindText(6, entity.createdAt)
        val _tmp: Int = if (entity.isEnabled) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        // The id is bound twice, as the new value and for the WHERE, so the row keeps its key.
        statement.bindLong(8, entity.id)
      }
    }
  }

  /**
   * Runs as a write inside a transaction and returns the new rowid.
   */
  public override suspend fun insert(category: RewardCategory): Long = performSuspending(__db, false,
      true) { _connection ->
    return@performSuspending __insertAdapterOfRewardCategory.insertAndReturnId(_connection, category)
  }

  /**
   * Returns the changed row count: 0 when no row has the entity's id.
   */
  public override suspend fun update(category: RewardCategory): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __updateAdapterOfRewardCategory.handle(_connection, category)
    return@performSuspending _result
  }

  /**
   * The lookup and the update or insert run in one transaction, so a failure in either rolls back
   * both.
   */
  public override suspend fun updateAndInsert(rewardModel: PedometerRewardModel): RewardCategory =
      performInTransactionSuspending(__db, {
    // Runs the interface's default body inside one transaction.
    super@RewardCategoryDao_Impl.updateAndInsert(rewardModel)
  })

  public override suspend fun findByRewardIdx(rewardIdx: Int): RewardCategory? {
    val _sql: String = "SELECT * FROM RewardCategory WHERE reward_idx = ? LIMIT 1"
    // Runs as a read, outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rewardIdx.toLong())
        // Columns are found by name, so the SELECT * order doesn't matter; a missing column
        // throws.
        val _columnIndexOfStepAmount: Int = getColumnIndexOrThrow(_stmt, "step_amount")
        val _columnIndexOfRewardIdx: Int = getColumnIndexOrThrow(_stmt, "reward_idx")
        val _columnIndexOfReward: Int = getColumnIndexOrThrow(_stmt, "reward")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "is_enabled")
        // Only the first row is read; with no row this stays null.
        val _result: RewardCategory?
        if (_stmt.step()) {
          val _tmpStepAmount: Int
          _tmpStepAmount = _stmt.getLong(_columnIndexOfStepAmount).toInt()
          val _tmpRewardIdx: Int
          _tmpRewardIdx = _stmt.getLong(_columnIndexOfRewardIdx).toInt()
          val _tmpReward: Int
          _tmpReward = _stmt.getLong(_columnIndexOfReward).toInt()
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // The constructor takes four columns; id, createdAt and isEnabled are set on the object
          // after it.
          _result = RewardCategory(_tmpStepAmount,_tmpRewardIdx,_tmpReward,_tmpUpdatedAt)
          _result.id = _stmt.getLong(_columnIndexOfId)
          _result.createdAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _result.isEnabled = _tmp != 0
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is built on each call because its placeholder count follows the list: three ids give
   * IN (?,?,?). With an empty list SQLite reads IN () as false, so every row is disabled.
   */
  public override suspend fun updateStatusByIds(rewardIdxList: List<Int>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE RewardCategory SET is_enabled = (reward_idx IN (")
    val _inputSize: Int = rewardIdxList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order from index 1, one per placeholder.
        for (_item: Int in rewardIdxList) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
        // Returns how many rows the UPDATE changed, which is every row in the table since the
        // statement has no WHERE.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed: every column is an integer or text value.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
