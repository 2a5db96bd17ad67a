/*
 * Starts both Sendbird SDKs with one app ID from string resources. The chat SDK reports its result
 * through a handler, and the calls SDK is then initialized with its direct-call ringing and
 * dialing sounds removed.
 */
package com.lornera.lornera_android.core.initializer

import android.content.Context

import androidx.startup.Initializer

import com.lornera.lornera_android.R
import com.lornera.lornera_android.utils.Dlog
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.params.InitParams
import com.sendbird.calls.SendBirdCall

class SendbirdInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        try {
            Dlog.d("Initializer", javaClass.name)
            val appId = context.getString(R.string.sendbird_app_id)
            val applicationContext = context.applicationContext
            // The chat init result is delivered to these callbacks; a failed init is logged
            // and create carries on.
            SendbirdChat.init(
                InitParams(appId, applicationContext, false),
                object : InitResultHandler {
                    // Only failure is acted on, by logging it. The success and migration-start
                    // callbacks are left empty.
                    override fun onInitFailed(e: SendbirdException) {
                        Dlog.e("Initializer", "Sendbird chat init failed: ${e}")
                    }

                    override fun onInitSucceed() {
                    }

                    override fun onMigrationStarted() {
                    }
                })

            // This runs as soon as SendbirdChat.init returns, without waiting for onInitSucceed,
            // so the calls SDK is set up even if chat init later reports failure.
            SendBirdCall.init(context.applicationContext, appId)
            // 전화받을때 소리 제거
            SendBirdCall.Options.removeDirectCallSound(SendBirdCall.SoundType.RINGING)
            // 전화걸때 소리 제거
            SendBirdCall.Options.removeDirectCallSound(SendBirdCall.SoundType.DIALING)
            Dlog.d("Initializer", "Sendbird SDK initialized")
        }catch (e:Exception){
            // A throw, for example from SendBirdCall.init, skips the sound options and is only
            // logged.
            Dlog.e("Initializer", "${e}")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
