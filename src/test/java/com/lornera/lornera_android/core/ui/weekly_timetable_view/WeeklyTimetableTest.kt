/*
 * Puts a WeeklyTimetableView in a bare FragmentActivity, gives it a reference date and months,
 * then schedules parsed from JSON. It checks the week shown and the Region each schedule gets. A
 * schedule gets a region only as the day sheet is drawn, so the tests redraw the sheet inside
 * idleUntil until every schedule has one. Taps go to the inner view as DOWN/UP pairs, and
 * onClickSchedule reports which schedule answered.
 */
package com.lornera.lornera_android.core.ui.weekly_timetable_view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ContractScheduleInfo
import com.lornera.lornera_android.core.ui.weekly_timetable_view.view.WeeklyTimetableInnerView
import com.lornera.lornera_android.core.ui.weekly_timetable_view.view.WeeklyTimetableView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sitter's weekly timetable (My schedule): which week it shows and where each schedule lands. */
@RunWith(RobolectricTestRunner::class)
class WeeklyTimetableTest {

    /**
     * Only cidx and the two times vary; the other fields are fixed.
     */
    private fun schedule(cidx: Int, start: String, end: String): ContractScheduleInfo = Gson().fromJson(
        """{"cidx":$cidx,"is_long":1,"type":1,"start_date":"$start","end_date":"$end","address":"","address_eng":"","detail_address":""}""",
        ContractScheduleInfo::class.java
    )

    /** A timetable filling a bare activity, attached to its window. */
    private fun attachedTimetable(): WeeklyTimetableView {
        AppDriver.initTimeZones()
        val activity = AppDriver.launch(FragmentActivity::class.java)
        val view = WeeklyTimetableView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(-1, -1))
        AppDriver.idleUntil { view.isAttachedToWindow }
        return view
    }

    /** Drawing the day sheet is what gives each schedule its region. */
    private fun draw(sheet: View) =
        sheet.draw(Canvas(Bitmap.createBitmap(sheet.width.coerceAtLeast(1), sheet.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))

    @Test
    fun overlappingAndOvernightSchedulesShareTheirDayColumns() {
        val view = attachedTimetable()
        view.setYearMonths("2026-04-08", arrayOf("2026-04"))
        val title = view.findViewById<TextView>(R.id.date)!!
        // 2026-04-08 is a Wednesday, and the title spans Sunday 4.5 to Saturday 4.11.
        assertTrue(AppDriver.idleUntil { title.text.toString() == "4.5 - 4.11" })
        assertEquals("2026", view.findViewById<TextView>(R.id.year)!!.text.toString())

        val morning = schedule(1, "2026-04-08 09:00:00", "2026-04-08 12:00:00")
        val lunch = schedule(2, "2026-04-08 11:00:00", "2026-04-08 13:00:00")
        val night = schedule(3, "2026-04-09 22:00:00", "2026-04-10 02:00:00")
        view.setSchedules(mapOf("2026-04" to arrayOf(morning, lunch, night)))

        val inner = view.findViewById<WeeklyTimetableInnerView>(R.id.timetable)!!
        val scroll = inner.getChildAt(0) as NestedScrollView
        // The day sheet is the first child of the scroll view's first child.
        val sheet = (scroll.getChildAt(0) as ViewGroup).getChildAt(0)
        assertTrue(AppDriver.idleUntil {
            draw(sheet)
            morning.region != null && lunch.region != null && night.region != null
        })
        val m = morning.region!!.bounds
        val l = lunch.region!!.bounds
        val n = night.region!!.bounds
        // Same day, same column: the later schedule is drawn over the earlier one from 11:00.
        assertEquals(m.left to m.right, l.left to l.right)
        // Morning runs 9–12 (3 h) and lunch runs 11–13 (2 h), so their heights are in a 3:2 ratio,
        // and 3 × lunch equals 2 × morning.
        assertEquals(3 * l.height(), 2 * m.height())
        assertTrue(l.top in m.top until m.bottom)
        // The overnight schedule stands on Thursday until the bottom of the day, as its top part.
        assertEquals(1, night.drawType)
        // Thursday's column lies to the right of Wednesday's.
        assertTrue(n.left > m.right)

        fun tap(x: Int, y: Int): ContractScheduleInfo? {
            var clicked: ContractScheduleInfo? = null
            view.onClickSchedule = { clicked = it }
            val t = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                // Subtracting scrollY turns sheet coordinates into the inner view's touch
                // coordinates.
                inner.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x.toFloat(), (y - scroll.scrollY).toFloat(), 0))
            return clicked
        }
        // Where they overlap, the first schedule of the day answers.
        assertSame(morning, tap(m.centerX(), (l.top + m.bottom) / 2))
        // Its after-midnight part stands on Friday from 00:00, as a piece of its own.
        val hour = m.height() / 3
        // One column width to the right is Friday; m.top is 09:00, so 8 hours above it is 01:00,
        // inside the 00:00–02:00 part.
        val after = tap(n.centerX() + n.width(), m.top - 8 * hour)
        assertEquals(night, after)
        // The piece is equal to night but is a separate object.
        assertNotSame(night, after)
        assertEquals(2, after!!.drawType)
    }

    @Test
    fun schedulesSetRightAfterTheMonthsAreShownAndStopTheLoading() {
        val view = attachedTimetable()
        // The test starts loading before the months and schedules are set; it passes only once
        // loading_view is GONE.
        view.startLoading()
        view.setYearMonths("2026-04-08", arrayOf("2026-04"))
        val morning = schedule(1, "2026-04-08 09:00:00", "2026-04-08 12:00:00")
        view.setSchedules(mapOf("2026-04" to arrayOf(morning)))

        val scroll = view.findViewById<WeeklyTimetableInnerView>(R.id.timetable)!!.getChildAt(0) as NestedScrollView
        val sheet = (scroll.getChildAt(0) as ViewGroup).getChildAt(0)
        assertTrue(AppDriver.idleUntil {
            draw(sheet)
            morning.region != null && view.findViewById<View>(R.id.loading_view)!!.visibility == View.GONE
        })
    }
}
