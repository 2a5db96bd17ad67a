package com.lornera.lornera_android.parents.write_contract

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.view.ContractCalendarAdapter
import com.lornera.lornera_android.core.ui.time_picker.view.TimePickerView
import org.joda.time.LocalDate
import net.danlew.android.joda.JodaTimeInitializer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R

/** Taps through the request-writing steps the way a user does (tests of parents/write_contract). */
object WriteSteps {

    /**
     * Robolectric creates no content providers, so androidx.startup never runs the app's initializers;
     * the steps need Joda-Time's zone data (Asia/Seoul), which its initializer loads.
     */
    fun startUp() {
        AppInitializer.getInstance(AppDriver.app).initializeComponent(JodaTimeInitializer::class.java)
    }

    /** The step shown in the writer's fragment container. */
    fun step(activity: AppCompatActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** Waits until the writer shows a step of [cls]. */
    fun awaitStep(activity: AppCompatActivity, cls: Class<out Fragment>): Fragment {
        AppDriver.idleUntil { cls.isInstance(step(activity)) && step(activity)!!.view != null }
        return step(activity)?.takeIf { cls.isInstance(it) } ?: error("step ${cls.simpleName} not shown; now ${step(activity)}")
    }

    /** Taps the current step's view [id] (the next button by default). */
    fun tap(activity: AppCompatActivity, id: Int = R.id.next_button) {
        AppDriver.idleUntil { step(activity)?.view?.findViewById<View>(id) != null }
        step(activity)!!.requireView().findViewById<View>(id)!!.performClick()
        AppDriver.idleUntil { true }
    }

    /** Taps the clickable view that holds [text] under [root]. */
    fun tapText(root: View, text: String) {
        var v: View? = find(root) { it is TextView && it.text.toString().contains(text) } ?: error("no \"$text\" on screen")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        AppDriver.idleUntil { true }
    }

    /** The shown dialog's view (the last one opened), waiting for it. */
    fun dialog(activity: AppCompatActivity): View {
        var found: View? = null
        AppDriver.idleUntil { found = dialogs(activity.supportFragmentManager).lastOrNull()?.view; found != null }
        return found ?: error("no dialog shown")
    }

    /** The text of the notice dialog shown, or null. */
    fun notice(activity: AppCompatActivity): String? {
        AppDriver.idleUntil { true }
        return dialogs(activity.supportFragmentManager).mapNotNull { it.view?.findViewById<TextView>(R.id.notice) }
            .lastOrNull()?.text?.toString()
    }

    private fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { f -> (if (f is DialogFragment && f.isAdded && f.dialog?.isShowing == true) listOf(f) else emptyList()) + dialogs(f.childFragmentManager) }

    /** In the open time dialog: rolls the picker to [start], then to [end] for the end field, and confirms. */
    fun pickTimes(activity: AppCompatActivity, start: String, end: String, endField: Int = R.id.go_end_time_container) {
        val dialog = dialog(activity)
        val picker = dialog.at(R.id.time_picker_view) as TimePickerView
        picker.setTimeByInputTime(start)
        picker.sendTimePickerEvnet()
        dialog.at(endField).performClick()
        picker.setTimeByInputTime(end)
        picker.sendTimePickerEvnet()
        dialog.at(R.id.timer_picker_confirm_button).performClick()
        AppDriver.idleUntil { true }
    }

    /** Taps [date] in the step's calendar. */
    fun pickDate(activity: AppCompatActivity, date: LocalDate, calendarId: Int = R.id.contract_write_calendar) {
        val rv = find(step(activity)!!.requireView().at(calendarId)) { it is RecyclerView } as RecyclerView
        AppDriver.idleUntil { (rv.adapter as? ContractCalendarAdapter)?.isInitialized == true }
        val pos = (rv.adapter as ContractCalendarAdapter).dates.indexOfFirst { !it.isBlank && !it.isMonthTitle && it.toLocalDate() == date }
        rv.scrollToPosition(pos)
        AppDriver.idleUntil { rv.findViewHolderForAdapterPosition(pos) != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        AppDriver.idleUntil { true }
    }

    /** The first [dayOfWeek] (Joda: 1 Monday … 7 Sunday) at least [afterDays] days from today. */
    fun nextDay(dayOfWeek: Int, afterDays: Int = 7): LocalDate {
        var d = LocalDate.now().plusDays(afterDays)
        while (d.dayOfWeek != dayOfWeek) d = d.plusDays(1)
        return d
    }

    fun View.at(id: Int): View = findViewById(id) ?: error("no ${resources.getResourceEntryName(id)} in view")

    fun find(root: View, test: (View) -> Boolean): View? {
        if (root.visibility == View.VISIBLE && test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }
}
