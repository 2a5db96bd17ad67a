/*
 * Declares the Room reads and writes for User rows, which are found by user_type and uidx.
 * updateAndInsertUser builds on these calls so that a row exists for the pair: it looks the user
 * up, then either updates or inserts, and stamps updated_at with the current time.
 */
package com.lornera.lornera_android.core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lornera.lornera_android.core.room.entity.User
import com.lornera.lornera_android.utils.DateUtils

@Dao
interface UserDao {
    /**
     * Returns the new row id, which updateAndInsertUser copies into the new User's id.
     */
    @Insert suspend fun insert(user: User): Long

    /**
     * Returns null when no row has both values.
     */
    @Query("SELECT * FROM User WHERE user_type = :userType AND uidx = :uidx")
    suspend fun findByUserTypeAndIdx(userType: Int, uidx: Int): User?

    @Update suspend fun update(user: User): Int

    @Query("SELECT * FROM User") suspend fun getAll(): List<User>

    // Touches updated_at of an existing user, otherwise inserts a new one and stores its id.
    suspend fun updateAndInsertUser(userType: Int, userIdx: Int): User {
        // An existing user keeps every field but updated_at.
        return findByUserTypeAndIdx(userType = userType, uidx = userIdx)?.let { user ->
            user.apply {
                updatedAt =
                        DateUtils.getDateWithFormat(
                                dateTimeStamp = System.currentTimeMillis(),
                                format = "yyyy-MM-dd HH:mm:ss"
                        )
            }
            // The changed-row count is ignored, and the same updated object is returned.
            update(user = user)
            user
        }
                ?: User(
                        userType = userType,
                        uidx = userIdx,
                        updatedAt =
                                DateUtils.getDateWithFormat(
                                        dateTimeStamp = System.currentTimeMillis(),
                                        format = "yyyy-MM-dd HH:mm:ss"
                                )
                )
                        .apply { id = insert(this) }
    }
}
