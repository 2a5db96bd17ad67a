/*
 * Shows a bottom-sheet dialog where the user sets a start and end time by tapping one of four time
 * containers and turning an embedded time picker. Each container keeps its chosen time string in
 * its view tag, and a 12-hour copy of that time in a child text view. The picker listener writes
 * to whichever container is current. Validation and colour updates also move the current
 * container. On confirm, one of two validators checks the pair built from the first two
 * containers. On success it passes that pair to the confirm listener and dismisses; closing or
 * cancelling invokes the close listener instead.
 */
package com.lornera.lornera_android.sitter.additional_payment.view

import android.animation.LayoutTransition
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.core.ui.time_picker.listener.TimePickerConfirmListener
import com.lornera.lornera_android.core.ui.time_picker.listener.TimePickerListener
import com.lornera.lornera_android.databinding.FragmentSelectTimeShadowDialogBinding
import com.lornera.lornera_android.parents.additional_payment.listener.TimePickerViewChangedListener
import com.lornera.lornera_android.parents.write_contract.InputContractWriteModel
import com.lornera.lornera_android.utils.DateUtils

class AdditionalTimeDialog : BaseBottomDialogFragment<FragmentSelectTimeShadowDialogBinding>(), View.OnClickListener {

    /**
     * The four containers in screen order; index 0–3 is first to fourth, and setTimeByInputTime
     * and getAllInputTimes index into it by position.
     */
    private val mViewList: MutableList<ConstraintLayout> by lazy { mutableListOf() }

    private var mConfirmedListener: TimePickerConfirmListener? = null
    private var mViewChangedListener: TimePickerViewChangedListener? = null

    /**
     * The container the picker is editing; picker changes are written into its tag, and validators
     * reassign it to point the user at the field that failed.
     */
    private var mCurrentTimeView: ConstraintLayout? = null

    /**
     * Minimum length in hours applied by isValidTimePairFromSingleTime when its isMinCheck flag is
     * set.
     */
    var minWorkTime = 2

    private var mInputTimes: List<TimePairModel>? = null
    private var mIsInputMode: Boolean = false
    /**
     * Chooses the first focused container in initLayout: -1 and 0 pick the first, 1–3 the matching
     * one, and any other value leaves mCurrentTimeView as it was.
     */
    private var mFocusPosition: Int = -1
    private var mDayNumberOfWeek: Int = -1
    private var mIsBatchInput: Boolean = false
    private var mCloseListener: (() -> Unit)? = null

    override fun inflateBinding(): FragmentSelectTimeShadowDialogBinding {
        return FragmentSelectTimeShadowDialogBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Fills the batch flag and day number directly on the new instance; input times stay null,
         * so the containers start empty and confirm uses singlePickValidCheck.
         */
        fun newInstance(isBatchInput: Boolean, dayNumberOfWeek: Int) = AdditionalTimeDialog().apply {
            this.mIsBatchInput = isBatchInput
            this.mDayNumberOfWeek = dayNumberOfWeek
        }

        /**
         * Presets the containers from inputTimes; isInputMode true makes confirm use
         * inputModeValidCheck instead of singlePickValidCheck.
         */
        fun newInstance(inputTimes: List<TimePairModel>, isInputMode: Boolean) = AdditionalTimeDialog().apply {
            this.mInputTimes = inputTimes
            this.mIsInputMode = isInputMode
        }
    }

