/*
 * Keeps one Step row per user and day, plus a StepDetail row for each increment.
 * updateAndInsertStep updates or creates the day's Step and then logs the increment under its id,
 * all in one transaction. The read queries join User to pick a user by uidx and user_type, and
 * select by day, by month or over the last seven days.
 */
package com.lornera.lornera_android.core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.lornera.lornera_android.core.room.entity.Step
import com.lornera.lornera_android.core.room.entity.StepDetail
import com.lornera.lornera_android.utils.DateUtils

@Dao
interface StepDao {
    @Insert
    suspend fun insert(step: Step): Long

    @Insert
    suspend fun insertStepDetail(stepDetail: StepDetail): Long

    @Update
    suspend fun update(step: Step): Int

    // Adds diffStep to the user's Step of that day (a new row when there is none) and records the
    // added steps as a StepDetail row of that Step.
    @Transaction
    suspend fun updateAndInsertStep(timeMils: Long, diffStep: Int, userId: Long): Step {
        // date is the day key matched by findByDate; now is the full timestamp used for updatedAt
        // and createdAt.
        val date = DateUtils.getDate(timeMils, "-")
        val now = DateUtils.getDateWithFormat(timeMils, "yyyy-MM-dd HH:mm:ss")
        val current = findByDate(date, userId)?.apply {
            step += diffStep
            updatedAt = now
            // The step is written through the column update, not update(Step), so only step and
            // updated_at change.
            update(stepId = id, step = step, updatedAt = now)
        } ?: Step(userId = userId, date = date, step = diffStep, updatedAt = now).apply {
            createdAt = now
            id = insert(this)
            // isInserted marks that this call created the row; a found row keeps its own value.
            isInserted = true
        }
        // Comes after the insert, so current.id is already the stored row's id.
        insertStepDetail(StepDetail(date, current.id, diffStep, now, now))
        return current
    }

    @Query("SELECT * FROM Step")
    suspend fun getAll(): List<Step>

    @Query("SELECT * FROM Step WHERE date = :date AND user_id = :userId LIMIT 1")
    suspend fun findByDate(date: String, userId: Long): Step?

    @Query("SELECT Step.* FROM Step INNER JOIN User ON User.id = Step.user_id WHERE date = :date AND User.uidx = :userIdx AND User.user_type = :userType LIMIT 1")
    suspend fun findByDate(date: String, userType: Int, userIdx: Int): Step?

    @Query("SELECT Step.* FROM Step INNER JOIN User On User.id = Step.user_id WHERE User.user_type = :userType AND User.uidx = :userIdx AND strftime('%Y-%m', Step.date) = strftime('%Y-%m', :date)")
    suspend fun findByMonth(userType: Int, userIdx: Int, date: String): List<Step>

    /**
     * date() is today in UTC, so today and the six days before it are included.
     */
    @Query("SELECT Step.* FROM Step INNER JOIN User ON User.id = Step.user_id WHERE User.user_type = :userType AND User.uidx = :userIdx AND datetime(Step.date) >= datetime(date(), '-6 days')")
    suspend fun getRecent7DaysSteps(userType: Int, userIdx: Int): List<Step>

    @Query("UPDATE Step SET step = :step, updated_at = :updatedAt WHERE id = :stepId")
    suspend fun update(stepId: Long, step: Int, updatedAt: String): Int

    @Query("DELETE FROM Step WHERE date = :date")
    suspend fun deleteForTest(date: String): Int
}
