/*
 * Runs the user table's SQL on a RoomDatabase. Inserts, deletes and updates go through statement
 * adapters built once in init; reads map rows back to User objects. Writes use performSuspending
 * with a writable connection inside a transaction, and reads use a read-only one outside a
 * transaction. Each read finds column positions by name, builds a User from eleven constructor
 * values, then sets id, createdAt and updatedAt afterwards. The two lookups by uidx and user_type
 * return the newest row by created_at and differ only when nothing matches.
 */
package com.lornera.lornera_android.core.caches.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.lornera.lornera_android.core.caches.entity.User
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  /**
   * The statement adapters below are built once in init and reused for every call.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfUser: EntityInsertAdapter<User>

  private val __deleteAdapterOfUser: EntityDeleteOrUpdateAdapter<User>

  private val __updateAdapterOfUser: EntityDeleteOrUpdateAdapter<User>
  init {
    this.__db = __db
    // OR REPLACE: a row with the same id is replaced. An id of 0 becomes NULL through nullif, so
    // SQLite assigns a fresh rowid.
    this.__insertAdapterOfUser = object : EntityInsertAdapter<User>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `User` (`user_type`,`uidx`,`name`,`email`,`address`,`detail_address`,`mobile_phone`,`resident_number`,`profile_image_url`,`profile_thumbnail_image_url`,`sendbird_access_token`,`id`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)"

      // Parameter numbers follow the column list of the query above, and binding 12 is the id
      // passed through nullif. Example: a User with id 0 becomes a new row, while one with id 5
      // replaces any existing row 5 completely.
      protected override fun bind(statement: SQLiteStatement, entity: User) {
        // userType is stored in an integer column and turned back with toInt when read.
        statement.bindLong(1, entity.userType.toLong())
        statement.bindLong(2, entity.uidx)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.email)
        statement.bindText(5, entity.address)
        statement.bindText(6, entity.detailAddress)
        statement.bindText(7, entity.mobilePhone)
        statement.bindText(8, entity.residentNumber)
        statement.bindText(9, entity.profileImageUrl)
        statement.bindText(10, entity.profileThumbnailImageUrl)
        statement.bindText(11, entity.sendbirdAccessToken)
        statement.bindLong(12, entity.id)
        statement.bindText(13, entity.createdAt)
        statement.bindText(14, entity.updatedAt)
      }
    }
    this.__deleteAdapterOfUser = object : EntityDeleteOrUpdateAdapter<User>() {
      // Only the id is used; other fields of the entity play no part.
      protected override fun createQuery(): String = "DELETE FROM `User` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: User) {
        statement.bindLong(1, entity.id)
      }
    }
    // The id goes into SET and WHERE, so this update never moves a row to another id.
    this.__updateAdapterOfUser = object : EntityDeleteOrUpdateAdapter<User>() {
      // OR ABORT: a constraint failure aborts this statement and raises an error instead of
      // replacing rows.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `User` SET `user_type` = ?,`uidx` = ?,`name` = ?,`email` = ?,`address` = ?,`detail_address` = ?,`mobile_phone` = ?,`resident_number` = ?,`profile_image_url` = ?,`profile_thumbnail_image_url` = ?,`sendbird_access_token` = ?,`id` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

      // Bindings 1 to 14 fill SET in column order; binding 15 fills WHERE.
      protected override fun bind(statement: SQLiteStatement, entity: User) {
        statement.bindLong(1, entity.userType.toLong())
        statement.bindLong(2, entity.uidx)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.email)
        statement.bindText(5, entity.address)
        statement.bindText(6, entity.detailAddress)
        statement.bindText(7, entity.mobilePhone)
        statement.bindText(8, entity.residentNumber)
        statement.bindText(9, entity.profileImageUrl)
        statement.bindText(10, entity.profileThumbnailImageUrl)
        statement.bindText(11, entity.sendbirdAccessToken)
        statement.bindLong(12, entity.id)
        statement.bindText(13, entity.createdAt)
        statement.bindText(14, entity.updatedAt)
        statement.bindLong(15, entity.id)
      }
    }
  }

  /**
   * Returns the row id of the inserted (or replacing) row.
   */
  public override suspend fun insert(user: User): Long = performSuspending(__db, false, true) {
      // The arguments to performSuspending mean: not read-only, run in a transaction.
      _connection ->
    val _result: Long = __insertAdapterOfUser.insertAndReturnId(_connection, user)
    _result
  }

  /**
   * Returns how many rows were deleted, 0 when no row has this id.
   */
  public override suspend fun delete(user: User): Int = performSuspending(__db, false, true) {
      _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfUser.handle(_connection, user)
    _result
  }

  /**
   * Returns the count of updated rows; when no row has the entity's id it returns 0 and writes
   * nothing.
   */
  public override suspend fun update(user: User): Int = performSuspending(__db, false, true) {
      _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfUser.handle(_connection, user)
    _result
  }

  /**
   * Reads the row for this uidx and user type whose created_at text sorts highest; with no row,
   * error throws IllegalStateException.
   */
  public override suspend fun first(uidx: Long, userType: Int): User = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM user WHERE uidx=? AND user_type=? ORDER BY created_at DESC LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, uidx)
      _argIndex = 2
      _stmt.bindLong(_argIndex, userType.toLong())
      // SELECT * has no fixed column order here, so each position is found by name; a missing
      // column throws.
      val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
      val _columnIndexOfUidx: Int = getColumnIndexOrThrow(_stmt, "uidx")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDetailAddress: Int = getColumnIndexOrThrow(_stmt, "detail_address")
      val _columnIndexOfMobilePhone: Int = getColumnIndexOrThrow(_stmt, "mobile_phone")
      val _columnIndexOfResidentNumber: Int = getColumnIndexOrThrow(_stmt, "resident_number")
      val _columnIndexOfProfileImageUrl: Int = getColumnIndexOrThrow(_stmt, "profile_image_url")
      val _columnIndexOfProfileThumbnailImageUrl: Int = getColumnIndexOrThrow(_stmt, "profile_thumbnail_image_url")
      val _columnIndexOfSendbirdAccessToken: Int = getColumnIndexOrThrow(_stmt, "sendbird_access_token")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _result: User
      // step returns false when the query produced no row.
      if (_stmt.step()) {
        val _tmpUserType: Int
        _tmpUserType = _stmt.getLong(_columnIndexOfUserType).toInt()
        val _tmpUidx: Long
        _tmpUidx = _stmt.getLong(_columnIndexOfUidx)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpDetailAddress: String
        _tmpDetailAddress = _stmt.getText(_columnIndexOfDetailAddress)
        val _tmpMobilePhone: String
        _tmpMobilePhone = _stmt.getText(_columnIndexOfMobilePhone)
        val _tmpResidentNumber: String
        _tmpResidentNumber = _stmt.getText(_columnIndexOfResidentNumber)
        val _tmpProfileImageUrl: String
        _tmpProfileImageUrl = _stmt.getText(_columnIndexOfProfileImageUrl)
        val _tmpProfileThumbnailImageUrl: String
        _tmpProfileThumbnailImageUrl = _stmt.getText(_columnIndexOfProfileThumbnailImageUrl)
        val _tmpSendbirdAccessToken: String
        _tmpSendbirdAccessToken = _stmt.getText(_columnIndexOfSendbirdAccessToken)
        _result = User(_tmpUserType,_tmpUidx,_tmpName,_tmpEmail,_tmpAddress,_tmpDetailAddress,_tmpMobilePhone,_tmpResidentNumber,_tmpProfileImageUrl,_tmpProfileThumbnailImageUrl,_tmpSendbirdAccessToken)
        _result.id = _stmt.getLong(_columnIndexOfId)
        _result.createdAt = _stmt.getText(_columnIndexOfCreatedAt)
        _result.updatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
      } else {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <${User::class.java.name}>.")
      }
      _result
    }
  }

  /**
   * Same query as first; an empty result gives null instead of an exception.
   */
  public override suspend fun firstOrNull(uidx: Long, userType: Int): User? = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM user WHERE uidx=? AND user_type=? ORDER BY created_at DESC LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, uidx)
      _argIndex = 2
      _stmt.bindLong(_argIndex, userType.toLong())
      val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
      val _columnIndexOfUidx: Int = getColumnIndexOrThrow(_stmt, "uidx")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDetailAddress: Int = getColumnIndexOrThrow(_stmt, "detail_address")
      val _columnIndexOfMobilePhone: Int = getColumnIndexOrThrow(_stmt, "mobile_phone")
      val _columnIndexOfResidentNumber: Int = getColumnIndexOrThrow(_stmt, "resident_number")
      val _columnIndexOfProfileImageUrl: Int = getColumnIndexOrThrow(_stmt, "profile_image_url")
      val _columnIndexOfProfileThumbnailImageUrl: Int = getColumnIndexOrThrow(_stmt, "profile_thumbnail_image_url")
      val _columnIndexOfSendbirdAccessToken: Int = getColumnIndexOrThrow(_stmt, "sendbird_access_token")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _result: User?
      if (_stmt.step()) {
        val _tmpUserType: Int
        _tmpUserType = _stmt.getLong(_columnIndexOfUserType).toInt()
        val _tmpUidx: Long
        _tmpUidx = _stmt.getLong(_columnIndexOfUidx)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpDetailAddress: String
        _tmpDetailAddress = _stmt.getText(_columnIndexOfDetailAddress)
        val _tmpMobilePhone: String
        _tmpMobilePhone = _stmt.getText(_columnIndexOfMobilePhone)
        val _tmpResidentNumber: String
        _tmpResidentNumber = _stmt.getText(_columnIndexOfResidentNumber)
        val _tmpProfileImageUrl: String
        _tmpProfileImageUrl = _stmt.getText(_columnIndexOfProfileImageUrl)
        val _tmpProfileThumbnailImageUrl: String
        _tmpProfileThumbnailImageUrl = _stmt.getText(_columnIndexOfProfileThumbnailImageUrl)
        val _tmpSendbirdAccessToken: String
        _tmpSendbirdAccessToken = _stmt.getText(_columnIndexOfSendbirdAccessToken)
        _result = User(_tmpUserType,_tmpUidx,_tmpName,_tmpEmail,_tmpAddress,_tmpDetailAddress,_tmpMobilePhone,_tmpResidentNumber,_tmpProfileImageUrl,_tmpProfileThumbnailImageUrl,_tmpSendbirdAccessToken)
        _result.id = _stmt.getLong(_columnIndexOfId)
        _result.createdAt = _stmt.getText(_columnIndexOfCreatedAt)
        _result.updatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns every row with no ORDER BY, so the order is whatever SQLite yields; an empty table
   * gives an empty list.
   */
  public override suspend fun all(): List<User> = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM user"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
      val _columnIndexOfUidx: Int = getColumnIndexOrThrow(_stmt, "uidx")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDetailAddress: Int = getColumnIndexOrThrow(_stmt, "detail_address")
      val _columnIndexOfMobilePhone: Int = getColumnIndexOrThrow(_stmt, "mobile_phone")
      val _columnIndexOfResidentNumber: Int = getColumnIndexOrThrow(_stmt, "resident_number")
      val _columnIndexOfProfileImageUrl: Int = getColumnIndexOrThrow(_stmt, "profile_image_url")
      val _columnIndexOfProfileThumbnailImageUrl: Int = getColumnIndexOrThrow(_stmt, "profile_thumbnail_image_url")
      val _columnIndexOfSendbirdAccessToken: Int = getColumnIndexOrThrow(_stmt, "sendbird_access_token")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _result: MutableList<User> = mutableListOf()
      // One User is built per row until step returns false.
      while (_stmt.step()) {
        val _item: User
        val _tmpUserType: Int
        _tmpUserType = _stmt.getLong(_columnIndexOfUserType).toInt()
        val _tmpUidx: Long
        _tmpUidx = _stmt.getLong(_columnIndexOfUidx)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpAddress: String
        _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        val _tmpDetailAddress: String
        _tmpDetailAddress = _stmt.getText(_columnIndexOfDetailAddress)
        val _tmpMobilePhone: String
        _tmpMobilePhone = _stmt.getText(_columnIndexOfMobilePhone)
        val _tmpResidentNumber: String
        _tmpResidentNumber = _stmt.getText(_columnIndexOfResidentNumber)
        val _tmpProfileImageUrl: String
        _tmpProfileImageUrl = _stmt.getText(_columnIndexOfProfileImageUrl)
        val _tmpProfileThumbnailImageUrl: String
        _tmpProfileThumbnailImageUrl = _stmt.getText(_columnIndexOfProfileThumbnailImageUrl)
        val _tmpSendbirdAccessToken: String
        _tmpSendbirdAccessToken = _stmt.getText(_columnIndexOfSendbirdAccessToken)
        _item = User(_tmpUserType,_tmpUidx,_tmpName,_tmpEmail,_tmpAddress,_tmpDetailAddress,_tmpMobilePhone,_tmpResidentNumber,_tmpProfileImageUrl,_tmpProfileThumbnailImageUrl,_tmpSendbirdAccessToken)
        _item.id = _stmt.getLong(_columnIndexOfId)
        _item.createdAt = _stmt.getText(_columnIndexOfCreatedAt)
        _item.updatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Deletes the rows of this uidx for every user type; the Int argument is widened to Long for
   * binding.
   */
  public override suspend fun deleteByUserIdx(userIdx: Int): Int = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM user WHERE uidx=?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, userIdx.toLong())
      _stmt.step()
      // Returns the number of rows changed by the delete just run on this connection.
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Removes every row and returns no count.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM user"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * No type converters are needed: every column is bound as a Long or as text.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