    /**
     * Returns the root of bind, so the layout comes from inflateBinding rather than from the given
     * inflater.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = bind.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyNavigationBarInsetPadding(bind.inner)

        // Animates the picker container's layout changes for the two transition types listed.
        bind.timePickerViewContainer.layoutTransition = LayoutTransition().apply { listOf(2, 3).forEach { enableTransitionType(it) } }

        // Cleared before filling so a recreated view does not append the containers a second time;
        // this must finish before initLayout, which indexes the list.
        mViewList.also {
            it.clear()
            it.add(bind.firstTimeContainer)
            it.add(bind.secondTimeContainer)
            it.add(bind.thirdTimeContainer)
            it.add(bind.fourthTimeContainer)
        }

        initLayout()

        bind.timePickerCloseButton.setOnClickListener(this)
        bind.timerPickerConfirmButton.setOnClickListener(this)
        bind.firstTimeContainer.setOnClickListener(this)
        bind.secondTimeContainer.setOnClickListener(this)
        bind.thirdTimeContainer.setOnClickListener(this)
        bind.fourthTimeContainer.setOnClickListener(this)

        // Each picker change stores getTime() in the current container's tag, which is what
        // getAllInputTimes later reads, and shows it in 12-hour form by parsing it on a fixed day.
        bind.timePickerView.addTimePickerListener(object : TimePickerListener() {
            override fun onChangedTime(timeType: Int, hours: Int, minutes: Int) {
                super.onChangedTime(timeType, hours, minutes)

                mCurrentTimeView?.tag = getTime()
                findShowTimeView(mCurrentTimeView)?.text = DateUtils.getTime12Hour("2020-01-01 ${getTime()}")
            }
        })
    }


    override fun onStart() {
        super.onStart()

        // Stretches the dialog window to full width while its height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Cancelling, as opposed to the close button, also reaches the close listener, so callers hear
     * about both ways of leaving.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        mCloseListener?.invoke()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.timePickerCloseButton.id -> {
                    dismiss()
                    mCloseListener?.invoke()
                }

                bind.firstTimeContainer.id,
                bind.secondTimeContainer.id,
                bind.thirdTimeContainer.id,
                bind.fourthTimeContainer.id -> {
                    // A clicked view that is not a ConstraintLayout leaves mCurrentTimeView null,
                    // and setPickerViewTimeView then changes neither the picker nor the colours.
                    mCurrentTimeView = it as? ConstraintLayout
                    setPickerViewTimeView()
                }

                bind.timerPickerConfirmButton.id -> {
                    if (mIsInputMode) inputModeValidCheck()
                    else singlePickValidCheck()
                }

            }
        }
    }


    private fun initLayout() {

        // Tags must be filled before choosing focus, because setPickerViewTimeView reads the
        // focused container's tag into the picker.
        setTimeByInputTime()

        when (mFocusPosition) {
            -1, 0 -> mCurrentTimeView = bind.firstTimeContainer
            1 -> mCurrentTimeView = bind.secondTimeContainer
            2 -> mCurrentTimeView = bind.thirdTimeContainer
            3 -> mCurrentTimeView = bind.fourthTimeContainer
        }

        setPickerViewTimeView()
    }


    private fun setTimeByInputTime() {

        // Pair 0 fills containers 0 and 1, and pair 1 fills containers 2 and 3 (i+1 and i+2).
        // Pairs after index 1 are ignored, and empty strings leave a container unchanged.
        mInputTimes?.let {
            for (i in it.indices) {
                val inputTime = it[i]

                when (i) {
                    0 -> {
                        if (inputTime.startTime.isNotEmpty()) {
                            mViewList[i].tag = inputTime.startTime
                            findShowTimeView(mViewList[i])?.text = DateUtils.getTime12Hour("2020-01-01 ${inputTime.startTime}")
                        }

                        if (inputTime.endTime.isNotEmpty()) {
                            mViewList[i + 1].tag = inputTime.endTime
                            findShowTimeView(mViewList[i + 1])?.text = DateUtils.getTime12Hour("2020-01-01 ${inputTime.endTime}")
                        }
                    }

                    1 -> {
                        if (inputTime.startTime.isNotEmpty()) {
                            mViewList[i + 1].tag = inputTime.startTime
                            findShowTimeView(mViewList[i + 1])?.text = DateUtils.getTime12Hour("2020-01-01 ${inputTime.startTime}")
                        }

                        if (inputTime.endTime.isNotEmpty()) {
                            mViewList[i + 2].tag = inputTime.endTime
                            findShowTimeView(mViewList[i + 2])?.text = DateUtils.getTime12Hour("2020-01-01 ${inputTime.endTime}")
                        }
                    }
                }



            }
        }
    }


    private fun setTimePickerByInputTime() {
        // A tag that is missing or not a String gives null, which leaves the picker untouched.
        val tag = mCurrentTimeView?.tag
        val currentTime: String? = if (tag is String) tag
        else null


        currentTime?.let {
            // "00:00" counts as unset here, matching validTimeOrEmpty, so the picker keeps its current
            // value.
            if (it != "00:00") {
                bind.timePickerView.setTimeByInputTime(it)
            }
        }
    }

    private fun checkSelectedViews() {
        // Paints the current container in the highlight colours and every other container in the
        // unselected colours; with no current container nothing is repainted.
        mCurrentTimeView?.let { currentView ->
            for (v in mViewList) {
                if (v != currentView) {
                    findShowTimeView(v)?.setTextColor(
                            ResourcesCompat.getColor(resources, R.color.time_picker_time_unselect_color, null)
                    )

                    findTimeTitleView(v)?.setTextColor(
                            ResourcesCompat.getColor(resources, R.color.time_picker_title_unselect_color, null)
                    )
                } else {
                    // for-loop 에서 비교하고 있는 뷰가 같다면
                    findShowTimeView(v)?.setTextColor(
                            ResourcesCompat.getColor(resources, R.color.time_picker_current_show_time_color, null)
                    )

                    findTimeTitleView(v)?.setTextColor(
                            ResourcesCompat.getColor(resources, R.color.time_picker_current_time_title_color, null)
                    )
                }
            }
        }
    }

    private fun setPickerViewTimeView() {
        setTimePickerByInputTime()
        checkSelectedViews()
    }

    private fun findShowTimeView(parentView: View?): VectorDrawableTextView? {
        // Finds the child tagged "show_time"; returns null when the parent is null or has no such
        // child.
        return parentView?.findViewWithTag("show_time")
    }

    private fun findTimeTitleView(parentView: View?): VectorDrawableTextView? {
        return parentView?.findViewWithTag("title")
    }

    /**
     * Builds one pair from containers 0 and 1 only. Missing, non-String, empty or "00:00" tags
     * become "" through validTimeOrEmpty.
     */
    private fun getAllInputTimes(): List<TimePairModel> {
        val inputTimes = mutableListOf<TimePairModel>()

        inputTimes.add(
                TimePairModel(
                        startTime = validTimeOrEmpty(mViewList[0].tag as? String),
                        endTime = validTimeOrEmpty(mViewList[1].tag as? String)
                )
        )

        return inputTimes
    }


