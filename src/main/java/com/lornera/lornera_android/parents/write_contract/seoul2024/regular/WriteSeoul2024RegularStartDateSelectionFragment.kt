/*
 * Shows a one-month contract calendar for picking the start date of a regular Seoul 2024 contract,
 * and stores the pick in the activity-scoped WriteRegularContractViewModel that the other steps
 * share. After the view is created, a coroutine builds the selection strategy and initializer from
 * the view model, initializes the calendar, restores earlier state and only then attaches the
 * selection listener. Each accepted date sets the start date, sets the end date to the last day of
 * that month, and refreshes the remaining-time display and the day-care notice. The next button
 * checks the pick, empties the excluded dates if the start date changed, and moves the view model
 * on.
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
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.OneMonthDefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.Seoul2024RegularLorneraContractStartDateSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentWriteSeoul2024ContractRegularStartDateSelectionBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class WriteSeoul2024RegularStartDateSelectionFragment :
    BaseFragment<FragmentWriteSeoul2024ContractRegularStartDateSelectionBinding>(),
    View.OnClickListener {

    companion object {
        fun newInstance(): WriteSeoul2024RegularStartDateSelectionFragment {
            return WriteSeoul2024RegularStartDateSelectionFragment()
        }
    }

    /**
     * Start date the view model held when the calendar was restored, used as the baseline for the
     * change check in onClick; it stays null if no date was stored then.
     */
    private var previousSelectedDate: LocalDate? = null
    /**
     * Scoped to the host activity, so the dates and excluded dates survive moving between steps.
     */
    private val viewModel by activityViewModels<WriteRegularContractViewModel>()

    override fun inflateBinding(): FragmentWriteSeoul2024ContractRegularStartDateSelectionBinding {
        return FragmentWriteSeoul2024ContractRegularStartDateSelectionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        // Keeps the calendar's bottom inner padding in step with the next button's height; the
        // listener is removed in onDestroyView.
        bind.nextButton.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Close is hidden whenever FragmentExtension.isFirstFragmentFromStack reports true for
        // this fragment.
        bind.closeButton.isVisible =
            !FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)

        // An empty step text hides the sub text instead of leaving a blank line.
        viewModel.getNextStepText(this).let {
            if (it.isNotEmpty()) {
                bind.subText.text = it
                bind.subText.isVisible = true
            } else {
                bind.subText.isVisible = false
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts once the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                val strategy = Seoul2024RegularLorneraContractStartDateSelectionStrategy(
                    viewModel.startDate,
                    viewModel.dayOfWeeks,
                )
                // Requires the business type to be Seoul2024Type; for any other type the cast
                // throws ClassCastException.
                val defaultInitializer =
                    OneMonthDefaultInitializer((viewModel.businessType as BusinessType.Seoul2024Type).selectableDate)
                bind.contractWriteCalendar.initialize(defaultInitializer, strategy)
                // Restoring before the listener is attached redraws from the stored dates without
                // the calendar overwriting them.
                restoreViews()
                bind.contractWriteCalendar.contractCalendarListener = object : ContractCalendarListener {
                    override fun onDateSelected(dates: List<LocalDate>) {
                        // Only the first selected date counts, and the end date is that month's
                        // last day: picking the 12th of a 30-day month gives the 30th.
                        dates.firstOrNull()?.let {
                            viewModel.startDate = it
                            viewModel.endDate = it.dayOfMonth().withMaximumValue()
                            setupSeoul2024UI()
                        }
                    }

                    override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {

                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops padding updates from running after the view is gone.
        bind.nextButton.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        // isAdded skips layout passes that arrive after the fragment is detached.
        if (isAdded) {
            val buttonHeight = bind.nextButton?.height ?: 0

            // Padding is button height plus getDp(40): a 120 px button with getDp(40) at 105 gives
            // 225 px, so the calendar can scroll clear of the button.
            val padding = buttonHeight + CommonUtils.getDp(40)

            bind.contractWriteCalendar?.setInnerPadding(0, 0, 0, padding.toInt())
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // The wording depends on modification mode, and only dialog position 0 finishes
                // the whole activity.
                CheckActionDialogFragment.newInstance(
                    "신청서 " + (if (viewModel.isModificationMode) "수정" else "작성") + "을 종료할까요?"
                ) { position ->
                    if (position == 0) parentBaseActivity?.finish()
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {

                // Taps are ignored until the coroutine has initialized the calendar.
                if (bind.contractWriteCalendar.isInitialized().not()) return

                /**
                 * validation check
                 */
                if (viewModel.startDate == null) {
                    showNoticeDialog("날짜를 선택해 주세요.")
                    return
                }

                // The string comparison keeps excluded dates when the same day is picked again; a
                // different start date empties selectedExceptDates before moving on.
                if (previousSelectedDate != null && viewModel.startDate.toString() != previousSelectedDate.toString()) {
                    viewModel.selectedExceptDates.clear()
                }

                viewModel.onNextPage()
            }
        }
    }

    private fun restoreViews() {
        previousSelectedDate = viewModel.startDate
        setupSeoul2024UI()
    }

    /**
     * Redraws the Seoul 2024 widgets from the view model; this runs at restore and after each
     * accepted date.
     */
    private fun setupSeoul2024UI() {
        val ticket = (viewModel.businessType as BusinessType.Seoul2024Type).ticket
        bind.usingDaycareCenterDescription.isVisible =
            viewModel.isUsingDayCareCenter(bind.contractWriteCalendar.getHolidays() ?: emptyList())
        bind.seoulRemainTime.setTime(
            ticket.lorneraHoursToMils,
            ticket.totalUsedHoursToMils
        )
        // getSeoul2024UseTime is scaled by 60·60·1000 to milliseconds, so a value of 2.5 becomes
        // 9,000,000 ms; a null holiday list is replaced by an empty one.
        bind.seoulRemainTime.setAddTime(
            (viewModel.getSeoul2024UseTime(
                bind.contractWriteCalendar.getHolidays()
                    ?: emptyList()
            ) * 60.0 * 60.0 * 1000.0).toLong()
        )
    }
}
