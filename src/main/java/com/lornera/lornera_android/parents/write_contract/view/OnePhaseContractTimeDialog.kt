/*
 * A bottom-sheet dialog for picking a start and an end time on one fixed date and returning the
 * pair through a callback. newInstance packs the date, optional initial times, initial focus and a
 * minimum duration into arguments, and keeps the callback on the instance. Each change on the time
 * picker writes to whichever field has focus, then refreshes the end title and the service-time
 * line. On confirm, both times are placed on the date, with an earlier end rolled to the next day.
 * The pair is only delivered if the start is not in the past and the span meets the minimum.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.ui.time_picker.listener.TimePickerListener
import com.lornera.lornera_android.databinding.DialogOnedayContractTimeBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.ViewUtils
import java.util.Locale
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * Handles all four clickable views through a single onClick, switching on the view id.
 */
class OnePhaseContractTimeDialog : BaseBottomDialogFragment<DialogOnedayContractTimeBinding>(),
    View.OnClickListener {

    /**
     * Holds FOCUS_START_TIME or FOCUS_END_TIME once set. It decides which field picker changes are
     * written to and which field is drawn highlighted.
     */
    private var currentFocus = -1
    /**
     * Null until the user picks a time or restoreView copies in the initial times. Both times must
     * be non-null before confirm can succeed.
     */
    private var currentStartTime: LocalTime? = null
    private var currentEndTime: LocalTime? = null
    /**
     * This is not stored in arguments, so it is only set on an instance built by newInstance.
     */
    private var callback: ((LocalTime, LocalTime) -> Unit)? = null

    override fun inflateBinding(): DialogOnedayContractTimeBinding {
        return DialogOnedayContractTimeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog built without newInstance, or recreated after the callback was lost, closes at
        // once instead of running without a date or a receiver.
        if (date === null || callback === null) {
            dismiss()
            return
        }
        bind.apply {
            applyNavigationBarInsetPadding(bottomContainer)
            // Outside taps are ignored, so the dialog closes only through the close button, the
            // confirm path, or other dismissal not handled here.
            dialog?.setCanceledOnTouchOutside(false)
            timePickerCloseButton.setOnClickListener(this@OnePhaseContractTimeDialog)
            timerPickerConfirmButton.setOnClickListener(this@OnePhaseContractTimeDialog)
            firstTimeContainer.setOnClickListener(this@OnePhaseContractTimeDialog)
            secondTimeContainer.setOnClickListener(this@OnePhaseContractTimeDialog)

            timePickerView.addTimePickerListener(object : TimePickerListener() {
                override fun onChangedTime(timeType: Int, hours: Int, minutes: Int) {
                    super.onChangedTime(timeType, hours, minutes)
                    // The new picker time goes to the focused field only. While focus is still -1,
                    // neither field is updated.
                    if (currentFocus == FOCUS_START_TIME) {
                        currentStartTime =
                            LocalTime.parse(getTime(), DateTimeFormat.forPattern("HH:mm:ss"))
                        // The Korean locale gives the AM/PM marker before the hour, for example
                        // "오후 3:05".
                        bind.firstShowTime.text = currentStartTime!!.toString("a h:mm", Locale.KOREAN)
                    }
                    if (currentFocus == FOCUS_END_TIME) {
                        currentEndTime =
                            LocalTime.parse(getTime(), DateTimeFormat.forPattern("HH:mm:ss"))
                        bind.secondShowTime.text = currentEndTime!!.toString("a h:mm", Locale.KOREAN)
                    }
                    // This runs on every change, so the next-day title and the duration stay in
                    // step with both fields.
                    setDurationAndEndTimeTitle()
                }

            })
            // The picker listener is registered before restoreView. That way the initial
            // setTimeByInputTime calls can reach it as well.
            restoreView()
        }

    }

    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                bind.timePickerCloseButton.id -> dismiss()
                bind.timerPickerConfirmButton.id -> {
                    // Both times are built on the same date, and an end earlier than the start
                    // rolls to the next day. For example, 22:00 to 02:00 becomes D 22:00 to D+1
                    // 02:00, a 240-minute span.
                    if (currentStartTime !== null && currentEndTime !== null) {
                        val startDateTime =
                            date!!.toLocalDateTime(LocalTime.MIDNIGHT).withTime(
                                currentStartTime!!.hourOfDay,
                                currentStartTime!!.minuteOfHour,
                                0,
                                0
                            )
                        var endDateTime =
                            date!!.toLocalDateTime(LocalTime.MIDNIGHT).withTime(
                                currentEndTime!!.hourOfDay,
                                currentEndTime!!.minuteOfHour,
                                0,
                                0
                            )
                        // An end time earlier than the start time falls on the next day
                        if (endDateTime.isBefore(startDateTime)) endDateTime = endDateTime.plusDays(1)
                        // The start is checked first against the current Seoul time, and focus
                        // returns to the start field if the start is in the past. Otherwise the
                        // span in hours is compared with minWorkTime. For example, 150 minutes
                        // gives 2.5, which is below the fallback of 3.0 and is rejected. Equal
                        // start and end times give zero hours.
                        if (startDateTime.isBefore(currentDateTime)) {
                            handleFocus(FOCUS_START_TIME)
                            if (currentStartTime != null) bind.timePickerView.setTimeByInputTime(
                                currentStartTime!!.toString("HH:mm:ss")
                            )
                            toast("시작시간이 현재 시간 전이에요.")
                            return
                        } else if ((Duration(
                                startDateTime.toDateTime(), endDateTime.toDateTime()
                            ).standardMinutes / 60.0) < minWorkTime) {
                            toast("최소 근무시간은 ${StringUtils.formatIntOrDoubleNumber(minWorkTime)}시간이에요")
                            return
                        } else callback?.invoke(currentStartTime!!, currentEndTime!!)
                        // This is reached only after the callback has run, because both rejection
                        // branches return first.
                        dismiss()
                    } else {
                        toast("시간을 선택해 주세요")
                        // When the end time is missing, focus moves to the end field. A missing
                        // start alone only shows the toast.
                        if (currentEndTime == null) {
                            handleFocus(FOCUS_END_TIME)
                            return
                        }
                    }
                }

                // Tapping a field moves focus to it and moves the picker to that field's stored
                // time, if there is one.
                bind.firstTimeContainer.id -> {
                    handleFocus(FOCUS_START_TIME)
                    if (currentStartTime != null) bind.timePickerView.setTimeByInputTime(
                        currentStartTime!!.toString("HH:mm:ss")
                    )
                }

                bind.secondTimeContainer.id -> {
                    handleFocus(FOCUS_END_TIME)
                    if (currentEndTime != null) bind.timePickerView.setTimeByInputTime(
                        currentEndTime!!.toString("HH:mm:ss")
                    )
                }

                else -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The sheet is sized to the application height from ViewUtils rather than left to wrap its
        // content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.getApplicationHeight(requireActivity())
        )
    }

    /**
     * With no initial pair, focus goes to the start field and the picker shows the current Seoul
     * time. Both current times stay null until the picker reports a change.
     */
    private fun restoreView() {
        if (startTime === null || endTime === null) {
            handleFocus(FOCUS_START_TIME)
            bind.timePickerView.setTimeByInputTime(
                currentTime.toString("HH:mm:ss")
            )
            return
        }
        // When both initial times are given, the requested focus is applied and the picker opens
        // on the focused field's time.
        handleFocus(focusType)
        currentStartTime = startTime
        currentEndTime = endTime
        bind.firstShowTime.text = startTime!!.toString("a h:mm", Locale.KOREAN)
        bind.secondShowTime.text = endTime!!.toString("a h:mm", Locale.KOREAN)
        if (currentFocus == FOCUS_START_TIME) {
            bind.timePickerView.setTimeByInputTime(currentStartTime!!.toString("HH:mm:ss"))
        } else {
            bind.timePickerView.setTimeByInputTime(currentEndTime!!.toString("HH:mm:ss"))
        }
    }

    private fun setDurationAndEndTimeTitle() {
        // Does nothing until both times exist. It repeats the same date placement and next-day
        // rollover as confirm.
        if (currentStartTime === null || currentEndTime === null) return
        val startDateTime =
            date!!.toLocalDateTime(LocalTime.MIDNIGHT).withTime(
                currentStartTime!!.hourOfDay,
                currentStartTime!!.minuteOfHour,
                0,
                0
            )
        var endDateTime =
            date!!.toLocalDateTime(LocalTime.MIDNIGHT).withTime(
                currentEndTime!!.hourOfDay,
                currentEndTime!!.minuteOfHour,
                0,
                0
            )
        // An end time earlier than the start time falls on the next day
        if (endDateTime.isBefore(startDateTime)) endDateTime = endDateTime.plusDays(1)
        // The end title switches to its next-day wording whenever the rolled end date is later
        // than the start date. The "next day" word is emphasized in an accent color only while the
        // end field has focus.
        bind.secondShowTimeTitle.text =
            if (startDateTime.toLocalDate() < endDateTime.toLocalDate()) {
                if (currentFocus == FOCUS_END_TIME) TextStyleBuilder(requireContext()).setText(
                    "다음날 종료"
                ).setEmphasizedText(
                    "다음날"
                ).setTextColor("#fe5720").getText()
                else "다음날 종료"
            } else "종료"
        // The span is passed to DateUtils.getHowManyTime in milliseconds. The 240-minute example
        // gives 14,400 seconds times 1000, which is 14,400,000.
        bind.serviceTime.text = "서비스 시간 (${
            DateUtils.getHowManyTime(
                Duration(
                    startDateTime.toDateTime(), endDateTime.toDateTime()
                ).standardSeconds * 1000
            )
        } 이용)"
    }

    /**
     * The focused field's title and time get opaque colors. The other field gets the same hues
     * with an 0x80 alpha, which is about half opacity.
     */
    private fun handleFocus(focusType: Int) {
        currentFocus = focusType
        if (currentFocus == FOCUS_START_TIME) {
            bind.firstShowTimeTitle.setTextColor(Color.parseColor("#4e4e4e"))
            bind.firstShowTime.setTextColor(Color.parseColor("#333333"))
            bind.secondShowTimeTitle.setTextColor(Color.parseColor("#804e4e4e"))
            bind.secondShowTime.setTextColor(Color.parseColor("#80979797"))
        } else {
            bind.firstShowTimeTitle.setTextColor(Color.parseColor("#804e4e4e"))
            bind.firstShowTime.setTextColor(Color.parseColor("#80979797"))
            bind.secondShowTimeTitle.setTextColor(Color.parseColor("#4e4e4e"))
            bind.secondShowTime.setTextColor(Color.parseColor("#333333"))
        }
    }

    /**
     * Both clocks read the fixed Asia/Seoul zone, not the device zone, so the "start in the past"
     * check uses Seoul time.
     */
    private val currentTime: LocalTime
        get() {
            return LocalTime.now(DateTimeZone.forID("Asia/Seoul"))
        }

    private val currentDateTime: LocalDateTime
        get() {
            return LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
        }

    /**
     * Read once from arguments. On API 33 and above, the typed getSerializable overload is used.
     */
    private val date: LocalDate? by lazy {
        getArguments()?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable(DATE_BUNDLE_KEY, LocalDate::class.java)
            else it.getSerializable(DATE_BUNDLE_KEY) as? LocalDate
        }
    }
    private val startTime: LocalTime? by lazy {
        getArguments()?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable(START_TIME_BUNDLE_KEY, LocalTime::class.java)
            else it.getSerializable(START_TIME_BUNDLE_KEY) as? LocalTime
        }
    }
    private val endTime: LocalTime? by lazy {
        getArguments()?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable(END_TIME_BUNDLE_KEY, LocalTime::class.java)
            else it.getSerializable(END_TIME_BUNDLE_KEY) as? LocalTime
        }
    }
    /**
     * getInt returns 0 for a missing key, and 0 is FOCUS_START_TIME. The fallback applies only
     * when there are no arguments at all.
     */
    private val focusType by lazy {
        getArguments()?.getInt(FOCUS_TYPE_BUNDLE_KEY) ?: 0
    }
    /**
     * A missing key with arguments present gives 0.0, so 3.0 is used only when there are no
     * arguments at all.
     */
    private val minWorkTime by lazy {
        arguments?.getDouble(MIN_WORK_TIME_BUNDLE_KEY) ?: 3.0
    }

    companion object {

        const val FOCUS_START_TIME = 0
        const val FOCUS_END_TIME = 1


        private const val DATE_BUNDLE_KEY = "DATE_BUNDLE_KEY"
        private const val START_TIME_BUNDLE_KEY = "START_TIME_BUNDLE_KEY"
        private const val END_TIME_BUNDLE_KEY = "END_TIME_BUNDLE_KEY"
        private const val FOCUS_TYPE_BUNDLE_KEY = "FOCUS_TYPE_BUNDLE_KEY"
        private const val MIN_WORK_TIME_BUNDLE_KEY = "MIN_WORK_TIME_BUNDLE_KEY"
        /**
         * startTime and endTime may be null. restoreView treats the pair as absent if either one
         * is null.
         */
        fun newInstance(
            minWorkTime: Double,
            dateTime: LocalDate,
            startTime: LocalTime?,
            endTime: LocalTime?,
            focusType: Int = FOCUS_START_TIME,
            callback: (LocalTime, LocalTime) -> Unit
        ): OnePhaseContractTimeDialog {
            return OnePhaseContractTimeDialog().apply {

                arguments = bundleOf(
                    MIN_WORK_TIME_BUNDLE_KEY to minWorkTime,
                    DATE_BUNDLE_KEY to dateTime,
                    START_TIME_BUNDLE_KEY to startTime,
                    END_TIME_BUNDLE_KEY to endTime,
                    FOCUS_TYPE_BUNDLE_KEY to focusType
                )
                // The callback is set after arguments are assigned, directly on the instance
                // returned to the caller.
                this.callback = callback
            }
        }
    }

}
