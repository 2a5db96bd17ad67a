/*
 * Runs a foreground step-counting service. It reads the hardware step counter, or the step
 * detector when there is no counter, and turns each reading into a step difference. Each
 * difference is written to a local Room database for the logged-in user, and today's total goes to
 * LiveData, a listener and the persistent notification. onStartCommand must run first: it checks
 * preferences and permission, loads the user and today's count, and only then registers the
 * date/screen receiver and the sensors. The last raw counter value and the boot count are kept in
 * preferences, so a restart on the same day and boot resumes from the stored value. Bound clients
 * call updateStepAndReward and takeRewardPoint to upload unsent step details from the last 30 days
 * and to sync or claim rewards; three Job fields and isStepUpdatePending keep these network jobs
 * from overlapping.
 */
package com.lornera.lornera_android.core.service

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.model.PedometerAddStepModel
import com.lornera.lornera_android.core.model.PedometerRewardModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.room.StepDatabase
import com.lornera.lornera_android.core.room.entity.Step
import com.lornera.lornera_android.core.room.entity.User
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.Dlog
import com.lornera.lornera_android.utils.GsonUtils
import com.lornera.lornera_android.utils.NotificationUtils
import com.lornera.lornera_android.utils.PedometerPreferenceUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.PreferenceUtils

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.jetbrains.anko.intentFor

/*
 * Pending Request Code
 * 901 : 걸음수 권한 처리 관련
 * 902 : 걸음수 보상 관련
 */
