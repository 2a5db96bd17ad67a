/*
 * Bottom-sheet dialog for choosing a start and end time on one fixed date, configured only through
 * the argument bundle built by newInstance plus a callback held in a field. Picker changes are
 * written to the start or the end, depending on the current focus. Once both are set, each change
 * refreshes the remaining-time view, the end-time title and the service-time label. An end earlier
 * than the start is treated as the next day. Confirm rejects a start before the current Seoul time
 * or a span below minWorkTime, and otherwise passes both times to the callback and dismisses.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.ui.time_picker.listener.TimePickerListener
import com.lornera.lornera_android.databinding.DialogSeoul2024OnedayContractTimeBinding
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.ViewUtils

import java.util.Locale

import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

class OnePhaseSeoul2024ContractTimeDialog :
    BaseBottomDialogFragment<DialogSeoul2024OnedayContractTimeBinding>(), View.OnClickListener {

    /**
     * Computed on every read in the Asia/Seoul zone, whatever the device's time zone is, so the
     * default picker value and the past-start check use Seoul time.
     */
    private val currentTime: LocalTime
        get() = LocalTime.now(DateTimeZone.forID("Asia/Seoul"))

    private val currentDateTime: LocalDateTime
        get() = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))

    override fun inflateBinding(): DialogSeoul2024OnedayContractTimeBinding =
        DialogSeoul2024OnedayContractTimeBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is not stored in the arguments, so an instance built without newInstance,
        // or one rebuilt from the bundle alone, has a null callback and closes at once. This check
        // also makes the later date!! uses safe.
        if (date == null || callback == null) {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.bottomContainer)
        // Taps outside the sheet do not close it, so a half-picked range is not lost by accident.
        dialog?.setCanceledOnTouchOutside(false)
        bind.timePickerCloseButton.setOnClickListener(this)
        bind.timerPickerConfirmButton.setOnClickListener(this)
        bind.firstTimeContainer.setOnClickListener(this)
        bind.secondTimeContainer.setOnClickListener(this)

        bind.pickerRemainTime.setTime(lorneraHours, totalUsedHours)

        // Listener registration happens after the null check, so setDurationAndEndTimeTitle can
        // rely on date being non-null.
        bind.timePickerView.addTimePickerListener(object : TimePickerListener() {
            override fun onChangedTime(timeType: Int, hours: Int, minutes: Int) {
                super.onChangedTime(timeType, hours, minutes)

                // 0 and 1 match FOCUS_START_TIME and FOCUS_END_TIME. While currentFocus is still
                // -1, picker changes are ignored. The picker text is read as HH:mm:ss and shown in
                // Korean 12-hour form, so 14:30:00 becomes "오후 2:30".
                if (currentFocus == 0) {
                    currentStartTime = LocalTime.parse(getTime(), DateTimeFormat.forPattern(("HH:mm:ss")))
                    bind.firstShowTime.text = currentStartTime!!.toString("a h:mm", Locale.KOREAN)
                }
                if (currentFocus == 1) {
                    currentEndTime = LocalTime.parse(getTime(), DateTimeFormat.forPattern(("HH:mm:ss")))
                    bind.secondShowTime.text = currentEndTime!!.toString("a h:mm", Locale.KOREAN)
                }

                // The remaining-time view is only updated once both ends exist. Before that, only
                // the label of the focused side changes.
                if (currentStartTime != null && currentEndTime != null) {
                    // 이용 시간(시간 단위)을 밀리초로 변환
                    if (usingDaycareCenter) {
                        bind.usingDaycareCenterDescription.isVisible =
                            BusinessType.Seoul2024Type.inDaycareCenterTime(
                                currentStartTime!!,
                                currentEndTime!!
                            )
                        // Hours are converted to milliseconds, so 2.5 hours becomes 2.5 × 60 × 60
                        // × 1000 = 9,000,000 ms. With a daycare center in use, the hours exclude
                        // daycare time, and the description is shown when the range overlaps it.
                        bind.pickerRemainTime.setAddTime(
                            (BusinessType.Seoul2024Type.getUseTimeExceptDaycareCenterTime(
                                currentStartTime!!,
                                currentEndTime!!
                            ).toDouble()
                                    * 60.0
                                    * 60.0
                                    * 1000.0
                                    ).toLong()
                        )
                    } else {
                        bind.pickerRemainTime.setAddTime(
                            (BusinessType.Seoul2024Type.getUseTime(
                                currentStartTime!!,
                                currentEndTime!!
                            ).toDouble()
                                    * 60.0
                                    * 60.0
                                    * 1000.0
                                    ).toLong()
                        )
                    }
                }
                setDurationAndEndTimeTitle()

            }
        })

        restoreView()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            bind.timePickerCloseButton.id -> {
                dismiss()
            }

            bind.timerPickerConfirmButton.id -> {

                // Both times are placed on the chosen date with seconds cleared. For 22:00–02:00
                // on day D, the end rolls to D+1 02:00, which gives 240 minutes.
                if (currentStartTime != null && currentEndTime != null) {
                    // 선택한 날짜 기준으로 시작/종료 일시 계산 (종료가 자정을 넘는지 체크)
                    val actualStartTime = date!!.toLocalDateTime(LocalTime.MIDNIGHT)
                        .withTime(
                            currentStartTime!!.hourOfDay,
                            currentStartTime!!.minuteOfHour,
                            0,
                            0
                        )
                    val actualEndTime = date!!.toLocalDateTime(LocalTime.MIDNIGHT).withTime(
                        currentEndTime!!.hourOfDay,
                        currentEndTime!!.minuteOfHour,
                        0,
                        0
                    ).let {
                        // 만약 actualEndTime이 startTime보다 이전이면, endTime은 다음날로 계산
                        if (it.isBefore(actualStartTime)) it.plusDays(1) else it
                    }

                    // 시작 시간이 현재 시각 이전인지 확인
                    if (actualStartTime.isBefore(currentDateTime)) {
                        handleFocus(FOCUS_START_TIME)
                        if (currentStartTime != null) {
                            bind.timePickerView.setTimeByInputTime(currentStartTime!!.toString("HH:mm:ss"))
                        }
                        toast("시작시간이 현재 시간 전이에요.")
                        return
                    }

                    val duration =
                        Duration(actualStartTime.toDateTime(), actualEndTime.toDateTime())
                    // The span is compared in fractional hours: 2 h 50 m is 170 / 60 ≈ 2.83, which
                    // is below the 3.0 default and so rejected. Equal start and end give a
                    // duration of 0, because the end is not before the start and is not rolled
                    // over.
                    if ((duration.standardMinutes / 60.0) < minWorkTime) {
                        toast("최소 근무시간은 ${minWorkTime}시간이에요")
                        return
                    }

                    callback?.invoke(currentStartTime!!, currentEndTime!!)
                    dismiss()
                } else {
                    toast("시간을 선택해 주세요")

                    // When only the start is missing, the focus stays where it was.
                    if (currentEndTime == null) {
                        handleFocus(FOCUS_END_TIME)
                    }
                }
            }

            bind.firstTimeContainer.id -> {
                handleFocus(FOCUS_START_TIME)

                if (currentStartTime != null) {
                    bind.timePickerView.setTimeByInputTime(currentStartTime!!.toString("HH:mm:ss"))
                }
            }

            bind.secondTimeContainer.id -> {
                handleFocus(FOCUS_END_TIME)

                if (currentEndTime != null) {
                    bind.timePickerView.setTimeByInputTime(currentEndTime!!.toString("HH:mm:ss"))
                }
            }
        }
    }

    /**
     * API 33 and above use the typed getSerializable. Older versions cast with as?, so a missing
     * or wrong-typed value becomes null in both paths.
     */
    private val date: LocalDate? by lazy {
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(DATE_BUNDLE_KEY, LocalDate::class.java)
            } else {
                bundle.getSerializable(DATE_BUNDLE_KEY) as? LocalDate
            }
        }
    }

    private val startTime: LocalTime? by lazy {
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(START_TIME_BUNDLE_KEY, LocalTime::class.java)
            } else {
                bundle.getSerializable(START_TIME_BUNDLE_KEY) as? LocalTime
            }
        }
    }

    private val endTime: LocalTime? by lazy {
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(END_TIME_BUNDLE_KEY, LocalTime::class.java)
            } else {
                bundle.getSerializable(END_TIME_BUNDLE_KEY) as? LocalTime
            }
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, which equals FOCUS_START_TIME. The elvis default
     * only applies when arguments itself is null.
     */
    private val focusType: Int by lazy {
        arguments?.getInt(FOCUS_TYPE_BUNDLE_KEY) ?: FOCUS_START_TIME
    }

    /**
     * A missing key yields 0.0 from getDouble. The 3.0 fallback is used only when there are no
     * arguments at all.
     */
    private val minWorkTime: Double by lazy {
        arguments?.getDouble(MIN_WORK_TIME_BUNDLE_KEY) ?: 3.0
    }

    private val lorneraHours: Long by lazy {
        arguments?.getLong(LORNERA_HOURS_BUNDLE_KEY) ?: 0L
    }

    private val totalUsedHours: Long by lazy {
        arguments?.getLong(TOTAL_USED_HOURS_BUNDLE_KEY) ?: 0L
    }

    private val usingDaycareCenter: Boolean by lazy {
        arguments?.getBoolean(USING_DAYCARE_CENTER_BUNDLE_KEY, false) ?: false
    }


    /**
     * Held outside the bundle because a lambda cannot be put in it. It is set only by newInstance
     * and invoked once, on a valid confirm.
     */
    private var callback: ((startTime: LocalTime, endTime: LocalTime) -> Unit)? = null
    private var currentStartTime: LocalTime? = null
    private var currentEndTime: LocalTime? = null

    /**
     * -1 means no side is focused yet. restoreView always replaces it through handleFocus.
     */
    private var currentFocus: Int = -1

    override fun onStart() {
        super.onStart()
        // The window is stretched to full width and to the height reported by
        // ViewUtils.getApplicationHeight.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewUtils.getApplicationHeight(requireActivity())
        )
    }

    /**
     * Earlier values are restored only when both start and end were passed in. The picker is then
     * set to whichever side focusType selects. Otherwise, editing starts on the start time with
     * the picker at the current Seoul time.
     */
    private fun restoreView() {
        if (startTime != null && endTime != null) {
            handleFocus(focusType)
            currentStartTime = startTime
            currentEndTime = endTime!!
            bind.firstShowTime.text = startTime!!.toString("a h:mm", Locale.KOREAN)
            bind.secondShowTime.text = endTime!!.toString("a h:mm", Locale.KOREAN)
            if (currentFocus == FOCUS_START_TIME) {
                bind.timePickerView.setTimeByInputTime(currentStartTime!!.toString("HH:mm:ss"))
            } else {
                bind.timePickerView.setTimeByInputTime(currentEndTime!!.toString("HH:mm:ss"))
            }

            return
        }

        handleFocus(FOCUS_START_TIME)
        bind.timePickerView.setTimeByInputTime(currentTime.toString("HH:mm:ss"))
    }

    /**
     * The same date and midnight rule as confirm is reused here, so the labels match what confirm
     * will validate.
     */
    private fun setDurationAndEndTimeTitle() {
        if (currentStartTime != null && currentEndTime != null) {
            // 선택한 날짜 기준으로 시작/종료 일시 계산 (종료가 자정을 넘는지 체크)
            val actualStartTime = date!!.toLocalDateTime(LocalTime.MIDNIGHT)
                .withTime(currentStartTime!!.hourOfDay, currentStartTime!!.minuteOfHour, 0, 0)
            val actualEndTime = date!!.toLocalDateTime(LocalTime.MIDNIGHT).withTime(
                currentEndTime!!.hourOfDay,
                currentEndTime!!.minuteOfHour,
                0,
                0
            ).let {
                // 만약 actualEndTime이 startTime보다 이전이면, endTime은 다음날로 계산
                if (it.isBefore(actualStartTime)) it.plusDays(1) else it
            }

            // The end date is compared with the start date, and a strictly later date means the
            // range crosses midnight. The "다음날" part is colored only while the end is focused.
            bind.secondShowTimeTitle.text = if (actualStartTime.toLocalDate()
                    .compareTo(actualEndTime.toLocalDate()) < 0
            ) {
                if (currentFocus == FOCUS_END_TIME) {
                    TextStyleBuilder(requireContext())
                        .setText("다음날 종료")
                        .setEmphasizedText("다음날")
                        .setTextColor("#fe5720")
                        .text
                } else {
                    "다음날 종료"
                }
            } else {
                "종료"
            }

            // standardSeconds × 1000 gives whole-second milliseconds, so 22:00–02:00 passes
            // 14,400,000 to DateUtils.getHowManyTime.
            bind.serviceTime.text = "서비스 시간 (${
                DateUtils.getHowManyTime(
                    Duration(
                        actualStartTime.toDateTime(),
                        actualEndTime.toDateTime()
                    ).standardSeconds * 1000
                )
            } 이용)"
        }

    }

    /**
     * Any value other than FOCUS_START_TIME styles the end side as active. The #80-prefixed ARGB
     * colors draw the inactive side at half alpha.
     */
    private fun handleFocus(focusType: Int) {
        currentFocus = focusType
        if (focusType == FOCUS_START_TIME) {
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

    companion object {
        private const val USING_DAYCARE_CENTER_BUNDLE_KEY = "USING_DAYCARE_CENTER_BUNDLE_KEY"
        private const val LORNERA_HOURS_BUNDLE_KEY = "LORNERA_HOURS_BUNDLE_KEY"
        private const val TOTAL_USED_HOURS_BUNDLE_KEY = "TOTAL_USED_HOURS_BUNDLE_KEY"
        private const val MIN_WORK_TIME_BUNDLE_KEY = "MIN_WORK_TIME_BUNDLE_KEY"
        private const val DATE_BUNDLE_KEY = "DATE_BUNDLE_KEY"
        private const val START_TIME_BUNDLE_KEY = "START_TIME_BUNDLE_KEY"
        private const val END_TIME_BUNDLE_KEY = "END_TIME_BUNDLE_KEY"
        private const val FOCUS_TYPE_BUNDLE_KEY = "FOCUS_TYPE_BUNDLE_KEY"
        const val FOCUS_START_TIME = 0
        const val FOCUS_END_TIME = 1

        /**
         * Every setting goes into the fragment arguments through bundleOf. The date and times are
         * stored as Serializable, and a null start or end is stored as null, so restoreView then
         * treats the range as empty. The callback is assigned directly to the new instance.
         */
        fun newInstance(
            usingDaycareCenter: Boolean,
            lorneraHours: Long,
            totalUsedHours: Long,
            minWorkTime: Double,
            dateTime: LocalDate,
            startTime: LocalTime?,
            endTime: LocalTime?,
            focusType: Int = FOCUS_START_TIME,
            callback: (startTime: LocalTime, endTime: LocalTime) -> Unit
        ): OnePhaseSeoul2024ContractTimeDialog = OnePhaseSeoul2024ContractTimeDialog().apply {
            arguments = bundleOf(
                USING_DAYCARE_CENTER_BUNDLE_KEY to usingDaycareCenter,
                LORNERA_HOURS_BUNDLE_KEY to lorneraHours,
                TOTAL_USED_HOURS_BUNDLE_KEY to totalUsedHours,
                MIN_WORK_TIME_BUNDLE_KEY to minWorkTime,
                DATE_BUNDLE_KEY to dateTime,
                START_TIME_BUNDLE_KEY to startTime,
                END_TIME_BUNDLE_KEY to endTime,
                FOCUS_TYPE_BUNDLE_KEY to focusType
            )
            this.callback = callback
        }
    }

}
