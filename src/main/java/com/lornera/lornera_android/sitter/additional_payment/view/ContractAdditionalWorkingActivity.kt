/*
 * Lets the user pick a day on a contract's working calendar and send a request to add, shorten,
 * add to or cancel work on that day. onCreate reads the contract extras, observes the view model
 * and loads the working info. handleWorkingList then sets up the calendar and the sliding bottom
 * panels. onDateChanged decides which panel to slide up from the day's existing diff, the billed
 * flag, contractType and payType. A panel's confirm listener opens a confirmation dialog, and a
 * request* method then builds the time ranges, stores confirmIntent and calls
 * requestUpdateDiffWork. handleUpdateResult launches that intent on success, and a RESULT_OK from
 * it reloads the calendar; selectedDate, payType and confirmIntent are the state these steps
 * share.
 */
package com.lornera.lornera_android.sitter.additional_payment.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ContractDiffTimeModel
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.calendar.listener.CalendarListener
import com.lornera.lornera_android.core.ui.calendar.model.CalendarModel
import com.lornera.lornera_android.core.ui.time_picker.listener.TimePickerConfirmListener
import com.lornera.lornera_android.databinding.ActivityContractAdditionalWorkingBinding
import com.lornera.lornera_android.sitter.additional_payment.viewmodel.ContractAdditionalViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import kotlin.math.abs

