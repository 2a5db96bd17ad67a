/*
 * Connects the sitter menu fragment to the pedometer service. On connect it stores the service on
 * the fragment, subscribes to step updates and shows the current count. On disconnect it clears
 * both the service reference and the bound flag.
 */
package com.lornera.lornera_android.sitter.menu.view

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.utils.StringUtils

class PedometerServiceConnection(
    private val fragment: SitterMenuFragment
) : ServiceConnection {

    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        fragment.isBound = true
        fragment.pedometerService = (iBinder as? PedometerService.PedometerServiceInterface)?.getService()
        fragment.pedometerService?.setListener {
            // The listener can fire after the fragment is detached, so updates are dropped then
            // instead of touching its views.
            if (!fragment.isAdded) return@setListener

            fragment.bind.pedometerStep.text =
                StringUtils.setKoreanWonMark(it.toString())
        }

        // 바인딩 완료 후 UI 갱신
        val currentStepCount = fragment.pedometerService?.getStepCount() ?: 0
        // Shows a count right after binding, without waiting for the listener. A null service
        // shows 0.
        fragment.bind.pedometerStep.text =
            StringUtils.setKoreanWonMark(currentStepCount.toString())

    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        fragment.pedometerService = null
        fragment.isBound = false
    }
}
