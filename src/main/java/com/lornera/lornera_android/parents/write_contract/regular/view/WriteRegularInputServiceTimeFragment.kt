/*
 * Collects the daily service hours for a regular contract, one time-input view per day key, and
 * checks them before moving on. Times live in the activity-scoped view model's serviceTimes map,
 * where each day key maps to a mutable list of one go pair and an optional back pair. restoreViews
 * copies that map into the day views and wires each view to open a TwoPhaseContractTimeDialog.
 * While every day is still empty, a dialog result fills all days at once through batchInput. Later
 * results edit only the tapped day. The next button refuses to advance while any listed day is
 * empty or its summed hours fall below the business type's minimum.
 */
package com.lornera.lornera_android.parents.write_contract.regular.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteHubrizRegularContractInputServiceTimeBinding
import com.lornera.lornera_android.parents.write_contract.regular.viewmodel.WriteRegularContractViewModel
import com.lornera.lornera_android.parents.write_contract.view.TwoPhaseContractTimeDialog
import com.lornera.lornera_android.parents.write_contract.view.WriteContractRegularInputTimeView
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

class WriteRegularInputServiceTimeFragment : BaseFragment<FragmentWriteHubrizRegularContractInputServiceTimeBinding>(), View.OnClickListener {

    /**
     * Scoped to the host activity, so the entered times outlive this fragment and are shared with
     * the other steps of the same form.
     */
    private val viewModel: WriteRegularContractViewModel by activityViewModels()

    companion object {
        fun newInstance() = WriteRegularInputServiceTimeFragment()
    }

    override fun inflateBinding(): FragmentWriteHubrizRegularContractInputServiceTimeBinding {
        return FragmentWriteHubrizRegularContractInputServiceTimeBinding.inflate(layoutInflater)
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
        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        // The close button appears only when other fragments sit below this one in the stack; on
        // the first step it is hidden.
        bind.closeButton.visibility = if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) View.GONE else View.VISIBLE

