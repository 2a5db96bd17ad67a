/*
 * Shows a one-month calendar limited to the selectable dates of the Seoul2024 business type, as
 * one step of a one-day contract form. The chosen date goes into a view model scoped to the host
 * activity, so other steps can read it. onViewCreated wires the buttons and the optional subtext,
 * records the date held on entry, and starts the calendar in a lifecycle coroutine. On next, a
 * changed date clears the start and end times, the calendar's holidays are copied into the view
 * model, and the view model moves to the next page. A global layout listener keeps the calendar's
 * bottom padding sized to the next button.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.oneday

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
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.OneMonthDefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.OneDayLorneraContractSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentWriteHubrizContractOnedayDateSelectionBinding
import com.lornera.lornera_android.parents.write_contract.oneday.viewmodel.WriteOnedayContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.utils.CommonUtils.dp
import com.lornera.lornera_android.utils.FragmentExtension.isFirstFragmentFromStack

import kotlinx.coroutines.launch

import org.joda.time.LocalDate

class WriteSeoul2024ContractOnedayDateSelectionFragment :
    BaseFragment<FragmentWriteHubrizContractOnedayDateSelectionBinding>(), View.OnClickListener {

    /**
     * Date the view model held when the view was created; the next button compares against it to
     * detect a change.
     */
    private var previousSelectedDate: LocalDate? = null

    /**
     * Scoped to the host activity, so the selection outlives this fragment and is shared with the
     * other form steps.
     */
    internal val viewModel: WriteOnedayContractViewModel by activityViewModels()

    override fun inflateBinding(): FragmentWriteHubrizContractOnedayDateSelectionBinding =
        FragmentWriteHubrizContractOnedayDateSelectionBinding.inflate(layoutInflater)

    /**
     * Returns bind.root; the given inflater and container are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        // Removed again in onDestroyView, so the listener lives only as long as this view.
        bind.nextButton.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Close is hidden when isFirstFragmentFromStack reports this fragment as the first in
        // parentFragmentManager's stack.
        bind.closeButton.visibility =
            if (isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

        // An empty next-step text hides subText instead of showing a blank line.
        viewModel.getNextStepText(this).apply {
            if (isNotEmpty()) {
                bind.subText.text = this@apply
                bind.subText.visibility = View.VISIBLE
            } else {
                bind.subText.visibility = View.GONE
            }
        }

        // Runs before the user can pick, so previousSelectedDate holds the date from entry, not a
        // new pick.
        restoreViews()

        viewLifecycleOwner.lifecycleScope.launch {
            // The block reruns each time the view lifecycle reaches CREATED, rebuilding the
            // calendar around the current selectedDate; the cast below throws if businessType is
            // another subtype.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                val selectedDate = viewModel.selectedDate
                bind.contractWriteCalendar.apply {
                    initialize(
                        initializer = OneMonthDefaultInitializer(
                            (viewModel.businessType as BusinessType.Seoul2024Type).selectableDate
                        ),
                        selectionStrategy = OneDayLorneraContractSelectionStrategy(selectedDate)
                    )
                    contractCalendarListener = object : ContractCalendarListener {
                        override fun onDateSelected(dates: List<LocalDate>) {
                            // An empty list returns early and keeps the earlier selection.
                            viewModel.selectedDate = dates.firstOrNull() ?: return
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
        // The lazy delegate yields the same instance that was added, so the removal matches.
        bind.nextButton.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onClick(v: View?) {
        // A null view ends the click handling.
        when (v?.id ?: return) {
            bind.closeButton.id -> {
                val postfix = if (viewModel.isModificationMode) "수정" else "작성"

                // Index 0 finishes the activity; any other index only closes the dialog.
                CheckActionDialogFragment.newInstance("신청서 ${postfix}을 종료할까요?") { idx ->
                    if (idx == 0) parentBaseActivity?.finish()
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                // Clicks before the calendar is initialized are ignored.
                if (!bind.contractWriteCalendar.isInitialized()) return
                if (viewModel.selectedDate == null) {
                    showNoticeDialog("날짜를 선택해 주세요.")
                    return
                }

                // A changed date invalidates the previously chosen times
                if (previousSelectedDate != null && viewModel.selectedDate!!.toString() != previousSelectedDate.toString()) {
                    viewModel.startTime = null
                    viewModel.endTime = null
                }

                // Clear, then addAll, replaces the list; a null holiday list becomes empty.
                viewModel.holidaysOfCalendar.clear()
                viewModel.holidaysOfCalendar.addAll(bind.contractWriteCalendar.getHolidays() ?: emptyList())
                viewModel.onNextPage()
            }
        }
    }

    private fun restoreViews() {
        previousSelectedDate = viewModel.selectedDate
    }

    // Keeps the calendar content clear of the next button
    private val listener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // Layout passes after the fragment is detached do nothing.
            if (!isAdded) return@OnGlobalLayoutListener

            (40.dp + (bind.nextButton?.height ?: 0)).apply {
                bind.contractWriteCalendar?.setInnerPadding(
                    0, 0, 0, toInt()
                )
            }

        }
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the shared view model.
         */
        fun newInstance() =
            WriteSeoul2024ContractOnedayDateSelectionFragment()
    }
}
