/*
 * Tests the sitter's extra-time screen, started with the same extras the contracts list uses.
 * openDay seeds a parent, signs in the sitter, posts a request from 09:00 to 13:00 on one day that
 * is matched to that sitter, launches the screen and taps that day. The tests then add an hour,
 * pick a past day under a pinned clock, recreate the screen with the confirm dialog open, and open
 * a billed contract. The device size comes from @Config, and unpinClock resets the pinned Joda
 * clock after each test.
 */
package com.lornera.lornera_android.sitter.additional_payment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.sitter.SitterKit.click
import com.lornera.lornera_android.sitter.SitterKit.postRequest
import com.lornera.lornera_android.sitter.SitterKit.settled
import com.lornera.lornera_android.sitter.SitterKit.shows
import com.lornera.lornera_android.sitter.SitterKit.tap
import com.lornera.lornera_android.sitter.additional_payment.view.ContractAdditionalConfirmDialog
import com.lornera.lornera_android.sitter.additional_payment.view.ContractAdditionalRequestConfirmActivity
import com.lornera.lornera_android.sitter.additional_payment.view.ContractAdditionalWorkingActivity
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.time.LocalDate

/** The sitter asks for extra working time on today's contract. At the start command's size the calendar
 *  shows the whole month, so today's date is laid out without scrolling. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ContractAdditionalWorkingTest {

    private lateinit var server: StandInServer
    /**
     * A java.time date read from the system clock when the test instance is built, so pinning
     * Joda's clock later does not change it.
     */
    private val today = LocalDate.now()

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stopServer() = server.close()

    @After
    fun unpinClock() = DateTimeUtils.setCurrentMillisSystem()

    /** Opens a contract on [day] (today unless given) the way the my-contracts list does, and taps that day on the calendar. */
    private fun openDay(day: LocalDate = today, configure: MutableMap<String, Any>.() -> Unit = {}): Pair<Int, Activity> {
        // The parent is only added to the server; the signed-in account is the sitter.
        val parent = server.state.addUser(0, "박부모", "01099998888")
        val sitter = AppDriver.signIn(server, 1)
        // configure edits the map postRequest returns before the screen launches;
        // aSettledContractTakesNoChange uses it to set is_billed.
        val contract = postRequest(server, parent, "$day 09:00:00", "$day 13:00:00", sitter).apply(configure)["idx"] as Int
        val screen = AppDriver.launch(ContractAdditionalWorkingActivity::class.java, Intent()
            .putExtra("CONTRACT_IDX_EXTRA_KEY", contract).putExtra("CONTRACT_TYPE_EXTRA_KEY", 0))
        // Waits for the progress indicator to go, so the calendar is laid out before a day is
        // tapped.
        settled(screen)
        // Taps the day by its number text, for example 7 for the seventh, which relies on the
        // whole month being on screen.
        tap(screen, day.dayOfMonth.toString())
        return contract to screen
    }

    @Test
    fun sitterAddsAnHourAfterTheContractedEnd() {
        val (contract, screen) = openDay()
        // The one-day panel's button: each contract type has its own panel with the same ids.
        screen.findViewById<View>(R.id.one_day_select_action)!!.findViewById<View>(R.id.add_cancel_button)!!.performClick()
        // The change view opens asynchronously, so the plus buttons are tapped only once it is
        // visible.
        assertTrue(AppDriver.idleUntil { screen.findViewById<View>(R.id.additional_time_change_view)!!.visibility == View.VISIBLE })
        // Two 30-minute steps add 60 minutes, so the end moves from 13:00 to 14:00 and the diff
        // covers only 13:00 to 14:00.
        click(screen, R.id.plus_30_minutes)
        click(screen, R.id.plus_30_minutes)
        // The first confirm opens ContractAdditionalConfirmDialog; the second is found on that
        // dialog first, because click searches the top dialog before the screen.
        click(screen, R.id.confirm_button)
        click(screen, R.id.confirm_button)
        settled(screen)

        // getValue throws if no diff was stored for the contract, and single() fails if more than
        // one was.
        val diff = server.state.diffTimes.getValue(contract).single()
        assertEquals("$today 13:00:00", diff["start_date"])
        assertEquals("$today 14:00:00", diff["end_date"])
        assertEquals(1, diff["type"])
        // After the request, the screen starts ContractAdditionalRequestConfirmActivity.
        assertEquals(ContractAdditionalRequestConfirmActivity::class.java.name, AppDriver.awaitNextStarted(screen)?.component?.className)
    }

    @Test
    fun aPastDayOfLastYearCannotBePicked() {
        // On June 15, December 31 of last year is past although its month number is higher.
        DateTimeUtils.setCurrentMillisFixed(DateTime(today.year, 6, 15, 12, 0).millis)
        // The contract lies on a day in the last month of the previous year, and openDay taps that
        // day on the calendar.
        val (_, screen) = openDay(LocalDate.of(today.year - 1, 12, 31))

        assertEquals("선택할 수 없는 날짜예요.", ShadowToast.getTextOfLatestToast())
        // The refused day must not open the one-day panel.
        assertTrue(screen.findViewById<View>(R.id.one_day_select_action)!!.visibility != View.VISIBLE)
    }

    @Test
    fun confirmOpenWhenThePhoneTurnsCloses() {
        val (_, screen) = openDay()
        screen.findViewById<View>(R.id.one_day_select_action)!!.findViewById<View>(R.id.add_cancel_button)!!.performClick()
        assertTrue(AppDriver.idleUntil { screen.findViewById<View>(R.id.additional_time_change_view)!!.visibility == View.VISIBLE })
        click(screen, R.id.plus_30_minutes)
        click(screen, R.id.confirm_button)
        // The dialog must be open before the screen is recreated, or the test would prove nothing
        // about closing it.
        AppDriver.awaitDialog<ContractAdditionalConfirmDialog>(screen as FragmentActivity)!!

        // Recreating builds a new activity instance, as a configuration change does.
        screen.recreate()
        AppDriver.idleUntil { true }
        // The old screen reference is stale, so the new instance is taken as the only resumed
        // activity.
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as FragmentActivity
        AppDriver.idleUntil { true }
        // The new instance must not restore the confirm dialog.
        assertTrue(turned.supportFragmentManager.fragments.none { it is ContractAdditionalConfirmDialog })
    }

    @Test
    fun aSettledContractTakesNoChange() {
        val (contract, screen) = openDay { put("is_billed", 1) }

        assertTrue(shows(screen, "정산이 완료된 공고예요. 문의가 있을 경우 채널톡 문의하기를 이용해 주세요."))
        // isNullOrEmpty passes both when the contract has no diff entry at all and when its list
        // is empty.
        assertTrue(server.state.diffTimes[contract].isNullOrEmpty())
    }
}
