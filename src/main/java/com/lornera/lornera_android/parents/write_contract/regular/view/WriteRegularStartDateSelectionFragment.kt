/*
 * Lets the user pick the start date of a regular contract on a calendar, and stores that date and
 * a derived end date in a view model shared with the host activity. When the view is created, the
 * current start date is recorded first. The calendar is then built from that date, or from a
 * default if there is none, with a selection strategy that also takes the view model's days of
 * week. The calendar listener writes each selection to the view model. The next button requires a
 * start date, clears excluded dates if the start date changed since the view was created, and then
 * advances.
 */
package com.lornera.lornera_android.parents.write_contract.regular.view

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
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.CalendarInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.DefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.SelectedDateInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.RegularLorneraContractStartDateSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentWriteHubrizContractRegularStartDateSelectionBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension.isFirstFragmentFromStack
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class WriteRegularStartDateSelectionFragment :
    BaseFragment<FragmentWriteHubrizContractRegularStartDateSelectionBinding>(), View.OnClickListener {

    companion object {
        fun newInstance() = WriteRegularStartDateSelectionFragment()
    }

    /**
     * Scoped to the activity, so the dates chosen here stay visible to the other pages that share
     * this view model.
     */
    private val viewModel by activityViewModels<WriteRegularContractViewModel>()

    // Keeps the bottom of the calendar clear of the next button
    private val listener by lazy {
        // Runs on every layout pass of the button's tree and pads the calendar by the button
        // height plus a fixed extra. The isAdded check skips passes that arrive while the fragment
        // is not attached.
        ViewTreeObserver.OnGlobalLayoutListener {
            if (isAdded) {
                val buttonHeight = bind.nextButton.height + CommonUtils.getDp(40)
                bind.contractWriteCalendar.setInnerPadding(0, 0, 0, buttonHeight.toInt())
            }
        }
    }

    /**
     * Holds the start date as it was when the view was created. If it is null, the next button
     * never clears the excluded dates.
     */
    private var previousSelectedDate : LocalDate? = null

    override fun inflateBinding(): FragmentWriteHubrizContractRegularStartDateSelectionBinding {
        return FragmentWriteHubrizContractRegularStartDateSelectionBinding.inflate(layoutInflater)
    }

    /**
     * Returns the root of the binding rather than inflating a layout here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        bind.nextButton.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Hides the close button when this fragment is the first one in the stack.
        bind.closeButton.visibility = if (isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

        val subText = viewModel.getNextStepText(this)

        // The hint line is shown only when the view model supplies non-empty text.
        if (subText.isNotEmpty()) {
            bind.subText.text = subText
            bind.subText.visibility = View.VISIBLE
        } else {
            bind.subText.visibility = View.GONE
        }


        // This must run before the calendar listener is attached, so that the snapshot reflects
        // the date from before this visit.
        restoreViews()

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs the block once the view reaches CREATED, and runs it again if the view drops
            // below that state and returns, which re-initializes the calendar.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

                val calendarInitializer: CalendarInitializer = viewModel.startDate.let { startDate ->
                    if (startDate != null) {
                        SelectedDateInitializer(startDate, null)
                    } else {
                        DefaultInitializer(null)
                    }
                }

                val startDateSelectionStrategy =
                    RegularLorneraContractStartDateSelectionStrategy(viewModel.startDate, viewModel.dayOfWeeks)
                bind.contractWriteCalendar.initialize(
                    calendarInitializer,
                    startDateSelectionStrategy
                )

                bind.contractWriteCalendar.contractCalendarListener = object :
                    ContractCalendarListener {
                    override fun onDateSelected(dates: List<LocalDate>) {

                        // An empty selection is ignored, and the previous start date is kept.
                        val newStartDate = dates.firstOrNull() ?: return

                        viewModel.startDate = newStartDate

                        // Regular contracts run for one month from the start date
                        viewModel.endDate =
                            newStartDate.plusMonths(1).minusDays(1)
                    }

                    override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {
                    }
                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same lazily created instance that was added, so layout passes after this
        // point no longer touch the calendar.
        bind.nextButton.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // The confirmation wording depends on whether the view model is in modification
                // mode.
                val stringResource = if(viewModel.isModificationMode) "수정" else "작성"
                CheckActionDialogFragment.newInstance("신청서 $stringResource" + "을 종료할까요?") { result ->
                    when (result) {
                        // Only result 0 finishes the host activity. Any other result just
                        // dismisses the dialog.
                        0 -> {
                            parentBaseActivity?.finish()
                        }
                    }
                }.show(parentFragmentManager, null)
            }
            bind.nextButton.id -> {
                val startDate = viewModel.startDate

                if (startDate == null) {
                    showNoticeDialog("날짜를 선택해 주세요.")
                    return
                }

                // A changed start date invalidates the previously excluded dates
                previousSelectedDate?.let {
                    // Compares the two dates by their string forms.
                    if (viewModel.startDate.toString() != it.toString()) {
                        viewModel.selectedExceptDates.clear()
                    }
                }


                // Reached only when a start date is set.
                viewModel.onNextPage()
            }
        }
    }

    private fun restoreViews() {
        previousSelectedDate = viewModel.startDate
    }
}