        val nextStepText = viewModel.getNextStepText(this)
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
            bind.subText.visibility = View.VISIBLE
        } else {
            bind.subText.visibility = View.GONE
        }

        // Views must be restored before isAllEmpty is checked, so that reopening a filled form
        // shows its data instead of the batch dialog.
        restoreViews()
        if (isAllEmpty()) {
            // On a fully empty form this dialog opens at once, with no preset times, so one entry
            // can seed every day.
            TwoPhaseContractTimeDialog.newInstance(
                minWorkTime = viewModel.businessType.minWorkTime,
                requireBackTime = false,
                goStartTime = null,
                goEndTime = null,
                backStartTime = null,
                backEndTime = null,
                focusType = 0,
                goBackCallback = { isExpand ->
                    if (isAllEmpty()) {
                        // isAllEmpty is checked again inside the callbacks because the map may
                        // have been filled between showing the dialog and its answer.
                        if (isExpand) allExpand() else allCollapse()
                    }
                },
                callback = { goStartTime, goEndTime, backStartTime, backEndTime ->
                    if (isAllEmpty()) {
                        batchInput(goStartTime, goEndTime, backStartTime, backEndTime)
                    }
                }
            ).show(parentFragmentManager, null)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // The dialog's wording depends on isModificationMode, and only answer type 0
                // closes the whole activity.
                CheckActionDialogFragment.newInstance("신청서 ${if (viewModel.isModificationMode) "수정" else "작성"}을 종료할까요?") { type ->
                    if (type == 0) {
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                // Day key 0 is ordered after the other days
                val emptyServiceTime = viewModel.serviceTimes.filter { it.value.isEmpty() }.toSortedMap { a, b ->
                    val aValue = if (a == 0) 7 else a
                    val bValue = if (b == 0) 7 else b
                    aValue.compareTo(bValue)
                }
                // Only keys present in serviceTimes whose lists are empty are reported. With empty
                // days {0, 1, 3}, the names come out in the order 1, 3, 0.
                val emptyServiceTimeDays = emptyServiceTime.keys.joinToString(", ") { DateUtils.getDayOfWeekFromTimeTable(it) }
                if (emptyServiceTimeDays.isNotEmpty()) {
                    showNoticeDialog("${emptyServiceTimeDays}요일 서비스 시간을 입력해 주세요.")
                    return
                }

                // Keeps the days whose pairs add up to fewer hours than minWorkTime. A day with an
                // empty list sums to 0, but the check above has already returned for those.
                val underServiceTime = viewModel.serviceTimes.filter {
                    var sum = 0.0
                    it.value.forEach { timePair ->
                        val goStart = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul")).withTime(
                            timePair.first.hourOfDay,
                            timePair.first.minuteOfHour,
                            timePair.first.secondOfMinute,
                            0
                        )
                        val goEnd = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul")).let { timeZoneRemove ->
                            timeZoneRemove.withTime(
                                timePair.second.hourOfDay,
                                timePair.second.minuteOfHour,
                                timePair.second.secondOfMinute,
                                0
                            ).let { if (it.isBefore(goStart)) it.plusDays(1) else it }
                        }
                        val goDuration = Duration(goStart.toDateTime(), goEnd.toDateTime())

                        // Seconds are cut to whole minutes before conversion to hours. For
                        // example, 09:00 to 12:30 gives 210 minutes, or 3.5 hours.
                        sum += ((goDuration.standardSeconds / 60) / 60.0)
                    }
                    sum < viewModel.businessType.minWorkTime
                }.toSortedMap { a, b ->
                    val aValue = if (a == 0) 7 else a
                    val bValue = if (b == 0) 7 else b
                    aValue.compareTo(bValue)
                }
                val underServiceTimeDays = underServiceTime.keys.joinToString(", ") { DateUtils.getDayOfWeekFromTimeTable(it) }
                if (underServiceTimeDays.isNotEmpty()) {
                    // The minimum is formatted through formatIntOrDoubleNumber before it goes into
                    // the notice text.
                    showNoticeDialog("${underServiceTimeDays}요일 서비스 시간을 ${StringUtils.formatIntOrDoubleNumber(
                        viewModel.businessType.minWorkTime)}시간 이상으로 수정해 주세요.")
                    return
                }

                // Reached only when every day in the map has at least one pair and meets the
                // minimum hours.
                viewModel.onNextPage()
            }
        }
    }

    /**
     * The form counts as empty when the map has no keys or every list in it is empty.
     */
    private fun isAllEmpty(): Boolean {
        return if (viewModel.serviceTimes.isEmpty()) {
            true
        } else {
            viewModel.serviceTimes.none { it.value.isNotEmpty() }
        }
    }

    private fun allExpand() {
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
     * Every day view's tag is parsed as its day key. The map list is replaced only for keys
     * already in serviceTimes, but the view's displayed times are set either way. The back pair is
     * stored only when both back times are non-null.
     */
    private fun batchInput(goStartTime: LocalTime,
                           goEndTime: LocalTime,
                           backStartTime: LocalTime?,
                           backEndTime: LocalTime?) {
        for (i in 0 until bind.dayOfWeeksContainer.childCount) {
            (bind.dayOfWeeksContainer.getChildAt(i) as? WriteContractRegularInputTimeView)?.let { view ->
                val dayOfWeek = view.tag.toString().toInt()
                // Clearing before adding keeps each list at one or two pairs, with the go pair
                // first.
                viewModel.serviceTimes[dayOfWeek]?.let {
                    it.clear()
                    it.add(Pair(goStartTime, goEndTime))
                    if (backStartTime != null && backEndTime != null) {
                        it.add(Pair(backStartTime, backEndTime))
                    }
                }

                view.goStartTime = goStartTime
                view.goEndTime = goEndTime
                view.backStartTime = backStartTime
                view.backEndTime = backEndTime
            }
        }
    }

    /**
     * Binds each day view to its list by tag. A view whose key is missing from serviceTimes is
     * hidden and loses its click listener. If an exception is thrown, for example when a tag is
     * not an integer, setup stops for that view only and the loop moves on.
     */
    private fun restoreViews() {
        for (i in 0 until bind.dayOfWeeksContainer.childCount) {
            (bind.dayOfWeeksContainer.getChildAt(i) as? WriteContractRegularInputTimeView)?.let { view ->
                try {
                    val localPosition = view.tag.toString().toInt()
                    viewModel.serviceTimes[localPosition]?.let { timePairList ->
                        view.goStartTime = timePairList.getOrNull(0)?.first
                        view.goEndTime = timePairList.getOrNull(0)?.second
                        view.backStartTime = timePairList.getOrNull(1)?.first
                        view.backEndTime = timePairList.getOrNull(1)?.second

                        // The view is expanded exactly when a back pair is stored.
                        if (timePairList.size > 1) {
                            view.expand()
                        } else {
                            view.collapse()
                        }

                        view.setOnBackTimeRemoved {
                            // With two pairs, this drops the back pair. A lone go pair is never
                            // removed, and an empty list is left unchanged.
                            if (timePairList.size != 1) {
                                timePairList.removeLastOrNull()
                                view.backStartTime = null
                                view.backEndTime = null
                            }
                        }

                        // The dialog is prefilled from the view's current times. A back time is
                        // required only when the view is expanded.
                        view.setCallback { viewType ->
                            TwoPhaseContractTimeDialog.newInstance(
                                minWorkTime = viewModel.businessType.minWorkTime,
                                requireBackTime = view.isExpanded(),
                                goStartTime = view.goStartTime,
                                goEndTime = view.goEndTime,
                                backStartTime = view.backStartTime,
                                backEndTime = view.backEndTime,
                                focusType = when (viewType) {
                                    // viewType values 0 to 3 pass through as the focus type; any
                                    // other value falls back to 0.
                                    0 -> 0
                                    1 -> 1
                                    2 -> 2
                                    3 -> 3
                                    else -> 0
                                },
                                goBackCallback = { isExpand ->
                                    if (isAllEmpty()) {
                                        if (isExpand) {
                                            allExpand()
                                        } else {
                                            allCollapse()
                                        }
                                    } else {
                                        if (isExpand) {
                                            view.expand()
                                        } else {
                                            view.collapse()
                                        }
                                    }
                                },
                                callback = { goStartTime, goEndTime, backStartTime, backEndTime ->
                                    if (isAllEmpty()) {
                                        batchInput(goStartTime, goEndTime, backStartTime, backEndTime)
                                    } else {
                                        // The list is the same object held in the view model's
                                        // map, so editing it in place updates serviceTimes
                                        // directly.
                                        timePairList.clear()
                                        timePairList.add(Pair(goStartTime, goEndTime))
                                        if (backStartTime != null && backEndTime != null) {
                                            timePairList.add(Pair(backStartTime, backEndTime))
                                        }

                                        view.goStartTime = goStartTime
                                        view.goEndTime = goEndTime
                                        view.backStartTime = backStartTime
                                        view.backEndTime = backEndTime
                                    }
                                }
                            ).show(parentFragmentManager, null)
                        }

                        // Views are made visible only after their listeners are set.
                        view.visibility = View.VISIBLE
                    } ?: run {
                        view.setOnClickListener(null)
                        view.visibility = View.GONE
                    }
                } catch (ex: Exception) {
                }
            }
        }
    }
}
