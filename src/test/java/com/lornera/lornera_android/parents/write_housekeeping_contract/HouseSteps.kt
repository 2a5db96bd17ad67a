/*
 * Shared steps that drive the housekeeping screens by clicks and direct view calls, waiting
 * through AppDriver.idleUntil until what they need exists. Pages are fragments swapped into
 * R.id.fragment_container, so tests call page before touching a page's views.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.contract_calendar.view.ContractCalendarAdapter
import com.lornera.lornera_android.core.ui.time_picker.view.TimePickerView
import com.lornera.lornera_android.core.ui.text_view.EditTextView
import org.joda.time.LocalDate

/** The steps the housekeeping screens share, done the way a user does them. */
internal object HouseSteps {

    /**
     * Waits until the view exists, clicks it, then idles with an always-true condition so the
     * click's effects run before the caller goes on.
     */
    fun tap(activity: FragmentActivity, id: Int) {
        AppDriver.idleUntil { activity.findViewById<View>(id) != null }
        activity.requireViewById<View>(id).performClick()
        AppDriver.idleUntil { true }
    }

    /** Waits for the page (fragment in the container) of [cls] and returns it. */
    fun <T> page(activity: FragmentActivity, cls: Class<T>): T {
        var found: T? = null
        AppDriver.idleUntil {
            // Only the fragment now in the container counts, so a page held earlier by the manager
            // does not match.
            found = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.takeIf { cls.isInstance(it) }?.let(cls::cast)
            found != null
        }
        // On failure the message lists every fragment the manager holds.
        return found ?: error("no ${cls.simpleName}: ${activity.supportFragmentManager.fragments}")
    }

    /** Taps [date] in the contract calendar on screen. */
    fun pickDate(activity: FragmentActivity, date: LocalDate, calendarId: Int = R.id.contract_write_calendar) {
        val rv = activity.requireViewById<View>(calendarId).requireViewById<RecyclerView>(R.id.rv)
        // The calendar adapter is set up asynchronously, so its dates are only searched once it
        // reports isInitialized.
        AppDriver.idleUntil { (rv.adapter as? ContractCalendarAdapter)?.isInitialized == true }
        val adapter = rv.adapter as ContractCalendarAdapter
        // Skips blank padding cells and month titles; if the date is not in the calendar, pos is
        // -1.
        val pos = adapter.dates.indexOfFirst { !it.isBlank && !it.isMonthTitle && it.toLocalDate() == date }
        // Creates and binds a holder by hand instead of finding one on screen, so the date need
        // not be scrolled into view.
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(pos))
        adapter.bindViewHolder(holder, pos)
        holder.itemView.performClick()
        AppDriver.idleUntil { true }
    }

    /** Turns the time picker of the open picker dialog to [time] ("HH:mm:ss") and confirms. */
    fun pickTime(dialog: DialogFragment, time: String, confirmId: Int = R.id.timer_picker_confirm_button) {
        val picker = dialog.requireView().requireViewById<TimePickerView>(R.id.time_picker_view)
        picker.setTimeByInputTime(time)
        // Sends the picker's event after setting the time, so the dialog has the chosen time
        // before confirm is clicked.
        picker.sendTimePickerEvnet()
        dialog.requireView().requireViewById<View>(confirmId).performClick()
        AppDriver.idleUntil { true }
    }

    fun type(activity: FragmentActivity, id: Int, text: String) {
        // Sets the inner input's text directly, with no click and no idle.
        activity.requireViewById<EditTextView>(id).inputView.setText(text)
    }
}
