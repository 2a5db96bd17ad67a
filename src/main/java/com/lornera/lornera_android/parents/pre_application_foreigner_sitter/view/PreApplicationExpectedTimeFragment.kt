/*
 * Lets the user set an expected start and end time for each weekday they chose. Entries live in
 * the expectedTimes map of the activity-scoped view model, keyed by day number, with null meaning
 * no time is set yet. On view creation the map is sorted and synced with expectedDayOfWeeks, one
 * row is built per day, and a picker opens at once if no day has a time. Each row's picker or
 * delete button changes the map and then rebuilds every row through restoreView. Confirm stops
 * while any day has no time, then either sends a modify request or moves on to the finish screen.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentPreApplicationExpectedTimesBinding
import com.lornera.lornera_android.databinding.ViewHousekeepingContractTimeBinding
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension

class PreApplicationExpectedTimeFragment : BaseFragment<FragmentPreApplicationExpectedTimesBinding>(), View.OnClickListener {

    /**
     * Scoped to the activity, so this fragment and others in the same activity share the times and
     * day list, and the times are kept across fragment changes.
     */
    private val viewModel: PreApplicationApplyViewModel by activityViewModels()

    override fun inflateBinding() = FragmentPreApplicationExpectedTimesBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The passed inflater and container are not used; the view comes from the binding that the
        // base class inflates with inflateBinding.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            with(FragmentExtension) {
                previousOrFinish(parentFragmentManager, parentBaseActivity)
            }
        }

        // 첫 Fragment인 경우 닫기 버튼 안보이게
        if (with(FragmentExtension) { isFirstFragmentFromStack(this@PreApplicationExpectedTimeFragment, parentFragmentManager) }) {
            bind.btnClose.setVisibility(View.GONE)
        } else {
            bind.btnClose.setVisibility(View.VISIBLE)

            //x 버튼
            bind.btnClose.setOnClickListener(this)
        }

        if (viewModel.isModifyMode) {
            bind.titleView.text = "신청정보 수정하기"
        }

        bind.btnConfirm.setOnClickListener(this)

        setupModifyViews()

        // initDayOfWeekTimeData must run before restoreView so the map holds exactly the chosen
        // days; otherwise rows could appear for removed days or be missing for new ones.
        initDayOfWeekTimeData()
        restoreView()

        val viewModelTimes = viewModel.expectedTimes
        // A map that is empty or all null counts as a first visit. The picker gets null, so it has
        // no preset, and its result is copied to every day.
        if (viewModelTimes.isEmpty() || viewModelTimes.all { it.value == null }) {
            PreApplicationTimePickerDialog.newInstance(null) { selectedStartTime: String, selectedEndTime: String ->

                val newTimePairModel = TimePairModel(selectedStartTime, selectedEndTime)
                viewModel.expectedTimes.forEach {
                    viewModel.expectedTimes[it.key] = newTimePairModel
                }

                restoreView()
            }.show(parentFragmentManager, null)
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            bind.btnClose.id -> {
                val message = if (viewModel.isModifyMode) {
                    "외국인 가사관리사 서비스 수정을 종료하시겠습니까?"
                } else {
                    "외국인 가사관리사 서비스 신청을 종료하시겠습니까?"
                }
                // Only which == 0 finishes the activity. Any other value just closes the dialog.
                CheckActionDialogFragment.newInstance(message) { which ->
                    if (which == 0) {
                        this@PreApplicationExpectedTimeFragment.parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }
            bind.btnConfirm.id -> {
                val viewModelTimes = viewModel.expectedTimes
                // An empty map passes this check, so confirm goes ahead when no days were chosen.
                if (viewModelTimes.isNotEmpty() && viewModelTimes.any { it.value == null }) {
                    showNoticeDialog("시간을 입력해 주세요.")
                    return
                }

                // Only modify mode sends anything from here. Otherwise the flow just goes to the
                // finish screen.
                if (viewModel.isModifyMode) {
                    // 수정 요청
                    executeProgressDialog(true, 0L, 60000L)
                    viewModel.modify()
                } else {
                    with(FragmentExtension) {
                        parentFragmentManager.changeFragment(
                            this@PreApplicationExpectedTimeFragment,
                            PreApplicationFinishFragment(),
                            false,
                            FragmentExtension.DEFAULT_PAGE_ANIMATION
                        )
                    }
                }
            }
        }
    }

    /**
     * Modify mode only changes the confirm label here. The title is set separately in
     * onViewCreated.
     */
    private fun setupModifyViews() {
        if (!viewModel.isModifyMode) return

        bind.btnConfirm.text = "수정하기"
    }

    /**
     * Sorts the days in place with 0 mapped to 7, so [0, 3, 1] becomes [1, 3, 0]. It then makes
     * the map's keys match the day list: new days get null, existing times are kept, and days no
     * longer chosen are removed.
     */
    private fun initDayOfWeekTimeData() {
        val expectedDayOfWeeks = viewModel.expectedDayOfWeeks
        if (expectedDayOfWeeks.count() > 1) {
            expectedDayOfWeeks.sortBy { if (it == 0) 7 else it }
        }

        if (viewModel.expectedTimes.isEmpty()) {
            viewModel.expectedDayOfWeeks.forEach {
                viewModel.expectedTimes[it] = null
            }
        } else {
            viewModel.expectedDayOfWeeks.forEach {
                if (!viewModel.expectedTimes.containsKey(it)) {
                    viewModel.expectedTimes[it] = null
                }
            }

            // An explicit iterator is used because removing entries while looping with forEach
            // over the map would throw ConcurrentModificationException.
            val iterator = viewModel.expectedTimes.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (!viewModel.expectedDayOfWeeks.contains(next.key)) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Each row captures its own day and time pair when it is built and never updates itself. That
     * is why every change to the map calls this again to clear and rebuild all rows.
     */
    private fun restoreView() {
        bind.timesContainer.removeAllViews()

        viewModel.expectedTimes.toList().sortedBy { if (it.first == 0) 7 else it.first }
            .forEach { (first, second) ->
                val item = ViewHousekeepingContractTimeBinding.inflate(layoutInflater, bind.timesContainer, false)
                item.contents.text = DateUtils.getDayOfWeekFromTimeTable(first)

                // An unset day shows a grey placeholder and an add icon. The end time text is left
                // as the layout gives it.
                if (second == null) {
                    item.startTime.setTextColor(Color.parseColor("#9b9b9b"))
                    item.startTime.text = "시작시간"
                    item.button.setImageResource(R.drawable.ic_housekeeping_time_add)
                } else {
                    item.startTime.setTextColor(Color.parseColor("#1c1c1c"))

                    // Only the time part matters here. The fixed date just makes a full date-time
                    // string that getDateWithFormat can parse and show as a 12-hour time with an
                    // AM/PM marker.
                    val startTime = "2020-01-01 ${second.startTime}"
                    val endTime = "2020-01-01 ${second.endTime}"

                    item.startTime.text = DateUtils.getDateWithFormat(startTime, "a hh:mm")
                    item.endTime.text = DateUtils.getDateWithFormat(endTime, "a hh:mm")

                    item.button.setImageResource(R.drawable.ic_housekeeping_time_delete)
                }

                // The picker is preset with this row's current pair. For example, with Mon and Wed
                // both null, a pick on Wed sets both days; after that, a pick on Mon changes only
                // Mon.
                val setDateTimeFunction = {
                    PreApplicationTimePickerDialog.newInstance(second) { selectedStartTime: String, selectedEndTime: String ->

                        val newTimePairModel = TimePairModel(selectedStartTime, selectedEndTime)
                        // 이미 입력된 시간이 있으면 해당 요일만, 없으면 모든 요일에 적용
                        if (viewModel.expectedTimes.any { it.value != null }) {
                            viewModel.expectedTimes[first] = newTimePairModel
                            restoreView()
                        } else {
                            viewModel.expectedTimes.forEach {
                                viewModel.expectedTimes[it.key] = newTimePairModel
                            }
                            restoreView()
                        }
                    }.show(parentFragmentManager, null)
                }

                // The button toggles by state: add opens the picker, and delete sets this day back
                // to null, which blocks confirm until a time is entered again.
                item.button.setOnClickListener {
                    if (second == null) {
                        setDateTimeFunction()
                    } else {
                        viewModel.expectedTimes[first] = null
                        restoreView()
                    }
                }

                // Both time areas open the same picker, which sets the start and end together.
                item.startTimeContainer.setOnClickListener {
                    setDateTimeFunction()
                }

                item.endTimeContainer.setOnClickListener {
                    setDateTimeFunction()
                }

                // The row was inflated without attaching to its parent, so it is added here in
                // sorted order.
                this.bind.timesContainer.addView(item.root)
            }
    }
}
