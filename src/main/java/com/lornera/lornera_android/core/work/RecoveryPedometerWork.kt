/*
 * Background job that asks the server to send a recovery-pedometer push, but only when the
 * pedometer service is not running. Checks run in a fixed order: is the service running, is there
 * a stored user token, is the login flag set, and is the pedometer preference on. If the token,
 * login or preference check fails, the job cancels its own unique work so it stops repeating. Only
 * when every check passes does it set up the network with the token and send the push; every path,
 * including exceptions, reports success.
 */
package com.lornera.lornera_android.core.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.WorkManagerUtils

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 안드로이드 보강된 백그라운드에서의 작업지원
// 주기적으로 서버에 명령을 보냄
class RecoveryPedometerWork(
    val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    companion object {
        /**
         * Together with TIME_UNIT this gives 15 minutes, which equals WorkManager's minimum
         * interval for periodic work.
         */
        const val REPEAT_INTERVAL = 15L
        val TIME_UNIT = TimeUnit.MINUTES
    }

    private val workManager by lazy { WorkManagerUtils(context) }

    private fun getUserToken(): String {
        return PreferenceUtils.getString(context, "userToken", "") ?: ""
    }

    private fun isLoginUser(): Boolean {
        return PreferenceUtils.getBoolean(context, "userLoginStatus")
    }

    private fun getUsePedometer(): Boolean {
        return PreferenceUtils.getBoolean(context, "usePedometerKey")
    }

    override suspend fun doWork(): Result {
        // All checks and the network call run on the Main dispatcher.
        return withContext(Dispatchers.Main) {
            try {
                // A running service needs no recovery, so the work stays scheduled and simply ends
                // this run.
                if(CommonUtils.isServiceRunning(context, PedometerService::class.java)) return@withContext Result.success()
                if(getUserToken().isEmpty()) {
                    // Cancelling by the class name only stops work that was enqueued under that
                    // unique name.
                    WorkManager.getInstance(workManager.context).cancelUniqueWork(RecoveryPedometerWork::class.java.name)
                    return@withContext Result.success()
                }
                if(!isLoginUser()) {
                    WorkManager.getInstance(workManager.context).cancelUniqueWork(RecoveryPedometerWork::class.java.name)
                    return@withContext Result.success()
                }
                if(!getUsePedometer()) {
                    WorkManager.getInstance(workManager.context).cancelUniqueWork(RecoveryPedometerWork::class.java.name)
                    return@withContext Result.success()
                }
                // The network layer is set up with the stored token before the push request is
                // made.
                Network.initRetrofit(getUserToken())
                val pushType = LinksType.RECOVERY_PEDOMETER
                NetworkRepository.pushSendMe(pushType.pushCode)
            } catch (e: Exception) {
                // Errors are swallowed and reported as success, so WorkManager does not retry this
                // run.
                return@withContext Result.success()
            }
            return@withContext Result.success()
        }
    }
}
