/*
 * Runs the same step-tracking restore as BootReceiver, but for the system broadcast sent when an
 * installed package is replaced. The package in the intent data must match this app before any
 * preference is read. From there, the login, user and permission checks, the PedometerService
 * start, the transition updates, the RecoveryPedometerWork scheduling and the notify-and-teardown
 * path without permission all match BootReceiver.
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

class CompatPackageUpdateReceiver: BroadcastReceiver() {
    private companion object {
        /**
         * Only ACTION_PACKAGE_REPLACED is accepted; it is sent for any package replaced on the
         * device, hence the package check below.
         */
        val VALID_ACTIONS: List<String> = listOf<String>(
            Intent.ACTION_PACKAGE_REPLACED
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || !VALID_ACTIONS.contains(intent.action)) {
            return
        }

        // The data string has the form package:<name>, so a substring test against this app's
        // package name is used rather than equality.
        val packageName = intent.dataString
        if (packageName.isNullOrEmpty() || context == null || !packageName.contains(context.packageName)) {
            return
        }

        val manager = ActivityTransitionManager(context.applicationContext)
        val mWorkManager = WorkManagerUtils(context.applicationContext)
        val usePedometer = PreferenceUtils.getBoolean(context, "usePedometerKey")
        // Teardown when logged out or opted out: activity-transition updates are removed and the
        // recovery work is cancelled under its class-name key.
        if (!PreferenceUtils.getBoolean(context, "userLoginStatus") || !usePedometer) {
            manager.removeActivityTransitionUpdates()
            WorkManager.getInstance(mWorkManager.context).cancelUniqueWork(RecoveryPedometerWork::class.java.name)
            return
        }

        val userIdx = PreferenceUtils.getInt(context, "userIdx")
        val userType = PreferenceUtils.getInt(context, "userType")
        if (-1 == userIdx || -1 == userType) {
            manager.removeActivityTransitionUpdates()
            WorkManager.getInstance(mWorkManager.context).cancelUniqueWork(RecoveryPedometerWork::class.java.name)
            return
        }

        // Passes when every step permission is granted, or on devices below Android Q; a null from
        // with() makes the chain compare null == true, which is false.
        if (PermissionCheckUtils.with(context)?.setPermissionList(*PermissionCheckUtils.STEP_PERMISSIONS)?.hasPermissions() == true || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!CommonUtils.isServiceRunning(context, PedometerService::class.java)) {
                PedometerService.startService(context)
            }

            manager.requestActivityTransitionUpdates()

            val request = PeriodicWorkRequest.Builder(
                RecoveryPedometerWork::class.java, 15L, RecoveryPedometerWork.TIME_UNIT
            ).build()
            // Replaces any existing periodic work with the same name, restarting its schedule
            // after the update.
            WorkManager.getInstance(mWorkManager.context).enqueueUniquePeriodicWork(
                RecoveryPedometerWork::class.java.name,
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                request
            )
        } else {
            // 걸음 수 권한 재 허용 유도 사항 공지
            PreferenceUtils.putBoolean(context, "usePedometerKey", false)
            val pendingIntent: Intent = AnkoInternals.createIntent(
                context,
                MainActivity::class.java,
                arrayOf(LinksType.REQUEST_ACTION.actionString to LinksType.PEDOMETER.actionString)
            ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }

            // FLAG_CANCEL_CURRENT drops an existing PendingIntent with the same request code and
            // target before creating this one, so the notification carries fresh extras.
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
