/*
 * A screen where the user enters service time ranges for each day of the week. Each day holds a
 * first ("go") range and an optional second ("back") range in the activity-scoped view model's
 * serviceTimes map, keyed by the day number in each row's tag. restoreViews fills the rows from
 * that map and connects each row to TwoPhaseContractTimeDialog. The dialog's callbacks edit the
 * stored lists in place, so rows and the map stay in step. The next button checks that every day
 * has times and reaches the minimum hours, and may show a daycare-hours warning before calling
 * onNextPage.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.regular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteHubrizRegularContractInputServiceTimeBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.view.TwoPhaseContractTimeDialog
import com.lornera.lornera_android.parents.write_contract.view.WriteContractRegularInputTimeView
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension.isFirstFragmentFromStack
import com.lornera.lornera_android.utils.StringUtils.formatIntOrDoubleNumber
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

class WriteSeoul2024RegularInputServiceTimeFragment :
    BaseFragment<FragmentWriteHubrizRegularContractInputServiceTimeBinding>(),
    View.OnClickListener {

    /**
     * Scoped to the activity, so serviceTimes and businessType are the same objects the other
     * contract-writing steps use.
     */
    private val viewModel by activityViewModels<WriteRegularContractViewModel>()

    override fun inflateBinding(): FragmentWriteHubrizRegularContractInputServiceTimeBinding {
        return FragmentWriteHubrizRegularContractInputServiceTimeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view comes from the binding made by inflateBinding, so the inflater and container
        // arguments go unused.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        bind.closeButton.visibility = if (isFirstFragmentFromStack(this, parentFragmentManager)) {
            View.GONE
        } else {
            View.VISIBLE
        }

        val subText = viewModel.getNextStepText(this)
        if (subText.isNotEmpty()) {
            bind.subText.text = subText
            bind.subText.visibility = View.VISIBLE
        } else {
            bind.subText.visibility = View.GONE
        }

        // Runs before the empty check so rows are hidden, filled and given callbacks before a
        // batch entry can write into them.
        restoreViews()

        // 아무것도 입력된게 없으면 일괄 추가 시트를 보여준다.
        if (isAllEmpty()) {
            // Opens with no times, collapsed, and day index 0. Both callbacks check isAllEmpty
            // again, so the batch result is applied only if no day has gained times by the time
            // the dialog answers.
            val dialog = TwoPhaseContractTimeDialog.newInstance(
                viewModel.businessType.minWorkTime,
                false,
                null,
                null,
                null,
                null,
                0,
                { expanded ->
                    if (isAllEmpty()) {
                        if (expanded) {
                            allExpand()
                        } else {
                            allCollapse()
                        }
                    }
                },
                { goStart, goEnd, backStart, backEnd ->
                    if (isAllEmpty()) {
                        batchInput(
                            goStart,
                            goEnd,
                            backStart,
                            backEnd
                        )
                    }
                },
            )
            dialog.show(parentFragmentManager, null)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // The exit prompt names the action as modifying or writing, depending on the view
                // model's mode.
                val type = if (viewModel.isModificationMode) {
                    "수정"
                } else {
                    "작성"
                }
                val dialog = CheckActionDialogFragment.newInstance(
                    notice = "신청서 ${type}을 종료할까요?",
                ) { which ->
                    if (which == 0) parentBaseActivity?.finish()
                }
                dialog.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                // Only days present in the map are checked; a day with an empty list has no times
                // entered.
                val notSelectedDay = viewModel.serviceTimes.filter { it.value.isEmpty() }
                // Maps key 0 to 7 so it sorts last; keys {0, 2, 5} become the order 2, 5, 0.
                val sorted = notSelectedDay.toSortedMap(compareBy { if (it == 0) 7 else it })
                val dayOfWeekText = sorted.keys.joinToString(", ") { day ->
                    DateUtils.getDayOfWeekFromTimeTable(day)
                }
                // An empty text means no day lacks times.
                if (dayOfWeekText.isNotEmpty()) {
                    showNoticeDialog("${dayOfWeekText}요일 서비스 시간을 입력해 주세요.")
                    return
                }

                // Adds up each day's hours from its ranges. Today's date is only an anchor, and an
                // end earlier than the start rolls to the next day. For example, 22:00–02:00 gives
                // 240 minutes, which is 4.0 hours, and 09:00–13:30 gives 4.5 hours.
                // standardMinutes drops leftover seconds, and equal start and end count as 0
                // hours.
                val limit = viewModel.serviceTimes.filter {
                    val totalWorkHour = it.value.sumOf { serviceTime ->
                        val start = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
                            .withTime(
                                serviceTime.first.hourOfDay,
                                serviceTime.first.minuteOfHour,
                                serviceTime.first.secondOfMinute,
                                0
                            )
                        var end = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
                            .withTime(
                                serviceTime.second.hourOfDay,
                                serviceTime.second.minuteOfHour,
                                serviceTime.second.secondOfMinute,
                                0
                            )
                        if (end.isBefore(start)) {
                            end = end.plusDays(1)
                        }
                        val duration = Duration(start.toDateTime(), end.toDateTime())
                        duration.standardMinutes / 60.0
                    }
                    // Strict comparison, so a day with exactly minWorkTime hours passes.
                    totalWorkHour < viewModel.businessType.minWorkTime
                }
                val sortedLimit = limit.toSortedMap(compareBy { if (it == 0) 7 else it })
                val sortedLimitKeys = sortedLimit.keys
                val sortedLimitDayOfWeekText = sortedLimitKeys.joinToString(", ") { day ->
                    DateUtils.getDayOfWeekFromTimeTable(day)
                }
                if (sortedLimitDayOfWeekText.isNotEmpty()) {
                    showNoticeDialog("${sortedLimitDayOfWeekText}요일 서비스 시간을 ${viewModel.businessType.minWorkTime.formatIntOrDoubleNumber()}시간 이상으로 수정해 주세요.")
                    return
                }

                val businessType = viewModel.businessType as BusinessType.Seoul2024Type
                // The warning applies only when isUsingDaycare is 1 and at least one chosen day is
                // a weekday. Once that holds, ranges on every day are tested, weekend days
                // included.
                if (businessType.applicantInfo.isUsingDaycare == 1 && viewModel.dayOfWeeks.any { it !in listOf(0, 6) }) {
                    // 둘은 일요일, 토요일

                    val includedService =
                        viewModel.serviceTimes.values.flatten().any { serviceTime ->
                            val (start, end) = serviceTime
                            // A true result for any single range is enough to show the warning.
                            BusinessType.Seoul2024Type.inDaycareCenterTime(start, end)
                        }
                    if (includedService) {
                        val dialog = CheckActionDialogFragment.newInstance(
                            notice = "기본 보육시간(09시~16시)이 포함되어 있어요.\n" +
                                    "기본 보육시간은 돌봄 산정 시간에 포함되지 않아요.\n" +
                                    "신청서를 계속 작성할까요?",
                        ) { which ->
                            if (which == 0) {
                                // Only choice 0, which continues writing, moves on; any other
                                // choice keeps the user here to change times.
                                viewModel.onNextPage()
                            }
                        }
                        dialog.positiveText = "신청서 계속 작성"
                        dialog.negativeText = "시간 다시 선택"
                        // Unlike the other dialogs here, this one is shown through the activity's
                        // fragment manager.
                        dialog.show(requireActivity().supportFragmentManager, null)
                        return
                    }
                }
                // Reached when every check passes, or when the daycare warning does not apply.
                viewModel.onNextPage()
            }
        }
    }

    private fun isAllEmpty(): Boolean {
        // An empty map also counts as all empty, so batch entry stays active until some day holds
        // a range.
        return viewModel.serviceTimes.isEmpty() ||
                viewModel.serviceTimes.entries.all { it.value.isEmpty() }
    }

    private fun allExpand() {
        // Only children of the time-row type are affected; any other child of the container is
        // skipped.
        for (i in 0 until bind.dayOfWeeksContainer.childCount) {
            (bind.dayOfWeeksContainer.getChildAt(i) as? WriteContractRegularInputTimeView)?.expand()
        }
    }

    private fun allCollapse() {
        for (i in 0 until bind.dayOfWeeksContainer.childCount) {
            (bind.dayOfWeeksContainer.getChildAt(i) as? WriteContractRegularInputTimeView)?.collapse()
        }
    }

    /**
     * Gives every row the same ranges. The back range is stored only when both of its bounds are
     * non-null.
     */
    private fun batchInput(
        goStart: LocalTime,
        goEnd: LocalTime,
        backStart: LocalTime?,
        backEnd: LocalTime?
    ) {
        for (i in 0 until bind.dayOfWeeksContainer.childCount) {
            (bind.dayOfWeeksContainer.getChildAt(i) as? WriteContractRegularInputTimeView)?.let { view ->
                val dayOfWeek = view.tag.toString().toInt()
                // A day missing from the map gets no stored data, but its row fields are still set
                // below.
                val time = viewModel.serviceTimes[dayOfWeek]
                if (time != null) {
                    // Cleared and refilled rather than replaced, because restoreViews' callbacks
                    // hold this same list object.
                    time.clear()
                    time.add(Pair(goStart, goEnd))

                    if (backStart != null && backEnd != null) {
                        time.add(Pair(backStart, backEnd))
                    }
                }

                view.apply {
                    goStartTime = goStart
                    goEndTime = goEnd
                    backStartTime = backStart
                    backEndTime = backEnd
                }
            }
        }
    }

    /**
     * Fills each row from the map and attaches the back-removal and edit callbacks. Each callback
     * captures that day's list.
     */
    private fun restoreViews() {
        for (i in 0 until bind.dayOfWeeksContainer.childCount) {
            (bind.dayOfWeeksContainer.getChildAt(i) as? WriteContractRegularInputTimeView)?.let { view ->
                try {
                    val dayOfWeek = view.tag.toString().toInt()
                    val time = viewModel.serviceTimes[dayOfWeek]
                    // Days absent from the map have their row hidden and made unclickable.
                    if(time == null) {
                        view.setOnClickListener(null)
                        view.visibility = View.GONE
                        return@let
                    }

                    // Index 0 is the go range and index 1 the back range; a missing entry puts
                    // nulls into the row.
                    val goTime = time.getOrNull(0)
                    view.goStartTime = goTime?.first
                    view.goEndTime = goTime?.second

                    val backTime = time.getOrNull(1)
                    view.backStartTime = backTime?.first
                    view.backEndTime = backTime?.second

                    // A row opens expanded only when a back range is stored.
                    if (time.size > 1) {
                        view.expand()
                    } else {
                        view.collapse()
                    }

                    view.setOnBackTimeRemoved {
                        // Keeps at least one range, so only a second (back) entry can be removed;
                        // removeLastOrNull drops it.
                        if (time.size == 1) {
                            return@setOnBackTimeRemoved
                        }

                        time.removeLastOrNull()
                        view.backStartTime = null
                        view.backEndTime = null
                    }

                    view.setCallback { day ->
                        val safeDay = if (day in 0..3) day else 0
                        val dialog = TwoPhaseContractTimeDialog.newInstance(
                            viewModel.businessType.minWorkTime,
                            view.isExpanded(),
                            view.goStartTime,
                            view.goEndTime,
                            view.backStartTime,
                            view.backEndTime,
                            safeDay,
                            { expanded ->
                                if (isAllEmpty()) {
                                    if (expanded) {
                                        allExpand()
                                    } else {
                                        allCollapse()
                                    }
                                } else if (expanded) {
                                    view.expand()
                                } else {
                                    view.collapse()
                                }
                            },
                            { goStart, goEnd, backStart, backEnd ->
                                if (isAllEmpty()) {
                                    // Batch input is used only while every day is still empty;
                                    // after that, an edit changes only this day's list, updated in
                                    // place.
                                    batchInput(goStart, goEnd, backStart, backEnd)
                                } else {
                                    time.clear()
                                    time.add(Pair(goStart, goEnd))

                                    if (backStart != null && backEnd != null) {
                                        time.add(Pair(backStart, backEnd))
                                    }

                                    view.goStartTime = goStart
                                    view.goEndTime = goEnd
                                    view.backStartTime = backStart
                                    view.backEndTime = backEnd
                                }
                            }
                        )
                        dialog.show(parentFragmentManager, null)
                    }

                    // Made visible only after its data and callbacks are set.
                    view.visibility = View.VISIBLE
                } catch (e: Exception) {
                }
            }
        }
    }

    companion object {

        /**
         * Takes no arguments; all state is read from the shared view model.
         */
        fun newInstance(): WriteSeoul2024RegularInputServiceTimeFragment {
            return WriteSeoul2024RegularInputServiceTimeFragment()
        }
    }
}
