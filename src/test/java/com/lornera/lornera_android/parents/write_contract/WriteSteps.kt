package com.lornera.lornera_android.parents.write_contract

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.core.ui.contract_calendar.view.ContractCalendarAdapter
import com.lornera.lornera_android.core.ui.time_picker.view.TimePickerView
import com.lornera.lornera_android.parents.write_contract.view.*
import org.joda.time.LocalDate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.R
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.new_home.ParentsMain
import com.lornera.lornera_android.startProviders
import com.lornera.lornera_android.utils.PreferenceUtils
import standin.server.State
import standin.server.StandInServer

/** Taps through the request-writing steps the way a user does (tests of parents/write_contract). */
object WriteSteps {

    /** Signs a parent in who has a baby, 하나, and an address, as every request-writing test starts. */
    fun signedInParent(server: StandInServer): State.User {
        AppDriver.initTimeZones()
        val parent = AppDriver.signIn(server, 0)
        server.state.writeContract.addBaby(parent, "하나", "2022-03-01")
        server.state.writeContract.setAddress(parent, "서울 마포구 월드컵로 1", "101동 202호", 37.55, 126.9)
        return parent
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

    /** Taps the clickable view that holds [text] under [root], waiting for it to show. */
    fun tapText(root: View, text: String) {
        var v: View? = null
        AppDriver.idleUntil { v = find(root) { it is TextView && it.text.toString().contains(text) }; v != null }
        if (v == null) error("no \"$text\" on screen")
        while (v != null && !v!!.hasOnClickListeners()) v = v!!.parent as? View
        v!!.performClick()
        AppDriver.idleUntil { true }
    }

    /** Taps [text] in the current step. */
    fun tapText(activity: AppCompatActivity, text: String) = tapText(step(activity)!!.requireView(), text)

    /** Waits until the screen shows [text]; returns what it shows. */
    fun awaitShows(activity: AppCompatActivity, text: String): String {
        AppDriver.idleUntil { AppDriver.describe(activity).contains(text) }
        return AppDriver.describe(activity)
    }

    /** The view of the shown dialog that holds [id], waiting for it. */
    fun dialog(activity: AppCompatActivity, id: Int): View {
        var found: View? = null
        AppDriver.idleUntil { found = dialogs(activity.supportFragmentManager).mapNotNull { it.view }.lastOrNull { it.findViewById<View>(id) != null }; found != null }
        return found ?: error("no dialog with ${activity.resources.getResourceEntryName(id)} shown")
    }

    /** Taps [id] in the shown dialog that holds it. */
    fun tapInDialog(activity: AppCompatActivity, id: Int) {
        dialog(activity, id).at(id).performClick()
        AppDriver.idleUntil { true }
    }

    /** The text of the notice dialog shown, or null. */
    fun notice(activity: AppCompatActivity): String? {
        AppDriver.idleUntil { true }
        return dialogs(activity.supportFragmentManager).mapNotNull { it.view?.findViewById<TextView>(R.id.notice) }
            .lastOrNull()?.text?.toString()
    }

    private fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { f -> (if (f is DialogFragment && f.isAdded && f.dialog?.isShowing == true) listOf(f) else emptyList()) + dialogs(f.childFragmentManager) }

    /** The request just posted, opened from the contracts tab as the parent opens it: what its info shows once its amount is in. */
    fun postedInfo(server: StandInServer): String {
        AppDriver.startProviders()
        val main = ParentsMain.open(server)
        AppDriver.idleUntil { PreferenceUtils.getInt(AppDriver.app, "userIdx") == server.state.contracts.values.single()["pidx"] }
        ParentsMain.tab(main, 3)
        return infoOf(main)
    }

    /** The request listed on [main]'s contracts tab, opened: what its info shows once its amount is in. */
    fun infoOf(main: Activity): String {
        AppDriver.idleUntil { main.findViewById<View>(R.id.card_view) != null }
        main.findViewById<View>(R.id.card_view)!!.performClick()
        val info = ParentsMain.follow(main, ContractInfoForParentsActivity::class.java)
        AppDriver.idleUntil { AppDriver.describe(info).contains("= ") }
        return AppDriver.describe(info)
    }

    /** The steps every childcare request shares: negotiable (not for an emergency), address, baby, product, working boundary, caution. */
    fun sharedSteps(writer: AppCompatActivity, negotiable: Boolean = true, babyStep: Class<out Fragment> = WriteContractBabySelectionFragment::class.java, beforeCaution: () -> Unit = {}) {
        if (negotiable) {
            awaitStep(writer, WriteContractNegotiableSelectionFragment::class.java)
            tap(writer, R.id.possible_none)
            tap(writer)
        }
        awaitStep(writer, WriteContractAddressFragment::class.java)
        awaitShows(writer, "101동 202호")
        tap(writer)
        awaitStep(writer, babyStep)
        tapText(writer, "하나")
        tap(writer)
        awaitStep(writer, WriteContractProductSelectionFragment::class.java)
        tapText(writer, "일반 돌봄")
        tapInDialog(writer, R.id.confirmButton)
        awaitStep(writer, WriteContractWorkingBoundarySelectionFragment::class.java)
        tapText(writer, "놀이")
        tap(writer)
        beforeCaution()
        awaitStep(writer, WriteContractInputCautionInformationFragment::class.java)
        tap(writer, R.id.not_exist_cctv)
        tap(writer, R.id.not_exist_pet)
        tap(writer, R.id.not_exist_partner)
        tap(writer)
    }

    /** In the open time dialog: rolls the picker to [start], then to [end] for the end field, and confirms. */
    fun pickTimes(activity: AppCompatActivity, start: String, end: String, endField: Int = R.id.go_end_time_container) {
        val dialog = dialog(activity, R.id.time_picker_view)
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
