/*
 * Shows a calendar on which the user picks dates to exclude from the contract period held in the
 * activity-scoped WriteInHouseContractViewModel. onViewCreated wires the buttons and subtitle,
 * then builds the calendar over the range from the day after startDate to endDate. Each selection
 * change is copied into viewModel.selectedExceptDates and the subtitle is refreshed through
 * restoreViews. A layout listener, added in onViewCreated and removed in onDestroyView, keeps the
 * calendar's bottom padding clear of the next button. Next hands control to viewModel.onNextPage,
 * and close asks for confirmation before finishing the activity.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isGone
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
import com.lornera.lornera_android.databinding.FragmentWriteHubrizContractInhouseExceptDateSelectionBinding
import com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel.WriteInHouseContractViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class WriteInHouseExceptDateSelectionFragment :
    BaseFragment<FragmentWriteHubrizContractInhouseExceptDateSelectionBinding>(),
    View.OnClickListener {

    companion object {

        fun newInstance() = WriteInHouseExceptDateSelectionFragment()
    }

    /**
     * Scoped to the activity, so the dates and selections set here are the same instance that the
     * other steps of the flow read.
     */
    internal val viewModel: WriteInHouseContractViewModel by activityViewModels()

    override fun inflateBinding(): FragmentWriteHubrizContractInhouseExceptDateSelectionBinding {
        return FragmentWriteHubrizContractInhouseExceptDateSelectionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding comes from the base class through inflateBinding, so the passed inflater and
        // container are not consulted here.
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
        // Close is shown only when FragmentExtension.isFirstFragmentFromStack returns false for
        // this fragment.
        bind.closeButton.isVisible =
            !FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)

        val text = viewModel.getNextStepText(this)
        // An empty text hides the subtitle with isGone, so it takes no layout space.
        if (text.isNotEmpty()) {
            bind.subText.text = text
            bind.subText.isVisible = true
        } else {
            bind.subText.isGone = true
        }

        restoreViews()

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs while the view lifecycle is at least CREATED and is cancelled when
            // the view lifecycle drops below that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Initialize calendar
                val calendar = bind.contractWriteCalendar
                // startDate and endDate must already be set, or the !! throws. The first
                // selectable day is the day after the start, so a start on the 3rd gives a range
                // beginning on the 4th.
                val startDate = viewModel.startDate!!.plusDays(1)
                // Passing the current selectedExceptDates lets earlier picks show again when the
                // view is rebuilt.
                val strategy = RegularLorneraContractExceptDateSelectionStrategy(
                    startDate,
                    viewModel.endDate!!,
                    viewModel.dayOfWeeks,
                    viewModel.selectedExceptDates,
                )
                calendar.initialize(
                    DateRangeInitializer(
                        startDate,
                        viewModel.endDate!!,
                        null,
                    ),
                    strategy
                )

                calendar.contractCalendarListener = object :
                    ContractCalendarListener {
                    override fun onDateSelected(dates: List<LocalDate>) {
                        // Replacing the whole list with the calendar's full selection means
                        // deselected dates drop out and the list never builds up duplicates.
                        viewModel.selectedExceptDates.apply {
                            clear()
                            addAll(dates)
                        }

                        restoreViews()
                    }

                    // A denied selection is ignored, with no message to the user.
                    override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener here keeps layout callbacks from reaching a destroyed view.
        bind.nextButton.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                val text = if (viewModel.isModificationMode) "수정" else "작성"
                CheckActionDialogFragment.newInstance(
                    notice = "신청서 ${text}을 종료할까요?",
                ) {
                    when (it) {
                        // Only result 0 finishes the activity; any other value does nothing here.
                        0 -> parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }
            bind.nextButton.id -> {
                viewModel.onNextPage()
            }
        }
    }

    /**
     * Being lazy, the same listener instance is the one both added and removed.
     */
    private val listener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            if (isAdded) {
                // Padding is the button height plus 40dp. For example, a 150px button with
                // getDp(40) at 120px gives 270px. The isAdded check skips layout passes after the
                // fragment is detached.
                val padding = (bind.nextButton?.height ?: 0) + CommonUtils.getDp(40)
                bind.contractWriteCalendar?.setInnerPadding(0, 0, 0, padding.toInt())
            }
        }
    }

    /**
     * Only the subtitle text is reapplied here; its visibility stays as onViewCreated set it.
     */
    internal fun restoreViews() {
        bind.subText.text = viewModel.getNextStepText(this)
    }
}
