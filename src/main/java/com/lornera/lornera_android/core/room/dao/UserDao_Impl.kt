/*
 * Implements UserDao over a RoomDatabase with prepared SQL against the User table. Writes go
 * through two adapters built once in init and reused on every call: an insert adapter that binds
 * five columns and returns the new row id, and an update adapter that matches rows by id. Reads
 * prepare a SELECT, look up column indexes by name, and rebuild each User by passing three columns
 * to the constructor and then setting id and createdAt. Every method runs through
 * performSuspending or performInTransactionSuspending on the same database.
 */
package com.lornera.lornera_android.core.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.lornera.lornera_android.core.room.entity.User
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUser: EntityInsertAdapter<User>

  private val __updateAdapterOfUser: EntityDeleteOrUpdateAdapter<User>
  init {
    this.__db = __db
    this.__insertAdapterOfUser = object : EntityInsertAdapter<User>() {
      // nullif turns an id of 0 into NULL so SQLite assigns the next rowid; a fresh User with id 0
      // gets a new key, while one with id 42 is inserted as 42 and aborts if that key is taken.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `User` (`user_type`,`uidx`,`updated_at`,`id`,`created_at`) VALUES (?,?,?,nullif(?, 0),?)"

      protected override fun bind(statement: SQLiteStatement, entity: User) {
        statement.bindLong(1, entity.userType.toLong())
        statement.bindLong(2, entity.uidx.toLong())
        statement.bindText(3, entity.updatedAt)
        statement.bindLong(4, entity.id)
        statement.bindText(5, entity.createdAt)
      }
    }
    this.__updateAdapterOfUser = object : EntityDeleteOrUpdateAdapter<User>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `User` SET `user_type` = ?,`uidx` = ?,`updated_at` = ?,`id` = ?,`created_at` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: User) {
        statement.bindLong(1, entity.userType.toLong())
        statement.bindLong(2, entity.uidx.toLong())
        statement.bindText(3, entity.updatedAt)
        statement.bindLong(4, entity.id)
        statement.bindText(5, entity.createdAt)
        // The sixth slot is the WHERE key, and slot 4 writes that same id back, so the primary key
        // never changes through this update.
        statement.bindLong(6, entity.id)
      }
    }
  }

  /**
   * The flags mark a write that is not read-only and runs inside a transaction; the result is the
   * rowid the adapter reports for the inserted row.
   */
  public override suspend fun insert(user: User): Long = performSuspending(__db, false, true) {
      _connection ->
    val _result: Long = __insertAdapterOfUser.insertAndReturnId(_connection, user)
    _result
  }

  public override suspend fun update(user: User): Int = performSuspending(__db, false, true) {
      _connection ->
    var _result: Int = 0
    // handle returns the number of rows changed, so 0 means no User with that id existed.
    _result += __updateAdapterOfUser.handle(_connection, user)
    _result
  }

  /**
   * Runs the interface's default body inside one transaction, so all of its DAO calls commit
   * together or roll back if it throws.
   */
  public override suspend fun updateAndInsertUser(userType: Int, userIdx: Int): User =
      performInTransactionSuspending(__db) {
    super.updateAndInsertUser(userType, userIdx)
  }

  public override suspend fun getAll(): List<User> = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM User"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
      val _columnIndexOfUidx: Int = getColumnIndexOrThrow(_stmt, "uidx")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _result: MutableList<User> = mutableListOf()
      while (_stmt.step()) {
        val _item: User
        val _tmpUserType: Int
        _tmpUserType = _stmt.getLong(_columnIndexOfUserType).toInt()
        val _tmpUidx: Int
        _tmpUidx = _stmt.getLong(_columnIndexOfUidx).toInt()
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        // Only three columns go through the constructor; id and createdAt are assigned afterwards,
        // replacing the defaults set when the object was built.
        _item = User(_tmpUserType,_tmpUidx,_tmpUpdatedAt)
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        _item.id = _tmpId
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        _item.createdAt = _tmpCreatedAt
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * LIMIT 1 reads at most one row; if several match, SQLite picks which one, and no match yields
   * null.
   */
  public override suspend fun findByUserTypeAndIdx(userType: Int, uidx: Int): User? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM User WHERE user_type = ? AND uidx = ? LIMIT  1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, userType.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, uidx.toLong())
      val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
      val _columnIndexOfUidx: Int = getColumnIndexOrThrow(_stmt, "uidx")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _result: User?
      if (_stmt.step()) {
        val _tmpUserType: Int
        _tmpUserType = _stmt.getLong(_columnIndexOfUserType).toInt()
        val _tmpUidx: Int
        _tmpUidx = _stmt.getLong(_columnIndexOfUidx).toInt()
        val _tmpUpdatedAt: String
        _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        _result = User(_tmpUserType,_tmpUidx,_tmpUpdatedAt)
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        _result.id = _tmpId
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        _result.createdAt = _tmpCreatedAt
      } else {
        _result = null
      }
      _result
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column maps directly to a Long or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
