/*
 * Opens the pedometer settings as a signed-in user, taps the use button and follows what comes
 * next: the permission intro, the system permission request, the switch and preference, the
 * started or stopped service, and the recovery work. Whether the phone has a step counter decides
 * the path. With a step counter the flow reaches the permission request; without one, a
 * not-supported dialog ends it. Recovery work is looked up as unique work named after
 * RecoveryPedometerWork.
 */
package com.lornera.lornera_android.common.pedometer

import android.Manifest
import android.content.pm.PackageManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.common.pedometer.view.PedometerNotSupportDeviceDialog
import com.lornera.lornera_android.common.pedometer.view.PedometerPermissionIntroduceDialog
import com.lornera.lornera_android.common.pedometer.view.PedometerSettingsActivity
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.core.work.RecoveryPedometerWork
import com.lornera.lornera_android.databinding.DialogPedometerNotSupportBinding
import com.lornera.lornera_android.databinding.DialogPedometerPermissionIntroduceBinding
import com.lornera.lornera_android.utils.PreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Turning the pedometer on (after the activity permission is allowed) and off. */
@RunWith(RobolectricTestRunner::class)
class PedometerSettingsTest {

    private lateinit var server: StandInServer
    private val app get() = AppDriver.app
    /**
     * This is the preference PedometerKit sets at sign-in to hold the pedometer switch.
     */
    private val pedometerOn get() = PreferenceUtils.getBoolean(app, "usePedometerKey")
    /**
     * get() blocks until the work query returns.
     */
    private val recoveryWork get() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(RecoveryPedometerWork::class.java.name).get()

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun aParentAllowsActivityToTurnThePedometerOnAndTurnsItOff() {
        // Starts with the pedometer off and the permission denied, so the tap has to go through
        // the intro and the permission request.
        PedometerKit.user(server, 0, on = false, allowed = false)
        // A step counter must be present here; without one, the not-supported dialog would show
        // instead.
        PedometerKit.stepSensor()
        val screen = AppDriver.launch(PedometerSettingsActivity::class.java)
        screen.bind.usePedometerButton.performClick()
        val intro = DialogPedometerPermissionIntroduceBinding.bind(AppDriver.awaitDialog<PedometerPermissionIntroduceDialog>(screen)!!.requireView())
        assertEquals("매일 만보기\uD83D\uDC5F로\n현금같은 크레딧 받기⭐\uFE0F", intro.titleView.text.toString())
        intro.pedometerPermissionIntroduceConfirmView.performClick()

        // the system asks; the user allows
        val ask = AppDriver.follow(screen)!!
        // This is the last permission request made by that activity. Its code and permissions are
        // passed back unchanged below.
        val request = shadowOf(ask).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), request.requestedPermissions.toList())
        // The shadow grants the permission before the result is delivered, so any later permission
        // check agrees with the result.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppDriver.idleUntil { screen.bind.usePedometerSwitch.isChecked }
        assertTrue(screen.bind.usePedometerSwitch.isChecked && pedometerOn)
        // Firebase may start its own services too: the pedometer's is among those started.
        assertTrue(PedometerService::class.java.name in generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className })
        // Turning the pedometer on enqueues the recovery work once.
        assertEquals(WorkInfo.State.ENQUEUED, recoveryWork.single().state)

        // A second tap turns the pedometer off with no dialog: switch and preference go false, the
        // service is stopped and the work is cancelled.
        screen.bind.usePedometerButton.performClick()
        assertFalse(screen.bind.usePedometerSwitch.isChecked || pedometerOn)
        assertEquals(PedometerService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        assertEquals(WorkInfo.State.CANCELLED, recoveryWork.single().state)
    }

    @Test
    fun aPhoneWithoutAStepSensorCannotTurnItOn() {
        // stepSensor is not called here, so the phone has no step counter.
        PedometerKit.user(server, 1, on = false)
        val screen = AppDriver.launch(PedometerSettingsActivity::class.java)
        screen.bind.usePedometerButton.performClick()
        val notSupported = DialogPedometerNotSupportBinding.bind(AppDriver.awaitDialog<PedometerNotSupportDeviceDialog>(screen)!!.requireView())
        assertEquals("만보기를 사용할 수 없는 기기예요", notSupported.titleView.text.toString())
        assertFalse(screen.bind.usePedometerSwitch.isChecked || pedometerOn)
        // Nothing was enqueued, so the unique-work list is empty.
        assertTrue(recoveryWork.isEmpty())
    }
}
