/*
 * Schedules and cancels periodic WorkManager jobs keyed by the worker class name, so there is one
 * unique job per worker type.
 */
package com.lornera.lornera_android.utils

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class WorkManagerUtils(
    val context: Context
) {
    inline fun <reified T: ListenableWorker> enqueueUniquePeriodicWork(
        repeatInterval: Long,
        repeatIntervalTimeUnit: TimeUnit
    ) {
        val periodicWorkRequest = PeriodicWorkRequestBuilder<T>(
            repeatInterval,
            repeatIntervalTimeUnit
        ).build()
        // CANCEL_AND_REENQUEUE replaces any existing job with the same name using the new
        // interval.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            T::class.java.name,
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            periodicWorkRequest
        )
    }

    inline fun <reified T: ListenableWorker> cancelUniqueWork() {
        // Uses the same class-name key as enqueueUniquePeriodicWork, so it cancels the job that
        // method scheduled.
        WorkManager.getInstance(context).cancelUniqueWork(
            T::class.java.name
        )
    }
}
