/*
 * Sets up the app's Retrofit networking with the user token saved in preferences. It has no
 * dependencies, and any failure is only logged.
 */
package com.lornera.lornera_android.core.initializer

import android.content.Context

import androidx.startup.Initializer

import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.utils.Dlog
import com.lornera.lornera_android.utils.PreferenceUtils

class NetworkInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        try {
            Dlog.d("Initializer", javaClass.name)
            // With no saved token the default null is passed, so initRetrofit receives null on
            // first launch or after the key is removed.
            val userToken = PreferenceUtils.getString(context, "userToken", null)
            Network.initRetrofit(userToken)
            Dlog.d("Initializer", "Network initialized")
        }catch (e:Exception){
            Dlog.e("Initializer", "${e}")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
