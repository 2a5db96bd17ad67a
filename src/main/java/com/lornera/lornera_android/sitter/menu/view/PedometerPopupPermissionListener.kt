/*
 * Handles the pedometer permission result from the sitter menu popup. On a grant it turns the
 * pedometer on in preferences and starts the pedometer service if it is not running. It then
 * registers activity-transition updates and schedules a unique periodic recovery work. A permanent
 * refusal shows a dialog offering to open the app settings.
 */
package com.lornera.lornera_android.sitter.menu.view

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.core.work.RecoveryPedometerWork
import com.lornera.lornera_android.utils.ActivityTransitionManager
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.WorkManagerUtils

class PedometerPopupPermissionListener(
    private val fragment: SitterMenuFragment,
) : PermissionCheckUtils.PermissionListener {
    override fun onPermissionGranted() {
        // The notification flag is written only when the key is absent, so a choice already stored
        // is kept.
        if(!PreferenceUtils.existsKey(fragment.requireContext(), "NOTIFICATION_PEDOMETER")){
            PreferenceUtils.putBoolean(fragment.requireContext(), "NOTIFICATION_PEDOMETER", true)
        }

        PreferenceUtils.putBoolean(fragment.requireContext(), "usePedometerKey", true)
        // Checking the running state first means a grant while the service is already up does not
        // start it a second time.
        if(!CommonUtils.isServiceRunning(fragment.requireActivity(), PedometerService::class.java)){
            PedometerService.startService(fragment.requireActivity())
        }

        ActivityTransitionManager(fragment.requireContext().applicationContext).requestActivityTransitionUpdates()
        // WorkManagerUtils is used here only for its context.
        val workManagerUtils = WorkManagerUtils(fragment.requireContext().applicationContext)
        val request = PeriodicWorkRequest.Builder(
            RecoveryPedometerWork::class.java,
            15L,
            RecoveryPedometerWork.TIME_UNIT
        ).build()
        // The work class name serves as the unique work name. CANCEL_AND_REENQUEUE replaces any
        // work already scheduled under that name, so repeated grants leave one recovery schedule
        // with a period of 15 in RecoveryPedometerWork.TIME_UNIT.
        WorkManager.getInstance(workManagerUtils.context).enqueueUniquePeriodicWork(
            RecoveryPedometerWork::class.java.name,
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            request
        )
    }

    override fun onPermissionDenied(dinedPermissionList: List<String>) {
    }

    override fun onOccurError() {
    }

    override fun onExistNeverAgain(neverAskList: List<String>) {
        val message = PermissionCheckUtils.getPermissionNames(neverAskList)
        val dialog = PermissionCheckUtils.PermissionCheckDialog.newInstance(
            "$message 권한을 허용하기 위해 설정창으로 이동할까요?"
        ) {
            // As in the click listener, settings open only for callback value 0 while a parent
            // base activity exists.
            if (it == 0) {
                fragment.parentBaseActivity?.let { activity ->
                    CommonUtils.goToSettings(activity)
                }
            }
        }
        dialog.show(
            fragment.requireActivity().supportFragmentManager,
            null
        )
    }

}