    private fun validTimeOrEmpty(time: String?): String = if (time == null || time == "00:00" || time.isEmpty()) "" else time


    /**
     * On a successful confirm this listener receives the list from getAllInputTimes; with no
     * listener set, confirm still dismisses.
     */
    fun setConfirmListener(listener: TimePickerConfirmListener) {
        mConfirmedListener = listener
    }

    fun removeConfirmListener() {
        mConfirmedListener = null
    }

    fun setTimeViewChangedListener(listener: TimePickerViewChangedListener) {
        mViewChangedListener = listener
    }

    fun removeTimeViewChangedListener() {
        mViewChangedListener = null
    }

    private fun inputModeValidCheck() {

        val resultTimes = getAllInputTimes()

        // An empty end time moves focus to the end container and asks for it before any time
        // parsing.
        if (resultTimes.size == 1 && resultTimes[0].endTime.isEmpty()) {
            mCurrentTimeView = bind.secondTimeContainer
            setPickerViewTimeView()
            toast("종료시간을 입력해 주세요.")

            return
        }

        // Both times are put on the same fixed day. A start of DateUtils type 0 with an end of
        // type 1, which the comment treats as crossing midnight, is accepted without an order
        // check. Otherwise, when isLargerThanStartDate returns true, focus moves to the end
        // container.
        resultTimes[0].run {
            val startTime = "2020-01-01 $startTime"
            val endTime = "2020-01-01 $endTime"

            val startTimeType = DateUtils.getTimeType(startTime)
            val endTimeType = DateUtils.getTimeType(endTime)

            when {
                // 자정 넘는경우
                (startTimeType == 0) && (endTimeType == 1) -> {
                    mConfirmedListener?.onConfirmed(resultTimes)
                    dismiss()
                }

                // 종료시간이 시작시간보다 작을경우
                DateUtils.isLargerThanStartDate(startTime, endTime) -> {
                    mCurrentTimeView = bind.secondTimeContainer
                    setPickerViewTimeView()
                    toast("종료시간을 시작시간 이후로 입력해 주세요.")
                }

                // 그외의 경우 다이얼로그 종료
                else -> {
                    mConfirmedListener?.onConfirmed(resultTimes)
                    dismiss()
                }
            }
        }
    }


