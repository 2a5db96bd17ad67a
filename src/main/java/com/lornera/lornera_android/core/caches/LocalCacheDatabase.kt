/*
 * Keeps one shared Room database, backed by the file "local-cache", that holds the User table.
 * getInstance builds it lazily with double-checked locking. initialize builds it eagerly and opens
 * it for writing at once. Both lock the companion object, and the first to run sets the instance.
 */
package com.lornera.lornera_android.core.caches

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lornera.lornera_android.core.caches.dao.UserDao
import com.lornera.lornera_android.core.caches.entity.User
import com.lornera.lornera_android.utils.Dlog

@Database(entities = [User::class], version = 1)
abstract class LocalCacheDatabase : RoomDatabase() {
    abstract fun UserDao(): UserDao

    companion object {
        /**
         * Volatile, so the unlocked read in getInstance sees a fully built instance.
         */
        @Volatile
        private var instance : LocalCacheDatabase? = null
        private const val DB_NAME = "local-cache"

        fun getInstance(context: Context): LocalCacheDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    LocalCacheDatabase::class.java, DB_NAME
                ).build().also {
                    instance = it
                }
            }
        }

        @Synchronized
        fun initialize(context: Context) {
            if (instance != null) return

            instance = Room.databaseBuilder(
                context.applicationContext,
                LocalCacheDatabase::class.java, DB_NAME)
                .build().apply {

                    // Asking for writableDatabase forces the file to open now; a failure is only
                    // logged, and the instance stays assigned.
                    try{openHelper.writableDatabase }catch (e: java.lang.Exception){
                        Dlog.e("StepDatabase", e.toString())
                    }
                }
        }

    }
}
