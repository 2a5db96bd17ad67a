/*
 * Shows one row per service date and lets the user pick a start and end time for each, storing the
 * picks in the datesTime map of the activity-scoped WriteHouseKeepingSeoulViewModel so other steps
 * share them. On view creation, initDatesTime makes the map's keys match viewModel.dates, then
 * restoreView rebuilds the rows from the map. Every time pick writes to the map and then calls
 * restoreView again. The next button moves on only when every date has a time.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentSeoulHouseKeepingInputTimeBinding
import com.lornera.lornera_android.databinding.ViewHousekeepingContractTimeForSeoulBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.viewmodel.WriteHouseKeepingSeoulViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension

class SeoulHouseKeepingInputTimeFragment: BaseFragment<FragmentSeoulHouseKeepingInputTimeBinding>(), View.OnClickListener {
    companion object {
        /**
         * 파라메터 없어용
         */
        fun newInstance(): SeoulHouseKeepingInputTimeFragment {
            return SeoulHouseKeepingInputTimeFragment()
        }
    }

    /**
     * Scoped to the activity, so picks made here survive navigating between the contract steps.
     */
    private val viewModel: WriteHouseKeepingSeoulViewModel by activityViewModels()

    override fun inflateBinding(): FragmentSeoulHouseKeepingInputTimeBinding {
        return FragmentSeoulHouseKeepingInputTimeBinding.inflate(layoutInflater)
    }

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

        // The close button is hidden when FragmentExtension reports this fragment as the first one
        // in the parent manager's stack.
        bind.closeButton.visibility = if (with(FragmentExtension) { isFirstFragmentFromStack(this@SeoulHouseKeepingInputTimeFragment, parentFragmentManager) }) {
            View.GONE
        } else View.VISIBLE

        viewModel.getNextStepText(this).also {
            if (it.isNotEmpty()) {
                bind.subText.text = it
            }
        }

        initDatesTime()

        restoreView()

        // If no date has a time yet, the picker opens at once, and its first result is copied to
        // every date.
        if (viewModel.datesTime.isEmpty() || viewModel.datesTime.entries.all { it.value == null }) {
            HouseKeepingTimePickerForSeoulDialog.newInstance(true) { startTime, endTime ->
                val timePair = TimePairModel(startTime, endTime)
                viewModel.datesTime.entries.forEach { (dateStr, _) ->
                    viewModel.datesTime[dateStr] = timePair
                }
                restoreView()
            }.show(parentFragmentManager, null)
        }
    }

    /**
     * OnClick
     */
    override fun onClick(v: View?) {
        v ?: return
        if (v.id == bind.closeButton.id) {
            // The confirmation text changes with isModifyMode.
            val actionText = if (viewModel.isModifyMode) "수정" else "작성"
            CheckActionDialogFragment.newInstance("청소 신청서 $actionText" + "을 종료할까요?") {
                when (it) {
                    // Only result 0 finishes the hosting activity; any other result leaves the
                    // user on this screen.
                    0 -> {
                        parentBaseActivity?.finish()
                    }
                    else -> {}
                }
            }.show(parentFragmentManager, null)

        } else if (v.id == bind.nextButton.id) {
            // Blocks the next step while any date still maps to null, so the next page never gets
            // a date without a time.
            if (viewModel.datesTime.entries.any { it.value == null }) {
                showNoticeDialog("서비스 시간을 입력해 주세요.")
                return
            }
            viewModel.onNextPage()
        }
    }

    /**
     * 서비스 날짜(viewModel.dates) 중에
     * 기존에 선택된 서비스 시간이 포함되지 않은 놈이 있으면 삭제
     */
    private fun initDatesTime() {
        // Keeps datesTime keys equal to viewModel.dates while keeping the times already chosen.
        // For example, dates [A, B] and map {A: t, C: t} become {A: t, B: null}.
        when (viewModel.datesTime.isEmpty()) {
            true -> {
                viewModel.dates.forEach { date ->
                    viewModel.datesTime[date] = null
                }
            }
            else -> {
                viewModel.dates.forEach { date ->
                    if (viewModel.datesTime.containsKey(date)) return@forEach
                    viewModel.datesTime[date] = null
                }

                // Stale keys are removed through the iterator, because removing from the map
                // inside a for-each loop would fail while iterating.
                val iterator = viewModel.datesTime.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (viewModel.dates.contains(next.key) == false) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * 변경된 서비스 시간대 기반으로 뷰 초기화
     */
    private fun restoreView() {
        // Clears the old rows first, because this method runs again after every pick and would
        // otherwise add duplicate rows.
        bind.timeContaienr.removeAllViews()
        viewModel.datesTime.entries.forEach { (key, value) ->

            ViewHousekeepingContractTimeForSeoulBinding.inflate(layoutInflater, bind.timeContaienr, false).apply {
                // Map keys are date strings; appending a midnight time makes them parseable as a
                // full date-time for "M.d" display.
                contents.text = DateUtils.getDateWithFormat("$key 00:00:00", "M.d")
                when (value) {
                    // A date with no time yet shows a grey placeholder.
                    null  -> {
                        time.setTextColor(Color.parseColor("#9b9b9b"))
                        time.text = "시간 선택"
                    }

                    else  -> {
                        time.setTextColor(Color.parseColor("#1c1c1c"))
                        // The fixed date only makes the time strings parseable as date-times; only
                        // the time part is displayed.
                        val timeFormat1 = "${"2020-01-01"} ${value.startTime}"
                        val timeFormat2 = "${"2020-01-01"} ${value.endTime}"
                        time.text = DateUtils.getTime12HourTerm(timeFormat1, timeFormat2, "~")
                    }
                }
                timeContainer.setOnClickListener {
                    HouseKeepingTimePickerForSeoulDialog.newInstance(true) { startTime, endTime ->
                        val timePair = TimePairModel(startTime, endTime)
                        // When some date already has a time, the pick changes only this row. When
                        // all dates are still empty, the pick fills every date. For example,
                        // picking a time on row B with A and B both null sets both A and B.
                        if (viewModel.datesTime.isNullOrEmpty() == false && viewModel.datesTime.entries.any { it.value != null }) {
                            viewModel.datesTime[key] = timePair
                            restoreView()
                        }
                        else {
                            viewModel.datesTime.entries.forEach { (dateStr, _) ->
                                viewModel.datesTime[dateStr] = timePair
                            }
                            restoreView()
                        }

                    }.show(parentFragmentManager, null)
                }
                bind.timeContaienr.addView(root)
            }
        }
    }
}
