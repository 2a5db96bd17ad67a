/*
 * Room access to the user table, where rows are found by uidx and user type, and several rows may
 * share that pair.
 */
package com.lornera.lornera_android.core.caches.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lornera.lornera_android.core.caches.entity.User

@Dao
interface UserDao {
    /**
     * The created_at text in "yyyy-MM-dd HH:mm:ss" sorts in time order, so this yields the newest
     * row for the pair.
     */
    @Query("SELECT * FROM user WHERE uidx=:uidx AND user_type=:userType ORDER BY created_at DESC LIMIT 1")
    suspend fun first(uidx:Long, userType:Int): User

    /**
     * Same query, but returns null when no row matches.
     */
    @Query("SELECT * FROM user WHERE uidx=:uidx AND user_type=:userType ORDER BY created_at DESC LIMIT 1")
    suspend fun firstOrNull(uidx:Long, userType:Int): User?

    @Query("SELECT * FROM user")
    suspend fun all():List<User>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: User):Long

    @Update
    suspend fun update(user: User):Int

    @Delete
    suspend fun delete(user: User):Int

    @Query("DELETE FROM user WHERE uidx=:userIdx")
    suspend fun deleteByUserIdx(userIdx:Int):Int

    @Query("DELETE FROM user")
    suspend fun deleteAll()
}
