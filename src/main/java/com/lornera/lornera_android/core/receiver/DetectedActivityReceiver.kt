/*
 * Starts the pedometer service from activity-transition broadcasts when it is not already running,
 * and logs each transition event.
 */
package com.lornera.lornera_android.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.core.type.DetectedActivityType
import com.lornera.lornera_android.core.type.DetectedTransitionType
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.Dlog
import com.lornera.lornera_android.utils.PreferenceUtils
import com.google.android.gms.location.ActivityTransitionResult

class DetectedActivityReceiver: BroadcastReceiver()  {
    override fun onReceive(context: Context?, intent: Intent?) {
        // When the service is already running there is nothing to do, so transition results are
        // then neither used nor logged.
        if (context == null || CommonUtils.isServiceRunning(context, PedometerService::class.java)) {
            return
        }

        if (intent != null && ActivityTransitionResult.hasResult(intent)) {
            if (PreferenceUtils.getBoolean(context, "usePedometerKey")) {
                // The service is started before the result is extracted, so a null extraction
                // still leaves it running when the opt-in flag is set.
                PedometerService.startService(context)
            }

            // extract data sent by Android
            val result: ActivityTransitionResult = ActivityTransitionResult.extractResult(intent) ?: return

            for (event in result.transitionEvents) {
                // log a string describing the transition
                val detectedActivity: String? = DetectedActivityType.findType(event.activityType)?.description
                // Codes without a matching type give null descriptions, which the log prints as
                // null.
                val detectedTransition: String? = DetectedTransitionType.findType(event.transitionType)?.description

                Dlog.d(javaClass.simpleName, "${detectedActivity}:${detectedTransition}")
            }
        }
    }
}
