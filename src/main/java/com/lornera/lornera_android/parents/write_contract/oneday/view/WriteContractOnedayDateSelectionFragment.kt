/*
 * Shows a calendar for picking one date in the one-day contract flow and keeps the chosen date in
 * a view model shared with the hosting activity. When the view is created, it wires the toolbar,
 * close and next buttons, records the date the view model already holds, and sets up the calendar
 * from that date or from defaults. Each calendar pick writes straight into the view model. The
 * next button checks that a date exists, clears start and end times if the date differs from the
 * recorded one, then advances the flow.
 */
package com.lornera.lornera_android.parents.write_contract.oneday.view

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
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.DefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.SelectedDateInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.OneDayLorneraContractSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentWriteHubrizContractOnedayDateSelectionBinding
import com.lornera.lornera_android.parents.write_contract.oneday.viewmodel.WriteOnedayContractViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension.isFirstFragmentFromStack
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class WriteContractOnedayDateSelectionFragment : BaseFragment<FragmentWriteHubrizContractOnedayDateSelectionBinding>(), View.OnClickListener {
    /**
     * Holds the view model's date at view creation. The next button compares against it, and null
     * means no times are cleared.
     */
    private var previousSelectedDate: LocalDate? = null
    /**
     * Scoped to the activity, so the date, times and mode are shared with other steps and outlive
     * this fragment's view.
     */
    internal val viewModel: WriteOnedayContractViewModel by activityViewModels()

    // Keeps the calendar content clear of the next button at the bottom.
    private val listener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // Layout callbacks can still arrive after the fragment is detached, and this guard
            // skips touching the views then.
            if (isAdded) {
                val nextButtonHeight = bind.nextButton?.height ?: 0
                // With a 150-pixel button, the bottom padding is 150 plus whatever getDp(40)
                // returns, truncated by toInt.
                val innerPadding = nextButtonHeight + CommonUtils.getDp(40)
                bind.contractWriteCalendar?.setInnerPadding(0, 0, 0, innerPadding.toInt())
            }
        }
    }

    override fun inflateBinding(): FragmentWriteHubrizContractOnedayDateSelectionBinding {
        return FragmentWriteHubrizContractOnedayDateSelectionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }
        bind.nextButton.setOnClickListener(this@WriteContractOnedayDateSelectionFragment)
        bind.closeButton.setOnClickListener(this@WriteContractOnedayDateSelectionFragment)
        // Added here and removed in onDestroyView, so each view instance has one listener
        // registered.
        bind.nextButton.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // The close button appears only when this fragment is not the first entry in the parent
        // manager's stack.
        bind.closeButton.isVisible = !isFirstFragmentFromStack(this, parentFragmentManager)
        val nextText = viewModel.getNextStepText(this@WriteContractOnedayDateSelectionFragment)
        // An empty step text hides the subtitle rather than showing a blank line.
        if (nextText.isNotEmpty()) {
            bind.subText.text = nextText
            bind.subText.isVisible = true
        } else {
            bind.subText.isVisible = false
        }
        // Must run before the calendar listener is attached, so the recorded date is the one
        // present before any new pick.
        restoreViews()
        viewLifecycleOwner.lifecycleScope.launch {
            // Each time this block runs, it rebuilds the calendar from the view model's current
            // date, so an earlier pick is shown again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                val selectedDate = viewModel.selectedDate
                bind.contractWriteCalendar.initialize(
                    selectedDate?.let { SelectedDateInitializer(it, null) }
                        ?: DefaultInitializer(null),
                    OneDayLorneraContractSelectionStrategy(selectedDate)
                )
                bind.contractWriteCalendar.contractCalendarListener = object : ContractCalendarListener {
                    override fun onDateSelected(dates: List<LocalDate>) {
                        // An empty list is ignored and leaves the previous date in place;
                        // otherwise only the first date is kept.
                        val date = dates.firstOrNull() ?: return
                        viewModel.selectedDate = date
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

    companion object {

        fun newInstance(): WriteContractOnedayDateSelectionFragment {
            return WriteContractOnedayDateSelectionFragment()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                val s = if (viewModel.isModificationMode) "수정" else "작성"
                // Only a callback value of 0 finishes the hosting activity; any other value does
                // nothing here.
                CheckActionDialogFragment.newInstance("신청서 $s" + "을 종료할까요?") {
                    if (it == 0) {
                        parentBaseActivity?.finish()
                    }
                }
                    .show(parentFragmentManager, null)
                return
            }

            bind.nextButton.id -> {
                if (viewModel.selectedDate == null) {
                    showNoticeDialog("날짜를 선택해 주세요.")
                    return
                }
                // A different date invalidates the previously chosen times.
                if (previousSelectedDate != null && viewModel.selectedDate!!.toString() != previousSelectedDate.toString()) {
                    viewModel.startTime = null
                    viewModel.endTime = null
                }
                // Runs whether or not the times were cleared.
                viewModel.onNextPage()
            }
        }
    }

    /**
     * Only records the current date and does not change any view.
     */
    private fun restoreViews() {
        previousSelectedDate = viewModel.selectedDate
    }
}
