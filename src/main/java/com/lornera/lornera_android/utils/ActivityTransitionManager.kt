/*
 * Registers and unregisters Google Play Services activity-transition updates, which the system
 * delivers as broadcasts through one PendingIntent. The update request covers every pairing of a
 * DetectedActivityType with a DetectedTransitionType. Both methods share the same lazily built
 * PendingIntent of this instance, so removal targets what registration used. On Android 10 and
 * later, both calls return silently when the step permissions are missing.
 */
package com.lornera.lornera_android.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.lornera.lornera_android.core.receiver.DetectedActivityReceiver
import com.lornera.lornera_android.core.type.DetectedActivityType
import com.lornera.lornera_android.core.type.DetectedTransitionType
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest

/**
 * Detect 가 되면 DetectedActivityReceiver 에서 받는다
 */
class ActivityTransitionManager(private val context: Context) {

    companion object {
        /**
         * The system identifies the broadcast PendingIntent by this request code together with the
         * receiver Intent.
         */
        private const val REQUEST_CODE = 9304
    }

    /**
     * Calls completion with true on success and false on failure; the early returns skip it
     * entirely, so callers can't rely on it being called.
     */
    fun requestActivityTransitionUpdates(completion: ((success: Boolean) -> Unit)? = null) {

        // Activity recognition is a runtime permission from API 29 (Q). The != true check also
        // treats a null from with() as missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PermissionCheckUtils.with(context)?.setPermissionList(*PermissionCheckUtils.STEP_PERMISSIONS)?.hasPermissions() != true) {
                return
            }
        }

        // Without Play Services the client can't be used, so this returns, again without calling
        // completion.
        if (!CommonUtils.isGooglePlayServicesAvailable(context)) {
            return
        }

        val activities = mutableListOf<ActivityTransition>()

        // Builds the cross product: for example, 3 activity types × 2 transition types gives 6
        // ActivityTransition entries.
        for (activityType in DetectedActivityType.values()) {
            for (transitionType in DetectedTransitionType.values()) {
                activities.add(
                    ActivityTransition.Builder()
                        .setActivityTransition(transitionType.type)
                        .setActivityType(activityType.type)
                        .build()
                )
            }
        }

        val gmsActivityRecognitionClient = ActivityRecognition.getClient(context)

        val task = gmsActivityRecognitionClient.requestActivityTransitionUpdates(
            ActivityTransitionRequest(activities),
            pendingIntent
        )
        // The success and failure listeners are mutually exclusive, so completion fires once per
        // finished task.
        task.addOnSuccessListener {
            Dlog.d("ActivityTransitionManager", "requestActivityTransitionUpdates succeed status: ${task.isSuccessful}")
            completion?.invoke(true)
        }
        task.addOnFailureListener {
            Dlog.d("ActivityTransitionManager", "requestActivityTransitionUpdates failed status: ${task.isSuccessful} ${task.exception ?: ""}")
            completion?.invoke(false)
        }
    }

    fun removeActivityTransitionUpdates() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PermissionCheckUtils.with(context)?.setPermissionList(*PermissionCheckUtils.STEP_PERMISSIONS)?.hasPermissions() != true) {
                return
            }
        }

        val client = ActivityRecognition.getClient(context)

        val task = client.removeActivityTransitionUpdates(pendingIntent)
        task.addOnSuccessListener {
            Dlog.d("ActivityTransitionManager", "removeActivityTransitionUpdates status: ${task.isSuccessful}")
        }
        task.addOnFailureListener {
            Dlog.d("ActivityTransitionManager", "removeActivityTransitionUpdates status: ${task.isSuccessful}")
        }
    }

    /**
     * With FLAG_CANCEL_CURRENT, the first access cancels any matching existing PendingIntent and
     * makes a new one. FLAG_MUTABLE lets the system fill in the transition result extras.
     */
    private val pendingIntent by lazy {
        PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            Intent(context, DetectedActivityReceiver::class.java),
            PendingIntent.FLAG_CANCEL_CURRENT.or(PendingIntent.FLAG_MUTABLE)
        )
    }

}
