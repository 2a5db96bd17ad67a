/*
 * Implements the StepDetail reads and writes on a RoomDatabase. Two adapters built in init write
 * whole StepDetail rows, and the query methods prepare SQL on a connection, bind their arguments,
 * map rows into StepDetail objects and close the statement in a finally block. Every method
 * suspends inside performSuspending; the second and third arguments mark reads as read-only and
 * run writes in a transaction. getUpdateTargetSteps returns hourly totals of rows whose
 * is_backuped is 0. Each total carries the largest id of its group, which has the form
 * update(stepId, maxStepDetailId) takes to set is_backuped on those rows.
 */
package com.lornera.lornera_android.core.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.lornera.lornera_android.core.room.entity.StepDetail
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class StepDetailDao_Impl(
  __db: RoomDatabase,
) : StepDetailDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStepDetail: EntityInsertAdapter<StepDetail>
  private val __updateAdapterOfStepDetail: EntityDeleteOrUpdateAdapter<StepDetail>
  init {
    this.__db = __db
    // The insert binds id through nullif(?, 0), so an id of 0 is stored as NULL and the database
    // assigns the key; any other id, such as 42, is written as given, and OR ABORT fails the
    // insert on a conflict.
    this.__insertAdapterOfStepDetail = object : EntityInsertAdapter<StepDetail>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `StepDetail` (`date`,`step_id`,`step`,`updated_at`,`created_at`,`id`,`is_backuped`) VALUES (?,?,?,?,?,nullif(?, 0),?)"

      protected override fun bind(statement: SQLiteStatement, entity: StepDetail) {
        statement.bindText(1, entity.date)
        statement.bindLong(2, entity.stepId)
        statement.bindLong(3, entity.step.toLong())
        statement.bindText(4, entity.updatedAt)
        statement.bindText(5, entity.createdAt)
        statement.bindLong(6, entity.id)
        // Booleans are stored as 1 or 0 in is_backuped.
        val _tmp: Int = if (entity.isBackuped) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }
    // Placeholder 8 repeats the entity's id, so the row is found by its own id and id is rewritten
    // to the same value; an entity whose id matches no row changes nothing.
    this.__updateAdapterOfStepDetail = object : EntityDeleteOrUpdateAdapter<StepDetail>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `StepDetail` SET `date` = ?,`step_id` = ?,`step` = ?,`updated_at` = ?,`created_at` = ?,`id` = ?,`is_backuped` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StepDetail) {
        statement.bindText(1, entity.date)
        statement.bindLong(2, entity.stepId)
        statement.bindLong(3, entity.step.toLong())
        statement.bindText(4, entity.updatedAt)
        statement.bindText(5, entity.createdAt)
        statement.bindLong(6, entity.id)
        val _tmp: Int = if (entity.isBackuped) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindLong(8, entity.id)
      }
    }
  }

  /**
   * insertAndReturnId gives back the row id of the inserted row.
   */
  public override suspend fun insert(stepDetail: StepDetail): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfStepDetail.insertAndReturnId(_connection, stepDetail)
    _result
  }

  public override suspend fun update(stepDetail: StepDetail): Int = performSuspending(__db, false,
      true) { _connection ->
    var _result: Int = 0
    // handle returns the number of rows the UPDATE changed, 0 or 1 when id is unique.
    _result += __updateAdapterOfStepDetail.handle(_connection, stepDetail)
    _result
  }

  public override suspend fun update(stepDetail: Array<StepDetail>): Int = performSuspending(__db,
      false, true) { _connection ->
    var _result: Int = 0
    // handleMultiple runs the UPDATE once per element and adds up the changed rows, so an empty
    // array returns 0.
    _result += __updateAdapterOfStepDetail.handleMultiple(_connection, stepDetail)
    _result
  }

  public override suspend fun getAll(): List<StepDetail> {
    val _sql: String = "SELECT * FROM StepDetail"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up once by name before the loop, and getColumnIndexOrThrow
        // throws if the result lacks a column.
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStepId: Int = getColumnIndexOrThrow(_stmt, "step_id")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIsBackuped: Int = getColumnIndexOrThrow(_stmt, "is_backuped")
        val _result: MutableList<StepDetail> = mutableListOf()
        while (_stmt.step()) {
          val _item: StepDetail
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpStepId: Long
          _tmpStepId = _stmt.getLong(_columnIndexOfStepId)
          val _tmpStep: Int
          _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          // The constructor takes five values; id and isBackuped are assigned afterwards as
          // mutable properties.
          _item = StepDetail(_tmpDate,_tmpStepId,_tmpStep,_tmpUpdatedAt,_tmpCreatedAt)
          _item.id = _stmt.getLong(_columnIndexOfId)
          val _tmpIsBackuped: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBackuped).toInt()
          // Any non-zero stored value reads as true.
          _tmpIsBackuped = _tmp != 0
          _item.isBackuped = _tmpIsBackuped
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getStepsByDate(
    userType: Int,
    userIdx: Int,
    date: String,
  ): List<StepDetail> {
    // The joins go from StepDetail to Step to User, so only rows whose step belongs to the user
    // with that user_type and uidx are returned; date must match the stored text exactly.
    val _sql: String =
        "SELECT StepDetail.* FROM StepDetail INNER JOIN Step ON StepDetail.step_id = Step.id INNER JOIN User ON User.id = Step.user_id WHERE User.user_type = ? AND User.uidx = ? AND StepDetail.date = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userType.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, userIdx.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, date)
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStepId: Int = getColumnIndexOrThrow(_stmt, "step_id")
        val _columnIndexOfStep: Int = getColumnIndexOrThrow(_stmt, "step")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIsBackuped: Int = getColumnIndexOrThrow(_stmt, "is_backuped")
        val _result: MutableList<StepDetail> = mutableListOf()
        while (_stmt.step()) {
          val _item: StepDetail
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpStepId: Long
          _tmpStepId = _stmt.getLong(_columnIndexOfStepId)
          val _tmpStep: Int
          _tmpStep = _stmt.getLong(_columnIndexOfStep).toInt()
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          _item = StepDetail(_tmpDate,_tmpStepId,_tmpStep,_tmpUpdatedAt,_tmpCreatedAt)
          _item.id = _stmt.getLong(_columnIndexOfId)
          val _tmpIsBackuped: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBackuped).toInt()
          _tmpIsBackuped = _tmp != 0
          _item.isBackuped = _tmpIsBackuped
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getUpdateTargetSteps(
    userType: Int,
    userIdx: Int,
    date: String,
  ): List<StepDetail> {
    // strftime cuts created_at down to the hour, so 10:15:30 and 10:59:00 on one day form one
    // group per step_id. Steps 100, 50 and 20 with ids 7, 8 and 9 come back as one item with step
    // 170 and id 9. Date and updated_at come from a row SQLite picks within the group. The
    // created_at > ? test compares text, so the argument must use the same format as the stored
    // values.
    val _sql: String =
        "SELECT StepDetail.date, StepDetail.step_id, sum(StepDetail.step) as step, StepDetail.updated_at, max(StepDetail.id) as id, max(StepDetail.created_at) as created_at, StepDetail.is_backuped FROM StepDetail INNER JOIN Step ON StepDetail.step_id = Step.id INNER JOIN User ON User.id = Step.user_id WHERE User.user_type = ? AND User.uidx = ? AND StepDetail.is_backuped = 0 AND StepDetail.created_at > ? GROUP BY StepDetail.step_id, strftime('%Y-%m-%d %H:00:00', StepDetail.created_at)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userType.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, userIdx.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, date)
        // Columns are read by position in SELECT order, so id is at index 4 and created_at at
        // index 5.
        val _result: MutableList<StepDetail> = mutableListOf()
        while (_stmt.step()) {
          val _item: StepDetail
          val _tmpDate: String
          _tmpDate = _stmt.getText(0)
          val _tmpStepId: Long
          _tmpStepId = _stmt.getLong(1)
          val _tmpStep: Int
          _tmpStep = _stmt.getLong(2).toInt()
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(3)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(5)
          _item = StepDetail(_tmpDate,_tmpStepId,_tmpStep,_tmpUpdatedAt,_tmpCreatedAt)
          _item.id = _stmt.getLong(4)
          val _tmpIsBackuped: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(6).toInt()
          _tmpIsBackuped = _tmp != 0
          _item.isBackuped = _tmpIsBackuped
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun update(stepId: Long, maxStepDetailId: Long): Int {
    // All rows of the step with id up to the bound are marked, including older rows not in the
    // last grouping; with bound 9, ids 7, 8 and 9 are marked.
    val _sql: String = "UPDATE StepDetail SET is_backuped = 1 WHERE step_id = ? AND id <= ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, stepId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, maxStepDetailId)
        _stmt.step()
        // getTotalChangedRows reports how many rows the statement just executed changed, which
        // becomes the return value.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteForTest(date: String): Int {
    // Deletes every row whose date text equals the argument and returns how many were removed.
    val _sql: String = "DELETE FROM StepDetail WHERE date = ?"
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
     * StepDetail needs no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