    private fun singlePickValidCheck() {

        // Checks run only when the shared model holds exactly one selected date; with any other
        // count, confirm neither notifies nor dismisses.
        val dateList = InputContractWriteModel.selectedDateList
        val resultTimes = getAllInputTimes()

        if (resultTimes.size == 1 && resultTimes[0].endTime.isEmpty()) {
            mCurrentTimeView = bind.secondTimeContainer
            setPickerViewTimeView()
            toast("종료시간을 입력해 주세요.")

            return
        }

        if (InputContractWriteModel.selectedDateList.size == 1) {

            val startDate = "${dateList[0].getDate()} ${resultTimes[0].startTime}"
            val endDate = "${dateList[0].getDate()} ${resultTimes[0].endTime}"

            // 1. 현재 시간보다 이전인지 체크
            if (!DateUtils.isLargerThanCurrentTime(startDate)) {
                mCurrentTimeView = bind.firstTimeContainer
                setPickerViewTimeView()
                toast("시작시간이 현재 시간 전이에요.")

                return
            }

            val startDateTimeStamp = DateUtils.getTimeStampFromDate(startDate)
            val endDateTimeStamp = DateUtils.getTimeStampFromDate(endDate)

            // The model's start and end are written before the remaining checks, so they keep
            // these values even when a later check rejects the pair.
            InputContractWriteModel.startDate = "${dateList[0].getDate()} ${resultTimes[0].startTime}"
            // When the end timestamp is earlier and the types are 0 then 1, 86,400,000 ms (one
            // day) is added. For example, 22:00 to 01:00 ends on the next day's 01:00, three hours
            // later, instead of twenty-one hours before the start.
            InputContractWriteModel.endDate = if (startDateTimeStamp > endDateTimeStamp &&
                    DateUtils.getTimeType(startDateTimeStamp) == 0 &&
                    DateUtils.getTimeType(endDateTimeStamp) == 1
            ) {
                DateUtils.getDateWithFormat(endDateTimeStamp + 24 * 60 * 60 * 1000, "yyyy-MM-dd HH:mm:ss")
            } else {
                DateUtils.getDateWithFormat(endDateTimeStamp, "yyyy-MM-dd HH:mm:ss")
            }

            // 2. 종료시간이 시작시간보다 작을경우
            if (DateUtils.isLargerThanStartDate(
                            startDate = InputContractWriteModel.startDate,
                            endDate = InputContractWriteModel.endDate
                    )
            ) {
                mCurrentTimeView = bind.secondTimeContainer
                setPickerViewTimeView()
                toast("종료시간을 시작시간 이후로 입력해 주세요.")

                return
            }

            // 3. 최소 근무시간(서울/KB 계약 2시간, 그 외 3시간) 이상인지 체크
            val minHour =
                    if (InputContractWriteModel.isSeoulOrKBContract()) 2
                    else 3

            // With minHour 2, a 22:00–00:00 pair passes; with minHour 3, the same pair fails and
            // focus moves to the end container.
            if (
                DateUtils.getHowManyHours(
                        startDate = InputContractWriteModel.startDate,
                        endDate = InputContractWriteModel.endDate
                ) < minHour
            ) {
                mCurrentTimeView = bind.secondTimeContainer
                setPickerViewTimeView()
                toast("최소 근무시간은 ${minHour}시간이에요.")

                return

            } else {
                mConfirmedListener?.onConfirmed(resultTimes)
                dismiss()
            }
        }

    }

    /**
     * Rolls the end onto the next fixed day for the type 0/1 case, then rejects an out-of-order
     * pair. When isMinCheck is set, it also rejects a pair shorter than minWorkTime. A failure
     * focuses targetView and shows a toast.
     */
    private fun isValidTimePairFromSingleTime(
            time: TimePairModel,
            isMinCheck: Boolean,
            targetView: ConstraintLayout
    ): Boolean {

        val startDate = "2020-01-01 ${time.startTime}"
        var endDate = "2020-01-01 ${time.endTime}"

        val startTimeType = DateUtils.getTimeType(startDate)
        val endTimeType = DateUtils.getTimeType(endDate)

        // 시작시간이 자정이전, 종료시간이 자정이후 인경우 종료시간에 하루 더해주기
        if (startTimeType == 0 && endTimeType == 1) {
            endDate = "2020-01-02 ${time.endTime}"
        }

        // 시작시간, 종료시간이 연속적인지 체크
        if (DateUtils.isLargerThanStartDate(startDate, endDate)) {
            mCurrentTimeView = targetView
            toast("종료시간을 시작시간 이후로 입력해 주세요.")

            setPickerViewTimeView()

            return false
        }

        // 최소 근무시간 이상인지 체크
        if (isMinCheck && DateUtils.getHowManyHours(startDate, endDate) < minWorkTime) {
            mCurrentTimeView = targetView

            setPickerViewTimeView()
            toast("최소 근무시간은 ${minWorkTime}시간이에요.")

            return false
        }

        return true
    }


    /**
     * Sums the hours of every pair with the same midnight rollover and reports whether the total
     * is under 3; an empty list gives 0 and so returns true.
     */
    private fun isTotalTimeSmallerThanThreeHour(times: List<TimePairModel>): Boolean {
        var totalHours = 0.0

        times.forEach {
            val startDate = "2020-01-01 ${it.startTime}"
            var endDate = "2020-01-01 ${it.endTime}"

            val startTimeType = DateUtils.getTimeType(startDate)
            val endTimeType = DateUtils.getTimeType(endDate)

            // 시작시간이 자정이전 종료시간이 자정이후 인경우 종료시간에 하루 더해주기
            if (startTimeType == 0 && endTimeType == 1) {
                endDate = "2020-01-02 ${it.endTime}"
            }

            totalHours += DateUtils.getHowManyHours(startDate, endDate)
        }

        return totalHours < 3
    }


    /**
     * Invoked by the close button and by cancel, but not by the dismiss that follows a successful
     * confirm.
     */
    fun setCloseListener(listener: () -> Unit) {
        mCloseListener = listener
    }
}
