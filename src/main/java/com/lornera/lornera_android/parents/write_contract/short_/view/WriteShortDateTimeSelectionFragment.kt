/*
 * Lets the user build a short-term contract schedule as cards, where each card is a set of one or
 * two daily time ranges and holds the calendar dates that use it. All state lives in the
 * activity-scoped WriteShortContractViewModel: selectedDateTimes maps each time-range set to its
 * dates, and currentSet mirrors the key of the card visible in the pager. Time dialogs create or
 * edit keys, and the pager's indicator callback updates currentSet. The calendar gets a selection
 * strategy built from both collections and is refreshed after each change. The next button checks
 * the total date count before advancing through onNextPage.
 */
package com.lornera.lornera_android.parents.write_contract.short_.view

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
import com.lornera.lornera_android.core.ui.WrapViewPager
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.DefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.SelectedDateInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.SelectedDateRangeInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.ShortLorneraContractDateSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentWriteHubrizContractShortDatetimeSelectionBinding
import com.lornera.lornera_android.parents.write_contract.short_.viewmodel.WriteShortContractViewModel
import com.lornera.lornera_android.parents.write_contract.view.TwoPhaseContractTimeDialog
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * The fragment is its own click listener, so every button goes through onClick, which dispatches
 * on the view id.
 */
