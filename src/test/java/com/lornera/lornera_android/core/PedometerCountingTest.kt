/*
 * Drives the pedometer's counting path under Robolectric. PedometerService listens to a shadow
 * step-counter sensor, writes into StepDatabase and uploads to the server. BootReceiver decides on
 * boot whether to start the service, enqueue RecoveryPedometerWork or turn the pedometer off.
 * Because StepDatabase is a shared instance, setup empties its tables on another thread before
 * each test. pedometerUser sets the sign-in, user index, pedometer switch and permission, which
 * the tests then change one at a time.
 */
package com.lornera.lornera_android.core

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.app.NotificationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.core.receiver.BootReceiver
import com.lornera.lornera_android.core.room.StepDatabase
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.core.work.RecoveryPedometerWork
import com.lornera.lornera_android.startProviders
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import standin.server.StandInServer

/** The pedometer's counting side: the pedometer service counts steps into StepDatabase; boot and the worker bring it back. */
@RunWith(RobolectricTestRunner::class)
class PedometerCountingTest {

    private lateinit var server: StandInServer
    private val app get() = AppDriver.app
    private val today get() = DateUtils.getDate(System.currentTimeMillis(), "-")
    /**
     * The unique work is named after the worker class, and get() blocks on the returned future.
     */
    private val recoveryWork get() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RecoveryPedometerWork::class.java.name).get()

    @Before
    fun start() {
        server = StandInServer.startForApp()
        AppDriver.startProviders()
        // The database outlives a test (a static instance): each test starts from empty tables.
        kotlin.concurrent.thread { StepDatabase.getInstance(app).clearAllTables() }.join()
    }

    @After
    fun stop() = server.close()

    /** A signed-in parent who turned the pedometer on and allowed activity recognition. */
    private fun pedometerUser(): Int {
        val user = AppDriver.signIn(server, 0)
        PreferenceUtils.putInt(app, "userIdx", user.idx)
        PreferenceUtils.putBoolean(app, "usePedometerKey", true)
        // Granted in the shadow app so that the permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        return user.idx
    }

    /**
     * Reads and removes every queued service start, so each call sees only the starts since the
     * last one.
     */
    private fun startedServices() = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()

    @Test
    fun theServiceCountsTheSensorsStepsIntoTheDatabaseAndUploadsThem() {
        val userIdx = pedometerUser()
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // Added to the shadow sensor manager so the service finds a step counter to register with.
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { sensors.addSensor(it) }
        // Created and then given a start command, as the system would start it.
        val service = Robolectric.buildService(PedometerService::class.java).create().startCommand(0, 1).get()
        // The events below are sent only once the service has registered as a listener.
        AppDriver.idleUntil { sensors.hasListener(service) }
        // the first value is the sensor's baseline; the steps after it are counted
        for (value in listOf(5200, 5500)) sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(value.toFloat())).build())
        val steps = StepDatabase.getInstance(app).stepDao()
        // 5200 sets the baseline, and 5500 then counts 5500 − 5200 = 300 steps.
        AppDriver.idleUntil { service.getStepCount() == 300 }
        // The same 300 is stored under today's date for type 0 and this user.
        assertEquals(300, runBlocking { steps.findByDate(today, 0, userIdx) }?.step)
        // the day's rewards are kept beside the steps
        AppDriver.idleUntil { runBlocking { StepDatabase.getInstance(app).rewardCategoryDao().findByRewardIdx(3) } != null }

        // The upload is triggered directly; the server records it per user as date to steps.
        service.updateStepAndReward()
        AppDriver.idleUntil { server.state.steps[userIdx] != null }
        // Today's 300 is the only entry uploaded.
        assertEquals(mapOf(today to 300), server.state.steps[userIdx])
    }

    @Test
    fun bootRestartsThePedometerAndItsRecoveryWorkWhichAsksForTheRecoveryPush() {
        pedometerUser()
        // onReceive is called directly with the boot action.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertTrue(PedometerService::class.java.name in startedServices())
        // Exactly one unique work entry exists, and it is enqueued.
        assertEquals(WorkInfo.State.ENQUEUED, recoveryWork.single().state)
        // the worker finds no running service and asks the server for the recovery push
        AppDriver.idleUntil { server.state.pushesToSelf.isNotEmpty() }
        // The requested push carries RECOVERY_PEDOMETER's push code.
        assertEquals(listOf(LinksType.RECOVERY_PEDOMETER.pushCode), server.state.pushesToSelf)

        // signed out: boot stops the work and starts nothing
        PreferenceUtils.putBoolean(app, "userLoginStatus", false)
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertFalse(PedometerService::class.java.name in startedServices())
        // The same single entry is now cancelled, rather than a second one added.
        assertEquals(WorkInfo.State.CANCELLED, recoveryWork.single().state)
    }

    @Test
    fun aStartWithThePedometerOffLeavesNoStepCountInTheTray() {
        pedometerUser()
        // The switch is turned off after setup.
        PreferenceUtils.putBoolean(app, "usePedometerKey", false)
        // The service is started anyway.
        Robolectric.buildService(PedometerService::class.java).create().startCommand(0, 1)
        val notices = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Nothing is posted under notification id 3.
        assertEquals(null, notices.getNotification(3))
    }

    @Test
    fun withoutTheActivityPermissionBootTurnsThePedometerOffAndAsksForIt() {
        pedometerUser()
        // Denied after pedometerUser granted it.
        shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // Boot turns the switch off, posts the permission request under id 5, and does not start
        // the service.
        assertFalse(PreferenceUtils.getBoolean(app, "usePedometerKey"))
        val notices = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals("만보기를 쓰기 위해서 [신체 활동]권한을 허용해 주세요.", notices.getNotification(5)?.extras?.getString("android.text"))
        assertFalse(PedometerService::class.java.name in startedServices())
    }
}
