/*
 * Stores and reads daily step rows for users in SQLite through Room, and inserts StepDetail rows.
 * Three statement adapters are built once at construction: two insert whole Step and StepDetail
 * rows and one rewrites a whole Step row, binding each field to a positional placeholder and
 * storing booleans as 1 or 0. The read methods prepare SQL on the connection Room supplies, find
 * each column by name and rebuild Step objects. A Step is built from user id, date, step count and
 * updatedAt, and its id, createdAt and eight flags are set afterwards. Every method runs through
 * Room's performSuspending or performInTransactionSuspending against the one database held here.
 */
package com.lornera.lornera_android.core.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.lornera.lornera_android.core.room.entity.Step
import com.lornera.lornera_android.core.room.entity.StepDetail
import kotlin.reflect.KClass

/**
 * Implements StepDao against one RoomDatabase. Each insert and update reuses the adapters built at
 * construction, while each query prepares its own statement and closes it before returning.
 */
class StepDao_Impl(
  __db: RoomDatabase,
) : StepDao {
  /**
   * Database passed to every performSuspending and performInTransactionSuspending call, which
   * supplies the connection each block works on.
   */
  private val __db: RoomDatabase

  /**
   * Writes a whole Step row and is used only by insert.
   */
  private val __insertAdapterOfStep: EntityInsertAdapter<Step>

  /**
   * Writes a whole StepDetail row and is used only by insertStepDetail. Nothing in this class
   * reads that table back.
   */
  private val __insertAdapterOfStepDetail: EntityInsertAdapter<StepDetail>

  /**
   * Rewrites every column of an existing Step row matched by id and is used only by update(step).
   */
  private val __updateAdapterOfStep: EntityDeleteOrUpdateAdapter<Step>
  /**
   * The fields are vals assigned here, so the database and all three adapters are set before any
   * DAO method can run.
   */
  init {
    this.__db = __db
    // The column list and the bind order below must stay aligned, because placeholder n receives
    // the value bound at index n. A new column has to be added in both places at the same
    // position.
    this.__insertAdapterOfStep = object : EntityInsertAdapter<Step>() {
      // nullif turns a bound id of 0 into NULL, so a new Step left at id 0 does not store 0 and
      // SQLite supplies the id instead, while a nonzero id is written as given. OR ABORT makes a
      // constraint violation, such as a repeated id, fail the statement with an exception instead
      // of replacing the row.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `Step` (`user_id`,`date`,`step`,`updated_at`,`id`,`created_at`,`is_backuped`,`is_receive_4000`,`is_receive_6000`,`is_receive_8000`,`is_receive_10000`,`is_send_4000`,`is_send_6000`,`is_send_8000`,`is_send_10000`) VALUES (?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      // Indexes are 1-based and follow the column list: 1 user_id, 2 date, 3 step, 4 updated_at, 5
      // id, 6 created_at, 7 is_backuped, the four receive flags at 8 to 11 and the four send flags
      // at 12 to 15.
      protected override fun bind(statement: SQLiteStatement, entity: Step) {
        statement.bindLong(1, entity.userId)
        statement.bindText(2, entity.date)
        statement.bindLong(3, entity.step.toLong())
        statement.bindText(4, entity.updatedAt)
        statement.bindLong(5, entity.id)
        statement.bindText(6, entity.createdAt)
        // Booleans are stored as integers, true as 1 and false as 0. The read paths turn any
        // nonzero value back into true.
        val _tmp: Int = if (entity.isBackuped) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.isReceive4000) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isReceive6000) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isReceive8000) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isReceive10000) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isSend4000) 1 else 0
        statement.bindLong(12, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isSend6000) 1 else 0
        statement.bindLong(13, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isSend8000) 1 else 0
        statement.bindLong(14, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isSend10000) 1 else 0
        statement.bindLong(15, _tmp_8.toLong())
      }
    }
    // Follows the same pattern as the Step adapter, but StepDetail has its own column order, with
    // id in sixth place.
    this.__insertAdapterOfStepDetail = object : EntityInsertAdapter<StepDetail>() {
      // As with Step, an id of 0 becomes NULL through nullif, so SQLite chooses the id. Any other
      // id is stored as given.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `StepDetail` (`date`,`step_id`,`step`,`updated_at`,`created_at`,`id`,`is_backuped`) VALUES (?,?,?,?,?,nullif(?, 0),?)"

      // The order here differs from Step: 1 date, 2 step_id, 3 step, 4 updated_at, 5 created_at, 6
      // id, 7 is_backuped.
      protected override fun bind(statement: SQLiteStatement, entity: StepDetail) {
        statement.bindText(1, entity.date)
        statement.bindLong(2, entity.stepId)
        statement.bindLong(3, entity.step.toLong())
        statement.bindText(4, entity.updatedAt)
        statement.bindText(5, entity.createdAt)
        statement.bindLong(6, entity.id)
        val _tmp: Int = if (entity.isBackuped) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }
    // Rewrites every column, including created_at, with the entity's current values. A Step read
    // earlier and changed in memory therefore overwrites all fields of its row, not only the
    // changed ones.
    this.__updateAdapterOfStep = object : EntityDeleteOrUpdateAdapter<Step>() {
      // There are sixteen placeholders: the first fifteen mirror the insert's column list and the
      // last is the id in the WHERE clause.
      protected override fun createQuery(): String = "UPDATE OR ABORT `Step` SET `user_id` = ?,`date` = ?,`step` = ?,`updated_at` = ?,`id` = ?,`created_at` = ?,`is_backuped` = ?,`is_receive_4000` = ?,`is_receive_6000` = ?,`is_receive_8000` = ?,`is_receive_10000` = ?,`is_send_4000` = ?,`is_send_6000` = ?,`is_send_8000` = ?,`is_send_10000` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Step) {
        statement.bindLong(1, entity.userId)
        statement.bindText(2, entity.date)
        statement.bindLong(3, entity.step.toLong())
        statement.bindText(4, entity.updatedAt)
        statement.bindLong(5, entity.id)
        statement.bindText(6, entity.createdAt)
        val _tmp: Int = if (entity.isBackuped) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.isReceive4000) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isReceive6000) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isReceive8000) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isReceive10000) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isSend4000) 1 else 0
        statement.bindLong(12, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isSend6000) 1 else 0
        statement.bindLong(13, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isSend8000) 1 else 0
        statement.bindLong(14, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isSend10000) 1 else 0
        statement.bindLong(15, _tmp_8.toLong())
        // This is the same id as index 5, so the matched row keeps its id. A Step whose id is not
        // in the table changes no row.
        statement.bindLong(16, entity.id)
      }
    }
  }

  /**
   * Returns the row id of the new row from insertAndReturnId. The flags false and true mark a
   * writable call run inside a transaction. An aborted insert throws instead of returning.
   */
  public override suspend fun insert(step: Step): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStep.insertAndReturnId(_connection, step)
  }

  /**
   * Follows the same flow as insert, for a StepDetail row.
   */
  public override suspend fun insertStepDetail(stepDetail: StepDetail): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStepDetail.insertAndReturnId(_connection, stepDetail)
  }

  /**
   * handle returns how many rows the statement changed: 1 when a row with entity.id exists and 0
   * when none does.
   */
  public override suspend fun update(step: Step): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfStep.handle(_connection, step)
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun updateAndInsertStep(
    timeMils: Long,
    diffStep: Int,
    userId: Long,
  ): Step = performInTransactionSuspending<Step>(__db) {
    // If the default body throws, the transaction is rolled back, so none of the writes it made
    // through this DAO persist.
    super@StepDao_Impl.updateAndInsertStep(timeMils, diffStep, userId)
  }

  /**
   * A read-only call (flags true, false) that returns every Step row of every user. There is no
   * ORDER BY, so rows come in whatever order SQLite yields them, and an empty table gives an empty
   * list.
   */
  public override suspend fun getAll(): List<Step> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Step"
    // use closes the prepared statement when the block ends, whether the block returns or throws.
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfIsBackuped: Int = getColumnIndexOrThrow(_stmt, "is_backuped")
      val _columnIndexOfIsReceive4000: Int = getColumnIndexOrThrow(_stmt, "is_receive_4000")
      val _columnIndexOfIsReceive6000: Int = getColumnIndexOrThrow(_stmt, "is_receive_6000")
      val _columnIndexOfIsReceive8000: Int = getColumnIndexOrThrow(_stmt, "is_receive_8000")
      val _columnIndexOfIsReceive10000: Int = getColumnIndexOrThrow(_stmt, "is_receive_10000")
      val _columnIndexOfIsSend4000: Int = getColumnIndexOrThrow(_stmt, "is_send_4000")
      val _columnIndexOfIsSend6000: Int = getColumnIndexOrThrow(_stmt, "is_send_6000")
      val _columnIndexOfIsSend8000: Int = getColumnIndexOrThrow(_stmt, "is_send_8000")
      val _columnIndexOfIsSend10000: Int = getColumnIndexOrThrow(_stmt, "is_send_10000")
      val _result: MutableList<Step> = mutableListOf()
      // Each step() moves to the next row and returns false after the last one, which ends the
      // loop.
      while (_stmt.step()) {
        val _item: Step
        val _tmpUserId: Long
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
        val _tmpDate: String
        _tmpDate = _stmt.getText(_columnIndexOfDate)
        val _tmpStep: Int
        // The column is read as a Long and narrowed with toInt, so a stored value outside the Int
        // range wraps around instead of failing.
        _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        // Only user id, date, step count and updatedAt go through the constructor. The remaining
        // fields are assigned on the new object below.
        _item = Step(_tmpUserId,_tmpDate,_tmpStep,_tmpUpdatedAt)
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        _item.id = _tmpId
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        _item.createdAt = _tmpCreatedAt
        val _tmpIsBackuped: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsBackuped).toInt()
        // Any nonzero stored value reads as true: 1 and also 2 give true, and only 0 gives false.
        _tmpIsBackuped = _tmp != 0
        _item.isBackuped = _tmpIsBackuped
        val _tmpIsReceive4000: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsReceive4000).toInt()
        _tmpIsReceive4000 = _tmp_1 != 0
        _item.isReceive4000 = _tmpIsReceive4000
        val _tmpIsReceive6000: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsReceive6000).toInt()
        _tmpIsReceive6000 = _tmp_2 != 0
        _item.isReceive6000 = _tmpIsReceive6000
        val _tmpIsReceive8000: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsReceive8000).toInt()
        _tmpIsReceive8000 = _tmp_3 != 0
        _item.isReceive8000 = _tmpIsReceive8000
        val _tmpIsReceive10000: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsReceive10000).toInt()
        _tmpIsReceive10000 = _tmp_4 != 0
        _item.isReceive10000 = _tmpIsReceive10000
        val _tmpIsSend4000: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsSend4000).toInt()
        _tmpIsSend4000 = _tmp_5 != 0
        _item.isSend4000 = _tmpIsSend4000
        val _tmpIsSend6000: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsSend6000).toInt()
        _tmpIsSend6000 = _tmp_6 != 0
        _item.isSend6000 = _tmpIsSend6000
        val _tmpIsSend8000: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsSend8000).toInt()
        _tmpIsSend8000 = _tmp_7 != 0
        _item.isSend8000 = _tmpIsSend8000
        val _tmpIsSend10000: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsSend10000).toInt()
        _tmpIsSend10000 = _tmp_8 != 0
        _item.isSend10000 = _tmpIsSend10000
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * The date is matched as an exact string, so the argument must use the same format as the stored
   * values. With LIMIT 1 only the first matching row is mapped, and null is returned when no row
   * matches.
   */
  public override suspend fun findByDate(date: String, userId: Long): Step? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Step WHERE date = ? AND user_id = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Argument indexes follow the placeholders: the date is first and the user id second.
      _stmt.bindText(_argIndex, date)
      _argIndex = 2
      _stmt.bindLong(_argIndex, userId)
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfIsBackuped: Int = getColumnIndexOrThrow(_stmt, "is_backuped")
      val _columnIndexOfIsReceive4000: Int = getColumnIndexOrThrow(_stmt, "is_receive_4000")
      val _columnIndexOfIsReceive6000: Int = getColumnIndexOrThrow(_stmt, "is_receive_6000")
      val _columnIndexOfIsReceive8000: Int = getColumnIndexOrThrow(_stmt, "is_receive_8000")
      val _columnIndexOfIsReceive10000: Int = getColumnIndexOrThrow(_stmt, "is_receive_10000")
      val _columnIndexOfIsSend4000: Int = getColumnIndexOrThrow(_stmt, "is_send_4000")
      val _columnIndexOfIsSend6000: Int = getColumnIndexOrThrow(_stmt, "is_send_6000")
      val _columnIndexOfIsSend8000: Int = getColumnIndexOrThrow(_stmt, "is_send_8000")
      val _columnIndexOfIsSend10000: Int = getColumnIndexOrThrow(_stmt, "is_send_10000")
      val _result: Step?
      if (_stmt.step()) {
        val _tmpUserId: Long
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
        val _tmpDate: String
        _tmpDate = _stmt.getText(_columnIndexOfDate)
        val _tmpStep: Int
        _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        _result = Step(_tmpUserId,_tmpDate,_tmpStep,_tmpUpdatedAt)
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        _result.id = _tmpId
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        _result.createdAt = _tmpCreatedAt
        val _tmpIsBackuped: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsBackuped).toInt()
        _tmpIsBackuped = _tmp != 0
        _result.isBackuped = _tmpIsBackuped
        val _tmpIsReceive4000: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsReceive4000).toInt()
        _tmpIsReceive4000 = _tmp_1 != 0
        _result.isReceive4000 = _tmpIsReceive4000
        val _tmpIsReceive6000: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsReceive6000).toInt()
        _tmpIsReceive6000 = _tmp_2 != 0
        _result.isReceive6000 = _tmpIsReceive6000
        val _tmpIsReceive8000: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsReceive8000).toInt()
        _tmpIsReceive8000 = _tmp_3 != 0
        _result.isReceive8000 = _tmpIsReceive8000
        val _tmpIsReceive10000: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsReceive10000).toInt()
        _tmpIsReceive10000 = _tmp_4 != 0
        _result.isReceive10000 = _tmpIsReceive10000
        val _tmpIsSend4000: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsSend4000).toInt()
        _tmpIsSend4000 = _tmp_5 != 0
        _result.isSend4000 = _tmpIsSend4000
        val _tmpIsSend6000: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsSend6000).toInt()
        _tmpIsSend6000 = _tmp_6 != 0
        _result.isSend6000 = _tmpIsSend6000
        val _tmpIsSend8000: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsSend8000).toInt()
        _tmpIsSend8000 = _tmp_7 != 0
        _result.isSend8000 = _tmpIsSend8000
        val _tmpIsSend10000: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsSend10000).toInt()
        _tmpIsSend10000 = _tmp_8 != 0
        _result.isSend10000 = _tmpIsSend10000
      } else {
        // null tells the caller that no record exists for that date and user.
        _result = null
      }
      _result
    }
  }

  /**
   * Finds the user through the User table by uidx and user_type instead of by Step.user_id.
   * Returns the first matching Step, or null when there is none.
   */
  public override suspend fun findByDate(
    date: String,
    userType: Int,
    userIdx: Int,
  ): Step? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT Step.* FROM Step INNER JOIN User ON User.id = Step.user_id WHERE date = ? AND User.uidx = ? AND User.user_type = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, date)
      _argIndex = 2
      // The SQL's placeholder order is date, uidx, user_type, so userIdx is bound second and
      // userType third, the reverse of the parameter order.
      _stmt.bindLong(_argIndex, userIdx.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, userType.toLong())
      // Step.* in the query keeps User's columns out of the result, so the id read below is
      // Step.id, not User.id.
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfIsBackuped: Int = getColumnIndexOrThrow(_stmt, "is_backuped")
      val _columnIndexOfIsReceive4000: Int = getColumnIndexOrThrow(_stmt, "is_receive_4000")
      val _columnIndexOfIsReceive6000: Int = getColumnIndexOrThrow(_stmt, "is_receive_6000")
      val _columnIndexOfIsReceive8000: Int = getColumnIndexOrThrow(_stmt, "is_receive_8000")
      val _columnIndexOfIsReceive10000: Int = getColumnIndexOrThrow(_stmt, "is_receive_10000")
      val _columnIndexOfIsSend4000: Int = getColumnIndexOrThrow(_stmt, "is_send_4000")
      val _columnIndexOfIsSend6000: Int = getColumnIndexOrThrow(_stmt, "is_send_6000")
      val _columnIndexOfIsSend8000: Int = getColumnIndexOrThrow(_stmt, "is_send_8000")
      val _columnIndexOfIsSend10000: Int = getColumnIndexOrThrow(_stmt, "is_send_10000")
      val _result: Step?
      if (_stmt.step()) {
        val _tmpUserId: Long
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
        val _tmpDate: String
        _tmpDate = _stmt.getText(_columnIndexOfDate)
        val _tmpStep: Int
        _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        _result = Step(_tmpUserId,_tmpDate,_tmpStep,_tmpUpdatedAt)
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        _result.id = _tmpId
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        _result.createdAt = _tmpCreatedAt
        val _tmpIsBackuped: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsBackuped).toInt()
        _tmpIsBackuped = _tmp != 0
        _result.isBackuped = _tmpIsBackuped
        val _tmpIsReceive4000: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsReceive4000).toInt()
        _tmpIsReceive4000 = _tmp_1 != 0
        _result.isReceive4000 = _tmpIsReceive4000
        val _tmpIsReceive6000: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsReceive6000).toInt()
        _tmpIsReceive6000 = _tmp_2 != 0
        _result.isReceive6000 = _tmpIsReceive6000
        val _tmpIsReceive8000: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsReceive8000).toInt()
        _tmpIsReceive8000 = _tmp_3 != 0
        _result.isReceive8000 = _tmpIsReceive8000
        val _tmpIsReceive10000: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsReceive10000).toInt()
        _tmpIsReceive10000 = _tmp_4 != 0
        _result.isReceive10000 = _tmpIsReceive10000
        val _tmpIsSend4000: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsSend4000).toInt()
        _tmpIsSend4000 = _tmp_5 != 0
        _result.isSend4000 = _tmpIsSend4000
        val _tmpIsSend6000: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsSend6000).toInt()
        _tmpIsSend6000 = _tmp_6 != 0
        _result.isSend6000 = _tmpIsSend6000
        val _tmpIsSend8000: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsSend8000).toInt()
        _tmpIsSend8000 = _tmp_7 != 0
        _result.isSend8000 = _tmpIsSend8000
        val _tmpIsSend10000: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsSend10000).toInt()
        _tmpIsSend10000 = _tmp_8 != 0
        _result.isSend10000 = _tmpIsSend10000
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns every Step of the user identified by user_type and uidx whose date falls in the same
   * year and month as the given date. Returns an empty list when none match.
   */
  public override suspend fun findByMonth(
    userType: Int,
    userIdx: Int,
    date: String,
  ): List<Step> = performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT Step.* FROM Step INNER JOIN User On User.id = Step.user_id WHERE User.user_type = ? AND User.uidx = ? AND strftime('%Y-%m', Step.date) = strftime('%Y-%m', ?)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Here userType is bound first and userIdx second, matching this query's placeholder order.
      _stmt.bindLong(_argIndex, userType.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, userIdx.toLong())
      _argIndex = 3
      // strftime('%Y-%m', ...) reduces both sides to year and month, so a date on any day of the
      // month selects the whole month. A value SQLite cannot parse as a date gives NULL, and a
      // comparison with NULL never matches. Such an argument therefore returns an empty list, and
      // such a stored row is never included.
      _stmt.bindText(_argIndex, date)
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfIsBackuped: Int = getColumnIndexOrThrow(_stmt, "is_backuped")
      val _columnIndexOfIsReceive4000: Int = getColumnIndexOrThrow(_stmt, "is_receive_4000")
      val _columnIndexOfIsReceive6000: Int = getColumnIndexOrThrow(_stmt, "is_receive_6000")
      val _columnIndexOfIsReceive8000: Int = getColumnIndexOrThrow(_stmt, "is_receive_8000")
      val _columnIndexOfIsReceive10000: Int = getColumnIndexOrThrow(_stmt, "is_receive_10000")
      val _columnIndexOfIsSend4000: Int = getColumnIndexOrThrow(_stmt, "is_send_4000")
      val _columnIndexOfIsSend6000: Int = getColumnIndexOrThrow(_stmt, "is_send_6000")
      val _columnIndexOfIsSend8000: Int = getColumnIndexOrThrow(_stmt, "is_send_8000")
      val _columnIndexOfIsSend10000: Int = getColumnIndexOrThrow(_stmt, "is_send_10000")
      // Rows are collected in the order SQLite returns them, because the query has no ORDER BY.
      val _result: MutableList<Step> = mutableListOf()
      while (_stmt.step()) {
        val _item: Step
        val _tmpUserId: Long
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
        val _tmpDate: String
        _tmpDate = _stmt.getText(_columnIndexOfDate)
        val _tmpStep: Int
        _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        _item = Step(_tmpUserId,_tmpDate,_tmpStep,_tmpUpdatedAt)
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        _item.id = _tmpId
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        _item.createdAt = _tmpCreatedAt
        val _tmpIsBackuped: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsBackuped).toInt()
        _tmpIsBackuped = _tmp != 0
        _item.isBackuped = _tmpIsBackuped
        val _tmpIsReceive4000: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsReceive4000).toInt()
        _tmpIsReceive4000 = _tmp_1 != 0
        _item.isReceive4000 = _tmpIsReceive4000
        val _tmpIsReceive6000: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsReceive6000).toInt()
        _tmpIsReceive6000 = _tmp_2 != 0
        _item.isReceive6000 = _tmpIsReceive6000
        val _tmpIsReceive8000: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsReceive8000).toInt()
        _tmpIsReceive8000 = _tmp_3 != 0
        _item.isReceive8000 = _tmpIsReceive8000
        val _tmpIsReceive10000: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsReceive10000).toInt()
        _tmpIsReceive10000 = _tmp_4 != 0
        _item.isReceive10000 = _tmpIsReceive10000
        val _tmpIsSend4000: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsSend4000).toInt()
        _tmpIsSend4000 = _tmp_5 != 0
        _item.isSend4000 = _tmpIsSend4000
        val _tmpIsSend6000: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsSend6000).toInt()
        _tmpIsSend6000 = _tmp_6 != 0
        _item.isSend6000 = _tmpIsSend6000
        val _tmpIsSend8000: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsSend8000).toInt()
        _tmpIsSend8000 = _tmp_7 != 0
        _item.isSend8000 = _tmpIsSend8000
        val _tmpIsSend10000: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsSend10000).toInt()
        _tmpIsSend10000 = _tmp_8 != 0
        _item.isSend10000 = _tmpIsSend10000
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * date() is the current day in UTC, and '-6 days' moves back to midnight six days earlier, so
   * rows from that day through today pass: seven days in all. For example, when today is day 10 of
   * a month, rows dated day 4 onward are returned. Rows dated after today also pass, since there
   * is no upper bound. Stored dates that SQLite cannot parse give NULL and are left out.
   */
  public override suspend fun getRecent7DaysSteps(userType: Int, userIdx: Int): List<Step> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT Step.* FROM Step INNER JOIN User ON User.id = Step.user_id WHERE User.user_type = ? AND User.uidx = ? AND datetime(Step.date) >= datetime(date(), '-6 days')"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Only the two user filters are bound. The window takes no argument and depends on the clock
      // when the query runs.
      _stmt.bindLong(_argIndex, userType.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, userIdx.toLong())
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfIsBackuped: Int = getColumnIndexOrThrow(_stmt, "is_backuped")
      val _columnIndexOfIsReceive4000: Int = getColumnIndexOrThrow(_stmt, "is_receive_4000")
      val _columnIndexOfIsReceive6000: Int = getColumnIndexOrThrow(_stmt, "is_receive_6000")
      val _columnIndexOfIsReceive8000: Int = getColumnIndexOrThrow(_stmt, "is_receive_8000")
      val _columnIndexOfIsReceive10000: Int = getColumnIndexOrThrow(_stmt, "is_receive_10000")
      val _columnIndexOfIsSend4000: Int = getColumnIndexOrThrow(_stmt, "is_send_4000")
      val _columnIndexOfIsSend6000: Int = getColumnIndexOrThrow(_stmt, "is_send_6000")
      val _columnIndexOfIsSend8000: Int = getColumnIndexOrThrow(_stmt, "is_send_8000")
      val _columnIndexOfIsSend10000: Int = getColumnIndexOrThrow(_stmt, "is_send_10000")
      val _result: MutableList<Step> = mutableListOf()
      while (_stmt.step()) {
        val _item: Step
        val _tmpUserId: Long
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
        val _tmpDate: String
        _tmpDate = _stmt.getText(_columnIndexOfDate)
        val _tmpStep: Int
        _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        _item = Step(_tmpUserId,_tmpDate,_tmpStep,_tmpUpdatedAt)
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        _item.id = _tmpId
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        _item.createdAt = _tmpCreatedAt
        val _tmpIsBackuped: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsBackuped).toInt()
        _tmpIsBackuped = _tmp != 0
        _item.isBackuped = _tmpIsBackuped
        val _tmpIsReceive4000: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsReceive4000).toInt()
        _tmpIsReceive4000 = _tmp_1 != 0
        _item.isReceive4000 = _tmpIsReceive4000
        val _tmpIsReceive6000: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsReceive6000).toInt()
        _tmpIsReceive6000 = _tmp_2 != 0
        _item.isReceive6000 = _tmpIsReceive6000
        val _tmpIsReceive8000: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsReceive8000).toInt()
        _tmpIsReceive8000 = _tmp_3 != 0
        _item.isReceive8000 = _tmpIsReceive8000
        val _tmpIsReceive10000: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsReceive10000).toInt()
        _tmpIsReceive10000 = _tmp_4 != 0
        _item.isReceive10000 = _tmpIsReceive10000
        val _tmpIsSend4000: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsSend4000).toInt()
        _tmpIsSend4000 = _tmp_5 != 0
        _item.isSend4000 = _tmpIsSend4000
        val _tmpIsSend6000: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsSend6000).toInt()
        _tmpIsSend6000 = _tmp_6 != 0
        _item.isSend6000 = _tmpIsSend6000
        val _tmpIsSend8000: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsSend8000).toInt()
        _tmpIsSend8000 = _tmp_7 != 0
        _item.isSend8000 = _tmpIsSend8000
        val _tmpIsSend10000: Boolean
        val _tmp_8: Int
        _tmp_8 = _stmt.getLong(_columnIndexOfIsSend10000).toInt()
        _tmpIsSend10000 = _tmp_8 != 0
        _item.isSend10000 = _tmpIsSend10000
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Changes only the step count and updated_at of the row with the given id and leaves the flags
   * and other columns untouched. This differs from update(step), which rewrites every column.
   */
  public override suspend fun update(
    stepId: Long,
    step: Int,
    updatedAt: String,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE Step SET step = ?, updated_at = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // The bind order matches the SQL: the new step count, then the timestamp, then the id for
      // the WHERE clause.
      _stmt.bindLong(_argIndex, step.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, updatedAt)
      _argIndex = 3
      _stmt.bindLong(_argIndex, stepId)
      // step() executes the UPDATE. The statement produces no rows, so its return value is
      // ignored.
      _stmt.step()
      // Reports how many rows the UPDATE changed: 1 when the id exists and 0 when it does not.
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Removes every Step row whose date string matches exactly, across all users, and returns how
   * many rows were deleted, or 0 when none match. This statement does not touch StepDetail rows.
   */
  public override suspend fun deleteForTest(date: String): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Step WHERE date = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, date)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  public companion object {
    /**
     * Returns an empty list because no type converter classes are needed: every column maps to a
     * Long, an Int, a String or a Boolean stored as an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
