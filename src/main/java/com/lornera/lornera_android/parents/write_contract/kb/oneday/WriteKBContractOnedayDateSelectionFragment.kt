/*
 * Shows a one-month calendar for choosing a single contract day and stores the choice in an
 * activity-scoped view model shared with the other steps of the flow. The calendar reports each
 * pick through its listener straight into the view model. When the view is created, the stored
 * date is snapshotted, so the next button can tell whether it changed and clear the start and end
 * times. The close button asks for confirmation before finishing the activity. A layout listener
 * pads the calendar's bottom so the next button does not cover it.
 */
package com.lornera.lornera_android.parents.write_contract.kb.oneday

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
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.OneMonthDefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.OneDayLorneraContractSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentWriteHubrizContractOnedayDateSelectionBinding
import com.lornera.lornera_android.parents.write_contract.oneday.viewmodel.WriteOnedayContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class WriteKBContractOnedayDateSelectionFragment:
    BaseFragment<FragmentWriteHubrizContractOnedayDateSelectionBinding>(),
    View.OnClickListener {
    companion object {
        fun newInstance() = WriteKBContractOnedayDateSelectionFragment()
    }

    /**
     * Date held by the view model when the view was created; stays null on a first visit.
     */
    private var previousSelectedDate: LocalDate? = null

    /**
     * Scoped to the activity, so the selected date and times persist across the flow's fragments.
     */
    private val viewModel: WriteOnedayContractViewModel by activityViewModels()

    /**
     * Lazy so the same instance is added and later removed; bottom padding equals the button
     * height plus getDp(40), e.g. a 150 height and a getDp result of 120 give 270.
     */
    private val listener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // Layout callbacks can still arrive after the fragment is detached, when bind must not
            // be touched.
            if (isAdded) {
                bind.contractWriteCalendar.setInnerPadding(
                    0,
                    0,
                    0,
                    ((bind.nextButton?.height ?: 0) + CommonUtils.getDp(40)).toInt()
                )
            }
        }
    }

    override fun inflateBinding(): FragmentWriteHubrizContractOnedayDateSelectionBinding =
        FragmentWriteHubrizContractOnedayDateSelectionBinding.inflate(
            layoutInflater
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return bind.root
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        // Runs on every layout pass, so the padding follows later changes in the button's height.
        bind.nextButton.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The close button is hidden when this fragment is the first one in the back stack.
        bind.closeButton.isVisible = !with(FragmentExtension) { isFirstFragmentFromStack(this@WriteKBContractOnedayDateSelectionFragment, parentFragmentManager) }
        // An empty step text collapses the sub text with GONE instead of leaving a blank gap.
        viewModel.getNextStepText(this).apply {
            if (isNotEmpty()) {
                bind.subText.text = this
                bind.subText.visibility = View.VISIBLE
            } else {
                bind.subText.visibility = View.GONE
            }
        }

        // Must run before any selection, so it captures the date the user arrived with.
        restoreViews()
        viewLifecycleOwner.lifecycleScope.launch {
            // The cast throws ClassCastException if businessType is not SmallBusinessType, which
            // would crash this screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                bind.contractWriteCalendar.apply {
                    val selectedDates = this@WriteKBContractOnedayDateSelectionFragment.viewModel.selectedDate
                    // 초기화
                    initialize(
                        // 한 달 기간의 달력
                        OneMonthDefaultInitializer(
                            (
                                this@WriteKBContractOnedayDateSelectionFragment.viewModel.businessType
                                    as BusinessType.SmallBusinessType
                                ).selectableDate,
                        ),
                        // 하루 단위 날짜 선택 전략
                        OneDayLorneraContractSelectionStrategy(selectedDates),
                    )

                    // 콜백 처리
                    contractCalendarListener = object : ContractCalendarListener {
                            // Only the first date is kept, and an empty list leaves the previous
                            // selection in place.
                            override fun onDateSelected(dates: List<LocalDate>) {
                                val date = dates.firstOrNull() ?: return
                                this@WriteKBContractOnedayDateSelectionFragment.viewModel.selectedDate = date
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
        // Removes the same lazy instance that onViewCreated added.
        bind.nextButton.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                CheckActionDialogFragment.newInstance(
                    "신청서 ${if (viewModel.isModificationMode) "수정" else "작성"}을 종료할까요?",
                    completion = { result ->
                        when (result) {
                            // Only result 0 ends the activity; any other result just leaves the
                            // dialog closed.
                            0 -> {
                                parentBaseActivity?.finish()
                            }
                        }
                    },
                ).show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                // Without a date the flow stays on this page.
                if (viewModel.selectedDate == null) {
                    showNoticeDialog("날짜를 선택해 주세요.")
                    return
                }
                // 선택한 날짜가 바뀌면 시간 선택을 초기화
                if (previousSelectedDate != null && viewModel.selectedDate.toString() != previousSelectedDate.toString()) {
                    viewModel.startTime = null
                    viewModel.endTime = null
                }
                viewModel.onNextPage()
            }
        }
    }

    private fun restoreViews() {
        previousSelectedDate = viewModel.selectedDate
    }
}
