/*
 * Lets the user define one or more time sets (a go range plus an optional back range) and pick
 * calendar dates for each, then checks the total day count before moving on. The shared activity
 * view model holds the state: selectedDateTimes maps each time set to its date list, and
 * currentSet is the set being edited. The view pager shows one page per time set, and swiping to a
 * page copies that key into currentSet. The time dialog and the delete and modify actions change
 * both collections, refresh the calendar, and rebuild the pager adapter at a chosen index.
 */
package com.lornera.lornera_android.parents.write_contract.kb.short_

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
import com.lornera.lornera_android.core.ui.WrapViewPager
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.OneMonthDefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.ShortLorneraContractDateSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentWriteHubrizContractShortDatetimeSelectionBinding
import com.lornera.lornera_android.parents.write_contract.short_.view.ShortDateTimeSelectedAdapter
import com.lornera.lornera_android.parents.write_contract.short_.viewmodel.WriteShortContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.view.TwoPhaseContractTimeDialog
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.LocalTime

class WriteKBShortDateTimeSelectionFragment :
    BaseFragment<FragmentWriteHubrizContractShortDatetimeSelectionBinding>(),
    View.OnClickListener {

    /**
     * Scoped to the activity, so selections survive moving between fragments of the same flow and
     * are shared with them.
     */
    val viewModel: WriteShortContractViewModel by activityViewModels()

    companion object {
        fun newInstance() =
            WriteKBShortDateTimeSelectionFragment().apply {
            }
    }

    override fun inflateBinding(): FragmentWriteHubrizContractShortDatetimeSelectionBinding {
        return FragmentWriteHubrizContractShortDatetimeSelectionBinding.inflate(layoutInflater)
    }

    /**
     * Returns the root of the existing binding instead of inflating a layout here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = bind.root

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
        bind.addTimeButton.setOnClickListener(this)
        bind.addTimeSubButton.setOnClickListener(this)
        bind.bottomContainer.setOnClickListener(this)

        // Uses the lazy listener instance so onDestroyView can remove the very same object.
        bind.bottomContainer.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The close button is hidden when FragmentExtension reports this fragment as the first in
        // the stack, and shown otherwise.
        bind.closeButton.visibility =
            if (with(FragmentExtension) { isFirstFragmentFromStack(this@WriteKBShortDateTimeSelectionFragment, parentFragmentManager) }) View.GONE else View.VISIBLE

        // An empty next-step text hides the subtitle instead of showing a blank line.
        viewModel.getNextStepText(this).let {
            if (it.isNotEmpty()) {
                bind.subText.text = it
                bind.subText.visibility = View.VISIBLE
            } else {
                bind.subText.visibility = View.GONE
            }
        }

        // Must run before the calendar is set up, because with no saved time sets it opens the
        // time dialog straight away.
        restoreViews()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The strategy receives the view model's currentSet and selectedDateTimes
                // collections, and every later change to them is followed by
                // contractWriteCalendar.refresh().
                val strategy =
                    ShortLorneraContractDateSelectionStrategy(
                        viewModel.currentSet,
                        viewModel.selectedDateTimes,
                    )
                // The cast requires the business type to be SmallBusinessType; any other type
                // throws ClassCastException here.
                bind.contractWriteCalendar.initialize(
                    OneMonthDefaultInitializer(
                        (viewModel.businessType as BusinessType.SmallBusinessType).selectableDate,
                    ),
                    strategy,
                )
                bind.contractWriteCalendar.contractCalendarListener = object : ContractCalendarListener {
                        override fun onDateSelected(dates: List<LocalDate>) {
                        }

                        override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {
                        }
                    }
            }
        }
    }

    // Keeps the calendar content clear of the bottom container
    private val listener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            if (isAdded) {
                // Bottom inset equals the container height plus getDp(40). For example, a 200 px
                // container and a getDp result of 120 give a 320 px inset.
                val bottomPadding = ((bind.bottomContainer?.height ?: 0) + CommonUtils.getDp(40)).toFloat()
                bind.contractWriteCalendar?.setInnerPadding(
                    0,
                    0,
                    0,
                    bottomPadding.toInt(),
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the listener so it stops running after this view is gone.
        bind.bottomContainer.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.addTimeButton.id, bind.addTimeSubButton.id -> {
                openTimeDialog()
            }

            // A dialog result of 0 is taken as confirmation and finishes the whole activity; the
            // message wording depends on isModificationMode.
            bind.closeButton.id -> {
                CheckActionDialogFragment.newInstance(
                    "신청서 ${if (viewModel.isModificationMode) "수정" else "작성"}을 종료할까요?",
                ) {
                    if (it == 0) {
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                // Counts dates across every time set. With {A: [d1, d2], B: [d3]} the total is 3,
                // so the else branch advances the page.
                val timeDateLists =
                    viewModel.selectedDateTimes.flatMapTo(arrayListOf()) { entry ->
                        entry.value
                    }

                // Accepted range is 2 to 30 dates. Zero, exactly one, and 31 or more each show
                // their own notice and stay on this page.
                when (timeDateLists.size) {
                    0 -> {
                        showNoticeDialog("돌봄이 필요한 날짜를 선택해 주세요.")
                    }

                    1 -> {
                        showNoticeDialog("단기 신청서는 이틀 이상 이용할 수 있어요.")
                    }

                    in 31..Int.MAX_VALUE -> {
                        showNoticeDialog("단기 신청서는 최대 30일까지 이용할 수 있어요.")
                    }

                    else -> {
                        viewModel.onNextPage()
                    }
                }
            }
        }
    }

    private fun restoreViews() {
        bind.shortViewPager.apply {
            // Limits the pages kept alive beside the current one to one on each side.
            offScreenPageLimit = 1
            setIndicatorPageChangeListener(
                object : WrapViewPager.IndicatorPageChangeListener {
                    // Page positions follow the map's entry order. An out-of-range position leaves
                    // currentSet unchanged; otherwise currentSet is emptied and refilled with that
                    // page's time set.
                    override fun onIndicatorPageChange(newIndicatorPosition: Int) {
                        viewModel.selectedDateTimes.entries.toList().getOrNull(newIndicatorPosition)?.apply {
                            viewModel.currentSet.clear()
                            viewModel.currentSet.addAll(key)
                        }
                    }

                    override fun onIndicatorProgress(
                        selectingPosition: Int,
                        progress: Float,
                    ) {
                    }
                },
            )
            pageMargin = CommonUtils.getDp(7)
        }

        // With nothing saved the time dialog opens at once; otherwise the existing-sets container
        // replaces the add button and the last page gets focus.
        if (viewModel.selectedDateTimes.isEmpty()) {
            openTimeDialog()
        } else {
            bind.existContainer.visibility = View.VISIBLE
            bind.addTimeButton.visibility = View.GONE

            setAdapter(viewModel.selectedDateTimes.size - 1)
        }
    }

    /**
     * Rebuilds the whole adapter from the current keys each time, so every add, delete or modify
     * is reflected, then jumps to focusedPos without animation.
     */
    private fun setAdapter(focusedPos: Int) {
        val timeDateLists = viewModel.selectedDateTimes.keys.map { set -> set.toList() }
        bind.shortViewPager.apply {
            adapter = (
                ShortDateTimeSelectedAdapter(timeDateLists.toMutableList()).apply {
                    setOnTimeDelete {
                        // Does nothing when no page has set currentSet.
                        if (viewModel.currentSet.isEmpty()) {
                            return@setOnTimeDelete
                        }

                        CheckActionDialogFragment.newInstance(
                            "선택된 시간을 삭제할까요?",
                        ) {
                            if (it == 0) {
                                // Removes the entry for the current key and clears the selection
                                // before the calendar refresh, so the calendar no longer shows
                                // that set's dates.
                                viewModel.selectedDateTimes.remove(viewModel.currentSet)
                                viewModel.currentSet.clear()

                                bind.contractWriteCalendar.refresh()

                                if (viewModel.selectedDateTimes.isEmpty()) {
                                    bind.addTimeButton.visibility = View.VISIBLE
                                    bind.existContainer.visibility = View.GONE
                                } else {
                                    // Clamps the old position to the new last index. With three
                                    // sets and the third one deleted, pos 2 is greater than 1, so
                                    // index 1 is focused.
                                    val pos = bind.shortViewPager.currentItem
                                    setAdapter(
                                        if (pos > viewModel.selectedDateTimes.size - 1) {
                                            viewModel.selectedDateTimes.size - 1
                                        } else {
                                            pos
                                        },
                                    )
                                }
                            }
                        }.show(parentFragmentManager, null)
                    }

                    setOnTimeModify {
                        if (viewModel.currentSet.isEmpty()) {
                            return@setOnTimeModify
                        }

                        // The first two elements of currentSet prefill the go and back ranges. A
                        // back range is required, and focusType 3 used, only when a second pair
                        // exists; otherwise focusType is 1.
                        val dateTimes = viewModel.currentSet.toList()
                        val firstDateTime = dateTimes.getOrNull(0)
                        val secondDateTime = dateTimes.getOrNull(1)

                        val minWorkTime = viewModel.businessType.minWorkTime

                        TwoPhaseContractTimeDialog
                            .newInstance(
                                minWorkTime = minWorkTime,
                                requireBackTime = secondDateTime != null,
                                goStartTime = firstDateTime?.first,
                                goEndTime = firstDateTime?.second,
                                backStartTime = secondDateTime?.first,
                                backEndTime = secondDateTime?.second,
                                focusType = if (secondDateTime != null) 3 else 1,
                                goBackCallback = null,
                            ) { goStartTime, goEndTime, comeStartTime, comeEndTime ->
                                val newTimeSet =
                                    hashSetOf<Pair<LocalTime, LocalTime>>().apply {
                                        // Sets compare their pairs by value, so the same go and
                                        // back times make an equal key whatever order they were
                                        // added in.
                                        add(Pair(goStartTime, goEndTime))
                                        if (comeStartTime != null && comeEndTime != null) {
                                            add(Pair(comeStartTime, comeEndTime))
                                        }
                                    }

                                var pos = bind.shortViewPager.currentItem
                                // When the edited times match another existing key, the two
                                // entries merge instead of creating a duplicate key.
                                if (newTimeSet != viewModel.currentSet && viewModel.selectedDateTimes[newTimeSet] != null) {
                                    // Merge the dates into the already existing time set
                                    viewModel.selectedDateTimes[viewModel.currentSet]?.let {
                                        // The dates of the set being edited are appended to the
                                        // matching set's list, and the old key is dropped.
                                        viewModel.selectedDateTimes[newTimeSet]!!.addAll(it)
                                    }
                                    viewModel.selectedDateTimes.remove(viewModel.currentSet)
                                    // Focus moves to the merged key's position in the remaining
                                    // keys.
                                    pos = viewModel.selectedDateTimes.keys.toList().indexOf(newTimeSet)
                                } else {
                                    // Replace the current key in place, keeping the order
                                    val newMap =
                                        viewModel.selectedDateTimes.entries.associate { (key, value) ->
                                            (if (key != viewModel.currentSet) key else newTimeSet) to value
                                        }
                                    // Rebuilds the map with only the edited key swapped, keeping
                                    // every entry's position and value. If newTimeSet equals
                                    // currentSet, the contents stay the same.
                                    viewModel.selectedDateTimes.clear()
                                    viewModel.selectedDateTimes.putAll(newMap)
                                }
                                // currentSet now matches the new key, so later deletes and
                                // modifies target the edited entry.
                                viewModel.currentSet.clear()
                                viewModel.currentSet.addAll(newTimeSet)

                                bind.contractWriteCalendar.refresh()

                                // Rebuilds the adapter so the pages show the new key list, then
                                // focuses pos.
                                setAdapter(pos)
                            }.show(parentFragmentManager, null)
                    }
                }
            )
        }

        bind.shortIndicator.apply {
            // Links the tab indicator to the pager after each adapter rebuild.
            bind.shortViewPager.setupWithTabLayout(this)
        }
        bind.shortViewPager.setCurrentItem(focusedPos, false)
    }

    private fun openTimeDialog() {
        val minWorkTime = viewModel.businessType.minWorkTime

        // Opens with no prefilled times, no required back range and focusType 0.
        TwoPhaseContractTimeDialog
            .newInstance(
                minWorkTime = minWorkTime,
                requireBackTime = false,
                goStartTime = null,
                goEndTime = null,
                backStartTime = null,
                backEndTime = null,
                focusType = 0,
                goBackCallback = null,
            ) { goStartTime, goEndTime, comeStartTime, comeEndTime ->
                val timeSet =
                    hashSetOf<Pair<LocalTime, LocalTime>>().apply {
                        // The back range is added only when both its ends are given, so a set
                        // holds one or two pairs.
                        add(Pair(goStartTime, goEndTime))
                        if (comeStartTime != null && comeEndTime != null) {
                            add(Pair(comeStartTime, comeEndTime))
                        }
                    }

                bind.existContainer.visibility = View.VISIBLE
                bind.addTimeButton.visibility = View.GONE

                // A new time set gets an empty date list and focus on the last index. A set that
                // already exists keeps its dates, and its own index is focused.
                if (viewModel.selectedDateTimes[timeSet] == null) {
                    viewModel.selectedDateTimes[timeSet] = arrayListOf()

                    setAdapter(viewModel.selectedDateTimes.size - 1)
                } else {
                    setAdapter(viewModel.selectedDateTimes.keys.toList().indexOf(timeSet))
                }
            }.show(parentFragmentManager, null)
    }
}
