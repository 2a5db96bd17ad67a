/*
 * Lets the user group care dates on a contract calendar under time ranges: one going range and,
 * optionally, a returning range. The activity-scoped view model holds the shared state.
 * selectedDateTimes maps each set of time pairs to its dates, and currentSet is the set for the
 * visible pager page; both are handed to the calendar's selection strategy. The calendar is
 * initialised before restoreViews builds the pager. The time dialog adds or edits keys, and
 * setAdapter rebuilds the pages after each change. setupDaycareCenterUI recomputes the
 * remaining-hours view, and the next button checks for 2 to 30 dates before advancing.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.short_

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
import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.initializer.OneMonthDefaultInitializer
import com.lornera.lornera_android.core.ui.contract_calendar.listener.ContractCalendarListener
import com.lornera.lornera_android.core.ui.contract_calendar.stratgies.ShortLorneraContractDateSelectionStrategy
import com.lornera.lornera_android.databinding.FragmentWriteSeoul2024ContractShortDatetimeSelectionBinding
import com.lornera.lornera_android.parents.write_contract.short_.view.ShortDateTimeSelectedAdapter
import com.lornera.lornera_android.parents.write_contract.short_.viewmodel.WriteShortContractViewModel
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.view.TwoPhaseContractTimeDialog
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.LocalTime

class WriteSeoul2024ShortDateTimeSelectionFragment : BaseFragment<FragmentWriteSeoul2024ContractShortDatetimeSelectionBinding>(), View.OnClickListener {

    companion object{
        fun newInstance(): WriteSeoul2024ShortDateTimeSelectionFragment {
            return WriteSeoul2024ShortDateTimeSelectionFragment()
        }
    }

    /**
     * Scoped to the activity, so the selections outlive this fragment's view and are shared with
     * the other steps of the flow.
     */
    internal val viewModel by activityViewModels<WriteShortContractViewModel>()

    override fun inflateBinding(): FragmentWriteSeoul2024ContractShortDatetimeSelectionBinding {
        return FragmentWriteSeoul2024ContractShortDatetimeSelectionBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created by BaseFragment through inflateBinding, so the passed inflater
        // and container are not used.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.addTimeButton.setOnClickListener(this)
        bind.addTimeSubButton.setOnClickListener(this)

        bind.bottomContainer.setOnClickListener(this)
        // The same lazy listener instance is removed in onDestroyView, so adding and removing it
        // must both go through the lazy property.
        bind.bottomContainer.viewTreeObserver.addOnGlobalLayoutListener(listener)

       // The close button appears only when this fragment is not the first one on the back stack.
       bind.closeButton.isVisible = !FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)

        // The sub text is shown only when the view model returns a non-empty next-step text.
        val nextStep = viewModel.getNextStepText(this)
        if (nextStep.isNotEmpty()) {
            bind.subText.text = nextStep
            bind.subText.visibility = View.VISIBLE
        }else{
            bind.subText.visibility = View.GONE
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The calendar is initialised before restoreViews because setupDaycareCenterUI reads
            // its holidays. The cast assumes the business type is Seoul2024Type and throws for any
            // other type.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED){
                bind.contractWriteCalendar.initialize(
                    initializer = OneMonthDefaultInitializer(
                        (viewModel.businessType as BusinessType.Seoul2024Type).selectableDate
                    ),
                    selectionStrategy = ShortLorneraContractDateSelectionStrategy(
                        viewModel.currentSet,
                        viewModel.selectedDateTimes
                    )
                )
                restoreViews()
                // The listener is attached after restoring, so every later date selection
                // recomputes the description and the remaining time.
                bind.contractWriteCalendar.contractCalendarListener = object: ContractCalendarListener{
                    override fun onDateSelected(dates: List<LocalDate>) {
                        setupDaycareCenterUI()
                    }

                    // A denied selection is ignored here.
                    override fun onDateSelectionDenied(reason: DeniedDateSelectionReason) {

                    }

                }
            }
        }
    }

    // Keeps the calendar content clear of the bottom container
    private val listener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            // Layout callbacks can arrive while the fragment is not added, and reading the binding
            // then is skipped.
            if (isAdded){
                // The bottom padding is the container height plus 40 dp, for example 200 px + 80
                // px at density 2 gives 280 px.
                val buttonHeight = (bind.bottomContainer?.height ?: 0) + CommonUtils.getDp(40)
                bind.contractWriteCalendar?.setInnerPadding(0, 0, 0, buttonHeight.toInt())
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed after super so no layout pass after the view is gone triggers the padding
        // update.
        bind.bottomContainer.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    override fun onClick(v: View?) {
        // Both add buttons open the same empty time dialog.
        if (v?.id == bind.addTimeButton.id || v?.id == bind.addTimeSubButton.id) {
            openTimeDialog()
        }else if (v?.id == bind.closeButton.id){
            val actionType = if (viewModel.isModificationMode) "수정" else "작성"
            // The prompt uses a modify or write label depending on the mode, and action 0 finishes
            // the whole activity.
            CheckActionDialogFragment.newInstance("신청서 ${actionType}을 종료할까요?"){ action ->
                if (action == 0){
                    parentBaseActivity?.finish()
                }
            }.show(parentFragmentManager, null)
        }else if (v?.id == bind.nextButton.id) {
            // Taps before the calendar is initialised do nothing.
            if (bind.contractWriteCalendar.isInitialized()) {
                val dateTimes = viewModel.selectedDateTimes
                val dates = mutableListOf<LocalDate>()
                // Dates from all time groups are flattened into one list, so the size checks count
                // list entries rather than distinct dates.
                for (dateTime in dateTimes) {
                    dates.addAll(dateTime.value)
                }
                // At least two and at most 30 dates are needed; for example 1 date or 31 dates
                // shows a notice and stays on this page.
                if (dates.isEmpty()) {
                    showNoticeDialog("돌봄이 필요한 날짜를 선택해 주세요.")
                } else if (dates.size == 1) {
                    showNoticeDialog("단기 신청서는 이틀 이상 이용할 수 있어요.")
                } else if (dates.size > 30) {
                    showNoticeDialog("단기 신청서는 최대 30일까지 이용할 수 있어요.")
                } else {
                    // Holidays are copied into the view model only once validation passes, just
                    // before leaving this page.
                    viewModel.holidaysOfCalendar.clear()
                    viewModel.holidaysOfCalendar.addAll(bind.contractWriteCalendar.getHolidays() ?: emptyList())

                    // If hours remain on the ticket, a warning about the monthly minimum appears
                    // first. Action 0 moves on, and any other action keeps the user here to
                    // reselect times.
                    if (bind.seoulShortRemainView.getRemainTime() > 0L) {
                        CheckActionDialogFragment.newInstance(
                            "지원금을 받기 위해서는 월 ${StringUtils.formatIntOrDoubleNumber((viewModel.businessType as BusinessType.Seoul2024Type).ticket.lorneraHours)}시간 이상 " +
                                    "사용해야 하며, 남은 시간이 있을 경우 하루 또는 단기 서비스를 추가로 사용해야 합니다."
                        ){ action ->
                            if (action == 0){
                                viewModel.onNextPage()
                            }

                        }.apply {
                            positiveText = "다음단계"
                            negativeText = "시간 다시 선택"
                        }.show(requireActivity().supportFragmentManager, null)
                    } else {
                        viewModel.onNextPage()
                    }
                }
            }
        }
    }

    private fun setAdapter(index: Int){
        // Each map key becomes one page, in the map's iteration order, so a page index equals the
        // key's position in selectedDateTimes.
        val adapter = ShortDateTimeSelectedAdapter(viewModel.selectedDateTimes.keys.map { it.toList() }.toMutableList()).apply {
            setOnTimeDelete {
                // Delete and modify act on currentSet, which onIndicatorPageChange keeps equal to
                // the visible page's key.
                if (viewModel.currentSet.isEmpty()) return@setOnTimeDelete
                CheckActionDialogFragment.newInstance("선택된 시간을 삭제할까요?"){ action ->
                    if (action == 0){
                        // The entry is removed while currentSet still holds the key's contents;
                        // clearing it first would no longer match the key.
                        viewModel.selectedDateTimes.remove(viewModel.currentSet)
                        viewModel.currentSet.clear()
                        bind.contractWriteCalendar.refresh()
                        // With no groups left, the layout goes back to the single add button.
                        if (viewModel.selectedDateTimes.isEmpty()){

                            bind.addTimeButton.visibility = View.VISIBLE
                            bind.existContainer.visibility = View.GONE

                        }else{
                            val prevIndex = bind.shortViewPager.currentItem
                            // The index is clamped to the last page. For example, deleting while
                            // on page 2 of 3 leaves 2 groups, so page 1 is shown.
                            val newIndex = if(prevIndex > (viewModel.selectedDateTimes.size - 1)) (viewModel.selectedDateTimes.size - 1) else prevIndex
                            setAdapter(newIndex)
                        }

                        setupDaycareCenterUI()
                    }
                }.show(parentFragmentManager, null)
            }
            setOnTimeModify {
                if (viewModel.currentSet.isEmpty()) return@setOnTimeModify
                val currentSet = viewModel.currentSet.toList()

                // The first pair prefills the going range and the second the returning range. The
                // focus type is 1 for a single range and 3 when both exist.
                val times = currentSet.getOrNull(0)
                val secondTimes = currentSet.getOrNull(1)
                TwoPhaseContractTimeDialog.newInstance(
                    minWorkTime = viewModel.businessType.minWorkTime,
                    requireBackTime = secondTimes != null,
                    goStartTime = times?.first,
                    goEndTime = times?.second,
                    backStartTime = secondTimes?.first,
                    backEndTime = secondTimes?.second,
                    focusType = if (secondTimes == null) 1 else 3,
                    goBackCallback = null
                ) { goStartTime: LocalTime, goEndTime: LocalTime, backStartTime: LocalTime?, backEndTime: LocalTime? ->
                    val hashSet = hashSetOf<Pair<LocalTime, LocalTime>>(
                        Pair(goStartTime, goEndTime)
                    )
                    // A returning range is added only when both of its ends were chosen.
                    if (backStartTime != null && backEndTime != null){
                        hashSet.add(Pair(backStartTime, backEndTime))
                    }

                    var newIndex = bind.shortViewPager.currentItem

                    // If the edited times equal another existing group, this group's dates are
                    // merged into that one and this key is dropped. The page then jumps to the
                    // merged group's position after the removal.
                    if (viewModel.selectedDateTimes[hashSet] != null && hashSet != viewModel.currentSet){

                        viewModel.selectedDateTimes[viewModel.currentSet]?.let {
                            viewModel.selectedDateTimes[hashSet]!!.addAll(it)
                        }

                        viewModel.selectedDateTimes.remove(viewModel.currentSet)

                        newIndex = viewModel.selectedDateTimes.keys.toList().indexOf(hashSet)
                    }else{
                        // Otherwise the map is rebuilt in its old iteration order with the edited
                        // key swapped in and the same date list kept. With an insertion-ordered
                        // map, the group stays on the same page.
                        val maps = mutableMapOf<HashSet<Pair<LocalTime, LocalTime>>, MutableList<LocalDate>>()
                        viewModel.selectedDateTimes.forEach {  dateTime ->
                            if (dateTime.key != viewModel.currentSet){
                                maps[dateTime.key] = dateTime.value
                            }else{
                                maps[hashSet] = dateTime.value
                            }
                        }
                        viewModel.selectedDateTimes.clear()
                        viewModel.selectedDateTimes.putAll(maps)
                    }

                    // currentSet is updated only after the map work, because the lookups and the
                    // removal above compare against its old contents.
                    viewModel.currentSet.clear()
                    viewModel.currentSet.addAll(hashSet)

                    // The calendar is redrawn, then the pages are rebuilt, then the remaining time
                    // is recomputed from the new grouping.
                    bind.contractWriteCalendar.refresh()
                    setAdapter(newIndex)
                    setupDaycareCenterUI()
                }.show(parentFragmentManager, null)
            }
        }
        bind.shortViewPager.adapter = adapter

        // The tab indicator is relinked to the new adapter, and the pager jumps to the index
        // without animation.
        bind.shortViewPager.setupWithTabLayout(bind.shortIndicator)
        bind.shortViewPager.setCurrentItem(index, false)
    }

    internal fun restoreViews(){
        // Sets up the pager, then shows the existing groups or opens the dialog when there are
        // none; it runs once the calendar has been initialised.
        bind.shortViewPager.offScreenPageLimit = 1
        bind.shortViewPager.setIndicatorPageChangeListener(object : WrapViewPager.IndicatorPageChangeListener{
            override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {

            }

            override fun onIndicatorPageChange(newIndicatorPosition: Int) {
                // The page index is mapped to the entry at that position, and its key is copied
                // into currentSet rather than shared with it.
                viewModel.selectedDateTimes.entries.toList().getOrNull(newIndicatorPosition)?.let {
                    viewModel.currentSet.clear()
                    viewModel.currentSet.addAll(it.key)
                }
            }

        })
        bind.shortViewPager.pageMargin = CommonUtils.getDp(7)

        // With no saved groups, the time dialog opens at once. Otherwise the last group's page is
        // shown.
        if (viewModel.selectedDateTimes.isEmpty()){
            openTimeDialog()
        }else{
            bind.existContainer.visibility = View.VISIBLE
            bind.addTimeButton.visibility = View.GONE
            setAdapter(viewModel.selectedDateTimes.size - 1)
        }

        setupDaycareCenterUI()

    }

    internal fun setupDaycareCenterUI(){
        val businessType = viewModel.businessType as BusinessType.Seoul2024Type

        // A null holiday list from the calendar is treated as empty here and in the use-time
        // calculation below.
        bind.usingDaycareCenterDescription.isVisible = viewModel.isUsingDayCareCenter(bind.contractWriteCalendar.getHolidays() ?: listOf())

        bind.seoulShortRemainView.setTime(businessType.ticket.lorneraHoursToMils, businessType.ticket.totalUsedHoursToMils)
        // The use time in hours is converted to milliseconds. For example, 2.5 h × 3,600,000 gives
        // 9,000,000 ms.
        bind.seoulShortRemainView.setAddTime((viewModel.getSeoul2024UseTime(bind.contractWriteCalendar.getHolidays() ?: listOf()) * 60.0 * 60.0 * 1000.0f).toLong())
    }


    private fun openTimeDialog() {
        // Opens a blank dialog with no returning range required and focus type 0.
        TwoPhaseContractTimeDialog.newInstance(
            minWorkTime = (viewModel.businessType).minWorkTime,
            requireBackTime = false,
            goStartTime = null,
            goEndTime = null,
            backStartTime = null,
            backEndTime = null,
            focusType = 0,
            goBackCallback = null
        ) { goStartTime: LocalTime, goEndTime: LocalTime, backStartTime: LocalTime?, backEndTime: LocalTime? ->
            val hashSet = hashSetOf<Pair<LocalTime, LocalTime>>(
                Pair(goStartTime, goEndTime)
            )
            if (backStartTime != null && backEndTime != null){
                hashSet.add(Pair(backStartTime, backEndTime))
            }

            bind.existContainer.visibility = View.VISIBLE
            bind.addTimeButton.visibility = View.GONE
            // A new time set is added with an empty date list and its page becomes the last one.
            // An existing set is not duplicated; the pager just jumps to its page.
            if (viewModel.selectedDateTimes[hashSet] == null){
                viewModel.selectedDateTimes[hashSet] = ArrayList()
                setAdapter(viewModel.selectedDateTimes.size - 1)
            }else{
                val newIndex = viewModel.selectedDateTimes.keys.toList().indexOf(hashSet)
                setAdapter(newIndex)
            }

        }.show(parentFragmentManager, null)
    }
}
