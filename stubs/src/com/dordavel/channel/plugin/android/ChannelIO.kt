// Stand-in for the Channel.io SDK as this app names it (com.dordavel.channel.plugin.android), which no
// registry serves: only the members the app calls. No messenger is shown; the state (booted member, push token, stored push) is kept in memory.
package com.dordavel.channel.plugin.android

import android.app.Activity
import android.app.Application
import android.content.Context
import com.dordavel.channel.plugin.android.open.callback.BootCallback
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.model.User

object ChannelIO {
    private var application: Application? = null
    private var bootedUser: User? = null
    private var debugMode = false
    private var pushToken: String? = null
    private var storedPush: Map<String, String>? = null

    // Callers read both ChannelIO.isBooted and ChannelIO.isBooted().
    @get:JvmName("isBootedProp")
    val isBooted: Boolean get() = bootedUser != null

    fun isBooted(): Boolean = bootedUser != null

    fun initialize(application: Application) {
        this.application = application
    }

    /** Boots at once: SUCCESS with a plugin key once initialized, NOT_INITIALIZED before. */
    fun boot(bootConfig: BootConfig, callback: BootCallback?) {
        if (application == null || bootConfig.pluginKey.isNullOrEmpty()) {
            callback?.onComplete(BootStatus.NOT_INITIALIZED, null)
            return
        }
        val user = User(bootConfig.memberId, bootConfig.profile)
        bootedUser = user
        callback?.onComplete(BootStatus.SUCCESS, user)
    }

    fun shutdown() {
        bootedUser = null
    }

    fun sleep() {}

    fun setDebugMode(debugMode: Boolean) {
        this.debugMode = debugMode
    }

    fun showMessenger(activity: Activity?) {}

    fun initPushToken(token: String) {
        pushToken = token
    }

    fun isChannelPushNotification(data: Map<String, String>): Boolean = data["provider"] == "Channel.io"

    /** Keeps the push so that the next booted screen can open it. */
    fun receivePushNotification(context: Context, data: Map<String, String>) {
        if (isChannelPushNotification(data)) storedPush = data
    }

    fun hasStoredPushNotification(activity: Activity): Boolean = storedPush != null

    fun openStoredPushNotification(activity: Activity) {
        if (storedPush != null && isBooted()) storedPush = null
    }
}
