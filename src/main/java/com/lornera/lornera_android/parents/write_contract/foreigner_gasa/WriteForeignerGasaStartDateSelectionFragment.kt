/*
 * Lets the user pick a contract start date on a calendar and stores it in a view model shared
 * across the activity's steps. When the view is created, the fragment wires its buttons and pads
 * the calendar above the next button. It then rebuilds the contracted weekdays from the timetable
 * and initializes the calendar with a selection strategy and a one-month initializer. Each
 * selection sets the start date, and the end date to that month's last day. The next button
 * validates the choice, records holidays that fall on contracted days inside the period, and asks
 * the view model to advance.
 */
package com.lornera.lornera_android.parents.write_contract.foreigner_gasa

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
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.OneMonthDefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.ForeignerGasaContractStartDateSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentWriteForeignerGasaContractStartDateSelectionBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class WriteForeignerGasaStartDateSelectionFragment :
    BaseFragment<FragmentWriteForeignerGasaContractStartDateSelectionBinding>(),
    View.OnClickListener {

    /**
     * Scoped to the activity, so startDate, endDate, dayOfWeeks and selectedExceptDates written
     * here are what the other steps of the flow read.
     */
    val viewModel by activityViewModels<WriteRegularContractViewModel>()


    override fun inflateBinding(): FragmentWriteForeignerGasaContractStartDateSelectionBinding {
        return FragmentWriteForeignerGasaContractStartDateSelectionBinding.inflate(layoutInflater)
    }

    // Pads the calendar so its content is not hidden behind the next button
    private val listener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // The layout callback can fire while the fragment is detached, and the guard skips
            // padding then.
            if (isAdded) {
                // If the next button is 150 px tall and getDp(40) yields 120, the calendar gets
                // 270 px of bottom padding.
                val additionalBottom = (bind.nextButton?.height ?: 0) + CommonUtils.getDp(40)
                bind.contractWriteCalendar?.setInnerPadding(0, 0, 0, additionalBottom.toInt())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.apply {
            toolbar.setNavigationOnClickListener {
                parentBaseActivity?.onBackPressedCompat()
            }
            nextButton.setOnClickListener(this@WriteForeignerGasaStartDateSelectionFragment)
            closeButton.setOnClickListener(this@WriteForeignerGasaStartDateSelectionFragment)
        }
        // This same lazy instance is removed in onDestroyView, so the listener does not outlive
        // the view.
        bind.nextButton.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The close button is hidden when FragmentExtension.isFirstFragmentFromStack reports true
        // for this fragment, and shown otherwise.
        bind.closeButton.visibility = if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val nextStepText = viewModel.getNextStepText(this)
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
            bind.subText.visibility = View.VISIBLE
        } else {
            bind.subText.visibility = View.GONE
        }
        restoreViews()
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again whenever the view lifecycle returns to CREATED, so the weekday
            // list is cleared before refilling to avoid duplicate entries.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                val startDate = viewModel.startDate
                viewModel.dayOfWeeks.clear()
                viewModel.dayOfWeeks.addAll(viewModel.timetableAndProduct.value?.timetable?.map { it.dayOfWeek } ?: listOf())
                val strategy = ForeignerGasaContractStartDateSelectionStrategy(selectedDate = startDate, dayOfWeeks = viewModel.dayOfWeeks)
                // The calendar is anchored on the timetable's start date when one exists,
                // otherwise on today's date in the Asia/Seoul zone.
                val initializer = OneMonthDefaultInitializer(viewModel.timetableAndProduct.value?.startDate?.let { DateUtils.toLocalDate(it) } ?: LocalDate.now(DateTimeZone.forID("Asia/Seoul")))
                bind.contractWriteCalendar.initialize(
                    initializer = initializer,
                    selectionStrategy = strategy
                )
                bind.contractWriteCalendar.contractCalendarListener = object : ContractCalendarListener {
                        override fun onDateSelected(dates: List<LocalDate>) {
                            // An empty selection leaves the stored dates unchanged.
                            val selectedDate = dates.firstOrNull() ?: return
                            viewModel.startDate = selectedDate
                            // Selecting the 10th of a 30-day month stores the 30th of that month
                            // as the end date.
                            viewModel.endDate = selectedDate.dayOfMonth().withMaximumValue()
                        }

                        override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {
                        }
                    }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bind.nextButton.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    private fun restoreViews() {

    }

    override fun onClick(view: View?) {
        view ?: return
        when (view.id) {
            bind.closeButton.id -> {
                // The notice wording depends on whether the flow is editing or writing. Choosing
                // the first dialog option (position 0) finishes the whole activity.
                val modeText = if (viewModel.isModificationMode) "수정" else "작성"
                CheckActionDialogFragment.newInstance(
                    notice = "신청서 ${modeText}을 종료할까요?",
                    completion = { position ->
                        if (position == 0) {
                            parentBaseActivity?.finish()
                        }
                    }
                ).show(parentFragmentManager, null)
            }
            bind.nextButton.id -> {
                // Until the calendar is initialized, taps on next are ignored without any message.
                if (!bind.contractWriteCalendar.isInitialized()) return
                if (viewModel.startDate == null) {
                    showNoticeDialog("날짜를 선택해 주세요.")
                    return
                }
                val holidays = bind.contractWriteCalendar.getHolidays()
                if (!holidays.isNullOrEmpty()) {
                    // Holidays within the contract period that fall on a contracted weekday (Sunday maps to 0)
                    val selectedExceptDates = holidays.filter { date ->
                        (date.isEqual(viewModel.startDate) || date.isEqual(viewModel.endDate)) || (date.isAfter(viewModel.startDate) && date.isBefore(viewModel.endDate))
                    }.filter { date ->
                        viewModel.dayOfWeeks.contains(date.dayOfWeek % 7)
                    }
                    // The list is replaced rather than appended to, so leaving and returning to
                    // this step does not duplicate holidays.
                    viewModel.selectedExceptDates.clear()
                    viewModel.selectedExceptDates.addAll(selectedExceptDates)
                }
                // The view model advances only after the start date, the end date and any except
                // dates have been stored.
                viewModel.onNextPage()
            }
        }
    }

    companion object {
        fun newInstance() =
            WriteForeignerGasaStartDateSelectionFragment()
    }
}
