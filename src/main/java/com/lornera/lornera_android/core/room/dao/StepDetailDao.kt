/*
 * Room data-access interface for per-step detail rows. The user-scoped reads join StepDetail to
 * Step to User and filter on user_type and uidx. getUpdateTargetSteps sums the rows not yet backed
 * up into one row per step and hour, reporting max(id) as each group's id. The two-argument update
 * takes that kind of id as a cutoff and sets is_backuped on every row of the step at or below it.
 */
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

    /**
     * Selects only StepDetail columns. The joins serve to limit results to the user given by
     * userType and userIdx.
     */
    @Query(
        "SELECT StepDetail.* FROM StepDetail INNER JOIN Step ON StepDetail.step_id = Step.id " +
                "INNER JOIN User ON User.id = Step.user_id " +
                "WHERE User.user_type = ? AND User.uidx = ? AND StepDetail.date = ?"
    )
    suspend fun getStepsByDate(userType: Int, userIdx: Int, date: String): List<StepDetail>

    /**
     * Rows of that user not yet synced and created after the given time, summed per step and hour.
     */
    @Query(
        "SELECT StepDetail.date, StepDetail.step_id, sum(StepDetail.step) as step, StepDetail.updated_at, " +
                "max(StepDetail.id) as id, max(StepDetail.created_at) as created_at, StepDetail.is_backuped " +
                "FROM StepDetail INNER JOIN Step ON StepDetail.step_id = Step.id " +
                "INNER JOIN User ON User.id = Step.user_id " +
                "WHERE User.user_type = ? AND User.uidx = ? AND StepDetail.is_backuped = 0 " +
                "AND StepDetail.created_at > ? " +
                "GROUP BY StepDetail.step_id, strftime('%Y-%m-%d %H:00:00', StepDetail.created_at)"
    )
    /**
     * Rows of one step with created_at 10:05 and 10:40 and steps 100 and 50 become one row with
     * step 150 and the larger of the two ids. A row at 11:10 forms a group of its own. date,
     * updated_at and is_backuped are not aggregated.
     */
    suspend fun getUpdateTargetSteps(userType: Int, userIdx: Int, date: String): List<StepDetail>

    @Insert
    suspend fun insert(stepDetail: StepDetail): Long

    @Update
    suspend fun update(stepDetail: StepDetail): Int

    @Update
    suspend fun update(stepDetail: Array<StepDetail>): Int

    /**
     * Marks every row of the step with an id at or below the cutoff, whatever its hour.
     */
    @Query("UPDATE StepDetail SET is_backuped = 1 WHERE id <= :maxStepDetailId AND step_id = :stepId")
    suspend fun update(stepId: Long, maxStepDetailId: Long): Int

    /**
     * Compares only the YYYY-MM-DD part of created_at with the argument.
     */
    @Query("DELETE FROM StepDetail WHERE date(created_at) = ?")
    suspend fun deleteForTest(date: String): Int
}