class ContractAdditionalWorkingActivity :
    BaseActivity<ActivityContractAdditionalWorkingBinding>(),
    View.OnClickListener, CalendarListener, TimePickerConfirmListener {

    /**
     * Falls back to -1 when the extra or the extras bundle is absent, and onCreate treats -1 as
     * fatal; being lazy, it is read only once the intent is attached.
     */
    private val contractType by lazy { intent.extras?.getInt("CONTRACT_TYPE_EXTRA_KEY", -1) ?: -1 }

    private val contractIdx by lazy { intent.extras?.getInt(
        "CONTRACT_IDX_EXTRA_KEY",
        -1
    ) ?: -1 }

    /**
     * Contract types 0 and 4 map to table 0, and every other value, -1 included, maps to 1; the
     * result is passed with contractIdx to every view-model call.
     */
    private val contractTableType by lazy {
        when(contractType) {
            0, 4 -> 0
            else -> 1
        }
    }

    /**
     * The calendar day being acted on, or null when none is selected; clearCalendar resets it, and
     * every request method reads it.
     */
    private var selectedDate: CalendarModel? = null

    private val viewModel: ContractAdditionalViewModel by viewModels()

    /**
     * Built by each request method just before it sends, and launched only when handleUpdateResult
     * receives 0, so the confirmation screen summarises the request that just succeeded.
     */
    private var confirmIntent: Intent? = null

    override fun inflateBinding(): ActivityContractAdditionalWorkingBinding {
        return ActivityContractAdditionalWorkingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()
        // Returns before the observers are registered, so no load starts for a screen that is
        // closing.
        if(contractType == -1 || contractIdx == -1) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // Registered before getWorkingInfo so that the loaded list reaches handleWorkingList.
        viewModel.workingTimeList.observe(this@ContractAdditionalWorkingActivity) {
            handleWorkingList(it)
        }
        viewModel.updateDiffResult.observe(this@ContractAdditionalWorkingActivity) {
            handleUpdateResult(it!!)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }
        bind.additionalListButton.setOnClickListener(this)

        // The reload path in onActivityResult shows a progress dialog first; handleWorkingList
        // removes it in either case.
        viewModel.getWorkingInfo(contractIdx, contractTableType)
    }

    /**
     * Becomes 0 for monthly pay or 1 in handleWorkingList, before any panel is set up, and then
     * decides the select panel, whether hour totals are shown and how cancel ranges are built.
     */
    private var payType = 1 //default byHour

    private fun handleWorkingList(workingList: Array<CalendarModel>?) {
        removeProgressDialog()
        // A null or empty list leaves no day to act on, so the screen closes with the generic
        // error toast.
        if(workingList.isNullOrEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }
        // The count comes from the cached diff list and shows 0 while that list is null.
        bind.additionalListButtonText.text = "추가∙단축 근무 보기 (${viewModel.cachedDiffTimeList?.size ?: 0})"
        // Only a positive payPerMonth gives 0; null or 0 gives 1, so a contract without info
        // counts as hourly.
        payType = if(viewModel.cachedContractInfo?.payPerMonth != null &&
            viewModel.cachedContractInfo?.payPerMonth!! > 0) {
            0
        } else {
            1
        }
        bind.contractConfirmWorkingDaysCalendar.apply {
            setSelectedDateListForWorkingDays(workingList.toList())
            setSelectMode(4)
            setDataChangeListener(this@ContractAdditionalWorkingActivity)
            // Only contract types 0 and 4 hand the working list to setClickableDays.
            if(contractType == 0 || contractType == 4) setClickableDays(workingList)
        }

        // initSelectActionView must run after payType is set, because it picks the panel by
        // payType; every reload re-registers all listeners.
        initTimeChangeView()
        initSelectActionView()
        initCancelWorkingView()
        initTimeListView()
        initChangeConfirmView()
        initTimeListChangeConfirmView()
    }

    override fun onDateChanged(
        dateList: List<CalendarModel>
    ) {
        if(dateList.isEmpty()) return

        // Tapping the already selected day again (same getDate string) deselects it and closes the
        // panels instead of reopening them.
        if(selectedDate != null && selectedDate!!.getDate() == dateList.first()!!.getDate()) {
            clearView()
            clearCalendar()
            return
        }

        // Closes whatever panel belongs to the previous day before the new selection is handled.
        clearView()

        //set selected date
        selectedDate = dateList.first()

        //if date is diffDate
        if(selectedDate?.diffTime?.child?.isNotEmpty() == true) {
            when(selectedDate!!.diffTime!!.changeType) {
                0 -> { //변경된 시간이 리스트일 경우
                    showTimeListChangeConfirmView(selectedDate!!.diffTime!!.child)
                }
                else -> {
                    showChangeConfirmView(selectedDate!!.diffTime?.title ?: "확인할 수 없음")
                }
            }
            // The header reflects the diff's status through setTitleFromDiffTime.
            setTitleFromDiffTime(selectedDate!!.diffTime!!.status)
            return
        }

        //if isBilled, show message and return;
        if(viewModel.cachedContractInfo?.isBilled ?: 0 == 1) {
            showNoticeDialog("정산이 완료된 공고예요. 문의가 있을 경우 채널톡 문의하기를 이용해 주세요.")
            clearView()
            clearCalendar()
            return
        }

        // contractType values outside 0..4 open no panel, though the day stays selected.
        when(contractType) {
            0 -> {
                showSelectActionView()
            }
            1, 3 -> {
                if(payType == 0) { //PayPerMonth case
                    // Monthly pay tells the panel whether flags[4] of the day is false before
                    // showing it.
                    bind.inHouseSelectAction.updateViewForPayPerMonth(selectedDate!!.flags[4] == false)
                    showSelectActionView()
                } else { //pay by hours
                    // For hourly pay without flags[4], the select panel is skipped and the time
                    // entry dialog opens on an emptied time list; closing that dialog clears the
                    // selection.
                    if(selectedDate!!.flags[4] == true) {
                        showSelectActionView()
                    } else {
                        bind.timeListView.clearTimeList()
                        setTitleFromAddDate()
                        AdditionalTimeDialog.newInstance(arrayListOf(), true).apply {
                            setConfirmListener(this@ContractAdditionalWorkingActivity)
                            setCloseListener {
                                clearCalendar()
                            }
                            show(supportFragmentManager, null)
                        }
                    }
                }
            }
            2 -> {
                bind.inHouseSelectAction.updateViewForPayPerMonth(selectedDate!!.flags[4] == false)
                showSelectActionView()
            }
            4 -> {
                showSelectActionView()
            }
        }
    }

    /**
     * Adds the confirmed times to the list panel; only after the first entry is the user asked
     * whether to add another, and answer 0 reopens the entry dialog.
     */
    override fun onConfirmed(timeList: List<TimePairModel>) {
        bind.timeListView.addTimeList(timeList)
        showTimeListView()
        // Checking for a count of exactly 1 means the prompt is not repeated once a second time
        // exists; the list's add button enforces the cap of two.
        if(bind.timeListView.getTimeCount() == 1) {
            CheckActionDialogFragment.newInstance("같은 날에 추가로 시간을 입력하실 건가요?") {
                if(it == 0) {
                    AdditionalTimeDialog.newInstance(arrayListOf(), true).apply {
                        setConfirmListener(this@ContractAdditionalWorkingActivity)
                        show(supportFragmentManager, null)
                    }
                }
            }.show(supportFragmentManager, null)
        }
    }

    /**
     * The panels register this listener too, but only a view whose id equals the list button's id
     * navigates, passing the idx, the type and the cached diff list.
     */
    override fun onClick(p0: View?) {
        p0?.let {
            if(p0.id == bind.additionalListButton.id) {
                startActivity<ContractAdditionalListActivity>(
                    "CONTRACT_IDX_EXTRA_KEY" to contractIdx,
                    "CONTRACT_TYPE_EXTRA_KEY" to contractType,
                    "CONTRACT_WORKING_DIFF_LIST_EXTRA_KEY" to viewModel.cachedDiffTimeList
                )
            }
        }
    }

    /**
     * 8003 is the request code handleUpdateResult uses for the confirmation screen; on RESULT_OK
     * the working info reloads so the calendar shows the new diff, and other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == RESULT_OK) {
            when(requestCode) {
                8003 -> {
                    executeProgressDialog()
                    viewModel.getWorkingInfo(contractIdx, contractTableType)
                }
            }
        }
    }

    /**
     * The first back press closes an open panel along with the selection, and only a press with no
     * panel open finishes the activity.
     */
    override fun onBackPressedCompat() {
        if(isShowingView()) {
            clearView()
            clearCalendar()
        } else {
            finish()
        }
    }

    /**
     * Slides every panel down, including the select panel chosen for the current contractType and
     * payType, so it is safe to call whatever is showing.
     */
    private fun clearView() {
        ViewAnimationUtils.startSlideDownAnimation(bind.cancelWorkingView)
        ViewAnimationUtils.startSlideDownAnimation(bind.timeListView)
        ViewAnimationUtils.startSlideDownAnimation(getSelectActionViewByContractType())
        ViewAnimationUtils.startSlideDownAnimation(bind.additionalTimeChangeView)
        ViewAnimationUtils.startSlideDownAnimation(bind.changeConfirmView)
        ViewAnimationUtils.startSlideDownAnimation(bind.timeListChangeConfirmView)
    }

    /**
     * Checks the same panel set that clearView hides.
     */
    private fun isShowingView(): Boolean =
        bind.timeListView.visibility == View.VISIBLE ||
                getSelectActionViewByContractType().visibility == View.VISIBLE ||
                bind.cancelWorkingView.visibility == View.VISIBLE ||
                bind.additionalTimeChangeView.visibility == View.VISIBLE ||
                bind.changeConfirmView.visibility == View.VISIBLE ||
                bind.timeListChangeConfirmView.visibility == View.VISIBLE

    /**
     * A status outside -1, 0 and 1 leaves the previous title in place.
     */
    private fun setTitleFromDiffTime(status: Int) {
        when(status) {
            -1 -> {
                bind.titleView.text = "부모님이 요청에 이의를 제기했어요."
            }
            0 -> {
                bind.titleView.text = "부모님이 요청을 확인 중이에요."
            }
            1 -> {
                bind.titleView.text = "부모님이 요청을 승인했어요."
            }
        }
    }

    /**
     * A day without time pairs gets the question prompt; otherwise the date is formatted from
     * midnight of that day, and hourly pay appends the day's totalWorkingTime.
     */
    private fun setTitleFromWorkingDate() {
        if(selectedDate == null) return
        bind.titleView.text = if(selectedDate?.timeParis.isNullOrEmpty()) {
            "선택한 날에 근무를 하셨나요?"
        } else {
            "${DateUtils.getDateWithFormat(selectedDate!!.getDate() + " 00:00:00", "M월 d일 근무")}" +
                    if(payType == 0) {
                        ""
                    } else {
                        " : ${DateUtils.getHowManyTime(totalWorkingTime)}"
                    }
        }
    }

    private fun setTitleFromAddDate() {
        bind.titleView.text = "선택한 날에 근무를 하셨나요?"
    }

    /**
     * Sums getTimeGapFromTimeTable over every time pair of the selected day, and is recomputed on
     * each read; it is 0 when no day is selected or the day has no pairs.
     */
    private val totalWorkingTime: Long
        get() {
            var startTimeStamp: Long
            var workingTime = 0L

            selectedDate?.let {
                it.timeParis.forEach {
                    startTimeStamp = DateUtils.getTimeGapFromTimeTable(it.startTime, it.endTime)

                    workingTime += startTimeStamp

                }
            }

            return workingTime
        }

    private fun showTimeListView() {
        ViewAnimationUtils.startSlideUpForGoneAnimation(bind.timeListView)
    }

    private fun showSelectActionView() {
        setTitleFromWorkingDate()
        ViewAnimationUtils.startSlideUpForGoneAnimation(getSelectActionViewByContractType())
    }

    /**
     * Monthly pay switches the view to its whole-day form, and hourly pay passes the day's current
     * total through updateLimitTimeStamp before sliding the view up.
     */
    private fun showTimeChangeView() {
        bind.additionalTimeChangeView.apply {
            if(payType == 0) {
                updateViewForPayPerMonth()
            } else {
                updateLimitTimeStamp(totalWorkingTime)
            }
            ViewAnimationUtils.startSlideUpForGoneAnimation(this)
        }
    }

    private fun showCancelWorkingView() {
        ViewAnimationUtils.startSlideUpForGoneAnimation(bind.cancelWorkingView)
    }

    private fun showChangeConfirmView(title: String) {
        bind.changeConfirmView.apply {
            setTitle(title)
            ViewAnimationUtils.startSlideUpForGoneAnimation(this)
        }
    }

    private fun showTimeListChangeConfirmView(diffTimeList: List<ContractDiffTimeModel>) {
        bind.timeListChangeConfirmView.apply {
            setTimeList(diffTimeList)
            ViewAnimationUtils.startSlideUpForGoneAnimation(this)
        }
    }

    /**
     * Usually paired with clearView; it resets the calendar highlight, the selection and the
     * prompt title.
     */
    private fun clearCalendar() {
        bind.contractConfirmWorkingDaysCalendar.clear()
        selectedDate = null
        bind.titleView.text = "근무를 추가∙단축할 날짜를 선택하세요."
    }

    private fun initTimeListView() {
        bind.timeListView.apply {
            setOnClickListener(this@ContractAdditionalWorkingActivity)
            setCloseListener {
                clearView()
                clearCalendar()
            }
            setAddTimeListener {
                // A size above 1 means two entries already exist, so no third can be added.
                if(bind.timeListView.timeList.size > 1) {
                    showNoticeDialog("근무 시간은 최대 2개까지 추가할 수 있어요.")
                } else {
                    AdditionalTimeDialog.newInstance(arrayListOf(), true).apply {
                        setConfirmListener(this@ContractAdditionalWorkingActivity)
                        show(supportFragmentManager, null)
                    }
                }
            }
            // Ignored when no day is selected, since the request needs its date.
            setConfirmListener {
                if(selectedDate == null) return@setConfirmListener

                val timeList = bind.timeListView.timeList

                if(timeList.isEmpty()) {
                    showNoticeDialog("추가할 시간을 입력해 주세요.")
                } else {
                    var confirmMessage = ""
                    // Each pair is formatted on the fixed date 2000-01-01, because only the time
                    // of day matters for the 12-hour text; lines are joined with newlines and no
                    // trailing one.
                    timeList.forEachIndexed { index, timePairModel ->
                        val startTime = "2000-01-01 ${timePairModel.startTime}"
                        val endTime = "2000-01-01 ${timePairModel.endTime}"

                        val message = "${DateUtils.getTime12HourTerm(startTime, endTime)}"

                        confirmMessage += if(index == timeList.size - 1) {
                            message
                        } else {
                            "$message\n"
                        }
                    }

                    ContractAdditionalConfirmDialog.newInstance(DateUtils.getDate(selectedDate!!.getDate() + " 00:00:00", "korean"),
                        confirmMessage) {
                        requestAddTimeList()
                    }.apply {
                        show(supportFragmentManager, null)
                    }
                }
            }
        }
    }

    private fun initTimeChangeView() {
        bind.additionalTimeChangeView.apply {
            setOnClickListener(this@ContractAdditionalWorkingActivity)
            setCloseListener {
                clearView()
                clearCalendar()
            }
            // Monthly pay asks to add the whole day. Hourly pay receives a signed amount in the
            // timestamp unit: 0 is rejected with a notice, a positive value is labelled "+" and a
            // negative one "-" with its absolute size.
            setConfirmListener {
                if(payType == 0) {
                    if(selectedDate == null) return@setConfirmListener
                    ContractAdditionalConfirmDialog.newInstance(DateUtils.getDate(selectedDate!!.getDate() + " 00:00:00", "korean"),
                        "근무일 추가") {
                        requestAddDay()
                    }.apply {
                        show(supportFragmentManager, null)
                    }
                } else {
                    if(it == 0L) {
                        showNoticeDialog("연장 또는 단축 될 시간을 입력해 주세요.")
                        return@setConfirmListener
                    }
                    // The zero check comes first, so a missing day and a zero amount are handled
                    // in that order.
                    if(selectedDate == null) return@setConfirmListener

                    ContractAdditionalConfirmDialog.newInstance(DateUtils.getDate(selectedDate!!.getDate() + " 00:00:00", "korean"),
                        "${if(it > 0L) {"+"} else {"-"}} ${DateUtils.getHowManyTime(abs(it))}") {
                        requestAddTime(it)
                    }.apply {
                        show(supportFragmentManager, null)
                    }
                }
            }
            // The panel raises this callback, and it only shows the notice that time cannot be
            // shortened further.
            setCautionListener {
                showNoticeDialog("더 이상 시간을 단축할 수 없어요.")
            }
        }
    }

    private fun initCancelWorkingView() {
        bind.cancelWorkingView.apply {
            setOnClickListener(this@ContractAdditionalWorkingActivity)
            setCloseListener {
                clearView()
                clearCalendar()
            }
            // Asks for confirmation before requestCancelDay runs; the cancel ranges are built only
            // after the user agrees.
            setConfirmListener {
                if(selectedDate == null) return@setConfirmListener

                ContractAdditionalConfirmDialog.newInstance(DateUtils.getDate(selectedDate!!.getDate() + " 00:00:00", "korean"),
                    "당일 근무 취소") {
                    requestCancelDay()
                }.apply {
                    show(supportFragmentManager, null)
                }
            }
        }
    }

    /**
     * Must stay in step with getSelectActionViewByContractType, so that the panel that gets
     * listeners is the one that slides up; contract types 1 and 3 pick by payType.
     */
    private fun initSelectActionView() {
        when(contractType) {
            0 -> initOneDayActionView()
            1 -> {
                if(payType == 0) {
                    initInHouseSelectActionView()
                } else {
                    initShortPeriodicActionView()
                }
            }
            2 -> initInHouseSelectActionView()
            3 -> {
                if(payType == 0) {
                    initInHouseSelectActionView()
                } else {
                    initShortPeriodicActionView()
                }
            }
            4 -> initOneDayActionView()
        }
    }

    private fun initInHouseSelectActionView() {
        bind.inHouseSelectAction.apply {
            setOnClickListener(this@ContractAdditionalWorkingActivity)
            setCloseListener {
                clearView()
                clearCalendar()
            }
            setAddWorkingListener {
                clearView()
                showTimeChangeView()
            }
            setCancelWorkingListener {
                clearView()
                showCancelWorkingView()
            }
        }
    }

    private fun initShortPeriodicActionView() {
        bind.shortPeriodicSelectAction.apply {
            setOnClickListener(this@ContractAdditionalWorkingActivity)
            setCloseListener {
                clearView()
                clearCalendar()
            }
            setAddWorkingListener {
                clearView()
                showTimeChangeView()
            }
            setCancelWorkingListener {
                clearView()
                showCancelWorkingView()
            }
        }
    }

    /**
     * The one-day panel gets no cancel listener, so from here it leads only to the time change
     * view.
     */
    private fun initOneDayActionView() {
        bind.oneDaySelectAction.apply {
            setOnClickListener(this@ContractAdditionalWorkingActivity)
            setCloseListener {
                clearView()
                clearCalendar()
            }
            setAddWorkingListener {
                clearView()
                showTimeChangeView()
            }
        }
    }

    private fun initChangeConfirmView() {
        bind.changeConfirmView.apply {
            setOnClickListener(this@ContractAdditionalWorkingActivity)
            setCloseListener {
                clearView()
                clearCalendar()
            }
        }
    }

    private fun initTimeListChangeConfirmView() {
        bind.timeListChangeConfirmView.apply {
            setOnClickListener(this@ContractAdditionalWorkingActivity)
            setCloseListener {
                clearView()
                clearCalendar()
            }
        }
    }

    /**
     * Contract type 2 and any unknown type fall to the in-house panel.
     */
    private fun getSelectActionViewByContractType(): View =
        when(contractType) {
            0 -> bind.oneDaySelectAction
            1, 3 -> {
                if(payType == 0) {
                    bind.inHouseSelectAction
                } else {
                    bind.shortPeriodicSelectAction
                }
            }
            4 -> bind.oneDaySelectAction
            else -> bind.inHouseSelectAction
        }

    /**
     * Anchors the change on the day's last time pair; a day without pairs sends nothing and shows
     * no progress dialog.
     */
    private fun requestAddTime(addTimeStamp: Long) {
        selectedDate?.let {
            val workingTime = it.timeParis.lastOrNull()
            workingTime?.let {
                var startTimeStamp = DateUtils.getTimeStampFromDate("${selectedDate!!.getDate()} ${it.endTime}")
                // An end before the start means the shift runs overnight, so the end moves one day
                // (86400000 ms) later.
                if(startTimeStamp < DateUtils.getTimeStampFromDate("${selectedDate!!.getDate()} ${it.startTime}")) {
                    startTimeStamp += 86400000L
                }
                var endTimeStamp = startTimeStamp

                // A positive amount extends after the end, and a negative one takes the span just
                // before the end: with a last pair of 18:00-22:00, +1h sends 22:00-23:00 as type
                // 1, and -30min sends 21:30-22:00 as type 0.
                if(addTimeStamp > 0L) {
                    endTimeStamp += addTimeStamp
                } else {
                    startTimeStamp -= abs(addTimeStamp)
                }

                val startTime = DateUtils.getDateAndTime(startTimeStamp)
                val endTime = DateUtils.getDateAndTime(endTimeStamp)

                val type = if(addTimeStamp < 0L) {
                    0 //단축
                } else {
                    1 //추가
                }
                val typeMessage = if(type == 0) {
                    "근무 취소 -"
                } else {
                    "근무 추가 +"
                }

                // The summary is stored before the request and shown only if the view model then
                // reports success.
                confirmIntent = buildConfirmIntent("${DateUtils.getDate("${selectedDate!!.getDate()} 00:00:00", "korean")}\n" +
                                "${typeMessage} ${DateUtils.getHowManyTime(startTimeStamp, endTimeStamp)}", "")

                executeProgressDialog()
                viewModel.requestUpdateDiffWork(contractIdx, contractTableType, startTime, endTime, type)
            }
        }
    }

    /**
     * Sends the whole day, from midnight to the next midnight, as an addition (type 1); its caller
     * has already checked selectedDate for null.
     */
    private fun requestAddDay() {
        val startTimeStamp = DateUtils.getTimeStampFromDate("${selectedDate!!.getDate()} 00:00:00")

        confirmIntent = buildConfirmIntent("${DateUtils.getDate("${selectedDate!!.getDate()} 00:00:00", "korean")}\n" +
                            "근무일 추가", "")

        executeProgressDialog()
        viewModel.requestUpdateDiffWork(contractIdx, contractTableType,
            DateUtils.getDateAndTime(startTimeStamp),
            DateUtils.getDateAndTime(startTimeStamp + 86400000L),
            1)
    }

    private fun requestCancelDay() {
        if(selectedDate == null) return

        val timeList: ArrayList<Pair<String, String>> = arrayListOf()
        // Monthly pay cancels the whole calendar day as one range; hourly pay cancels each time
        // pair of the day.
        if(payType == 0) {
            val startTime = "${selectedDate!!.getDate()} 00:00:00"
            val endTime = DateUtils.getDateAndTime(DateUtils.getTimeStampFromDate(startTime) + 86400000L)
            timeList.add(Pair(startTime, endTime))
        } else {
            var startTimeStamp: Long
            var endTimeStamp: Long

            selectedDate!!.timeParis.forEach {
                startTimeStamp = DateUtils.getTimeStampFromDate("${selectedDate!!.getDate()} ${it.startTime}")
                endTimeStamp = DateUtils.getTimeStampFromDate("${selectedDate!!.getDate()} ${it.endTime}")

                // A pair of 22:00-02:00 gives an end before its start, so the end becomes 02:00 of
                // the next day.
                if(endTimeStamp < startTimeStamp) {
                    //종료 시간이 시작 시간보다 이르면 다음 날 종료로 처리
                    endTimeStamp += 86400000L
                }

                val startTime = DateUtils.getDateAndTime(startTimeStamp)
                val endTime = DateUtils.getDateAndTime(endTimeStamp)

                timeList.add(Pair(startTime, endTime))
            }
        }

        confirmIntent = buildConfirmIntent("${DateUtils.getDate("${selectedDate!!.getDate()} 00:00:00", "korean")}\n" +
                            "당일 근무 취소", "")

        executeProgressDialog()
        // Sends type 0; an hourly day with no pairs sends an empty list.
        viewModel.requestUpdateDiffWork(contractIdx, contractTableType, timeList, 0)
    }

    private fun requestAddTimeList() {
        if(selectedDate == null) return
        val timeList: ArrayList<Pair<String, String>> = arrayListOf()
        var startTimeStamp: Long
        var endTimeStamp: Long

        // Turns each entered pair into full date-times on the selected day, rolling overnight ends
        // to the next day as requestCancelDay does.
        bind.timeListView.timeList.forEach {
            startTimeStamp = DateUtils.getTimeStampFromDate("${selectedDate!!.getDate()} ${it.startTime}")
            endTimeStamp = DateUtils.getTimeStampFromDate("${selectedDate!!.getDate()} ${it.endTime}")

            if(endTimeStamp < startTimeStamp) {
                endTimeStamp += 86400000L
            }

            val startTime = DateUtils.getDateAndTime(startTimeStamp)
            val endTime = DateUtils.getDateAndTime(endTimeStamp)

            timeList.add(Pair(startTime, endTime))
        }

        var confirmTimeText = ""
        // Totals getHowManyTimeForLorneraTimes across the pairs as a Double for the summary
        // header, while confirmTimeText lists each range on its own line.
        var totalTimeStamp = 0.0
        timeList.forEachIndexed { index, pair ->
            totalTimeStamp += DateUtils.getHowManyTimeForLorneraTimes(pair.first, pair.second)

            val message = DateUtils.getTime12HourTerm(pair.first, pair.second)
            confirmTimeText += message
            if(index != timeList.size - 1) {
                confirmTimeText += "\n"
            }
        }

        confirmIntent = buildConfirmIntent("${DateUtils.getDate("${selectedDate!!.getDate()} 00:00:00", "korean")}\n" +
                            "근무 추가 + ${DateUtils.getHowManyTime(totalTimeStamp)}", confirmTimeText)

        executeProgressDialog()
        viewModel.requestUpdateDiffWork(contractIdx, contractTableType, timeList, 1)
    }

    /**
     * The two extras are what the confirmation screen receives: the date with the change summary,
     * and the optional per-range lines (empty for the other request kinds).
     */
    private fun buildConfirmIntent(confirmDate: String, confirmTimeText: String): Intent =
        intentFor<ContractAdditionalRequestConfirmActivity>(
            "additionalRequestConfirmDate" to confirmDate,
            "additionalRequestConfirmTimeText" to confirmTimeText)

    /**
     * Code 0 closes the panels and opens the stored confirmation screen under request code 8003,
     * code 1 shows the error toast, and any other code only removes the progress dialog.
     */
    private fun handleUpdateResult(resultCode: Int) {
        removeProgressDialog()
        when(resultCode) {
            0 -> {
                clearView()
                clearCalendar()
                confirmIntent?.let {
                    startActivityForResult(it, 8003)
                }
            }
            1 -> {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }
}
