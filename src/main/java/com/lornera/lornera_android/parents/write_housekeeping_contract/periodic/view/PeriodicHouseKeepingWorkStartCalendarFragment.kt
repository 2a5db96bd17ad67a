/*
 * Lets the user pick the start date of a periodic housekeeping contract on a calendar and stores
 * the result in a view model shared with the host activity. The calendar is seeded from the view
 * model's saved startDate and dayOfWeeks. Each selection writes a one-month start/end range back
 * to the view model. A layout listener pads the calendar so it clears the bottom button bar. The
 * close button asks before finishing the activity, and the next button only advances once a start
 * date is set.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.DefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.SelectedDateInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.RegularCleaningContractStartDateSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentPeriodicHouseKeepingWorkStartCalendarBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.viewmodel.WriteHouseKeepingPeriodicViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class PeriodicHouseKeepingWorkStartCalendarFragment : BaseFragment<FragmentPeriodicHouseKeepingWorkStartCalendarBinding>(), View.OnClickListener {

    companion object {
        fun newInstance() = PeriodicHouseKeepingWorkStartCalendarFragment()
    }
    /**
     * Scoped to the activity, so startDate, endDate and exceptDates written here are still there
     * for the other pages of the same form.
     */
    val viewModel by activityViewModels<WriteHouseKeepingPeriodicViewModel>()

    override fun inflateBinding() =
        FragmentPeriodicHouseKeepingWorkStartCalendarBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding comes from inflateBinding through the base class, so the inflater and
        // container arguments are unused.
        return bind.root
    }



    /**
     * Lazy so the very same listener instance is both added in onViewCreated and removed in
     * onDestroyView; a fresh lambda would not match on removal.
     */
    private val globalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // Layout passes can still arrive after the fragment is detached, and bind must not be
            // touched then.
            if (!isAdded) return@OnGlobalLayoutListener
            // Bottom padding is the container height plus CommonUtils.getDp(40), so the last
            // calendar rows can scroll above the button bar; a 200 px bar with getDp returning 80
            // gives 280.
            val bottomPadding = (bind.bottomContainer?.height ?: 0) + CommonUtils.getDp(40)
            bind.contractWriteCalendar.setInnerPadding(
                    paddingLeft = 0,
                    paddingTop = 0,
                    paddingRight = 0,
                    paddingBottom = bottomPadding.toInt()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.apply {
            toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }

            closeButton.setOnClickListener(this@PeriodicHouseKeepingWorkStartCalendarFragment)
            nextButton.setOnClickListener(this@PeriodicHouseKeepingWorkStartCalendarFragment)
            bind.bottomContainer.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

            // Hidden when this is the first fragment on the stack.
            closeButton.visibility = when (FragmentExtension.isFirstFragmentFromStack(this@PeriodicHouseKeepingWorkStartCalendarFragment, parentFragmentManager)) {
                true -> View.GONE
                else -> View.VISIBLE
            }

            val nextStepText = viewModel.getNextStepText(this@PeriodicHouseKeepingWorkStartCalendarFragment)

            // An empty text keeps the subtitle already set in the layout.
            if(nextStepText.isNotEmpty()) {
                subText.text = nextStepText
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // The calendar is rebuilt from the view model's current startDate, so coming back
                // to this page shows the earlier pick.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

                    val calendarView = bind.contractWriteCalendar
                    val startLocalDate = DateUtils.toLocalDate(viewModel.startDate)
                    val strategy = RegularCleaningContractStartDateSelectionStrategy(startLocalDate, viewModel.dayOfWeeks)

                    // A saved start opens the calendar with that date selected, otherwise with the
                    // default view; in both cases the strategy built from startDate and dayOfWeeks
                    // is passed along.
                    startLocalDate?.let {
                        calendarView.initialize(
                                SelectedDateInitializer(it, null),
                                strategy
                        )
                    } ?: run{
                        calendarView.initialize(
                                DefaultInitializer(null),
                                strategy
                        )
                    }

                    calendarView.contractCalendarListener = object : ContractCalendarListener{

                        override fun onDateSelected(dates: List<LocalDate>) {
                            // Only the first selected date is used, as Joda's yyyy-MM-dd text.
                            dates.firstOrNull()?.toString()?.let {
                                // The period ends the day before the same date of the following month
                                val endDate = DateUtils.getDateWithFormat(LocalDate(DateUtils.getTimeStampFromDate("$it 00:00:00")).plusMonths(1).minusDays(1).toDate(), "yyyy-MM-dd 00:00:00")
                                val startDate = it + " 00:00:00"

                                // Excluded dates belong to the old start, so they are cleared only
                                // when a different start replaces one; a first pick or picking the
                                // same date keeps them.
                                if(viewModel.startDate.isNotEmpty() && viewModel.startDate != startDate){
                                    viewModel.exceptDates.clear()
                                }

                                viewModel.startDate = startDate
                                viewModel.endDate = endDate
                            }
                        }

                        override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {

                        }
                    }

                }

            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same lazy listener so layout callbacks stop once the view is gone.
        bind.bottomContainer.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onClick(v: View?) = bind.run{
        when (v?.id) {
            closeButton.id -> {
                // Picks one of two words by isModifyMode for the confirmation text.
                val modifyOrCreate = if (viewModel.isModifyMode) "수정" else "작성"
                CheckActionDialogFragment.newInstance("청소 신청서 $modifyOrCreate" + "을 종료할까요?") {
                    // Only a result of 0 finishes the host activity and drops the form; any other
                    // result leaves it open.
                    if (it == 0) {
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }
            nextButton.id -> {
                // Advancing needs a start date; with none, a notice dialog is shown instead.
                if(viewModel.startDate.isEmpty()){
                    showNoticeDialog("날짜를 선택해 주세요.")
                } else {
                    viewModel.onNextPage()
                }
            }
        }
    }

}
