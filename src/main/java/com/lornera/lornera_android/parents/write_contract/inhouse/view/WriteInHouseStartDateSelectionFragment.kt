/*
 * Lets the user pick a contract start date on a calendar and keeps the choice in a view model
 * shared across the activity's fragments. On view creation it wires the buttons and pads the
 * calendar under the next button. It then records the start date already held and initializes the
 * calendar, preselected or default. Picking a date writes both the start date and an end date one
 * month later minus a day. Next requires a start date and clears the excepted dates when the date
 * changed since entry, then calls onNextPage. Close asks for confirmation before finishing the
 * activity.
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
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.DefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.SelectedDateInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.InHouseLorneraContractStartDateSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentWriteHubrizContractInhouseStartDateSelectionBinding
import com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel.WriteInHouseContractViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class WriteInHouseStartDateSelectionFragment :
    BaseFragment<FragmentWriteHubrizContractInhouseStartDateSelectionBinding>(),
    View.OnClickListener {

    /**
     * Start date held by the view model when the view was built; null means nothing was chosen on
     * entry, so next never clears excepted dates in that case.
     */
    private var previousSelectedDate: LocalDate? = null

    /**
     * Scoped to the activity, so the start date, end date and excepted dates survive moving
     * between the flow's fragments.
     */
    internal val viewModel: WriteInHouseContractViewModel by activityViewModels()

    override fun inflateBinding(): FragmentWriteHubrizContractInhouseStartDateSelectionBinding {
        return FragmentWriteHubrizContractInhouseStartDateSelectionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    /**
     * Lazy so the same listener instance is added in onViewCreated and removed in onDestroyView.
     */
    private val listener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // Layout callbacks can arrive while the fragment is detached; padding is only touched
            // while it is added.
            if (isAdded) {
                // Bottom padding is the next button's current pixel height plus 40 dp from getDp,
                // recomputed on every layout pass so it follows the button.
                val heightPx = (bind.nextButton?.height ?: 0) + CommonUtils.getDp(40)

                bind.contractWriteCalendar?.setInnerPadding(0, 0, 0, heightPx.toInt())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat() // 이전 fragment 화면으로 이동
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        bind.nextButton.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // 컨트랙트 작성 첫 번째 화면인 경우 닫기 버튼 숨기기
        bind.closeButton.isGone =
            FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)

        // sub 텍스트 정보 설정하기 (다음 순서 정보)
        val text = viewModel.getNextStepText(this)
        // An empty next-step text hides the sub text line entirely.
        if (text.isNotEmpty()) {
            bind.subText.text = text
            bind.subText.isVisible = true
        } else {
            bind.subText.isGone = true
        }

        // Must run before the calendar listener is set, so the recorded date is the one from entry
        // and not a fresh selection.
        restoreViews()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // 달력 초기화하기
                val startDate = viewModel.startDate
                bind.contractWriteCalendar.apply {
                    // A saved date opens the calendar with that day selected; both branches give
                    // the strategy the same date and dayOfWeeks.
                    if (startDate != null) {
                        initialize(
                            initializer = SelectedDateInitializer(startDate, null),
                            selectionStrategy = InHouseLorneraContractStartDateSelectionStrategy(
                                selectedDate = startDate,
                                dayOfWeeks = viewModel.dayOfWeeks
                            )
                        )
                    } else {
                        initialize(
                            initializer = DefaultInitializer(null),
                            selectionStrategy = InHouseLorneraContractStartDateSelectionStrategy(
                                selectedDate = startDate,
                                dayOfWeeks = viewModel.dayOfWeeks
                            )
                        )
                    }
                    contractCalendarListener = object : ContractCalendarListener {
                        override fun onDateSelected(dates: List<LocalDate>) {
                            // An empty selection leaves the view model unchanged.
                            val startDate = dates.firstOrNull() ?: return

                            viewModel.startDate = startDate
                            // For example, a start on the 10th gives an end on the 9th of the
                            // following month.
                            viewModel.endDate = startDate.plusMonths(1).minusDays(1)
                        }

                        // Denied selections are ignored and leave the stored dates as they were.
                        override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {

                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregisters the lazy listener added in onViewCreated.
        bind.nextButton.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // Dialog wording switches between modification and first-time writing.
                val text = if (viewModel.isModificationMode) {
                    "수정"
                } else {
                    "작성"
                }
                CheckActionDialogFragment.newInstance(
                    "신청서 ${text}을 종료할까요?",
                    {
                        // Only result 0 finishes the activity; any other result does nothing here.
                        when(it) {
                            0 -> {
                                parentBaseActivity?.finish()
                            }
                        }
                    }
                ).show(parentFragmentManager, null)
                return
            }

            bind.nextButton.id -> {
                // Moving on without a start date is blocked with a notice.
                if (viewModel.startDate == null) {
                    showNoticeDialog("날짜를 선택해 주세요.")
                    return
                }

                // 이전 선택한 날짜와 다를 경우 예외 날짜 초기화 해주기
                previousSelectedDate?.let {
                    // Dates are compared by their string form; on a change, excepted dates chosen
                    // against the old start are cleared before the next page.
                    if (viewModel.startDate!!.toString() != it.toString()) {
                        viewModel.apply {
                            selectedExceptDates.clear()
                        }
                    }
                }

                viewModel.onNextPage()
            }
        }
    }

    private fun restoreViews() {
        // Captures the start date before any calendar selection can overwrite it.
        previousSelectedDate = viewModel.startDate
    }

    companion object {
        fun newInstance() = WriteInHouseStartDateSelectionFragment()
    }
}
