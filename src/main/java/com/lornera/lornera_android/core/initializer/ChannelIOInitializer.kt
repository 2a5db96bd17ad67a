/*
 * Initializes the ChannelIO plugin with the Application behind the given context, and has no
 * dependencies.
 */
package com.lornera.lornera_android.core.initializer

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.lornera.lornera_android.utils.Dlog
import com.dordavel.channel.plugin.android.ChannelIO

class ChannelIOInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        try {
            Dlog.d("Initializer", javaClass.name)
            (context.applicationContext as? Application)?.let {
                // When applicationContext is not an Application, the safe cast gives null and the
                // elvis throws. The catch then logs it, so ChannelIO stays uninitialized but
                // startup does not crash.
                ChannelIO.initialize(it)
            } ?: throw Exception("application is not null")
            Dlog.d("Initializer", "ChannelIO initialized")
        }catch (e:Exception){
            Dlog.e("Initializer", "${e}")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
