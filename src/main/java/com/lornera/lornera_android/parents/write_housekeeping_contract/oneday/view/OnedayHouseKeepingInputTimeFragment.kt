/*
 * Shows one row per selected date and lets the user set a start and end service time for each,
 * storing the choices in the activity-scoped view model's datesTime map, keyed by date.
 * onViewCreated first syncs that map to viewModel.dates through initDatesTime and draws the rows
 * through restoreView. If no date has a time yet, it opens a picker at once, and the picked time
 * is copied to every date. Every picker callback and every delete writes to the map and then calls
 * restoreView, which rebuilds all rows from the map. The next button advances only when no date is
 * left null.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view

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
import com.lornera.lornera_android.databinding.FragmentOnedayHouseKeepingInputTimeBinding
import com.lornera.lornera_android.databinding.ViewHousekeepingContractTimeForOnedayBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.viewmodel.WriteHouseKeepingOneDayViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view.HouseKeepingTimePickerForSeoulDialog
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingTimePickerDialog
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension

class OnedayHouseKeepingInputTimeFragment : BaseFragment<FragmentOnedayHouseKeepingInputTimeBinding>(),
    View.OnClickListener {

    private val viewModel: WriteHouseKeepingOneDayViewModel by activityViewModels()
    override fun inflateBinding() = FragmentOnedayHouseKeepingInputTimeBinding.inflate(layoutInflater)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = bind.root
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
        bind.nextButton.setOnClickListener(this@OnedayHouseKeepingInputTimeFragment)
        bind.closeButton.setOnClickListener(this@OnedayHouseKeepingInputTimeFragment)
        // The close button is shown only when isFirstFragmentFromStack returns false for this
        // fragment in parentFragmentManager.
        bind.closeButton.isVisible = with(FragmentExtension) {
            !isFirstFragmentFromStack(this@OnedayHouseKeepingInputTimeFragment,
                parentFragmentManager
            )
        }
        val nextStepText = viewModel.getNextStepText(this@OnedayHouseKeepingInputTimeFragment)
        // An empty string leaves the layout's own subText in place.
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
        }

        // initDatesTime must run before restoreView, or rows for dates no longer in
        // viewModel.dates would still be drawn and new dates would be missing.
        initDatesTime()
        restoreView()
        // Returns early when at least one date already holds a time, for example when coming back
        // to this page, so the picker only pops up automatically while every date is empty.
        if (viewModel.datesTime.isNotEmpty() && viewModel.datesTime.filterValues { it != null }.isNotEmpty()) {
            return
        }
        // Modify mode with modifyType 5 uses the Seoul picker, which gets no duration or current
        // value. Every other case uses the general picker, seeded with the selected house size
        // option's serviceTime, or 0 when no option is selected.
        if (viewModel.isModifyMode && viewModel.modifyType == 5) {
            HouseKeepingTimePickerForSeoulDialog.newInstance { serverStartTime, serverEndTime ->
                val timePairModel = TimePairModel(serverStartTime, serverEndTime)
                viewModel.datesTime.keys.forEach { date ->
                    viewModel.datesTime[date] = timePairModel
                }
                restoreView()
            }.show(parentFragmentManager, null)
        } else {
            val startDuration = viewModel.selectedHouseSizeOption?.serviceTime ?: 0
            HouseKeepingTimePickerDialog.newInstance(startDuration, null) { serverStartTime, serverEndTime ->
                val timePairModel = TimePairModel(serverStartTime, serverEndTime)
                viewModel.datesTime.keys.forEach { date ->
                    viewModel.datesTime[date] = timePairModel
                }
                restoreView()
            }.show(parentFragmentManager, null)
        }
    }

    override fun onClick(p0: View?) {
        // A null view is ignored.
        p0 ?: return
        when (p0.id) {
            bind.closeButton.id -> {
                val terminateDialog = CheckActionDialogFragment.newInstance("청소 신청서 ${if (viewModel.isModifyMode) "수정" else "작성"}을 종료할까요?") { result ->
                    if (result == 0) {
                        parentBaseActivity?.finish()
                    }
                }
                terminateDialog.show(parentFragmentManager, null)
            }
            bind.nextButton.id -> {
                // Any date still mapped to null blocks the step. With {d1: pair, d2: null}, the
                // notice is shown and onNextPage is not called.
                if (viewModel.datesTime.filterValues { it == null }.isNotEmpty()) {
                    showNoticeDialog("서비스 시간을 입력해 주세요.")
                    return
                }
                viewModel.onNextPage()
            }
            else -> {}
        }
    }

    /**
     * Makes the map's keys match viewModel.dates while keeping times already entered. For example,
     * map {d1: t, d3: u} with dates [d1, d2] becomes {d1: t, d2: null}.
     */
    private fun initDatesTime() {
        if (viewModel.datesTime.isEmpty()) {
            viewModel.dates.forEach { date ->
                viewModel.datesTime[date] = null
            }
        } else {
            viewModel.dates.forEach { date ->
                if (viewModel.datesTime.containsKey(date)) {
                    return@forEach
                }
                viewModel.datesTime[date] = null
            }
            // Removing through the iterator lets stale dates be dropped during the loop without
            // the concurrent-modification error a direct map removal would raise.
            val iterator = viewModel.datesTime.iterator()
            while (iterator.hasNext()) {
                val (date, _) = iterator.next()
                if (viewModel.dates.contains(date)) {
                    continue
                }
                iterator.remove()
            }
        }
    }

    /**
     * Clears the container and inflates one row per map entry, so the screen always mirrors
     * datesTime after any change.
     */
    private fun restoreView() {
        bind.timeContaienr.removeAllViews()
        val startDuration = (viewModel.selectedHouseSizeOption?.serviceTime ?: 0)
        // When hasInvalidDuration reports true for the current serviceTime, every stored time is
        // reset to null. The rows then show as empty, and the next button refuses to proceed until
        // the times are re-entered.
        if (viewModel.hasInvalidDuration(startDuration)) {
            viewModel.datesTime.keys.forEach {
                viewModel.datesTime[it] = null
            }
        }

        for ((date, timePairModel) in viewModel.datesTime) {
            // A midnight time is appended so DateUtils gets a full date-time string, which it
            // formats as "M.d" (month 3, day 7 shows as 3.7).
            val dateString = "$date 00:00:00"
            val childBind = ViewHousekeepingContractTimeForOnedayBinding.inflate(
                layoutInflater,
                bind.timeContaienr,
                false
            )
            childBind.contents.text = DateUtils.getDateWithFormat(
                dateString,
                "M.d"
            )
            // Empty rows get grey placeholder text and an add icon; filled rows get dark text,
            // formatted start and end times, and a delete icon.
            if (timePairModel == null) {
                childBind.startTime.setTextColor(Color.parseColor("#9b9b9b"))
                childBind.startTime.text = "시작시간"
                childBind.button.setImageResource(R.drawable.ic_housekeeping_time_add)
            } else {
                childBind.startTime.setTextColor(Color.parseColor("#1c1c1c"))
                // The fixed date only gives the stored time strings a date part to parse; only the
                // time reaches the "a hh:mm" output (AM/PM marker and 12-hour clock).
                val serverStartTime = "2020-01-01 ${timePairModel.startTime}"
                val serverEndTime = "2020-01-01 ${timePairModel.endTime}"
                childBind.startTime.text = DateUtils.getDateWithFormat(
                    serverStartTime,
                    "a hh:mm"
                )
                childBind.endTime.text = DateUtils.getDateWithFormat(
                    serverEndTime,
                    "a hh:mm"
                )
                childBind.button.setImageResource(R.drawable.ic_housekeeping_time_delete)
            }

            // Shared by the row's button and both time containers, so tapping anywhere on a row
            // opens the same picker.
            val clickFunction = clickFunction@{
                if (viewModel.isModifyMode && viewModel.modifyType == 5) {
                    HouseKeepingTimePickerForSeoulDialog.newInstance { serverStartTime, serverEndTime ->
                        val newTimePairModel = TimePairModel(serverStartTime, serverEndTime)
                        viewModel.datesTime.keys.forEach { date ->
                            viewModel.datesTime[date] = newTimePairModel
                        }
                        restoreView()
                    }.show(parentFragmentManager, null)
                } else {
                    // The row's current pair is passed as the picker's starting value; it is null
                    // for an empty row.
                    HouseKeepingTimePickerDialog.newInstance(startDuration, timePairModel) { serverStartTime, serverEndTime ->
                        val newTimePairModel = TimePairModel(serverStartTime, serverEndTime)
                        // Once any date has a time, only this date is updated; otherwise all dates get the picked time
                        if (viewModel.datesTime.isNotEmpty() && viewModel.datesTime.filterValues { value -> value != null }.isNotEmpty()) {
                            viewModel.datesTime[date] = newTimePairModel
                            restoreView()
                            return@newInstance
                        }
                        // Reached only while every date is still null, so the first time picked
                        // fills all dates at once.
                        viewModel.datesTime.keys.forEach { date ->
                            viewModel.datesTime[date] = newTimePairModel
                        }
                        restoreView()
                    }.show(parentFragmentManager, null)
                }
            }

            childBind.button.setOnClickListener {
                // The button toggles on state: an empty row opens the picker, while a filled row
                // clears only its own date.
                if (timePairModel == null) {
                    clickFunction.invoke()
                } else {
                    viewModel.datesTime[date] = null
                    restoreView()
                }
            }
            childBind.startTimeContainer.setOnClickListener {
                clickFunction.invoke()
            }
            childBind.endTimeContainer.setOnClickListener {
                clickFunction.invoke()
            }
            bind.timeContaienr.addView(childBind.root)
        }
    }

    companion object {
        /**
         * Takes no arguments, because all state is read from the activity-scoped view model.
         */
        fun newInstance(): OnedayHouseKeepingInputTimeFragment {
            return OnedayHouseKeepingInputTimeFragment()
        }
    }
}
