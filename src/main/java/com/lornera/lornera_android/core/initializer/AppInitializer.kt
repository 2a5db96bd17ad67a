/*
 * Prepares the app after its SDK and storage initializers have run. AppInitializer's dependency
 * list names eight initializers, so androidx.startup creates each of them before this create runs.
 * It then clears a stored channel URL, registers notification channels where the platform supports
 * them, and moves old notification preference keys to their current name.
 */
package com.lornera.lornera_android.core.initializer

import android.content.Context
import android.os.Build

import androidx.startup.Initializer

import com.lornera.lornera_android.utils.Dlog
import com.lornera.lornera_android.utils.NotificationUtils
import com.lornera.lornera_android.utils.PreferenceUtils

import net.danlew.android.joda.JodaTimeInitializer

class AppInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        try {
            Dlog.d("Initializer", javaClass.name)
            PreferenceUtils.remove(context, "lastEnterGroupChannelUrl")
            // Notification channels only exist from API 26 (O), so older devices skip this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationUtils.initNotificationChannel(context.applicationContext)
            }
            migrationPreference(context)
            Dlog.d("Initializer", "App initialized")
        }catch (e:Exception){
            // A throw at any step skips the steps after it and is only logged.
            Dlog.e("Initializer", "${e}")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf(
            ApplicationContextInitializer::class.java,
            SendbirdInitializer::class.java,
            NetworkInitializer::class.java,
            AppDatabaseInitializer::class.java,
            ChannelIOInitializer::class.java,
            KakaoSdkInitializer::class.java,
            AppsFlyerSdkInitializer::class.java,
            JodaTimeInitializer::class.java
        )
    }

    /**
     * Each old boolean is copied into NOTIFICATION_PEDOMETER and its old key is removed, so each
     * copy happens at most once. When both old keys exist, NOTIFICATION_3 is copied second and
     * wins. For example, usePedometerAlarmKey=true and NOTIFICATION_3=false leave
     * NOTIFICATION_PEDOMETER false.
     */
    private fun migrationPreference(context: Context){
        run {
            if (PreferenceUtils.existsKey(context, "usePedometerAlarmKey")) {
                val use = PreferenceUtils.getBoolean(context, "usePedometerAlarmKey")
                PreferenceUtils.putBoolean(context, "NOTIFICATION_PEDOMETER", use)
                PreferenceUtils.remove(context, "usePedometerAlarmKey")
            }

            if(PreferenceUtils.existsKey(context, "NOTIFICATION_3")) {
                val use = PreferenceUtils.getBoolean(context, "NOTIFICATION_3")
                PreferenceUtils.putBoolean(context, "NOTIFICATION_PEDOMETER", use)
                PreferenceUtils.remove(context, "NOTIFICATION_3")
            }
        }
    }
}
