/*
 * Lets the user pick the day on which to record development measurements, using a month calendar
 * backed by the activity-scoped ChildDevelopmentRecordViewModel. The month label opens a month
 * picker dialog. Picking a month updates currentMonth and the label, moves the calendar, and asks
 * the view model for that month's data. The data comes back through babySpecInfoByMonth, which
 * reloads the calendar and its tap handler. A valid day tap stores the chosen spec in the view
 * model and advances to the next page. The record button itself only shows a toast.
 */
package com.lornera.lornera_android.parents.child_development.child_record.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.BabySpecInfo
import com.lornera.lornera_android.databinding.FragmentChildDevelopmentRecordDateSelectBinding
import com.lornera.lornera_android.parents.child_development.child_record.viewmodel.ChildDevelopmentRecordViewModel
import com.lornera.lornera_android.utils.DateUtils

class ChildDevelopmentRecordDateSelectFragment :
    BaseFragment<FragmentChildDevelopmentRecordDateSelectBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(): ChildDevelopmentRecordDateSelectFragment {
            return ChildDevelopmentRecordDateSelectFragment()
        }
    }

    /**
     * Scoped to the activity, so the selection and page change made here are seen by the other
     * screens that share this view model.
     */
    private val viewModel: ChildDevelopmentRecordViewModel by activityViewModels()
    /**
     * Held as a "yyyy-MM" string. It starts at the current month and is replaced whenever a date
     * is picked in the month dialog.
     */
    private var currentMonth = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM")

    override fun inflateBinding(): FragmentChildDevelopmentRecordDateSelectBinding {
        return FragmentChildDevelopmentRecordDateSelectBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.babySpecInfoByMonth.observe(viewLifecycleOwner) {
            handleSpecInfoByMonth(it)
        }
        bind.recordButtonView.setOnClickListener(this)
        bind.calendarSelectedDateView.setOnClickListener(this)
        // The label shows only the month when the displayed month is in the current year, and
        // otherwise adds a two-digit year. Day 01 at midnight is appended so the month string
        // parses as a full date-time.
        bind.calendarSelectedDateView.text =
            if (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear("$currentMonth-01 00:00:00")) {
                DateUtils.getDateWithFormat("$currentMonth-01 00:00:00", "M월")
            } else {
                DateUtils.getDateWithFormat("$currentMonth-01 00:00:00", "yy년 M월")
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.recordButtonView.id -> {
                // Tapping this button never advances the flow; only a valid calendar tap does.
                toast("날짜를 선택해 주세요.")
            }
            bind.calendarSelectedDateView.id -> {
                // The dialog gets the current month and the baby's birth date. Its callback
                // returns a day string, to which handleSelectDate appends a time.
                ChildDevelopmentRecordHistoryDateSelectDialog.newInstance(
                    currentMonth, viewModel.babyBirthDate) {
                    handleSelectDate(it)
                }.show(requireActivity().supportFragmentManager, null)
            }
        }
    }

    private fun handleSelectDate(date: String) {
        // The picked day is reduced to its month, so any day in a month maps to the same
        // currentMonth.
        currentMonth = DateUtils.getDateWithFormat("${date} 00:00:00", "yyyy-MM")
        bind.calendarSelectedDateView.text =
            if (DateUtils.getYear(System.currentTimeMillis()) == DateUtils.getYear("$date 00:00:00")) {
                DateUtils.getDateWithFormat("$date 00:00:00", "M월")
            } else {
                DateUtils.getDateWithFormat("$date 00:00:00", "yy년 M월")
            }
        bind.calendarView.setDate("${date} 00:00:00")

        // The progress dialog is shown before the refresh request. The refreshed data then arrives
        // through the babySpecInfoByMonth observer, which resets the calendar.
        executeProgressDialog()
        viewModel.refreshMonthCalendar(currentMonth)
    }

    private fun handleSpecInfoByMonth(list: Array<BabySpecInfo>) {
        // Every emission resets the calendar's filter, data and tap listener, so the newest month
        // list always drives the calendar.
        bind.calendarView.apply {
            setFilterType(0)
            setData(list)
            // All three timestamps are taken at midnight, and both comparisons are strict. Tapping
            // today or the birth date itself is therefore accepted.
            listener = {
                val selectTimeStamp = DateUtils.getTimeStampFromDate(it.date)
                val currentTimeStamp =
                    DateUtils.getTimeStampFromDate(
                        DateUtils.getDateWithFormat(System.currentTimeMillis(),
                            "yyyy-MM-dd 00:00:00")
                    )
                val babyBirthTimeStamp =
                    DateUtils.getTimeStampFromDate("${viewModel.babyBirthDate} 00:00:00")
                // Only dates between the baby's birth date and today can be recorded
                if (selectTimeStamp > currentTimeStamp) {
                    toast("오늘 이후의 날짜를 선택할 수 없어요.")
                } else if (babyBirthTimeStamp > selectTimeStamp) {
                    toast("아이 생일 이전의 날짜를 선택할 수 없어요.")
                } else {
                    // The spec is stored before the page advances, so the next page can read the
                    // selection.
                    viewModel.setSelectSpec(it)
                    viewModel.setNextPage()
                }
            }
        }
    }
}
