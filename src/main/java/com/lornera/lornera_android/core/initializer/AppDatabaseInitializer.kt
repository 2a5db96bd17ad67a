/*
 * Opens the app's local databases during androidx.startup: the cache database on every run, and
 * the step database only when the stored "usePedometerKey" flag reads true. It declares no
 * dependencies, so it can run before AppInitializer, which lists it.
 */
package com.lornera.lornera_android.core.initializer

import android.content.Context

import androidx.startup.Initializer

import com.lornera.lornera_android.core.caches.LocalCacheDatabase
import com.lornera.lornera_android.core.room.StepDatabase
import com.lornera.lornera_android.utils.Dlog
import com.lornera.lornera_android.utils.PreferenceUtils

class AppDatabaseInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        try {
            Dlog.d("Initializer", javaClass.name)
            initDatabase(context)
            Dlog.d("Initializer", "App Database initialized")
        }catch (e:Exception){
            // An exception from either database is logged and swallowed, so startup goes on; if
            // the cache database throws, the step database is never opened.
            Dlog.e("Initializer", "${e}")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()

    private fun initDatabase(context: Context) {
        LocalCacheDatabase.initialize(context)
        // The flag is read once, here at startup.
        val usePedometer = PreferenceUtils.getBoolean(context, "usePedometerKey")
        if (usePedometer) {
            StepDatabase.initialize(context)
        }
    }
}
