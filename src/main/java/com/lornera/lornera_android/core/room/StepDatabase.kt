/*
 * Defines the Room database over five entity tables at schema version 4 and exposes one DAO per
 * table. A single process-wide instance is kept in the companion object. getInstance builds it
 * lazily with double-checked locking. initialize builds it eagerly and opens the file at once.
 * Both use the application context and the same file name, so whichever runs first sets the
 * instance and the other returns it.
 */
package com.lornera.lornera_android.core.room

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lornera.lornera_android.core.room.dao.RewardCategoryDao
import com.lornera.lornera_android.core.room.dao.RewardHistoryDao
import com.lornera.lornera_android.core.room.dao.StepDao
import com.lornera.lornera_android.core.room.dao.StepDetailDao
import com.lornera.lornera_android.core.room.dao.UserDao
import com.lornera.lornera_android.core.room.entity.RewardCategory
import com.lornera.lornera_android.core.room.entity.RewardHistory
import com.lornera.lornera_android.core.room.entity.Step
import com.lornera.lornera_android.core.room.entity.StepDetail
import com.lornera.lornera_android.core.room.entity.User
import com.lornera.lornera_android.utils.Dlog

/**
 * The version must equal the `to` of the last migration listed. exportSchema stays true because
 * Room's auto migrations compare the exported schema files of each version pair.
 */
@Database(
    entities = [
        RewardHistory::class,
        RewardCategory::class,
        Step::class,
        StepDetail::class,
        User::class,
    ],
    version = 4, // 스키마 변경시마다 번호 변경
    autoMigrations = [
        AutoMigration(
            from = 1,
            to = 2
        ),
        AutoMigration(
            from = 2,
            to = 3
        ),
        AutoMigration(
            from = 3,
            to = 4
        )
    ],
    exportSchema = true
)
abstract class StepDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun stepDao(): StepDao
    abstract fun stepDetailDao(): StepDetailDao
    abstract fun rewardHistoryDao(): RewardHistoryDao
    abstract fun rewardCategoryDao(): RewardCategoryDao

    companion object {
        /**
         * Volatile lets a thread on the unlocked fast path in getInstance see an instance written
         * inside the lock by another thread.
         */
        @Volatile
        private var instance: StepDatabase? = null

        /**
         * The first null check skips locking once built. The second, inside the lock, stops two
         * threads that both saw null from building two databases. applicationContext keeps any
         * Activity from being held.
         */
        fun getInstance(context: Context): StepDatabase {
            return instance
                ?: synchronized(this) {
                    instance
                        ?: Room
                            .databaseBuilder(
                                context.applicationContext,
                                StepDatabase::class.java,
                                "user-database",
                            ).build()
                            .also { instance = it }
                }
        }

        /**
         * On a companion function this locks the companion object, the same monitor as
         * synchronized(this) in getInstance, so the two builders cannot interleave.
         */
        @Synchronized
        fun initialize(context: Context) {
            // A repeat call keeps the existing instance and does no file work.
            if (instance != null) return

            val database = Room
                .databaseBuilder(
                    context.applicationContext,
                    StepDatabase::class.java,
                    "user-database"
                ).build()

            // 미리 DB 파일 생성
            try {
                // Reading writableDatabase opens the connection, which is when Room creates or
                // migrates the file, so that cost is paid here instead of on the first query.
                database.openHelper.writableDatabase
            } catch (e: Exception) {
                // A failure is only logged; the built database is still stored below.
                Dlog.e("StepDatabase", e.toString())
            }

            instance = database
        }
    }
}
