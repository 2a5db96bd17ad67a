/*
 * Restores step tracking after the device boots or this app is updated. Once the action is
 * accepted, stored login, opt-in and user keys decide whether to continue, and any failed check
 * removes activity-transition updates and cancels the recovery work. With step permission, or
 * below Android Q, it starts PedometerService if it is not running, requests transition updates
 * and re-enqueues RecoveryPedometerWork. Without that permission it turns the opt-in flag off,
 * posts a notification that opens MainActivity, and tears the same tracking down.
 */
package com.lornera.lornera_android.core.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.core.work.RecoveryPedometerWork
import com.lornera.lornera_android.utils.ActivityTransitionManager
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.NotificationUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.WorkManagerUtils
import org.jetbrains.anko.internals.AnkoInternals

class BootReceiver: BroadcastReceiver() {
    private companion object {
        /**
         * Actions that run onReceive; MY_PACKAGE_REPLACED makes the same setup run after this app
         * is updated, and the two quick-boot strings are vendor boot actions accepted alongside
         * the standard ones.
         */
        val VALID_ACTIONS: List<String> = listOf<String>(
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_LOCKED_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED,
            "android.intent.action.QUICKBOOT_POWERON",
            "com.htc.intent.action.QUICKBOOT_POWERON"
        )
        val VALID_BOOT_ACTIONS: List<String> = listOf<String>(
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_LOCKED_BOOT_COMPLETED,
            "android.intent.action.QUICKBOOT_POWERON",
            "com.htc.intent.action.QUICKBOOT_POWERON"
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null intent or context, exits before any preference is read.
        if (intent == null || !VALID_ACTIONS.contains(intent.action) || context == null) {
            return
        }

        val manager = ActivityTransitionManager(context.applicationContext)
        val mWorkManager = WorkManagerUtils(context.applicationContext)
        val usePedometer = PreferenceUtils.getBoolean(context, "usePedometerKey")
        // Being logged out or opted out leads to the same teardown, so step tracking stays live
        // only while both flags are true.
        if (!PreferenceUtils.getBoolean(context, "userLoginStatus") || !usePedometer) {
            manager.removeActivityTransitionUpdates()
            WorkManager.getInstance(mWorkManager.context).cancelUniqueWork(RecoveryPedometerWork::class.java.name)
            return
        }

        val userIdx = PreferenceUtils.getInt(context, "userIdx")
        val userType = PreferenceUtils.getInt(context, "userType")
        // A stored value of -1 in either field stops setup here, with the same teardown as above.
        if (-1 == userIdx || -1 == userType) {
            manager.removeActivityTransitionUpdates()
            WorkManager.getInstance(mWorkManager.context).cancelUniqueWork(RecoveryPedometerWork::class.java.name)
            return
        }

        // The ?. chain yields null if with() returns null, and null == true is false, so then only
        // the SDK check can pass; below Q the step permission is not checked at all.
        if (PermissionCheckUtils.with(context)?.setPermissionList(*PermissionCheckUtils.STEP_PERMISSIONS)?.hasPermissions() == true || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!CommonUtils.isServiceRunning(context, PedometerService::class.java)) {
                PedometerService.startService(context)
            }

            manager.requestActivityTransitionUpdates()

            val request = PeriodicWorkRequest.Builder(
                RecoveryPedometerWork::class.java, 15L, RecoveryPedometerWork.TIME_UNIT
            ).build()
            // The unique name is the worker's class name, the same key every cancelUniqueWork call
            // here uses; CANCEL_AND_REENQUEUE replaces any existing periodic run, so each boot or
            // update restarts its schedule.
            WorkManager.getInstance(mWorkManager.context).enqueueUniquePeriodicWork(
                RecoveryPedometerWork::class.java.name,
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                request
            )
        } else {
            // 걸음 수 권한 재 허용 유도 사항 공지
            PreferenceUtils.putBoolean(context, "usePedometerKey", false)
            // The opt-in flag is cleared before notifying, so later broadcasts here and in
            // DetectedActivityReceiver stop at the opt-in check.
            val pendingIntent: Intent = AnkoInternals.createIntent(
                context,
                MainActivity::class.java,
                arrayOf(LinksType.REQUEST_ACTION.actionString to LinksType.PEDOMETER.actionString)
            ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }

            val finalPendingIntent = PendingIntent.getActivity(
                context, 901,
                pendingIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )

            NotificationUtils.sendGroupNotification(
                context,
                5,
                "만보기",
                "만보기를 쓰기 위해서 [신체 활동]권한을 허용해 주세요.",
                finalPendingIntent
            )

            manager.removeActivityTransitionUpdates()

            WorkManager.getInstance(mWorkManager.context).cancelUniqueWork(RecoveryPedometerWork::class.java.name)
        }
    }
}
