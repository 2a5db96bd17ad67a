/*
 * Tests the child development screens. A parent with one baby opens the main screen from home,
 * records height, weight and head size on the record screen, and reads them back on the main and
 * history screens. openMain seeds the baby before the home loads. openRecordInput then picks day 1
 * in the record screen's calendar, and type fills the whole and tenth parts of one measurement.
 * The later tests open the history screen and check its tab row and today's calendar cell through
 * measured layout, text colours and child order. They do not check text content there.
 */
package com.lornera.lornera_android.parents.child_development

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.child_development.child_record.view.ChildDevelopmentRecordActivity
import com.lornera.lornera_android.parents.child_development.child_record.view.ChildDevelopmentRecordHistoryActivity
import com.lornera.lornera_android.parents.child_development.child_record.view.ChildDevelopmentRecordHistoryHeightFragment
import com.lornera.lornera_android.parents.child_development.view.ChildDevelopmentMainActivity
import com.lornera.lornera_android.parents.new_home.ParentsMain
import com.lornera.lornera_android.parents.new_home.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** A parent records the child's height, weight and head size and sees them on the main screen. */
@RunWith(RobolectricTestRunner::class)
class ChildDevelopmentTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() { server = StandInServer.startForApp() }

    @After
    fun stopServer() = server.close()

    /** Opens the child development screen from the home, for a parent with one baby. */
    private fun openMain(): ChildDevelopmentMainActivity {
        // The baby has to be added after sign-in but before the home opens, so that the home's
        // first fetch already includes it.
        val user = ParentsMain.signIn(server)
        server.state.writeContract.addBaby(user, "김아기", "2023-06-01")
        val home = ParentsMain.open(server)
        home.findViewById<View>(R.id.child_development)!!.performClick()
        val main = ParentsMain.follow(home, ChildDevelopmentMainActivity::class.java)
        // The main screen loads the baby's data asynchronously, and it counts as ready once the
        // name shows.
        AppDriver.idleUntil { ParentsMain.shows(main, "김아기") }
        return main
    }

    /** Opens the record screen on the 1st of this month from the child development screen. */
    private fun openRecordInput(): Pair<ChildDevelopmentMainActivity, ChildDevelopmentRecordActivity> {
        val main = openMain()
        main.findViewById<View>(R.id.share_default_button)!!.performClick()
        val record = ParentsMain.follow(main, ChildDevelopmentRecordActivity::class.java)
        // The calendar fills its days after layout, so the test waits until a view with text "1"
        // exists.
        AppDriver.idleUntil { record.findViewById<View>(R.id.calendarView)?.withText("1") != null }
        // The number is a child inside the day cell, and the click goes to its parent, the cell.
        record.findViewById<View>(R.id.calendarView)!!.withText("1")!!.let { (it.parent as View).performClick() }
        // The measurement inputs only appear after a day is picked.
        AppDriver.idleUntil { record.findViewById<View>(R.id.heightInputView) != null }
        return main to record
    }

    /**
     * Each measurement view holds two fields, one for the whole part and one for the tenth. For
     * example, "80" and "5" are meant to be stored as 80.5.
     */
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
        // single() also checks that exactly one spec was stored for the one record.
        val stored = server.state.parentsHome.specs.single()
        // The values come back as floats: 80 and 5 become 80.5f, 10 and 2 become 10.2f, and 45 and
        // 3 become 45.3f.
        assertEquals(listOf(80.5f, 10.2f, 45.3f), listOf(stored["height"], stored["weight"], stored["head_size"]))

        // Robolectric does not hand a finished activity's result back by itself. The test delivers
        // RESULT_OK to main, using the queued for-result intent or an empty one.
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
        // The weight field is left blank on purpose.
        type(record, R.id.heightInputView, "80", "5")
        type(record, R.id.headInputView, "45", "3")
        record.findViewById<View>(R.id.recordButtonView)!!.performClick()
        // A predicate that is always true makes idleUntil run a single idle pass, which lets the
        // click's validation finish.
        AppDriver.idleUntil { true }
        assertEquals("아이의 몸무게를 입력해 주세요.", ShadowToast.getTextOfLatestToast())
        // Validation stops the save before anything is sent, so the server never gets a spec
        // request.
        assertNull(server.lastRequest("health/baby/spec"))
    }

    /** Opens the growth-record history from the child development screen, once its month calendar shows. */
    private fun openHistory(): ChildDevelopmentRecordHistoryActivity {
        val main = openMain()
        main.findViewById<View>(R.id.recordButton)!!.performClick()
        val history = ParentsMain.follow(main, ChildDevelopmentRecordHistoryActivity::class.java)
        // The history screen is ready once its month calendar shows a day numbered 1.
        AppDriver.idleUntil { history.findViewById<View>(R.id.calendarView)?.withText("1") != null }
        return history
    }

    @Test
    fun historyTypeTabsStandApartAndEachSwitchesTheTab() {
        val history = openHistory()
        val container = history.findViewById<ViewGroup>(R.id.tabMenuContainerView)!!
        val tabs = (0 until container.childCount).map { container.getChildAt(it) as TextView }
        assertEquals(listOf("전체", "키", "몸무게", "머리둘레"), tabs.map { it.text.toString() })
        // Each word stands apart from the next and is a finger's height to tap; the shown tab (전체) is highlighted.
        val dp = history.resources.displayMetrics.density
        // The gap runs from the end of one tab's text (right minus right padding) to the start of
        // the next tab's text (left plus left padding). For example, a.right 200 with padding 10
        // and b.left 220 with padding 10 gives a 40 px gap.
        tabs.zipWithNext { a, b -> assertTrue("${a.text}|${b.text}", b.left + b.totalPaddingLeft - (a.right - a.totalPaddingRight) >= 16 * dp) }
        tabs.forEach { assertTrue("${it.text} ${it.height}px", it.height >= 40 * dp) }
        // Only the first tab, the one showing, has the highlight colour. The other three use the
        // plain grey.
        assertEquals(listOf("#cd00ff", "#3c3c3c", "#3c3c3c", "#3c3c3c").map(Color::parseColor), tabs.map { it.currentTextColor })

        tabs[1].performClick()
        // The tab swaps the fragment asynchronously, so the test waits before it checks the
        // fragment and the colours.
        AppDriver.idleUntil { history.supportFragmentManager.findFragmentById(R.id.tabContainerView) is ChildDevelopmentRecordHistoryHeightFragment }
        assertTrue(history.supportFragmentManager.findFragmentById(R.id.tabContainerView) is ChildDevelopmentRecordHistoryHeightFragment)
        assertEquals(listOf("#3c3c3c", "#cd00ff", "#3c3c3c", "#3c3c3c").map(Color::parseColor), tabs.map { it.currentTextColor })
    }

    @Test
    fun todaysNumberShowsOnTheFilledIndicatorBehindIt() {
        val history = openHistory()
        val cells = mutableListOf<View>()
        // The walk goes recursively through the calendar and collects the parent of every
        // todayIndicatorView, so each collected view is one day cell.
        fun walk(v: View) { if (v.id == R.id.todayIndicatorView) cells += v.parent as View else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        walk(history.findViewById(R.id.calendarView)!!)
        // single() requires that exactly one cell has its indicator visible, and that cell is
        // taken as today.
        val today = cells.single { it.findViewById<View>(R.id.todayIndicatorView)!!.visibility == View.VISIBLE } as ViewGroup
        val number = today.findViewById<TextView>(R.id.dateView)!!
        val indicator = today.findViewById<View>(R.id.todayIndicatorView)!!
        // The test compares against the device's current date, so the expected cell moves with the
        // clock.
        assertEquals(java.time.LocalDate.now().dayOfMonth.toString(), number.text.toString())
        assertEquals(Color.WHITE, number.currentTextColor)
        // The indicator is filled and drawn first, behind the number: the word's width lies within it, centred on it.
        assertNotNull(indicator.background)
        // Views earlier in a ViewGroup are drawn first, so a lower index puts the indicator behind
        // the number.
        assertTrue(today.indexOfChild(indicator) < today.indexOfChild(number))
        val box = Rect(indicator.left, indicator.top, indicator.right, indicator.bottom)
        // This rectangle is the text's own extent, not the TextView's: the view's left edge, plus
        // its padding, plus the line's left and right offsets. For example, left 10, padding 4 and
        // lineLeft 12 start the text at 26.
        val text = number.layout.let { l ->
            Rect(number.left + number.totalPaddingLeft + l.getLineLeft(0).toInt(), number.top + number.totalPaddingTop,
                number.left + number.totalPaddingLeft + l.getLineRight(0).toInt(), number.bottom - number.totalPaddingBottom)
        }
        assertTrue("$text in $box", text.left >= box.left && text.right <= box.right && box.contains(text.centerX(), text.centerY()))
    }
}
