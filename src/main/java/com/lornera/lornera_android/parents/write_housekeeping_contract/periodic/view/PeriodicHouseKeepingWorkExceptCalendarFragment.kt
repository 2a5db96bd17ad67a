/*
 * Fragment step of a periodic housekeeping contract form where the user marks exception (off) days
 * on a calendar between the contract's start and end dates. It shares the activity-scoped view
 * model with the other steps: it reads the start date, end date and weekdays, and it writes
 * exceptDates as yyyy-MM-dd strings. Each calendar selection replaces exceptDates and refreshes
 * the subtitle through restore. The next button works out the real work dates, removes
 * extra-service use dates that fall outside them, and then advances the flow. A global layout
 * listener keeps the calendar's bottom padding in step with the height of the bottom container.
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
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.DateRangeInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.RegularCleaningContractExceptDateSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentPeriodicHouseKeepingWorkExceptCalendarBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.viewmodel.WriteHouseKeepingPeriodicViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class PeriodicHouseKeepingWorkExceptCalendarFragment :
    BaseFragment<FragmentPeriodicHouseKeepingWorkExceptCalendarBinding>(), View.OnClickListener {

    /**
     * Scoped to the activity, so exceptDates and the other contract fields are kept while the user
     * moves between steps.
     */
    val viewModel by activityViewModels<WriteHouseKeepingPeriodicViewModel>()

    /**
     * Lazy, so the same listener instance is added in onViewCreated and removed in onDestroyView;
     * a fresh lambda would not match on removal.
     */
    private val globalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // Layout callbacks can still arrive after the fragment is detached, and bind must not
            // be touched then.
            if (isAdded) {
                // The padding is the container height plus 40 dp, so the last calendar rows scroll
                // clear of the bottom container. For example, a 200 px container plus a getDp(40)
                // of 120 gives 320 px.
                val padding = (bind.bottomContainer?.height ?: 0) + CommonUtils.getDp(40)

                bind.contractWriteCalendar?.setInnerPadding(0, 0, 0, padding.toInt())
            }
        }
    }

    // Fragment 의 BaseFragment 구현
    override fun inflateBinding(): FragmentPeriodicHouseKeepingWorkExceptCalendarBinding {
        return FragmentPeriodicHouseKeepingWorkExceptCalendarBinding.inflate(layoutInflater)
    }

    // Fragment 의 뷰를 생성할 때 호출되는 콜백
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    // onCreateView 다음으로 호출되는 콜백
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }

        val nextButton = bind.nextButton

        nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        val viewTreeObserver = bind.bottomContainer.viewTreeObserver

        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // The close button is hidden when this fragment is the first one on the stack.
        bind.closeButton.visibility =
            if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

        val nextStepTextList = viewModel.getNextStepText(this)
        if (nextStepTextList.isNotEmpty()) {
            bind.subTitle.setText(nextStepTextList)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The CREATED state is left only when the view is destroyed, so this block runs once
            // per view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                bind.contractWriteCalendar.apply {
                    // The first selectable day is the day after the contract start date.
                    val startDate = LocalDate(DateUtils.getTimeStampFromDate(viewModel.startDate)).plusDays(1)
                    // The end date is reformatted to yyyy-MM-dd before it is parsed; the !! throws
                    // if parsing yields null.
                    val endDate = DateUtils.toLocalDate(DateUtils.getDateWithFormat(viewModel.endDate, "yyyy-MM-dd"))!!

                    val initializer = DateRangeInitializer(startDate, endDate, null)

                    // Stored exception strings that fail to parse are dropped by mapNotNull, so
                    // the calendar starts with only the valid saved selections.
                    val strategy = RegularCleaningContractExceptDateSelectionStrategy(
                        startDate = startDate,
                        endDate = endDate,
                        dayOfWeeks = viewModel.dayOfWeeks,
                        selectedDates = viewModel.exceptDates.mapNotNull { DateUtils.toLocalDate(it) }.toMutableList()
                    )

                    initialize(
                        initializer,
                        strategy,
                    )
                    // onDateSelected delivers the full current selection, so exceptDates is
                    // cleared and refilled rather than appended to. Denied selections are ignored.
                    contractCalendarListener =
                        object : ContractCalendarListener {
                            override fun onDateSelected(dates: List<LocalDate>) {
                                viewModel.exceptDates.clear()
                                viewModel.exceptDates.addAll(dates.map { it.toString() })
                                restore()
                            }

                            override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {
                            }
                        }
                }
            }
        }

        restore()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        bind.bottomContainer.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    // 자식 뷰의 클릭 이벤트를 받는 콜백
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.closeButton.id -> {
                    // The confirmation text uses the modify wording in modify mode and the write
                    // wording otherwise.
                    val actionName = if (viewModel.isModifyMode) "수정" else "작성"
                    CheckActionDialogFragment.newInstance(
                        "청소 신청서 $actionName"+ "을 종료할까요?",
                    ) { which ->
                        when (which) {
                            // Only choice 0 closes the activity; any other choice leaves the form
                            // open.
                            0 -> {
                                parentBaseActivity?.finish()
                            }
                        }
                    }.show(parentFragmentManager, null)
                }
                bind.nextButton.id -> {
                    // Both dates must parse, or the !! throws before any pruning happens.
                    val startDate = DateUtils.toLocalDate(viewModel.startDate)!!
                    val endDate = DateUtils.toLocalDate(viewModel.endDate)!!
                    val workDateList = DateUtils.betweenTwoDates(startDate, endDate)
                    val dateList = arrayListOf<LocalDate>()
                    // Joda numbers Monday as 1 through Sunday as 7, so % 7 maps Sunday to 0 and
                    // the other days stay 1 to 6. A Sunday is kept only if dayOfWeeks contains 0
                    // and the date is not in exceptDates.
                    workDateList.forEach { localDate ->
                        val weekNumber = localDate.dayOfWeek % 7

                        if (viewModel.dayOfWeeks.any { dayOfWeek ->
                                viewModel.exceptDates.all {
                                    it != localDate.toString("yyyy-MM-dd")
                                } && dayOfWeek == weekNumber
                            }) {
                            dateList.add(localDate)
                        }
                    }

                    // Each extra service loses any use date that matches no remaining work date,
                    // so services cannot stay on excepted days or on unselected weekdays.
                    viewModel.extraCleaningServices.forEach { data ->

                        data.useDates.removeAll { serviceUseDateString ->
                            dateList.all {
                                it.toString("yyyy-MM-dd") != serviceUseDateString
                            }
                        }
                    }

                    // Called only after the pruning, so the next step sees use dates that are
                    // consistent with the work dates.
                    viewModel.onNextPage()
                }
            }
        }
    }

    /**
     * With no exceptions, the subtitle asks the user to continue; otherwise it lists each date as
     * M/d, joined by commas. A midnight time is appended before formatting, so a stored month-3,
     * day-5 value shows as 3/5.
     */
    fun restore() {
        bind.subTitle.text = if (viewModel.exceptDates.isEmpty()) "휴무일이 없는 경우 다음 단계로 이동해 주세요."
        else "휴무일 : ${
            viewModel.exceptDates.joinToString(", ") {
                DateUtils.getDateWithFormat(
                    "$it 00:00:00",
                    "M/d"
                )
            }
        }"
    }

    // 인스턴스를 생성하는 팩토리 메서드
    companion object {
        /**
         * Takes no arguments; all state comes from the shared view model.
         */
        fun newInstance(): PeriodicHouseKeepingWorkExceptCalendarFragment {
            return PeriodicHouseKeepingWorkExceptCalendarFragment()
        }
    }
}