class WriteShortDateTimeSelectionFragment :
    BaseFragment<FragmentWriteHubrizContractShortDatetimeSelectionBinding>(),
    View.OnClickListener {
    companion object {
        fun newInstance() = WriteShortDateTimeSelectionFragment()
    }

    /**
     * Scoped to the activity, so the selections survive moving between fragments of the same flow
     * and are seen by all of them.
     */
    val viewModel: WriteShortContractViewModel by activityViewModels()

    override fun inflateBinding(): FragmentWriteHubrizContractShortDatetimeSelectionBinding {
        return FragmentWriteHubrizContractShortDatetimeSelectionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.addTimeButton.setOnClickListener(this)
        bind.addTimeSubButton.setOnClickListener(this)
        bind.bottomContainer.setOnClickListener(this)
        // Registered once per view; onDestroyView removes the same lazy instance.
        bind.bottomContainer.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // The close button shows only when FragmentExtension.isFirstFragmentFromStack returns
        // false for this fragment.
        bind.closeButton.isVisible = FragmentExtension.isFirstFragmentFromStack(
            this,
            parentFragmentManager
        ).not()

        // Show nextStep guide text.
        viewModel.getNextStepText(this).let { nextStepText ->
            if (nextStepText.isNotEmpty()) {
                bind.subText.text = nextStepText
                bind.subText.isVisible = true
            } else {
                bind.subText.isVisible = false
            }
        }

        // Must run before the calendar is initialized below, because it may open the time dialog
        // or build the pager from existing selections.
        restoreViews()

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.CREATED
            ) {
                with(bind.contractWriteCalendar) {
                    // construct strategy.
                    val selectionStrategy =
                        ShortLorneraContractDateSelectionStrategy(
                            viewModel.currentSet,
                            viewModel.selectedDateTimes
                        )

                    // initialize calendar.
                    if (viewModel.selectedDateTimes.isNotEmpty()) {
                        // Collects the dates of every card into one list, so the calendar opens on
                        // the span they cover.
                        viewModel.selectedDateTimes
                            .map { selectedDateTime -> selectedDateTime.value }
                            .flatten()
                            .let { list ->
                                val minDate = list.minOrNull()
                                val maxDate = list.maxOrNull()
                                // For example, dates from May 3 to May 9 across cards give a range
                                // initializer. If min and max are equal, control falls to the
                                // single-date case below.
                                if (null != minDate && null != maxDate && !minDate.isEqual(maxDate)) {
                                    if (minDate.isEqual(maxDate)) {
                                        initialize(SelectedDateInitializer(minDate, null), selectionStrategy)
                                    } else {
                                        initialize(SelectedDateRangeInitializer(minDate, maxDate, null), selectionStrategy)
                                    }
                                } else {
                                    // Reached when all cards share one date or no card has a date
                                    // yet, because a new key starts with an empty list.
                                    val selectedDate = minDate ?: maxDate
                                    if (null != selectedDate) {
                                        initialize(SelectedDateInitializer(selectedDate, null), selectionStrategy)
                                    } else {
                                        initialize(DefaultInitializer(null), selectionStrategy)
                                    }
                                }
                            }
                    } else {
                        initialize(DefaultInitializer(null), selectionStrategy)
                    }

                    // Both callbacks are empty, so selection results reach the view model only
                    // through the strategy.
                    contractCalendarListener = object : ContractCalendarListener {
                        override fun onDateSelected(dates: List<LocalDate>) {
                            // do nothing.
                        }

                        override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {
                            // do nothing.
                        }
                    }
                }
            }
        }
    }

    /**
     * Lazy keeps a single listener instance, since removeOnGlobalLayoutListener needs the same
     * object that was added.
     */
    private val listener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // Layout passes can arrive while the fragment is detached; the check skips padding
            // then.
            if (isAdded) {
                // Pads the calendar bottom by the container height plus CommonUtils.getDp(40), so
                // the content can scroll clear of the bottom container. For example, a height of
                // 180 and a getDp result of 105 give 285.
                bind.contractWriteCalendar.setInnerPadding(
                    0,
                    0,
                    0,
                    (bind.bottomContainer.height + CommonUtils.getDp(40)).toInt()
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        bind.bottomContainer.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onClick(view: View?) {
        // A null view cannot be matched to a button, so the click is ignored.
        view ?: return

        when (view.id) {
            bind.addTimeButton.id, bind.addTimeSubButton.id -> {
                openTimeDialog()
            }

            bind.closeButton.id -> {
                // The wording of the exit confirmation depends on whether an existing contract is
                // being modified. Choice 0 finishes the whole activity.
                val mod = if (viewModel.isModificationMode) "수정" else "작성"
                CheckActionDialogFragment.newInstance("신청서 ${mod}을 종료할까요?") {
                    if (it == 0) {
                        parentBaseActivity?.finish()
                    }
                }.apply {
                    show(this@WriteShortDateTimeSelectionFragment.parentFragmentManager, null)
                }
            }

            bind.nextButton.id -> {
                // Counts date entries summed over all cards. The limits allow between 2 and 30
                // entries; for example, 1 entry shows the two-day notice and 31 shows the maximum
                // notice.
                viewModel.selectedDateTimes
                    .map { selectedDateTimes -> selectedDateTimes.value }
                    .flatten().let { list ->
                        if (list.isEmpty()) {
                            showNoticeDialog("돌봄이 필요한 날짜를 선택해 주세요.")
                        } else if (list.size == 1) {
                            showNoticeDialog("단기 신청서는 이틀 이상 이용할 수 있어요.")
                        } else if (list.size > 30)
                            showNoticeDialog("단기 신청서는 최대 30일까지 이용할 수 있어요.")
                        else
                            viewModel.onNextPage()
                    }
            }
        }
    }

    /**
     * Rebuilds the whole pager from the current keys each time, then jumps to index without
     * animation. Page positions follow the iteration order of selectedDateTimes.
     */
    private fun setAdapter(index: Int) {
        bind.run {
            val cond = viewModel.selectedDateTimes.keys.map { cond -> cond.toList() }
            ShortDateTimeSelectedAdapter(cond.toMutableList()).apply {
                setOnTimeDelete {
                    // An empty currentSet means no card is selected, so there is nothing to
                    // delete.
                    if (viewModel.currentSet.isEmpty()) return@setOnTimeDelete

                    CheckActionDialogFragment.newInstance("선택된 시간을 삭제할까요?") {
                        if (it == 0) {
                            // Removing the key also drops all the dates on that card. currentSet
                            // is cleared because the card it named no longer exists.
                            viewModel.selectedDateTimes.remove(viewModel.currentSet)
                            viewModel.currentSet.clear()

                            contractWriteCalendar.refresh()

                            // With no cards left, the view returns to the empty state with only
                            // the add button.
                            if (viewModel.selectedDateTimes.isEmpty()) {
                                addTimeButton.isVisible = true
                                existContainer.isVisible = false
                            } else {
                                val presentIndex = shortViewPager.currentItem
                                // Clamps the page to the new last index. For example, deleting the
                                // card at index 2 of 3 leaves size 2, so index 2 becomes 1.
                                setAdapter(if (presentIndex > viewModel.selectedDateTimes.size - 1) viewModel.selectedDateTimes.size - 1 else presentIndex)
                            }
                        }
                    }.apply {
                        show(this@WriteShortDateTimeSelectionFragment.parentFragmentManager, null)
                    }
                }

                setOnTimeModify {
                    // Modification edits the card named by currentSet, so nothing happens without
                    // a selection.
                    if (viewModel.currentSet.isEmpty()) return@setOnTimeModify

                    // Pre-fills the dialog with the card's one or two ranges. The second flag and
                    // the mode value depend on whether a second range exists.
                    viewModel.currentSet.toList().let { list ->
                        val first = list.getOrNull(0)
                        val second = list.getOrNull(1)

                        TwoPhaseContractTimeDialog.newInstance(
                            viewModel.businessType.minWorkTime,
                            second != null,
                            first?.first,
                            first?.second,
                            second?.first,
                            second?.second,
                            if (second != null) 3 else 1,
                            null
                        ) { goStartTime, goEndTime, secondGoStart, secondGoEnd ->
                            val target = hashSetOf<Pair<LocalTime, LocalTime>>()
                            target.add(Pair(goStartTime, goEndTime))
                            if (secondGoStart != null && secondGoEnd != null) {
                                target.add(Pair(secondGoStart, secondGoEnd))
                            }

                            var presentIndex = shortViewPager.currentItem

                            // 수정한 시간대 세트를 가진 카드가 이미 존재하면, 해당 카드와 병합합니다.
                            // 병합하면 병합된 카드의 위치로 이동하고, 병합되지 않으면 현재 위치를 유지합니다.
                            if (viewModel.selectedDateTimes[target] != null && target != viewModel.currentSet) {
                                viewModel.selectedDateTimes[viewModel.currentSet]?.let {
                                    viewModel.selectedDateTimes[target]!!.addAll(it)
                                }
                                viewModel.selectedDateTimes.remove(viewModel.currentSet)
                                presentIndex = viewModel.selectedDateTimes.keys.toList().indexOf(target)
                            } else {
                                // Renames the key by rebuilding the map in its current order;
                                // toMap keeps that order, so the edited card stays at its position
                                // after clear and putAll.
                                viewModel.selectedDateTimes.map {
                                    if (it.key != viewModel.currentSet) {
                                        it.key to it.value
                                    } else {
                                        Pair(target, it.value)
                                    }
                                }.toMap().let {
                                    viewModel.selectedDateTimes.clear()
                                    viewModel.selectedDateTimes.putAll(it)
                                }
                            }

                            // currentSet is updated in place rather than reassigned, so any holder
                            // of the same set instance sees the new key.
                            viewModel.currentSet.clear()
                            viewModel.currentSet.addAll(target)

                            contractWriteCalendar.refresh()

                            setAdapter(presentIndex)
                        }.apply {
                            show(this@WriteShortDateTimeSelectionFragment.parentFragmentManager, null)
                        }
                    }
                }
            }.also { adapter ->
                shortViewPager.adapter = adapter
                shortViewPager.setupWithTabLayout(shortIndicator)
                shortViewPager.setCurrentItem(index, false)
            }
        }
    }

    private fun restoreViews() {
        bind.shortViewPager.apply {
            // offScreenPageLimit is set to 1 and a 7-dp margin is set between pages below.
            offScreenPageLimit = 1

            setIndicatorPageChangeListener(object : WrapViewPager.IndicatorPageChangeListener {
                override fun onIndicatorPageChange(newIndicatorPosition: Int) {
                    // Keeps currentSet equal to the key at the shown position. Positions outside
                    // the map leave it unchanged.
                    viewModel.selectedDateTimes.entries.toList().getOrNull(newIndicatorPosition)
                        ?.let {
                            viewModel.currentSet.clear()
                            viewModel.currentSet.addAll(it.key)
                        }
                }
                override fun onIndicatorProgress(
                    selectingPosition: Int,
                    progressOffsetFromSelectingPosition: Float
                ) {
                }
            })
        }
        bind.shortViewPager.pageMargin = CommonUtils.getDp(7)

        // With no cards yet, the time dialog opens at once. Otherwise the existing cards are shown
        // with the last one selected.
        if (viewModel.selectedDateTimes.isEmpty()) openTimeDialog() else {
            bind.existContainer.isVisible = true
            bind.addTimeButton.isVisible = false
            setAdapter(viewModel.selectedDateTimes.size - 1)
        }
    }

    /**
     * Asks for one or two new time ranges with no pre-filled values.
     */
    private fun openTimeDialog() {
        TwoPhaseContractTimeDialog.newInstance(
            viewModel.businessType.minWorkTime,
            false,
            null,
            null,
            null,
            null,
            0,
            null
        ) { goStartTime, goEndTime, secondGoStart, secondGoEnd ->
            val key = hashSetOf<Pair<LocalTime, LocalTime>>()
            key.add(Pair(goStartTime, goEndTime))

            if (secondGoStart != null && secondGoEnd != null) {
                key.add(Pair(secondGoStart, secondGoEnd))
            }

            bind.existContainer.isVisible = true
            bind.addTimeButton.isVisible = false

            // A new key starts with no dates and is shown on the last page, where an
            // insertion-ordered map places it. An existing key is not duplicated; the pager moves
            // to that card instead.
            if (viewModel.selectedDateTimes[key] == null) {
                viewModel.selectedDateTimes[key] = arrayListOf()
                setAdapter(viewModel.selectedDateTimes.size - 1)
            } else {
                setAdapter(viewModel.selectedDateTimes.keys.toList().indexOf(key))
            }
        }.apply {
            show(this@WriteShortDateTimeSelectionFragment.parentFragmentManager, null)
        }
    }
}
