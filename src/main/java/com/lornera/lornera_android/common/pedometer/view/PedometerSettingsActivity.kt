/*
 * Settings screen with one button that turns step counting on or off and keeps that choice in the
 * "usePedometerKey" preference. Turning it on checks the user, the step sensor and, on Android Q
 * and later, the step permissions before it starts PedometerService, activity transition updates
 * and a uniquely named periodic RecoveryPedometerWork. Turning it off stops or cancels those same
 * three. The unique work name, which is the class name of RecoveryPedometerWork, links the enqueue
 * to the cancel. onResume rereads the preference so the switch follows the stored state.
 */
package com.lornera.lornera_android.common.pedometer.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.work.RecoveryPedometerWork
import com.lornera.lornera_android.databinding.ActivityPedometerSettingsBinding
import com.lornera.lornera_android.utils.ActivityTransitionManager
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.WorkManagerUtils
import org.jetbrains.anko.internals.AnkoInternals

class PedometerSettingsActivity : BaseActivity<ActivityPedometerSettingsBinding>(), View.OnClickListener {

    companion object {
        const val REQUEST_CODE = 9014

        /**
         * Accepts a Fragment or an Activity as the context; null or any other type starts nothing.
         * With isNewTask the screen opens in a new task with no result; otherwise it is started
         * for a result under REQUEST_CODE, so the caller's onActivityResult receives it.
         */
        fun startActivity(context: Any?, isNewTask: Boolean = false) {
            context?.run {
                when (this) {
                    is Fragment -> {
                        if (isNewTask) {
                            val intent =
                                AnkoInternals.createIntent(requireActivity(), PedometerSettingsActivity::class.java, arrayOf())
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } else {
                            startActivityForResult(
                                AnkoInternals.createIntent(requireActivity(), PedometerSettingsActivity::class.java, arrayOf()),
                                REQUEST_CODE
                            )
                        }
                    }
                    is Activity -> {
                        if (isNewTask) {
                            val intent = AnkoInternals.createIntent(this, PedometerSettingsActivity::class.java, arrayOf())
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } else {
                            AnkoInternals.internalStartActivityForResult(
                                this,
                                PedometerSettingsActivity::class.java,
                                REQUEST_CODE,
                                arrayOf()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Both helpers are built lazily and are given the application context rather than this
     * activity.
     */
    private val activityTransitionManager by lazy { ActivityTransitionManager(applicationContext) }
    private val workManager by lazy { WorkManagerUtils(applicationContext) }

    override fun inflateBinding(): ActivityPedometerSettingsBinding {
        return ActivityPedometerSettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this@PedometerSettingsActivity.applyEdgeToEdge()

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }
        bind.usePedometerButton.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()

        // Read on every resume so the switch matches the stored choice after returning from the
        // settings or permission screens.
        val isUsePedometer = PreferenceUtils.getBoolean(this, "usePedometerKey")
        bind.usePedometerSwitch.isChecked = isUsePedometer
    }

    override fun onClick(v: View?) {
        v?.run {
            when (v.id) {
                bind.usePedometerButton.id -> {
                    // 만보기 사용 on / off 동작
                    if (bind.usePedometerSwitch.isChecked) {
                        bind.usePedometerSwitch.isChecked = false
                        PreferenceUtils.putBoolean(
                            this@PedometerSettingsActivity,
                            "usePedometerKey",
                            false
                        )
                        AnkoInternals.internalStopService(this@PedometerSettingsActivity, PedometerService::class.java, arrayOf())
                        activityTransitionManager.removeActivityTransitionUpdates()
                        // Cancels by the same unique name that enqueueUniquePeriodicWork uses, so
                        // the recovery work stops repeating.
                        WorkManager.getInstance(workManager.context)
                            .cancelUniqueWork(RecoveryPedometerWork::class.java.name)
                    } else {
                        startPedometer()
                    }
                }
            }
        }
    }

    private fun startPedometer() {
        // With an unknown user type or a user index of -1, the button does nothing and the switch
        // stays off.
        if(userType == UserType.UNKNOWN || userIdx == -1) {
            return
        }
        // A device without a step sensor gets an explanation dialog, and the switch stays off.
        if(!CommonUtils.isSupportStepSensor(this)) {
            val notSupportDeviceDialog = PedometerNotSupportDeviceDialog.newInstance()
            notSupportDeviceDialog.show(supportFragmentManager, null)
            return
        }
        // Holds every start step so the already-granted, newly granted and pre-Q paths run the
        // same sequence. The service is started only if it is not already running.
        // CANCEL_AND_REENQUEUE replaces any earlier schedule with the same name, so turning on
        // twice leaves one periodic job.
        val startPedometerFunction: () -> Unit = {
            bind.usePedometerSwitch.isChecked = true
            PreferenceUtils.putBoolean(
                this,
                "usePedometerKey",
                true
            )
            if(!CommonUtils.isServiceRunning(this, PedometerService::class.java))
                PedometerService.startService(this)
            activityTransitionManager.requestActivityTransitionUpdates()
            val request = PeriodicWorkRequest.Builder(
                RecoveryPedometerWork::class.java,
                15L,
                RecoveryPedometerWork.TIME_UNIT
            ).build()
            WorkManager.getInstance(workManager.context).enqueueUniquePeriodicWork(
                RecoveryPedometerWork::class.java.name,
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                request
            )
        }
        // Below Android Q the permission check is skipped and counting starts at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // If with returns null, hasPermissions is not true and the intro dialog still shows,
            // but confirming it requests nothing.
            val permissionCheckUtils = PermissionCheckUtils.with(this)?.setPermissionList(*PermissionCheckUtils.STEP_PERMISSIONS)
            if (permissionCheckUtils?.hasPermissions() == true) {
                startPedometerFunction.invoke()
            } else {
                // The permission request runs only after the user confirms the intro dialog;
                // closing the dialog leaves the switch off.
                val permissionIntroduceDialog = PedometerPermissionIntroduceDialog.newInstance {
                    permissionCheckUtils?.setPermissionListener(object : PermissionCheckUtils.PermissionListener {
                        override fun onPermissionGranted() {
                            startPedometerFunction.invoke()
                        }

                        override fun onPermissionDenied(dinedPermissionList: List<String>) {

                        }

                        // Reached for permissions the user has blocked from being asked again: a
                        // dialog names them and, when it reports 0, opens the app's settings page.
                        override fun onExistNeverAgain(neverAskList: List<String>) {
                            val alertDialog = PermissionCheckUtils.PermissionCheckDialog
                                .newInstance("${PermissionCheckUtils.getPermissionNames(neverAskList)} 권한을 허용하기 위해 설정창으로 이동할까요?") {
                                    if (it == 0) {
                                        CommonUtils.goToSettings(this@PedometerSettingsActivity)
                                    }
                                }
                            alertDialog.show(supportFragmentManager, null)
                        }

                        override fun onOccurError() {

                        }
                    })?.requestDirectPermission()
                }
                permissionIntroduceDialog.show(supportFragmentManager, null)
            }
        } else {
            startPedometerFunction.invoke()
        }
    }
}
