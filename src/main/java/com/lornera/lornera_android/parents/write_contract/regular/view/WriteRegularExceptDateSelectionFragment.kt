/*
 * Lets the user pick dates to exclude from a regular contract, within the range held by the
 * activity-scoped WriteRegularContractViewModel. On view creation it wires the buttons, sizes the
 * calendar's bottom padding from the next button's height, and sets up the calendar from the view
 * model's start date, end date, days of week and excluded dates. Each calendar selection is
 * written back into viewModel.selectedExceptDates, which the next button then hands on through
 * viewModel.onNextPage. The close button asks for confirmation before finishing the activity.
 */
package com.lornera.lornera_android.parents.write_contract.regular.view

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
import com.lornera.lornera_android.databinding.FragmentWriteHubrizContractRegularExceptDateSelectionBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class WriteRegularExceptDateSelectionFragment :
    BaseFragment<FragmentWriteHubrizContractRegularExceptDateSelectionBinding>(),
    View.OnClickListener {

    /**
     * Scoped to the activity, so the chosen dates outlive this fragment and are shared with the
     * other steps that use the same view model.
     */
    private val viewModel: WriteRegularContractViewModel by activityViewModels()

    override fun inflateBinding() =
        FragmentWriteHubrizContractRegularExceptDateSelectionBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        // Added on every view creation and removed in onDestroyView, so a recreated view never
        // keeps the old listener.
        bind.nextButton.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Hidden when FragmentExtension.isFirstFragmentFromStack returns true for this fragment.
        bind.closeButton.isGone =
            FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)

        // The sub text is shown only when the view model returns a non-empty step text.
        val nextStepText = viewModel.getNextStepText(this)
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
            bind.subText.isVisible = true
        } else {
            bind.subText.isVisible = false
        }

        restoreViews()



        viewLifecycleOwner.lifecycleScope.launch {
            // Runs again each time the view lifecycle reaches CREATED. startDate and endDate must
            // already be set, or the !! calls throw. The selectable range starts the day after
            // startDate: with a start on the 1st and an end on the 30th, the 2nd through the 30th
            // can be chosen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                bind.contractWriteCalendar.initialize(
                    initializer = DateRangeInitializer(
                        viewModel.startDate!!.plusDays(1),
                        viewModel.endDate!!,
                        null
                    ),
                    selectionStrategy = RegularLorneraContractExceptDateSelectionStrategy(
                        startDate = viewModel.startDate!!.plusDays(1),
                        endDate = viewModel.endDate!!,
                        dayOfWeeks = viewModel.dayOfWeeks,
                        selectedDates = viewModel.selectedExceptDates
                    )
                )

                bind.contractWriteCalendar.contractCalendarListener = object :
                    ContractCalendarListener {
                    override fun onDateSelected(selectedDates: List<LocalDate>) {
                        // The list is replaced rather than appended to, so dates the user
                        // deselects are dropped.
                        viewModel.selectedExceptDates.clear()
                        viewModel.selectedExceptDates.addAll(selectedDates)
                        restoreViews()
                    }

                    override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {

                    }
                }

            }
        }

    }

    // Keeps the calendar content clear of the next button at the bottom
    private val listener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // Layout callbacks can arrive while the fragment is not added, so padding is set only
            // when isAdded is true.
            if (isAdded) {
                bind.contractWriteCalendar?.setInnerPadding(
                    0,
                    0,
                    0,
                    ((bind.nextButton?.height ?: 0) + CommonUtils.getDp(40)).toInt()
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removal works because the lazy delegate returns the same listener instance that was
        // added.
        bind.nextButton.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                CheckActionDialogFragment.newInstance(
                    notice = "신청서 ${if (viewModel.isModificationMode) "수정" else "작성"}을 종료할까요?",
                ) {
                    // Only result 0 finishes the activity. Any other result leaves the flow open.
                    if (it == 0) {
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                viewModel.onNextPage()
            }
        }
    }

    private fun restoreViews() {

        // Only the text is refreshed here. Visibility stays as onViewCreated set it.
        bind.subText.text = viewModel.getNextStepText(this)

    }

    companion object {
        /**
         * Takes no arguments, because all state comes from the shared view model.
         */
        fun newInstance(): WriteRegularExceptDateSelectionFragment {
            return WriteRegularExceptDateSelectionFragment()
        }
    }
}
