package com.lornera.lornera_android.core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lornera.lornera_android.core.room.entity.StepDetail

@Dao
interface StepDetailDao {

    @Query("SELECT * FROM StepDetail")
    suspend fun getAll(): List<StepDetail>

    @Query("SELECT * FROM StepDetail WHERE user_type = ? AND user_idx = ? AND date(created_at) = ?")
    suspend fun getStepsByDate(userType: Int, userIdx: Int, date: String): List<StepDetail>

    /**
     * Only rows of that user and day that are not yet synced.
     */
    @Query(
        "SELECT * FROM StepDetail WHERE user_type = ? " +
                "AND user_idx = ? AND date(created_at) = ? " +
                "AND is_backuped = 0"
    )
    suspend fun getUpdateTargetSteps(userType: Int, userIdx: Int, date: String): List<StepDetail>

    @Insert
    suspend fun insert(stepDetail: StepDetail): Long

    @Update
    suspend fun update(stepDetail: StepDetail): Int

    /**
     * Returns the total of rows updated across the array.
     */
    @Update
    suspend fun update(stepDetail: Array<StepDetail>): Int

    /**
     * Marks rows of the step as synced up to and including maxStepDetailId; rows with higher ids
     * stay unsynced for a later pass.
     */
    @Query("UPDATE StepDetail SET is_backuped = 1 WHERE id <= :maxStepDetailId AND step_id = :stepId")
    suspend fun update(stepId: Long, maxStepDetailId: Long): Int

    @Query("DELETE FROM StepDetail WHERE date(created_at) = ?")
    suspend fun deleteForTest(date: String): Int
}