class PedometerService : LifecycleService(), SensorEventListener {
    /**
     * The two derived codes come out as 901 and 902. They keep the permission and reward
     * PendingIntents apart, so FLAG_CANCEL_CURRENT in sendAlarmNotification replaces only the
     * intent with the same code.
     */
    companion object {
        const val PENDING_REQUEST_CODE = 900
        const val PERMISSION_NOT_GRANTED_PENDING_REQUEST_CODE =
            PENDING_REQUEST_CODE + 1 // 걸음수 권한 처리 관련 Pending Request Code
        const val REWARD_PENDING_REQUEST_CODE =
            PERMISSION_NOT_GRANTED_PENDING_REQUEST_CODE + 1 // 걸음수 보상 관련 Pending Request Code

        /**
         * Values passed to updateStepAndReward's completion: IS_STARTED when the job begins,
         * END_SYNC after both works finish, and IS_PENDING when another job is running and nothing
         * was started.
         */
        const val IS_STARTED = 0
        const val END_SYNC = 1
        const val IS_PENDING = 2

        const val BIND_CONNECTED = 0
        const val BIND_DISCONNECTED = 1

        /**
         * From Android O on, the service is started as a foreground service, and onStartCommand
         * then calls startForeground. Any exception from the start call is swallowed, so the
         * caller is not told when the service did not start.
         */
        fun startService(
            context: Context
        ) {
            val serviceIntent = context.intentFor<PedometerService>()

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent)
                } else {
                    context.startService(serviceIntent)
                }
            } catch (_: Exception) {
            }
        }

        /**
         * BIND_AUTO_CREATE creates the service if needed, but binding alone does not call
         * onStartCommand, so the sensors are registered only after startService has also run.
         * Returns bindService's own result.
         */
        fun bindService(
            context: Context,
            serviceConnection: ServiceConnection
        ): Boolean {
            return context.bindService(
                Intent(
                    context,
                    PedometerService::class.java
                ),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
        }

        fun unbindService(
            context: Context,
            serviceConnection: ServiceConnection
        ) {
            context.unbindService(serviceConnection)
        }
    }

    /**
     * Returned from onBind; getService hands the bound client this service instance directly,
     * which lets it call updateStepAndReward, takeRewardPoint and the listener setters.
     */
    inner class PedometerServiceInterface : Binder() {
        fun getService(): PedometerService {
            return this@PedometerService
        }
    }

    /**
     * These four properties re-read preferences on every access, so the checks in onStartCommand
     * see the current settings; -1 for userType or uidx means no user.
     */
    private val usePedometer: Boolean
        get() = PreferenceUtils.getBoolean(this, "usePedometerKey")

    private val isLoginUser: Boolean
        get() = PreferenceUtils.getBoolean(this, "userLoginStatus")

    private val userType: Int
        get() = PreferenceUtils.getInt(this, "userType")

    private val uidx: Int
        get() = PreferenceUtils.getInt(this, "userIdx")

    private val binder by lazy {
        PedometerServiceInterface()
    }

    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(this)
    }

    private val sensorManager: SensorManager by lazy {
        getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    private val powerManager: PowerManager by lazy {
        getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    /**
     * Runs the delayed notification redraws from notifyStepCount on the main thread.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Receives every total that notifyStepCount accepts; it is cleared on task removal and on
     * destroy.
     */
    private var listener: ((Int) -> Unit)? = null

    // Today's step count for the screens bound to this service (the sitter menu observes it).
    val stepCountLiveData = MutableLiveData<Int>()
    /**
     * Called only when ACTION_DATE_CHANGED resets the count to zero.
     */
    private var refreshListener: (() -> Unit)? = null

    /**
     * Today's total as last returned by the database; it is reset to 0 on a date change and read
     * by getStepCount and by the screen-on refresh.
     */
    internal val stepCount: AtomicInteger = AtomicInteger(0)

    private var infoReceiver: BroadcastReceiver? = null
    private var userInfo: User? = null

    /**
     * Together these drop a lower total on the same date; the initial -1 lets the first value
     * through.
     */
    private var lastNotifyStepCount: Int = -1
    private var lastNotifyDate: String = ""

    /**
     * A job counts as busy only while isActive; null or finished means another job may start.
     */
    private var pushRewardCoroutineScope: Job? = null
    private var updateStepAndSyncRewardCoroutineScope: Job? = null
    private var takeRewardCoroutineScope: Job? = null

    /**
     * Flipped once by the first counter event, so the reboot restore in onSensorChanged runs once
     * per service instance.
     */
    private val initSensorValue: AtomicBoolean = AtomicBoolean(false)
    /**
     * Also shared with takeRewardPoint, so only one step-detail upload runs at a time.
     */
    private val isStepUpdatePending: AtomicBoolean =
        AtomicBoolean(false) // stepDetail이 업데이트 중 일경우 true
    /**
     * Date of the last reward sync that a step triggered. It starts empty, so the first saved step
     * after start, and then the first of each new day, runs syncPedometerRewardWork.
     */
    private val lastUpdateRewardsDate: AtomicReference<String> = AtomicReference("")

    /**
     * Sum of counter differences whose database write failed. The next counter event subtracts it
     * from the baseline so those steps are written again.
     */
    private val failedSensorValue: AtomicInteger = AtomicInteger(0)
    /**
     * Last raw counter value handled; it is the baseline for the next counter event.
     */
    private var previousSensorValue: Int = 0

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        super.onStartCommand(
            intent,
            flags,
            startId
        )
        // startForeground is called before any early return, since a service started with
        // startForegroundService must enter the foreground promptly. If that fails, the service
        // stops and asks not to be restarted.
        try {
            val notification = NotificationUtils.getPedometerNotificationBuilder(
                this,
                getString(R.string.pedometer_channel_id),
                stepCount.get()
            )

            // Android 14 and later need the foreground type here. Id 3 is the same id
            // notifyStepCount uses, so its updates replace this notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(
                    3,
                    notification.build(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH
                )
            } else {
                startForeground(
                    3,
                    notification.build()
                )
            }
        } catch (e: Exception) {
            stopSelf()

            return Service.START_NOT_STICKY
        }

        // Pedometer off or user logged out: remove the notification and stop; START_NOT_STICKY
        // keeps the system from recreating the service.
        if (!usePedometer || !isLoginUser) {
            stopForegroundService()

            return Service.START_NOT_STICKY
        }

        if (userType == -1 || uidx == -1) {
            stopForegroundService()

            return Service.START_NOT_STICKY
        }


        // The activity permission check applies only from Q on. When it fails or cannot be made,
        // notification id 5 links to the pedometer screen and the service stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val hasPermission = PermissionCheckUtils.with(this)
                ?.setPermissionList(*PermissionCheckUtils.STEP_PERMISSIONS)?.hasPermissions()
            if (hasPermission == null || !hasPermission) {
                sendAlarmNotification(
                    5,
                    PERMISSION_NOT_GRANTED_PENDING_REQUEST_CODE,
                    "만보기",
                    "만보기를 쓰기 위해서 [신체 활동]권한을 허용해 주세요."
                )
                stopForegroundService()

                return Service.START_NOT_STICKY
            }
        }

        // Order matters: userInfo is loaded before today's total is read and before the sensors
        // are registered, so that onChangedStep has a user to write for.
        lifecycleScope.launch {
            updateUserInfo(
                userType,
                uidx
            ).also {
                userInfo = it
            }

            // Today's stored total, so the display resumes where it was after a restart instead of
            // starting at zero.
            val currentStepCount = getCurrentStepCount(userInfo!!.id)

            stepCount.set(currentStepCount)
            notifyStepCount(currentStepCount)

            initBroadcastReceiver()
            startStepCounter()
        }

        // START_STICKY lets the system recreate the service after it is killed, which runs these
        // checks again.
        return Service.START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)

        return binder
    }

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int
    ) {
    }

    /**
     * Each sensor event is turned into a previous/current pair for onChangedStep; a missing value
     * is read as 0, and the float value is cut to an Int.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            val eventValue = event.values.getOrNull(0) ?: 0f
            val step = eventValue.toInt()

            when (event.sensor.type) {
                // The detector reports single steps, so each event with value 1 is sent as the
                // pair 0 to 1, a difference of one. Nothing is stored in preferences for it.
                Sensor.TYPE_STEP_DETECTOR -> {
                    val isStepDetector = (eventValue == 1f)

                    if (isStepDetector) {
                        onChangedStep(
                            0,
                            1,
                            Sensor.TYPE_STEP_DETECTOR
                        )
                    }
                }

                // The counter is cumulative since boot, so the step difference is the current
                // value minus a baseline.
                Sensor.TYPE_STEP_COUNTER -> {
                    // Only on the first counter event, getRestoreStepCount runs before the boot
                    // count is saved, so it compares against the boot count saved by the previous
                    // run.
                    val restoredStepCount = if (initSensorValue.compareAndSet(
                            false,
                            true
                        )
                    ) {
                        getRestoreStepCount(step).also {
                            PedometerPreferenceUtils.putInt(
                                this,
                                "pedometerSensorDeviceBootCountKey",
                                getBootCount()
                            )
                        }.let {
                            // 재부팅 복구 판단로직
                            if (step <= it) {
                                // A stored value above the current counter means the counter was
                                // reset, so the baseline becomes the current value and the
                                // difference is 0. Example: stored 5000, counter 120 gives
                                // baseline 120.
                                return@let step
                            } else {
                                // Stored value below the counter: the steps taken since it was
                                // stored are counted. Example: stored 4800, counter 5000 gives a
                                // difference of 200.
                                return@let it
                            }
                        }
                    } else {
                        // After the first event, the baseline is the raw value from the previous
                        // event.
                        previousSensorValue
                    }

                    // Failed differences are taken once and cleared. Example: baseline 1000,
                    // failed 30, counter 1010 gives 1010 - 970 = 40, so the 30 are retried.
                    val failedStep = failedSensorValue.getAndSet(0)

                    onChangedStep(
                        if (failedStep > 0) restoredStepCount - failedStep else restoredStepCount,
                        step,
                        Sensor.TYPE_STEP_COUNTER
                    )
                }
            }
        }
    }

    /**
     * Computes the difference, stores the raw counter, writes the difference to the database, then
     * updates the total, a possible reward sync and the reward notification.
     */
    private fun onChangedStep(
        previousStep: Int,
        currentStep: Int,
        sensorType: Int
    ) {
        val diffStep = currentStep - previousStep

        // A negative difference is dropped, while a difference of 0 still goes on to be written.
        if (diffStep < 0) {
            return
        }
        val insertTimeMils = System.currentTimeMillis()

        // The raw value and time are stored before the asynchronous database write, so a later
        // restart can restore from them. The baseline moves forward even if the write fails;
        // recoveryStepSensor makes up for that.
        if (sensorType == Sensor.TYPE_STEP_COUNTER) {
            previousSensorValue = currentStep
            storeStep(
                currentStep,
                insertTimeMils
            )
        }

        // Only counter differences are kept for retry; a failed detector step is not retried.
        fun recoveryStepSensor() {
            if (sensorType != Sensor.TYPE_STEP_COUNTER) {
                return
            }

            failedSensorValue.addAndGet(diffStep)
        }

        lifecycleScope.launch {
            val insertedStep = updateStep(
                insertTimeMils,
                diffStep,
                userInfo
            )

            // A null result covers no user, no database and a DAO exception.
            if (insertedStep == null) {
                recoveryStepSensor()

                return@launch
            }

            // The total comes from the database row, not from a sum kept in memory.
            stepCount.set(insertedStep.step)
            notifyStepCount(insertedStep.step)

            // A step triggers a reward sync only when no updateStepAndReward job is running. While
            // one runs, the date is not recorded, so a later step retries.
            if (updateStepAndSyncRewardCoroutineScope == null || updateStepAndSyncRewardCoroutineScope?.isActive == false) {
                val insertRewardDate = DateUtils.getDate(
                    insertTimeMils,
                    "-"
                )

                val lastUpdateDate = lastUpdateRewardsDate.getAndSet(insertRewardDate)

                if (lastUpdateDate != insertRewardDate) {
                    // This runs inside the same coroutine, so pushRewardNotification waits until
                    // the sync finishes.
                    syncPedometerRewardWork(insertTimeMils)
                }
            }

            pushRewardNotification(insertedStep)
        }
    }

    /**
     * The UI task is gone, so its callbacks are dropped; counting goes on.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        listener = null
        refreshListener = null

        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        clearService()

        super.onDestroy()
    }

    /**
     * Passing true also removes the notification when leaving the foreground.
     */
    private fun stopForegroundService() {
        // true removes the notification when leaving the foreground.
        stopForeground(true)
        stopSelf()
    }

    /**
     * Returns the stored raw counter value only when it was stored today and under the current
     * boot count. Otherwise it returns the sensor value, which makes the first difference 0. Below
     * Android N the boot count cannot be read, so the sensor value is always returned.
     */
    private fun getRestoreStepCount(sensorValue: Int): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return sensorValue
        }

        val storeDate = PedometerPreferenceUtils.getString(
            this,
            "pedometerSensorDeviceDateKey",
            ""
        ) ?: ""

        // Nothing has been stored yet.
        if (storeDate.isEmpty()) {
            return sensorValue
        }

        val currentBootCount = getBootCount()
        val insertDate = DateUtils.getDate(
            storeDate,
            "-"
        )
        val currentDate = DateUtils.getDate(
            System.currentTimeMillis(),
            "-"
        )

        // Example: a value stored yesterday, or before a reboot, is not used, so steps taken after
        // it was stored are not added to today.
        if (insertDate != currentDate || !PedometerPreferenceUtils.existsKey(
                this,
                "pedometerSensorDeviceBootCountKey"
            ) || PedometerPreferenceUtils.getInt(
                this,
                "pedometerSensorDeviceBootCountKey",
                0
            ) != currentBootCount
        ) {
            return sensorValue
        }

        // The sensor value is the default when the step key is missing.
        return PedometerPreferenceUtils.getInt(
            this,
            "pedometerSensorDeviceStepCountKey",
            sensorValue
        )
    }

    /**
     * A failed unregister is ignored, and the reference is cleared in finally either way.
     */
    private fun clearService() {
        listener = null
        refreshListener = null

        try {
            infoReceiver?.let {
                unregisterReceiver(it)
            }
        } catch (_: Exception) {
        } finally {
            infoReceiver = null
        }

        try {
            sensorManager.unregisterListener(this)
        } catch (_: Exception) {
        }
    }

    /**
     * Unregisters first so that repeated start commands do not register twice. The counter is
     * preferred, and the detector is registered only when there is no counter.
     */
    private fun startStepCounter() {
        try {
            sensorManager.unregisterListener(this)
        } catch (_: Exception) {
        }

        val pedometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)

        if (pedometerSensor != null) {
            sensorManager.registerListener(
                this,
                pedometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        } else {
            sensorManager.registerListener(
                this,
                detectorSensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * Sends an accepted total to LiveData (postValue works from any thread), to the listener and,
     * if the screen is on, to the notification. Example: on the same date, with 500 last shown,
     * 480 is ignored.
     */
    internal fun notifyStepCount(
        stepCount: Int
    ) {
        val currentDate = DateUtils.getDate(
            System.currentTimeMillis(),
            "-"
        )

        // 날짜가 동일한 경우 이전 알림 카운트보다 작으면 무시
        if (currentDate == lastNotifyDate && lastNotifyStepCount > stepCount) {
            return
        }

        try {
            stepCountLiveData.postValue(stepCount)
            listener?.invoke(stepCount)

            // While the screen is off the notification is not redrawn; the screen-on broadcast
            // redraws it with the current total. The redraw is posted 200 ms later on the main
            // handler.
            if (powerManager.isInteractive) {
                handler.postDelayed({
                    try {
                        val notification = NotificationUtils.getPedometerNotificationBuilder(
                            this,
                            getString(R.string.pedometer_channel_id),
                            stepCount
                        )
                        notificationManager.notify(
                            3,
                            notification.build()
                        )
                    } catch (_: Exception) {
                    }
                }, 200)
            }
        } catch (_: Exception) {
        } finally {
            // The date and total are recorded in finally, even if an update threw.
            lastNotifyDate = currentDate
            lastNotifyStepCount = stepCount
        }
    }

    /**
     * Returns the updated day row from updateAndInsertStep, or null when there is no user or
     * database or the DAO throws; onChangedStep treats null as a failed write.
     */
    private suspend fun updateStep(
        timeMils: Long,
        diffStep: Int,
        userInfo: User?
    ): Step? {
        return if (userInfo == null) {
            null
        } else {
            StepDatabase.getInstance(this)?.stepDao()?.let {
                try {
                    it.updateAndInsertStep(
                        timeMils,
                        diffStep,
                        userInfo.id
                    )
                } catch (e: Exception) {
                    Dlog.e(
                        this::class.java.name,
                        e.toString()
                    )
                    null
                }
            }
        }
    }

    /**
     * Runs only if pedometer notifications are enabled and neither a sync job nor an earlier push
     * job is running.
     */
    private suspend fun pushRewardNotification(
        insertedStep: Step
    ) {
        val isEnable = PreferenceUtils.getBoolean(
            this,
            "NOTIFICATION_PEDOMETER"
        )

        if (!isEnable) {
            return
        }

        if (updateStepAndSyncRewardCoroutineScope != null && updateStepAndSyncRewardCoroutineScope?.isActive == true) {
            return
        }

        if (pushRewardCoroutineScope != null && pushRewardCoroutineScope?.isActive == true) {
            return
        }

        pushRewardCoroutineScope = lifecycleScope.launch {
            // Reads the histories for this day row at the current total and picks the one with the
            // largest stepAmount. The others get the same dao.update that the chosen one gets
            // after a successful send, so one notification is sent per pass.
            val dao = StepDatabase.getInstance(this@PedometerService)?.rewardHistoryDao() ?: return@launch
            val histories = dao.getHistoriesAndCategory(insertedStep.id, insertedStep.step)
            val history = histories.maxByOrNull { it.stepAmount } ?: return@launch

            val ids = histories.filter { it.historyId != history.historyId }.map { it.historyId }

            if (ids.isNotEmpty()) {
                dao.update(*ids.toLongArray())
            }

            // A stepAmount of 10000 or more picks the first message form.
            val message = if (history.stepAmount >= 10000) {
                "\uD83E\uDD3C\u200D\u2640\uFE0F어메이징\u00A0${history.stepAmount}보 달성!\uD83E\uDD3C\u200D\u2640\uFE0F 눌러서 ${history.reward}원 받으러 가요! \uD83D\uDC63"
            } else {
                "\uD83C\uDF89축 ${history.stepAmount}보 달성!\uD83C\uDF89 눌러서 ${history.reward}원 받으러 가요! \uD83D\uDC63"

            }

            // Uses notification id 6 and the reward request code, so it opens the pedometer
            // screen.
            val isSent = sendAlarmNotification(
                6,
                REWARD_PENDING_REQUEST_CODE,
                "만보기",
                message
            )

            // The chosen history is marked only when the send succeeded, so a failed send can be
            // retried on a later step.
            if (isSent) {
                dao.update(history.historyId)
            }
        }
    }

    /**
     * Returns null when there is no database; onStartCommand stores the result in userInfo.
     */
    private suspend fun updateUserInfo(
        userType: Int,
        userIdx: Int
    ): User? {
        return StepDatabase.getInstance(this)?.userDao()?.let { userDao ->
            userDao.updateAndInsertUser(
                userType,
                userIdx
            )
        }
    }

    /**
     * Returns today's stored total for the user, or 0 when there is no row or database.
     */
    private suspend fun getCurrentStepCount(
        userId: Long
    ): Int {
        val currentDate = DateUtils.getDate(
            System.currentTimeMillis(),
            "-"
        )
        return StepDatabase.getInstance(this)?.stepDao()?.let {
            it.findByDate(
                currentDate,
                userId
            )
        }?.step ?: 0
    }

    /**
     * Uploads step details from the last 30 days and then marks them. It returns early when the
     * user is logged out, the pedometer is off or the user ids are -1.
     */
    internal suspend fun savePedometerStepWork(
        timeMils: Long
    ) {
        val userStatus = PreferenceUtils.getBoolean(
            this,
            "userLoginStatus"
        )

        val enabledPedometer = PreferenceUtils.getBoolean(
            this,
            "usePedometerKey"
        )

        if (!userStatus || !enabledPedometer) {
            return
        }

        val userIdx = PreferenceUtils.getInt(
            this,
            "userIdx"
        )

        val userType = PreferenceUtils.getInt(
            this,
            "userType"
        )

        if (userIdx == -1 || userType == -1) {
            return
        }

        // If an upload, possibly the one in takeRewardPoint, is already running, this returns at
        // once; each return below resets the flag.
        if (!isStepUpdatePending.compareAndSet(
                false,
                true
            )
        ) {
            return
        }

        val dao = StepDatabase.getInstance(this)?.stepDetailDao()
        // The cutoff is midnight of timeMils' day minus 30 days, formatted as a date-time string.
        val currentDate = DateUtils.getTimeStampFromDate(DateUtils.getMidNightDate(timeMils))
        val targetSteps =
            dao?.getUpdateTargetSteps(
                userType,
            userIdx,
            DateUtils.getDateAndTime(currentDate - TimeUnit.DAYS.toMillis(30))
        )

        if (dao == null || targetSteps.isNullOrEmpty()) {
            isStepUpdatePending.set(false)

            return
        }

        val adds = targetSteps.map {
            PedometerAddStepModel(
                it.date,
                it.step,
                it.createdAt
            )
        }

        val param = GsonUtils().getJsonString(adds) ?: ""
        val response = NetworkRepository.updatePedometerSteps(param)

        // A non-zero resCode leaves the details unmarked, so the same details are sent next time.
        if (response.resCode != 0) {
            isStepUpdatePending.set(false)

            return
        }

        // Grouped per day row, the highest detail id of each group is passed to dao.update.
        // Example: ids 11, 12 and 15 under stepId 3 give update(3, 15).
        val stepIds = targetSteps.groupBy { it.stepId }

        stepIds.forEach { stepId ->
            val maxId = stepId.value.maxOf { it.id }

            dao.update(
                stepId.key,
                maxId
            )
        }

        isStepUpdatePending.set(false)
    }

    /**
     * Fetches the reward list for the date of timeMils and saves each entry as a category and, if
     * enabled, a history row. It needs the login, pedometer and user checks plus a stored token.
     */
    internal suspend fun syncPedometerRewardWork(
        timeMils: Long
    ) {
        val userStatus = PreferenceUtils.getBoolean(
            this,
            "userLoginStatus"
        )

        val enabledPedometer = PreferenceUtils.getBoolean(
            this,
            "usePedometerKey"
        )

        if (!userStatus || !enabledPedometer) {
            return
        }

        val userIdx = PreferenceUtils.getInt(
            this,
            "userIdx"
        )

        val userType = PreferenceUtils.getInt(
            this,
            "userType"
        )

        if (userIdx == -1 || userType == -1) {
            return
        }

        val token = PreferenceUtils.getString(
            this,
            "userToken",
            null
        )

        if (token.isNullOrEmpty()) {
            return
        }

        // Retrofit is set up with the current token before any request.
        Network.initRetrofit(token)

        val currentDate = DateUtils.getDate(
            timeMils,
            "-"
        )

        // Without a local step row for that date, this returns before any network call.
        val step =
            StepDatabase.getInstance(this)?.stepDao()?.findByDate(
                currentDate,
                userType,
                userIdx
            ) ?: return

        // 최신 데이터 가져오는 동작이 필요함
        val response = NetworkRepository.getPedometerRewardInfo(currentDate)

        // Sorted by idx, so categories are saved in idx order.
        val rewardModels =
            response.data?.info?.sortedBy {
                it.idx
            }?.toTypedArray()

        if (rewardModels.isNullOrEmpty()) {
            return
        }

        val categoryDao = StepDatabase.getInstance(this)?.rewardCategoryDao()

        val historyDao = StepDatabase.getInstance(this)?.rewardHistoryDao()

        // Disabled categories get no history. Both history flags are true exactly when the model
        // has an accumIdx.
        rewardModels.forEach { rewardModel ->
            // save category
            categoryDao?.updateAndInsert(rewardModel)?.let { category ->
                if (!category.isEnabled) {
                    return@forEach
                }

                // save history
                historyDao?.updateAndInsert(
                    step.id,
                    category.id,
                    rewardModel.accumIdx != null,
                    rewardModel.accumIdx != null
                )
            }
        }

        // All idx values from this response are passed to updateStatusByIds.
        categoryDao?.updateStatusByIds(rewardModels.map { it.idx })
    }

    /**
     * Any previous receiver is replaced. A date change resets the total and calls refreshListener,
     * and screen-on re-sends the current total.
     */
    private fun initBroadcastReceiver() {
        try {
            infoReceiver?.let {
                unregisterReceiver(it)
            }
        } catch (_: Exception) {
        } finally {
            infoReceiver = null
        }

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_SCREEN_ON)
        }

        infoReceiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                when (intent.action) {
                    Intent.ACTION_DATE_CHANGED -> {
                        // Clearing the last count lets the 0 below pass even if the date string
                        // has not changed yet.
                        lastNotifyStepCount = -1

                        stepCount.set(0)
                        notifyStepCount(0)

                        refreshListener?.invoke()
                    }

                    Intent.ACTION_SCREEN_ON -> {
                        // 화면 켜졌을 때 처리
                        val stepCount = stepCount.get()
                        notifyStepCount(stepCount)
                    }
                }
            }
        }

        registerReceiver(
            infoReceiver,
            filter
        )
    }

    /**
     * Builds a PendingIntent that opens MainActivity with the pedometer action extra and
     * CLEAR_TOP. It returns whether sendGroupNotification reports success.
     */
    private fun sendAlarmNotification(
        notificationId: Int,
        pendingCode: Int,
        title: String,
        msg: String,
    ): Boolean {
        val intent = intentFor<MainActivity>(
            LinksType.REQUEST_ACTION.actionString to LinksType.PEDOMETER.actionString
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        val pIntent = PendingIntent.getActivity(
            this,
            pendingCode,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        return NotificationUtils.sendGroupNotification(
            this,
            notificationId,
            title,
            msg,
            pIntent
        )
    }

    /**
     * Saves the raw counter value and the time; getRestoreStepCount reads both back after a
     * restart.
     */
    private fun storeStep(
        step: Int,
        timeMils: Long
    ) {
        PedometerPreferenceUtils.putString(
            this,
            "pedometerSensorDeviceDateKey",
            DateUtils.getDateAndTime(timeMils)
        )
        PedometerPreferenceUtils.putInt(
            this,
            "pedometerSensorDeviceStepCountKey",
            step
        )
    }

    /**
     * Returns 0 below Android N or when the setting cannot be read.
     */
    private fun getBootCount(): Int {
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                0
            } else {
                Settings.Global.getInt(
                    contentResolver,
                    Settings.Global.BOOT_COUNT
                )
            }
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Refused with IS_PENDING while a reward claim or another sync runs. Both works use one
     * timestamp, so they cover the same date, and the callbacks run on lifecycleScope's main
     * dispatcher.
     */
    fun updateStepAndReward(
        completion: ((Int) -> Unit)? = null
    ) {
        if (takeRewardCoroutineScope != null && takeRewardCoroutineScope?.isActive == true) {
            completion?.invoke(IS_PENDING)

            return
        }

        if (updateStepAndSyncRewardCoroutineScope != null && updateStepAndSyncRewardCoroutineScope?.isActive == true) {
            completion?.invoke(IS_PENDING)

            return
        }

        val currentTimeMills = System.currentTimeMillis()

        updateStepAndSyncRewardCoroutineScope = lifecycleScope.launch {
            completion?.invoke(IS_STARTED)

            savePedometerStepWork(currentTimeMills)
            syncPedometerRewardWork(currentTimeMills)

            completion?.invoke(END_SYNC)
        }
    }

    /**
     * Answers (-1, null) while a job runs. Otherwise it uploads pending step details, then claims
     * the reward for today and passes on the server resCode and rewardInfo. It uses the passed
     * user ids, not the preferences.
     */
    fun takeRewardPoint(
        userType: Int,
        userIdx: Int,
        rewardInfo: PedometerRewardModel,
        function: ((Pair<Int, PedometerRewardModel?>) -> Unit)? = null
    ) {
        if (takeRewardCoroutineScope != null && takeRewardCoroutineScope?.isActive == true) {
            function?.invoke(Pair(-1, null))

            return
        }

        if (updateStepAndSyncRewardCoroutineScope != null && updateStepAndSyncRewardCoroutineScope?.isActive == true) {
            function?.invoke(Pair(-1, null))

            return
        }

        val currentTimeMills = System.currentTimeMillis()
        val currentDateString = DateUtils.getDate(
            currentTimeMills,
            "-"
        )
        val currentDate = DateUtils.getTimeStampFromDate(DateUtils.getMidNightDate(currentTimeMills))

        takeRewardCoroutineScope = lifecycleScope.launch {
            // This is the same flag as savePedometerStepWork uses, so the two uploads exclude each
            // other.
            if (!isStepUpdatePending.compareAndSet(
                    false,
                    true
                )
            ) {
                function?.invoke(Pair(-1, null))

                return@launch
            }

            // 보상받기 전 걸음수 동기화 작업 동시에 진행
            val dao = StepDatabase.getInstance(this@PedometerService)?.stepDetailDao()
            val targetSteps =
                dao?.getUpdateTargetSteps(
                    userType,
                    userIdx,
                    DateUtils.getDateAndTime(currentDate - TimeUnit.DAYS.toMillis(30))
                )

            if (targetSteps.isNullOrEmpty()) {
                // 만보기 업데이트 할 히스토리가 없는 경우 진행
            } else {
                val adds = targetSteps.map {
                    PedometerAddStepModel(
                        it.date,
                        it.step,
                        it.createdAt
                    )
                }

                val param = GsonUtils().getJsonString(adds) ?: ""
                val response = NetworkRepository.updatePedometerSteps(param)

                // A failed upload does not stop the claim; the details stay unmarked for the next
                // upload.
                if (response.resCode == 0) {
                    val stepIds = targetSteps.groupBy { it.stepId }

                    stepIds.forEach { stepId ->
                        val maxId = stepId.value.maxOf { it.id }

                        dao?.update(
                            stepId.key,
                            maxId
                        )
                    }
                }
            }

            // The claim is for today's date and this reward's idx.
            val response = NetworkRepository.takePedometerReward(
                currentDateString,
                rewardInfo.idx
            )

            function?.invoke(Pair(response.resCode, rewardInfo))

            // The flag is cleared only after the callback has run.
            isStepUpdatePending.set(false)
        }
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setRefreshListener(listener: () -> Unit) {
        this.refreshListener = listener
    }

    /**
     * Returns the in-memory total, not a database read.
     */
    fun getStepCount(): Int {
        return stepCount.get()
    }

    fun onChangeStepForTest(step: Int) {
    }
}
