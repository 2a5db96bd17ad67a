/*
 * Covers clocking in from CommuteRecordActivity and requesting a missed clock-in from
 * MissedClockInoutActivity. clockInAt seeds today's matched contract, optionally grants the
 * location permissions, gives the GPS provider a fix, then opens the screen and presses clock-in.
 * ShadowLocationServices, installed by the class's Config, hands that fix to the app's fused
 * location calls. The missed tests use yesterday's contract and the time picker dialog; the last
 * one also instruments the picker package so that it follows Robolectric's pinned clock.
 */
package com.lornera.lornera_android.sitter.commute_record

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.time_picker.view.TimePickerView
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.lastToast
import com.lornera.lornera_android.sitter.SitterKit.postRequest
import com.lornera.lornera_android.sitter.SitterKit.settled
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.commute_record.view.AllClockInoutActivity
import com.lornera.lornera_android.sitter.commute_record.view.CommuteRecordActivity
import com.lornera.lornera_android.sitter.commute_record.view.CommuteRecordTimePickerDialog
import com.lornera.lornera_android.sitter.commute_record.view.MissedClockInoutActivity
import com.lornera.lornera_android.utils.PermissionCheckUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.time.LocalDate

/** The sitter clocks in at the contract's place, or asks for the time of a missed one. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class CommuteRecordTest {

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    /** Today's contract, the device standing at (lat, lng), and the sitter tapping clock-in. */
    private fun clockInAt(lat: Double, lng: Double, granted: Boolean = true): Pair<Int, CommuteRecordActivity> {
        val parent = server.state.addUser(0, "박부모", "01099998888")
        val sitter = AppDriver.signIn(server, 1)
        val today = LocalDate.now()
        // The times are built from LocalDate.now(), so the contract always falls on the day the
        // test runs.
        val contract = postRequest(server, parent, "$today 09:00:00", "$today 13:00:00", sitter)["idx"] as Int
        // With granted false the permissions stay ungranted, so pressing clock-in leads to the
        // app's permission request instead.
        if (granted) shadowOf(AppDriver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The fix is set through Robolectric's LocationManager shadow, and ShadowLocationServices
        // reads the last GPS location from there.
        val locations = shadowOf(AppDriver.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; accuracy = 10f })

        val screen = AppDriver.launch(CommuteRecordActivity::class.java)
        settled(screen)
        click(screen, R.id.btn_clock_in)
        settled(screen)
        // The contract's idx is returned with the screen so that tests can read that contract's
        // records.
        return contract to screen
    }

    @Test
    fun clockInAtTheContractsPlaceIsRecordedWithItsTime() {
        // The app accepts these coordinates as the contract's place; compare the refused point in
        // clockInFarFromThePlaceIsRefused.
        val (contract, screen) = clockInAt(37.5007, 127.0365)

        val record = server.state.commuteRecords.getValue(contract).single()
        assertEquals(1, record["event_type"])
        val time = record["event_datetime"] as String
        assertTrue(time.startsWith(LocalDate.now().toString()))
        // The stored time, parsed as yyyy-MM-dd HH:mm:ss and reformatted as a h:mm, must precede
        // the clock-in text. For example, 14:05:00 shows as 2:05 after the default locale's
        // afternoon marker.
        assertTrue(shows(screen, "${java.text.SimpleDateFormat("a h:mm").format(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time))} 출근 완료"))
    }

    @Test
    fun locationAllowedWhileThePhoneTurnsStillClocksIn() {
        val (contract, screen) = clockInAt(37.5007, 127.0365, granted = false)
        // positive_button accepts the app's own dialog, which comes before the system request.
        click(screen, R.id.positive_button)
        // The system asks; the phone turns before the sitter allows it.
        val prompt = Robolectric.buildActivity(PermissionCheckUtils.PermissionCheckActivity::class.java, AppDriver.awaitNextStarted(screen)).setup()
        // The prompt's requested permissions and request code are read from the first instance,
        // before the recreate replaces it.
        val asked = shadowOf(prompt.get()).lastRequestedPermission
        // After recreate(), prompt.get() returns the new instance, so the result below is
        // delivered to it, as after a real rotation.
        prompt.recreate()
        shadowOf(AppDriver.app).grantPermissions(*asked.requestedPermissions)
        // A fresh IntArray holds zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every asked
        // permission reads as granted.
        prompt.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        settled(screen)

        // The clock-in must still reach the server after the recreate.
        assertEquals(1, server.state.commuteRecords.getValue(contract).single()["event_type"])
    }

    @Test
    fun clockInFarFromThePlaceIsRefused() {
        // The app refuses this point for the contract's place.
        val (contract, _) = clockInAt(37.5665, 126.9780)

        assertEquals("현재 위치에서 출근하기를 할 수 없어요.", lastToast())
        // The contract must have no record list at all, not merely an empty one.
        assertNull(server.state.commuteRecords[contract])
    }

    @Test
    fun aMissedClockInIsRequestedWithThePickedTimeAndListed() {
        val parent = server.state.addUser(0, "박부모", "01099998888")
        val sitter = AppDriver.signIn(server, 1)
        // The contract is dated yesterday, so its clock-in time is already past.
        val day = LocalDate.now().minusDays(1)
        val contract = postRequest(server, parent, "$day 09:00:00", "$day 13:00:00", sitter)["idx"] as Int

        val missed = AppDriver.launch(MissedClockInoutActivity::class.java)
        settled(missed)
        click(missed, R.id.btn_clock_in)
        val picker = AppDriver.awaitDialog<CommuteRecordTimePickerDialog>(missed)!!.requireView()
        // The picker is set to 15:30, and its event is sent so that the dialog's shown time
        // updates, which the next line checks.
        picker.requireViewById<TimePickerView>(R.id.time_picker_view).apply { setTimeByInputTime("15:30:00"); sendTimePickerEvnet() }
        // 15:30 shows in 12-hour form with zero padding, followed by the 24-hour form in brackets.
        assertEquals("PM 03 : 30(15:30)", picker.requireViewById<TextView>(R.id.first_show_time).text.toString())
        picker.requireViewById<View>(R.id.timer_picker_confirm_button).performClick()
        // Confirming the picked time opens a CheckActionDialogFragment, and its positive button
        // sends the request.
        AppDriver.awaitDialog<CheckActionDialogFragment>(missed)!!.requireView().requireViewById<View>(R.id.positive_button).performClick()
        settled(missed)

        val record = server.state.commuteRecords.getValue(contract).single()
        // The request's datetime joins the contract's day with the picked 15:30, not with the
        // contract's 09:00 start.
        assertEquals(listOf(1, 1, "$day 15:30:00"), listOf(record["event_type"], record["status"], record["event_datetime"]))
        val all = AppDriver.launch(AllClockInoutActivity::class.java)
        // The all-records screen counts one waiting request and labels it as a requested clock-in.
        assertTrue(shows(all, "승인 대기 (1건)") && shows(all, "출근 요청 완료"))
    }

    @Test
    @Config(instrumentedPackages = ["com.google.android.gms.location", "com.lornera.lornera_android.core.ui.time_picker"])
    fun aMissedTimePickedAtTenToTheHourStartsAtTheNextHour() {
        // Instrumented, the picker reads the time from Robolectric's clock, pinned here to 10:50.
        SystemClock.setCurrentTimeMillis(java.util.GregorianCalendar(1970, 0, 2, 10, 50).timeInMillis)
        val parent = server.state.addUser(0, "박부모", "01099998888")
        val sitter = AppDriver.signIn(server, 1)
        val day = LocalDate.now().minusDays(1)
        postRequest(server, parent, "$day 09:00:00", "$day 13:00:00", sitter)
        val missed = AppDriver.launch(MissedClockInoutActivity::class.java)
        settled(missed)
        click(missed, R.id.btn_clock_in)
        val picker = AppDriver.awaitDialog<CommuteRecordTimePickerDialog>(missed)!!.requireView()
        val shown = picker.requireViewById<TextView>(R.id.first_show_time)
        // With the clock pinned to 10:50, the picker starts on 11:00, the next full hour.
        assertTrue(AppDriver.idleUntil { shown.text.toString() == "AM 11 : 00(11:00)" })
        // Setting 08:50 rounds up in the same way, to 09:00.
        picker.requireViewById<TimePickerView>(R.id.time_picker_view).setTimeByInputTime("08:50:00")
        assertTrue(AppDriver.idleUntil { shown.text.toString() == "AM 09 : 00(09:00)" })
    }
}
