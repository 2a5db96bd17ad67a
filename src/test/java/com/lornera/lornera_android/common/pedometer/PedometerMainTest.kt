/*
 * Has PedometerKit sign in a user and walk a number of steps, then opens the pedometer page and
 * checks its three reward rows. It covers taking a reward and the messages for rewards that cannot
 * be taken. The service controller is kept in a field so the after-hook can destroy it. The same
 * today string is the key used in the server's steps map and taken-reward keys.
 */
package com.lornera.lornera_android.common.pedometer

import android.view.View
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.pedometer.view.PedometerMainActivity
import com.lornera.lornera_android.common.pedometer.view.PedometerSettingsActivity
import com.lornera.lornera_android.common.pedometer.view.PedometerTakenRewardDialog
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.databinding.ViewPedometerMissionStepBinding
import com.lornera.lornera_android.utils.DateUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The pedometer page shows the day's steps and rewards; a reward the steps reached is taken. */
@RunWith(RobolectricTestRunner::class)
class PedometerMainTest {

    private lateinit var server: StandInServer
    /**
     * This stays null when a test never walks, as in the pedometer-off test, and destroy is then
     * skipped.
     */
    private var service: ServiceController<PedometerService>? = null
    private val today get() = DateUtils.getDate(System.currentTimeMillis(), "-")

    @Before
    fun startServer() {
        server = StandInServer.startForApp()
    }

    @After
    fun stop() {
        service?.destroy()
        server.close()
    }

    /**
     * Binds each child of stepMissionContainer to the mission-step layout, keeping container
     * order.
     */
    private fun missions(screen: PedometerMainActivity) = (0 until screen.bind.stepMissionContainer.childCount)
        .map { ViewPedometerMissionStepBinding.bind(screen.bind.stepMissionContainer.getChildAt(it)) }

    private fun rewardTexts(screen: PedometerMainActivity) = missions(screen).map { it.rewardTextView.text.toString() }

    @Test
    fun aParentTakesTheRewardHerStepsReached() {
        val parent = PedometerKit.user(server, 0)
        // 6500 steps reach the second reward (6,000 steps, per the dialog text) but not the third.
        service = PedometerKit.walk(6500)
        val screen = AppDriver.launch(PedometerMainActivity::class.java)
        // Rows fill in after launch; the assertEquals below fails if they never match.
        AppDriver.idleUntil { rewardTexts(screen) == listOf("4원 받기", "6원 받기", "10원 받기") }
        assertEquals(listOf("4원 받기", "6원 받기", "10원 받기"), rewardTexts(screen))
        assertEquals("6,500", screen.bind.todayStepView.text.toString())

        // Row 1 is the 6원 reward. Taking it opens the dialog, and closing the dialog turns the row
        // into 받음 and updates the point total.
        missions(screen)[1].rewardButtonView.performClick()
        val taken = AppDriver.awaitDialog<PedometerTakenRewardDialog>(screen)!!
        assertEquals("6,000보 걷고\n6원 받기 성공했어요!", taken.bind.textView.text.toString())
        taken.bind.closeDialogButton.performClick()
        AppDriver.idleUntil { rewardTexts(screen)[1] == "6원 받음" }
        assertEquals(listOf("4원 받기", "6원 받음", "10원 받기"), rewardTexts(screen))
        assertEquals("6원  〉", screen.bind.myPoint.text.toString())
        // the steps were uploaded before the reward was taken
        assertEquals(mapOf(today to 6500), server.state.steps[parent.idx])
    }

    @Test
    fun aRewardTakenOrNotReachedIsNotAskedFor() {
        val parent = PedometerKit.user(server, 0)
        // Marks the first reward as already taken today, so row 0 shows 4원 받음.
        server.state.takenRewards["${parent.idx}/$today/1"] = 1
        // 4500 steps fall short of the second reward's 6,000.
        service = PedometerKit.walk(4500)
        val screen = AppDriver.launch(PedometerMainActivity::class.java)
        AppDriver.idleUntil { rewardTexts(screen) == listOf("4원 받음", "6원 받기", "10원 받기") }

        // Both taps stop at a toast, so no reward request for today reaches the server.
        missions(screen)[0].rewardButtonView.performClick()
        assertEquals("이미 포인트를 받았어요.", ShadowToast.getTextOfLatestToast())
        missions(screen)[1].rewardButtonView.performClick()
        assertEquals("걸음 수가 부족하여 포인트를 받을 수 없어요.", ShadowToast.getTextOfLatestToast())
        assertNull(server.lastRequest("pedometer/get/reward/$today"))
    }

    @Test
    fun withThePedometerOffThePageGivesNoRewardAndOffersTheSettings() {
        // A sitter with the pedometer switch off. No service is started, so the after-hook has
        // nothing to destroy.
        PedometerKit.user(server, 1, on = false)
        val screen = AppDriver.launch(PedometerMainActivity::class.java)
        // The page asks right away whether to open the settings. The dialog stays up while the
        // rows load and the reward tap is tried.
        val ask = AppDriver.awaitDialog<CheckActionDialogFragment>(screen)!!.requireView()
        assertEquals("만보기 기능이 비활성화되어 있어요. 만보기 기능 활성화를 위해 설정으로 이동하시겠어요?", ask.findViewById<TextView>(R.id.notice)!!.text.toString())
        AppDriver.idleUntil { rewardTexts(screen) == listOf("4원 받기", "6원 받기", "10원 받기") }
        assertEquals("내가 받은 마일리지", screen.bind.myPointTitle.text.toString())
        missions(screen)[0].rewardButtonView.performClick()
        val notice = AppDriver.awaitDialog<NoticeDialogFragment>(screen)!!.requireView()
        assertEquals("만보기가 비활성화되어 있어 포인트를 받을 수 없어요.", notice.findViewById<TextView>(R.id.notice)!!.text.toString())

        // The first dialog's positive button starts PedometerSettingsActivity.
        ask.findViewById<View>(R.id.positive_button)!!.performClick()
        assertEquals(PedometerSettingsActivity::class.java.name, AppDriver.awaitNextStarted(screen)?.component?.className)
    }
}
