/*
 * Implements RewardHistoryDao with Room's connection API. Each method runs its SQL through
 * performSuspending with a read-only flag and a transaction flag. It prepares a statement, binds
 * arguments by 1-based position, reads rows, and closes the statement in a finally block. The init
 * block builds two adapters that hold the insert and update statements and the binding order
 * shared by insert and the single-row update. updateAndInsert runs the interface's default body
 * inside performInTransactionSuspending, so its lookup and its write share one transaction. Row
 * reads build RewardHistory from five constructor values and then set id and createdAt as
 * properties.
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
import com.lornera.lornera_android.core.room.entity.RewardCategoryAndHistory
import com.lornera.lornera_android.core.room.entity.RewardHistory
import kotlin.reflect.KClass

@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "UNCHECKED_CAST",
  "LocalVariableName",
  "REDUNDANT_NULLABLE",
  "REDUNDANT_CALL_ON_NOT_NULL",
)
public class RewardHistoryDao_Impl(
  __db: RoomDatabase,
) : RewardHistoryDao {
  /**
   * Database handle passed to every performSuspending and performInTransactionSuspending call.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert call.
   */
  private val __insertAdapterOfRewardHistory: EntityInsertAdapter<RewardHistory>

  /**
   * Built once in init and reused by the single-entity update.
   */
  private val __updateAdapterOfRewardHistory: EntityDeleteOrUpdateAdapter<RewardHistory>
  init {
    this.__db = __db
    this.__insertAdapterOfRewardHistory = object : EntityInsertAdapter<RewardHistory>() {
      // nullif(?, 0) passes NULL instead of 0 for the id column, so an entity whose id is still 0
      // gets its key from the database. INSERT OR ABORT makes a constraint conflict fail the
      // statement.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `RewardHistory` (`step_id`,`reward_category_id`,`is_taken_reward`,`is_sended_push`,`updated_at`,`id`,`created_at`) VALUES (?,?,?,?,?,nullif(?, 0),?)"

      // Binding positions 1 to 7 follow the column list in createQuery. Booleans are stored as the
      // integers 1 and 0.
      protected override fun bind(statement: SQLiteStatement, entity: RewardHistory) {
        statement.bindLong(1, entity.stepId)
        statement.bindLong(2, entity.rewardCategoryId)
        val _tmp: Int = if (entity.isTakenReward) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSendedPush) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        statement.bindText(5, entity.updatedAt)
        statement.bindLong(6, entity.id)
        statement.bindText(7, entity.createdAt)
      }
    }
    this.__updateAdapterOfRewardHistory = object : EntityDeleteOrUpdateAdapter<RewardHistory>() {
      // Every column, id and created_at included, takes the entity's value, so the row becomes
      // exactly what the entity holds. The row is matched on that same id.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `RewardHistory` SET `step_id` = ?,`reward_category_id` = ?,`is_taken_reward` = ?,`is_sended_push` = ?,`updated_at` = ?,`id` = ?,`created_at` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RewardHistory) {
        statement.bindLong(1, entity.stepId)
        statement.bindLong(2, entity.rewardCategoryId)
        val _tmp: Int = if (entity.isTakenReward) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSendedPush) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        statement.bindText(5, entity.updatedAt)
        statement.bindLong(6, entity.id)
        statement.bindText(7, entity.createdAt)
        // Position 8 binds the id a second time, for the WHERE clause.
        statement.bindLong(8, entity.id)
      }
    }
  }

  /**
   * Runs as a write (read-only false) inside a transaction. insertAndReturnId gives back the id of
   * the inserted row.
   */
  public override suspend fun insert(history: RewardHistory): Long = performSuspending(__db, false,
      true) { _connection ->
    return@performSuspending __insertAdapterOfRewardHistory.insertAndReturnId(_connection, history)
  }

  /**
   * handle returns the number of rows changed, which is 0 when no row has the entity's id.
   */
  public override suspend fun update(history: RewardHistory): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __updateAdapterOfRewardHistory.handle(_connection, history)
    return@performSuspending _result
  }

  /**
   * The default body calls getHistoryByStepIdAndRewardCategoryId, then update or insert. Wrapping
   * it in one transaction keeps the lookup and the write together.
   */
  public override suspend fun updateAndInsert(
    stepId: Long,
    rewardCategoryId: Long,
    isSendedPush: Boolean,
    isTakenReward: Boolean,
  ): RewardHistory = performInTransactionSuspending(__db, {
    super@RewardHistoryDao_Impl.updateAndInsert(stepId, rewardCategoryId, isSendedPush, isTakenReward)
  })

  public override suspend fun getAll(): List<RewardHistory> {
    val _sql: String = "SELECT * FROM RewardHistory"
    // Read-only, with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow throws
        // if the result set lacks a column.
        val _columnIndexOfStepId: Int = getColumnIndexOrThrow(_stmt, "step_id")
        val _columnIndexOfRewardCategoryId: Int = getColumnIndexOrThrow(_stmt, "reward_category_id")
        val _columnIndexOfIsTakenReward: Int = getColumnIndexOrThrow(_stmt, "is_taken_reward")
        val _columnIndexOfIsSendedPush: Int = getColumnIndexOrThrow(_stmt, "is_sended_push")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: MutableList<RewardHistory> = mutableListOf()
        while (_stmt.step()) {
          val _item: RewardHistory
          val _tmpStepId: Long
          _tmpStepId = _stmt.getLong(_columnIndexOfStepId)
          val _tmpRewardCategoryId: Long
          _tmpRewardCategoryId = _stmt.getLong(_columnIndexOfRewardCategoryId)
          val _tmpIsTakenReward: Boolean
          val _tmp: Int
          // Any stored nonzero integer reads as true.
          _tmp = _stmt.getLong(_columnIndexOfIsTakenReward).toInt()
          _tmpIsTakenReward = _tmp != 0
          val _tmpIsSendedPush: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSendedPush).toInt()
          _tmpIsSendedPush = _tmp_1 != 0
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          // The constructor takes five values, and id and createdAt are assigned after
          // construction.
          _item = RewardHistory(_tmpStepId,_tmpRewardCategoryId,_tmpIsTakenReward,_tmpIsSendedPush,_tmpUpdatedAt)
          _item.id = _stmt.getLong(_columnIndexOfId)
          _item.createdAt = _stmt.getText(_columnIndexOfCreatedAt)
          _result.add(_item)
        }
        // An empty table yields an empty list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getHistoryByStepIdAndRewardCategoryId(stepId: Long,
      rewardCategoryId: Long): RewardHistory? {
    val _sql: String = "SELECT * FROM RewardHistory WHERE step_id = ? AND reward_category_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // stepId binds to the first placeholder and rewardCategoryId to the second, in the order
        // they appear in the SQL.
        _stmt.bindLong(_argIndex, stepId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, rewardCategoryId)
        val _columnIndexOfStepId: Int = getColumnIndexOrThrow(_stmt, "step_id")
        val _columnIndexOfRewardCategoryId: Int = getColumnIndexOrThrow(_stmt, "reward_category_id")
        val _columnIndexOfIsTakenReward: Int = getColumnIndexOrThrow(_stmt, "is_taken_reward")
        val _columnIndexOfIsSendedPush: Int = getColumnIndexOrThrow(_stmt, "is_sended_push")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _result: RewardHistory?
        if (_stmt.step()) {
          val _tmpStepId: Long
          _tmpStepId = _stmt.getLong(_columnIndexOfStepId)
          val _tmpRewardCategoryId: Long
          _tmpRewardCategoryId = _stmt.getLong(_columnIndexOfRewardCategoryId)
          val _tmpIsTakenReward: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsTakenReward).toInt()
          _tmpIsTakenReward = _tmp != 0
          val _tmpIsSendedPush: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSendedPush).toInt()
          _tmpIsSendedPush = _tmp_1 != 0
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          _result = RewardHistory(_tmpStepId,_tmpRewardCategoryId,_tmpIsTakenReward,_tmpIsSendedPush,_tmpUpdatedAt)
          _result.id = _stmt.getLong(_columnIndexOfId)
          _result.createdAt = _stmt.getText(_columnIndexOfCreatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getHistoriesAndCategory(stepId: Long, step: Int):
      List<RewardCategoryAndHistory> {
    val _sql: String =
        "SELECT RewardCategory.id as 'reward_category_id',       RewardCategory.step_amount as 'step_amount',      RewardHistory.id as 'reward_history_id',       RewardHistory.is_sended_push as 'is_sent_push',       RewardHistory.is_taken_reward as 'is_taken_reward',      RewardCategory.reward as 'reward' FROM RewardHistory INNER JOIN RewardCategory ON RewardCategory.id = RewardHistory.reward_category_id WHERE RewardHistory.step_id = ? AND RewardCategory.step_amount <= ? AND RewardCategory.is_enabled = 1 AND RewardHistory.is_sended_push = 0 AND RewardHistory.is_taken_reward = 0"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, stepId)
        _argIndex = 2
        // step is widened to Long because integer binding takes a Long.
        _stmt.bindLong(_argIndex, step.toLong())
        val _result: MutableList<RewardCategoryAndHistory> = mutableListOf()
        while (_stmt.step()) {
          val _item: RewardCategoryAndHistory
          val _tmpRewardCategoryId: Long
          // Columns are read by position 0 to 5 in SELECT order, not by alias, so reordering the
          // SELECT list changes which value lands in which field.
          _tmpRewardCategoryId = _stmt.getLong(0)
          val _tmpStepAmount: Int
          _tmpStepAmount = _stmt.getLong(1).toInt()
          val _tmpRewardHistoryId: Long
          _tmpRewardHistoryId = _stmt.getLong(2)
          val _tmpIsSentPush: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(3).toInt()
          _tmpIsSentPush = _tmp != 0
          val _tmpIsTakenReward: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(4).toInt()
          _tmpIsTakenReward = _tmp_1 != 0
          val _tmpReward: Int
          _tmpReward = _stmt.getLong(5).toInt()
          // The constructor order differs from the column order. reward (column 5) goes third, and
          // the two flags come in the order taken then sent, the reverse of columns 3 and 4.
          _item = RewardCategoryAndHistory(_tmpRewardCategoryId,_tmpStepAmount,_tmpReward,_tmpRewardHistoryId,_tmpIsTakenReward,_tmpIsSentPush)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is built on each call because the IN list needs one placeholder per id. For example,
   * three ids give "id in (?,?,?)".
   */
  public override suspend fun update(vararg historyIds: Long): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE RewardHistory SET is_sended_push = 1 WHERE id in (")
    val _inputSize: Int = historyIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids bind from position 1 upward, in the same order as the placeholders.
        for (_item: Long in historyIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        // Returns the number of rows changed by the statement just stepped.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteForTest(date: String): Int {
    val _sql: String = "DELETE FROM RewardHistory WHERE date(created_at) = ?"
    // Runs as a write in a transaction. date() reduces created_at to YYYY-MM-DD before it is
    // compared with the argument.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, date)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column binds as a Long or String directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
