/*
 * Lets the user pick dates to exclude from a regular contract on a calendar bounded by the view
 * model's start and end dates, and keeps a remaining-time readout in step with those picks. The
 * activity-scoped view model holds the shared state: the selected exception dates, the calendar
 * holidays and the business type, which this code casts to Seoul2024Type. Once the view exists,
 * the calendar is initialized, and its listener copies each new selection into the view model and
 * calls restoreViews. The next button saves the calendar's holidays and, while time remains, asks
 * for confirmation before advancing.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.regular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.DateRangeInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.RegularLorneraContractExceptDateSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentWriteSeoul2024ContractRegularExceptDateSelectionBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class WriteSeoul2024RegularExceptDateSelectionFragment : BaseFragment<FragmentWriteSeoul2024ContractRegularExceptDateSelectionBinding>(), View.OnClickListener {
    override fun onClick(v: View?) {
        v?.let { view ->
            when (view.id) {
                bind.closeButton.id -> {
                    // The verb in the exit prompt depends on whether an existing contract is being
                    // modified.
                    val actionText = if (viewModel.isModificationMode) {
                        "수정"
                    } else {
                        "작성"
                    }
                    CheckActionDialogFragment.newInstance("신청서 ${actionText}을 종료할까요?") { result ->
                        if (result == 0) {
                            parentBaseActivity?.finish()
                        }
                    }.show(parentFragmentManager, null)
                }
                bind.nextButton.id -> {
                    // Does nothing until onViewCreated has initialized the calendar, so holidays
                    // are never read from an uninitialized calendar.
                    if (bind.contractWriteCalendar.isInitialized()) {
                        // Clearing first makes repeated presses replace the saved holidays instead
                        // of appending to them; a null result from the calendar leaves the list
                        // empty.
                        viewModel.holidaysOfCalendar.clear()
                        viewModel.holidaysOfCalendar.addAll(bind.contractWriteCalendar.getHolidays() ?: listOf())

                        // 서울 2024 검증
                        if (bind.seoulRemainTime.getRemainTime() > 0) {
                            // Throws ClassCastException unless the business type is Seoul2024Type.
                            val seoul2024Type = viewModel.businessType as BusinessType.Seoul2024Type
                            CheckActionDialogFragment.newInstance("지원금을 받기 위해서는 월 ${StringUtils.formatIntOrDoubleNumber(seoul2024Type.ticket.lorneraHours)}시간 이상 사용해야 하며, 남은 시간이 있을 경우 하루 또는 단기 서비스를 추가로 사용해야 합니다.") { positionPicked ->
                                if (positionPicked == 0) {
                                    viewModel.onNextPage()
                                }
                            }.apply {
                                // The positive button (result 0) advances; the negative one just
                                // closes the dialog, leaving the calendar open for reselection.
                                positiveText = "다음단계"
                                negativeText = "시간 다시 선택"
                            }.show(requireActivity().supportFragmentManager, null)
                        } else {
                            // No remaining time, so the user advances without a prompt.
                            viewModel.onNextPage()
                        }
                    }
                }
            }
        }
    }

    override fun inflateBinding(): FragmentWriteSeoul2024ContractRegularExceptDateSelectionBinding {
        return FragmentWriteSeoul2024ContractRegularExceptDateSelectionBinding.inflate(
            layoutInflater
        )
    }

    companion object {
        fun newInstance(): WriteSeoul2024RegularExceptDateSelectionFragment {
            return WriteSeoul2024RegularExceptDateSelectionFragment()
        }
    }

    /**
     * Scoped to the activity, so the dates chosen here stay visible to the other steps of the
     * flow.
     */
    internal val viewModel: WriteRegularContractViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is created by inflateBinding through BaseFragment, and it is only returned
        // here.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        // The listener is removed again in onDestroyView.
        bind.nextButton.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Hidden when this fragment is the first one in the stack.
        bind.closeButton.isVisible =
            !FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)
        // An empty step text hides the subtitle instead of showing a blank line.
        viewModel.getNextStepText(this).let { stepText ->
            if (stepText.isNotEmpty()) {
                bind.subText.text = stepText
                bind.subText.isVisible = true
            } else {
                bind.subText.isVisible = false
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts once the view lifecycle reaches CREATED and is cancelled when the
            // view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                bind.contractWriteCalendar.apply {
                    // Both !! calls throw if a date is missing. The range starts the day after
                    // startDate: a start on the 1st makes the 2nd the first day.
                    val calendarInitializer = DateRangeInitializer(
                        viewModel.startDate!!.plusDays(1), viewModel.endDate!!, null
                    )
                    // The strategy gets the same range plus the weekdays and the earlier exception
                    // dates, so a returning user sees their earlier picks.
                    initialize(
                        calendarInitializer,
                        RegularLorneraContractExceptDateSelectionStrategy(
                            viewModel.startDate!!.plusDays(1),
                            viewModel.endDate!!,
                            viewModel.dayOfWeeks,
                            viewModel.selectedExceptDates
                        )
                    )
                    // Fills the readouts once from the restored selection, before the user touches
                    // anything.
                    restoreViews()
                    contractCalendarListener = object : ContractCalendarListener {
                        override fun onDateSelected(dates: List<LocalDate>) {
                            // Replaces the stored list with the calendar's whole current
                            // selection, not just the latest date.
                            viewModel.selectedExceptDates.clear()
                            viewModel.selectedExceptDates.addAll(dates)
                            restoreViews()
                        }

                        override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {

                        }
                    }
                }
            }
        }
    }

    /**
     * Lazy, so the same instance is both added and removed.
     */
    private val layoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // Layout callbacks can fire after detachment, and this guard skips them then.
            if (isAdded) {
                val nextButtonHeight = bind.nextButton?.height ?: 0
                // Bottom padding is the button height plus 40dp. A 120px button at density 2.0
                // gives 120 + 80 = 200px.
                val bottomPadding = nextButtonHeight + CommonUtils.getDp(40)
                bind.contractWriteCalendar?.setInnerPadding(0, 0, 0, bottomPadding.toInt())
            }
        }
    }


    /**
     * Also called after each selection, so the subtitle, the daycare notice and the time readout
     * follow the current holidays.
     */
    internal fun restoreViews() {
        bind.subText.text = viewModel.getNextStepText(this)
        val seoul2024Type = viewModel.businessType as BusinessType.Seoul2024Type
        bind.usingDaycareCenterDescription.isVisible =
            viewModel.isUsingDayCareCenter(bind.contractWriteCalendar.getHolidays() ?: listOf())
        // Passes the ticket's total hours and its hours already used, both in milliseconds.
        bind.seoulRemainTime.setTime(
            seoul2024Type.ticket.lorneraHoursToMils,
            seoul2024Type.ticket.totalUsedHoursToMils
        )
        bind.seoulRemainTime.setAddTime(
            (viewModel.getSeoul2024UseTime(bind.contractWriteCalendar.getHolidays() ?: listOf()) * 60 * 60 * 1000).toLong()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated so the listener does not outlive this view.
        bind.nextButton.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
