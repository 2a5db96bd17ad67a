/*
 * Passes the startup Context to BaseApplication.initialize. It has no dependencies of its own, and
 * any exception is logged instead of ending startup.
 */
package com.lornera.lornera_android.core.initializer

import android.content.Context

import androidx.startup.Initializer

import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.utils.Dlog

class ApplicationContextInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        try {
            Dlog.d("Initializer", javaClass.name)
            BaseApplication.initialize(context)
            Dlog.d("Initializer", "Application Context initialized")
        }catch (e:Exception){
            Dlog.e("Initializer", "${e}")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
