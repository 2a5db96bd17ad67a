package com.lornera.lornera_android.parents.child_development

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.child_development.child_record.view.ChildDevelopmentRecordActivity
import com.lornera.lornera_android.parents.child_development.child_record.view.ChildDevelopmentRecordHistoryActivity
import com.lornera.lornera_android.parents.child_development.view.ChildDevelopmentMainActivity
import com.lornera.lornera_android.parents.new_home.ParentsMain
import com.lornera.lornera_android.parents.new_home.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Job P40: a parent records the child's height, weight and head size and sees them on the main screen. */
@RunWith(RobolectricTestRunner::class)
class ChildDevelopmentTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() { server = StandInServer.startForApp() }

    @After
    fun stopServer() = server.close()

    /** Opens the child development screen from the home, then the record screen on the 1st of this month. */
    private fun openRecordInput(): Pair<ChildDevelopmentMainActivity, ChildDevelopmentRecordActivity> {
        val user = ParentsMain.signIn(server)
        server.state.writeContract.addBaby(user, "김아기", "2023-06-01")
        val home = ParentsMain.open(server)
        home.findViewById<View>(R.id.child_development)!!.performClick()
        val main = ParentsMain.follow(home, ChildDevelopmentMainActivity::class.java)
        AppDriver.idleUntil { ParentsMain.shows(main, "김아기") }
        main.findViewById<View>(R.id.share_default_button)!!.performClick()
        val record = ParentsMain.follow(main, ChildDevelopmentRecordActivity::class.java)
        AppDriver.idleUntil { record.findViewById<View>(R.id.calendarView)?.withText("1") != null }
        record.findViewById<View>(R.id.calendarView)!!.withText("1")!!.let { (it.parent as View).performClick() }
        AppDriver.idleUntil { record.findViewById<View>(R.id.heightInputView) != null }
        return main to record
    }

    private fun type(record: Activity, field: Int, whole: String, tenth: String) = record.findViewById<View>(field)!!.run {
        findViewById<EditText>(R.id.integerInputValueView)!!.setText(whole)
        findViewById<EditText>(R.id.floatInputValueView)!!.setText(tenth)
    }

    @Test
    fun recordIsStoredAndShownOnTheMainScreen() {
        val (main, record) = openRecordInput()
        type(record, R.id.heightInputView, "80", "5")
        type(record, R.id.weightInputView, "10", "2")
        type(record, R.id.headInputView, "45", "3")
        record.findViewById<View>(R.id.recordButtonView)!!.performClick()
        AppDriver.idleUntil { record.isFinishing }
        val stored = server.state.parentsHome.specs.single()
        assertEquals(listOf(80.5f, 10.2f, 45.3f), listOf(stored["height"], stored["weight"], stored["head_size"]))

        shadowOf(main).receiveResult(shadowOf(main).peekNextStartedActivityForResult()?.intent ?: android.content.Intent(), Activity.RESULT_OK, null)
        AppDriver.idleUntil { ParentsMain.shows(main, "80.5 cm") }
        listOf("80.5 cm", "10.2 kg", "45.3 cm").forEach { assertTrue(it, ParentsMain.shows(main, it)) }

        // The history screen shows the record with the charts' reference.
        main.findViewById<View>(R.id.recordButton)!!.performClick()
        val history = ParentsMain.follow(main, ChildDevelopmentRecordHistoryActivity::class.java)
        AppDriver.idleUntil { ParentsMain.shows(history, "80.5") }
        assertTrue(ParentsMain.shows(history, "80.5"))
    }

    @Test
    fun aRecordWithAnEmptyFieldIsNotSent() {
        val (_, record) = openRecordInput()
        type(record, R.id.heightInputView, "80", "5")
        type(record, R.id.headInputView, "45", "3")
        record.findViewById<View>(R.id.recordButtonView)!!.performClick()
        AppDriver.idleUntil { true }
        assertEquals("아이의 몸무게를 입력해 주세요.", ShadowToast.getTextOfLatestToast())
        assertNull(server.lastRequest("health/baby/spec"))
    }
}
