/*
 * Lets the user set a start and end service time for each selected weekday of a periodic
 * housekeeping request, keeping the times in the activity-scoped view model's dayOfWeekTime map.
 * onViewCreated first matches that map's keys to dayOfWeeks, then draws one row per day through
 * restoreView. If no day has a time yet, it opens the time picker once and applies the chosen pair
 * to every day. Each later edit writes to the map and calls restoreView again, which rebuilds all
 * rows from scratch. The next button moves on only when no day is left without a time.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentPeriodicHousekeepingInputTimeBinding
import com.lornera.lornera_android.databinding.ViewHousekeepingContractTimeBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.viewmodel.WriteHouseKeepingPeriodicViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingTimePickerDialog
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension

class PeriodicHouseKeepingInputTimeFragment :
    BaseFragment<FragmentPeriodicHousekeepingInputTimeBinding>(), View.OnClickListener {
    /**
     * Scoped to the activity, so the day map, selected days and house size option are shared with
     * the other steps of the flow.
     */
    private val viewModel by activityViewModels<WriteHouseKeepingPeriodicViewModel>()

    override fun inflateBinding() = FragmentPeriodicHousekeepingInputTimeBinding.inflate(
        layoutInflater
    )

    companion object {
        fun newInstance() =
            PeriodicHouseKeepingInputTimeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        // The close button is hidden when this fragment is the first one on the back stack.
        bind.closeButton.isVisible =
            !FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)

        val extraText = viewModel.getNextStepText(this)
        // The subtitle keeps its layout text unless the view model returns non-empty text for this
        // step.
        if (extraText.isNotEmpty()) {
            bind.subText.text = extraText
        }

        initDayOfWeekTimeData()
        restoreView()

        val map = viewModel.dayOfWeekTime
        // On a first visit every value is null, so the early return is skipped and the picker
        // opens; once any day has a time, the picker is not shown automatically.
        val available = map.isNotEmpty() && map.entries.any { it.value != null }
        if (available) return

        HouseKeepingTimePickerDialog.newInstance(
            viewModel.selectedHouseSizeOption?.serviceTime ?: 0,
            null
        ) { startTime, endTime ->
            val startAndEndTime = TimePairModel(startTime, endTime)
            // Only values of existing keys are replaced, so the map's structure does not change
            // while its entries are iterated.
            viewModel.dayOfWeekTime.entries.forEach {
                viewModel.dayOfWeekTime[it.key] = startAndEndTime
            }
            restoreView()
        }.show(parentFragmentManager, null)

    }

    override fun onClick(v: View?) {
        v ?: return
        if (v.id == bind.closeButton.id) {
            // The dialog reports action 0 for confirm, and only that action finishes the whole
            // activity.
            val contextText = if (viewModel.isModifyMode) "수정" else "작성"
            CheckActionDialogFragment.newInstance("청소 신청서 %s을 종료할까요?".format(contextText)) { action ->
                if (action == 0)
                    parentBaseActivity?.finish()
            }.show(parentFragmentManager, null)
        } else if (v.id == bind.nextButton.id) {
            val map = viewModel.dayOfWeekTime
            // An empty map passes, but {1: pair, 3: null} blocks with a notice because day 3 has
            // no time.
            val available = map.isEmpty() || map.all { it.value != null }
            if (!available) {
                showNoticeDialog("서비스 시간을 입력해 주세요.")
                return
            }
            viewModel.onNextPage()
        }
    }

    /**
     * Matches the map's keys to dayOfWeeks by adding missing days as null and removing days no
     * longer selected. Times for days that stay selected are kept, and viewModel.clear() is called
     * each time a key is added or removed.
     */
    private fun initDayOfWeekTimeData() {
        // Sunday (0) is ordered after Saturday
        if (viewModel.dayOfWeeks.size > 1) {
            viewModel.dayOfWeeks.sortBy {
                if (it == 0) 7 else it
            }
        }

        // First visit: every selected day starts without a time.
        if (viewModel.dayOfWeekTime.isEmpty()) {
            viewModel.dayOfWeeks.forEach {
                viewModel.dayOfWeekTime[it] = null
            }
        } else {
            viewModel.dayOfWeeks.forEach {
                if (!viewModel.dayOfWeekTime.containsKey(it)) {
                    viewModel.clear()
                    viewModel.dayOfWeekTime[it] = null
                }
            }
            // An explicit iterator is used so entries can be removed during iteration without a
            // ConcurrentModificationException.
            val it = viewModel.dayOfWeekTime.iterator()
            while (it.hasNext()) {
                val entity = it.next()
                if (!viewModel.dayOfWeeks.contains(entity.key)) {
                    viewModel.clear()
                    it.remove()
                }
            }
        }
    }

    private fun restoreView() {
        bind.timeContaienr.removeAllViews()

        val duration = viewModel.selectedHouseSizeOption?.serviceTime ?: 0
        // When the view model reports the current duration as invalid, every stored time is reset
        // to null, so all rows show the add state.
        val invalidItem = viewModel.hasInvalidDuration(duration)
        if (invalidItem) {
            viewModel.dayOfWeekTime.entries.forEach {
                viewModel.dayOfWeekTime[it.key] = null
            }
        }
        // Rows use the same Sunday-last order, so keys 0, 2, 5 are drawn as 2, 5, 0.
        viewModel.dayOfWeekTime.entries
            .sortedBy { if (it.key == 0) 7 else it.key }
            .forEach { (dayOfWeek, timePair) ->
                val view = ViewHousekeepingContractTimeBinding.inflate(
                    layoutInflater,
                    bind.timeContaienr,
                    false
                )

                view.contents.text = DateUtils.getDayOfWeekFromTimeTable(dayOfWeek)
                // A row without a time shows a grey placeholder and an add icon, and its button
                // opens the picker.
                if (timePair == null) {
                    view.startTime.setTextColor(Color.parseColor("#9b9b9b"))
                    view.startTime.text = "시작시간"
                    view.button.setImageResource(R.drawable.ic_housekeeping_time_add)
                } else {
                    view.startTime.setTextColor(Color.parseColor("#1c1c1c"))

                    // A fixed date is put in front of each time so that DateUtils can parse a full
                    // date-time string. Only the time is formatted, as am/pm plus hh:mm.
                    val start = "2020-01-01 ${timePair.startTime}"
                    val end = "2020-01-01 ${timePair.endTime}"

                    view.startTime.text = DateUtils.getDateWithFormat(start, "a hh:mm")
                    view.endTime.text = DateUtils.getDateWithFormat(end, "a hh:mm")
                    view.button.setImageResource(R.drawable.ic_housekeeping_time_delete)
                }

                // The lambda captures this row's day and current pair, so the picker opens preset
                // to the existing time.
                val show: () -> Unit = {
                    HouseKeepingTimePickerDialog.newInstance(
                        duration,
                        timePair
                    ) { startTime, endTime ->
                        val startAndEndTime = TimePairModel(startTime, endTime)

                        val map = viewModel.dayOfWeekTime
                        // If another day already has a time, only this day changes. If every day
                        // is empty, for example after all rows were cleared, the new pair fills
                        // every day.
                        if (map.isNotEmpty() && map.any { it.value != null }) {
                            viewModel.dayOfWeekTime[dayOfWeek] = startAndEndTime
                            restoreView()
                        } else {
                            viewModel.dayOfWeekTime.entries.forEach {
                                viewModel.dayOfWeekTime[it.key] = startAndEndTime
                            }
                            restoreView()
                        }
                    }.show(parentFragmentManager, null)
                }

                view.button.setOnClickListener {
                    if (timePair == null) {
                        show()
                    } else {
                        // On a row that has a time, the button clears it instead of opening the
                        // picker.
                        viewModel.dayOfWeekTime[dayOfWeek] = null
                        restoreView()
                    }
                }
                view.startTimeContainer.setOnClickListener {
                    show()
                }
                view.endTimeContainer.setOnClickListener {
                    show()
                }
                // Rows are appended in sorted order, because removeAllViews emptied the container
                // at the start.
                bind.timeContaienr.addView(view.root)
            }
    }

}
