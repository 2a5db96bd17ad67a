/*
 * Shows a calendar for choosing the date of a one-day housekeeping request and keeps the choice as
 * strings in a view model shared with the host activity. onViewCreated wires the toolbar, next and
 * close buttons, then starts a coroutine that restores the first saved date, picks the calendar's
 * starting date and installs a listener that copies each selection back into viewModel.dates. The
 * next button reads that list and only moves on when it is non-empty. A global layout listener
 * pads the calendar by the bottom bar's height; it is added in onViewCreated and removed in
 * onDestroyView.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view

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
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.OneDayCleaningContractSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentOnedayHouseKeepingScheduleBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.viewmodel.WriteHouseKeepingOneDayViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class OnedayHouseKeepingSelectScheduleFragment :
    BaseFragment<FragmentOnedayHouseKeepingScheduleBinding>(), View.OnClickListener {

    /**
     * Scoped to the activity, so dates chosen here stay visible to the other steps of the same
     * activity.
     */
    internal val viewModel by activityViewModels<WriteHouseKeepingOneDayViewModel>()

    override fun inflateBinding(): FragmentOnedayHouseKeepingScheduleBinding =
        FragmentOnedayHouseKeepingScheduleBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 툴바
        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        // 다음 버튼
        bind.nextButton.setOnClickListener(this)

        // 작성 취소 버튼
        bind.closeButton.setOnClickListener(this)

        // 하단 영역 높이에 맞춰 캘린더 여백 조정
        bind.bottomContainer.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // 작성 취소 버튼 처리
        bind.closeButton.visibility = if (FragmentExtension.run { isFirstFragmentFromStack(this@OnedayHouseKeepingSelectScheduleFragment, parentFragmentManager) }) {
            View.GONE
        } else {
            View.VISIBLE
        }

        val headerText = viewModel.getNextStepText(this)

        // An empty header text leaves the layout's own subtext in place.
        if (headerText != "") {
            bind.subText.text = headerText
        }

        // 캘린더 뷰
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again each time the view lifecycle reaches CREATED, so the calendar
            // is re-initialized from the current contents of viewModel.dates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Only the first stored date is used; an empty list gives null, which makes date
                // null and selects DefaultInitializer below.
                val selectedDate = viewModel.dates.firstOrNull()

                val date = DateUtils.run {
                    toLocalDate(selectedDate)
                }

                // Today is the starting date unless the screen is in modify mode with modifyType
                // 5; only that case starts a week after today's midnight.
                val initialDate: LocalDate? = if(!viewModel.isModifyMode || viewModel.modifyType != 5) {
                    LocalDate()
                } else {
                    val today: Long = DateUtils.run {
                        getTimeStampFromDate(getMidNightDate(System.currentTimeMillis()))
                    }
                    // 오늘 자정 기준 일주일 뒤
                    DateUtils.run {
                        // 604800000 ms is 7 × 24 × 60 × 60 × 1000, exactly seven days added to the
                        // midnight timestamp.
                        toLocalDate(getDate(today.plus(604800000L), "-"))
                    }
                }

                val strategy = OneDayCleaningContractSelectionStrategy(date)

                bind.contractWriteCalendar.apply {
                    if (date != null) {
                        initialize(SelectedDateInitializer(date, initialDate), strategy)
                    } else {
                        initialize(DefaultInitializer(initialDate), strategy)
                    }
                    contractCalendarListener = object : ContractCalendarListener {
                        override fun onDateSelected(dates: List<LocalDate>) {
                            // Clearing before adding makes the list mirror the calendar's current
                            // selection instead of piling up earlier picks.
                            viewModel.dates.clear()
                            viewModel.dates.addAll(dates.map { date -> date.toString() })
                        }

                        // Denied selections are ignored, so viewModel.dates keeps its previous
                        // value.
                        override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {
                        }
                    }
                }
            }
        }
    }


    override fun onClick(v: View?) {
        v?.let {
            if (v.id == bind.closeButton.id) {
                // The message reads "edit" or "write" according to modify mode; a dialog result of
                // 0 finishes the whole activity, and any other result leaves the screen as it is.
                CheckActionDialogFragment.newInstance(
                    "청소 신청서 "
                            + (if (viewModel.isModifyMode) "수정" else "작성") + "을 종료할까요?",
                    { dialog ->
                        when (dialog) {
                            0 -> {
                                parentBaseActivity?.finish()
                            }
                        }
                    }
                ).show(parentFragmentManager, null)
            } else if (v.id == bind.nextButton.id) {
                // Blocks the next step until at least one date is stored, showing a notice
                // instead.
                if (viewModel.dates.isEmpty()) {
                    showNoticeDialog("날짜를 선택해 주세요.")
                    return
                }
                viewModel.onNextPage()
            }
        }
    }

    companion object {
        fun newInstance() = OnedayHouseKeepingSelectScheduleFragment()
    }

    private val listener by lazy {
        // Called on every layout pass; the isAdded check skips the work once the fragment is
        // detached.
        ViewTreeObserver.OnGlobalLayoutListener {
            if (isAdded) {
                // A missing container counts as 0, so the padding is then only the 40 dp margin,
                // converted to Int for setInnerPadding.
                val bottomHeight = (bind.bottomContainer?.height ?: 0) + CommonUtils.getDp(40)
                bind.contractWriteCalendar?.setInnerPadding(
                    0, 0, 0, bottomHeight.toInt()
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The lazy property returns the same instance that was registered, which lets this call
        // remove it.
        bind.bottomContainer.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
