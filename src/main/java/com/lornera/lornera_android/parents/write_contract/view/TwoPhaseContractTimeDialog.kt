/*
 * Shows a bottom-sheet time picker that collects either one time range or two ranges (a go range
 * and a back range) and returns them through a callback once they pass validation. newInstance
 * puts the minimum hours, the mode, the four starting times and the initial focus into the
 * arguments, and stores the two callbacks as fields. onViewCreated wires the listeners and then
 * calls restoreView, which copies the argument times into the mutable current* fields and chooses
 * the first focused field. currentFocus decides which of the four fields each picker change writes
 * to, and handleFocus is the only method that changes it. Every picker change and every switch
 * toggle re-runs setDurationAndEndTimeTitle, and confirm checks order and the minimum duration
 * before it calls the callback and dismisses.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.ui.time_picker.listener.TimePickerListener
import com.lornera.lornera_android.databinding.DialogRegularContractTimeBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.ViewUtils
import kotlin.ranges.coerceAtLeast
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * 등원/하원(Two‑Phase) 방식 시간 선택 다이얼로그.
 *
 * - 등원 구간(시작~종료)과 하원 구간(시작~종료)을 각각 선택합니다.
 * - 스위치(`changeTypeSwitch`)로 단일/이중 구간을 전환합니다.
 * - 초기 값은 생성 시 인자(Bundle)로 전달받아 설정됩니다.
 * - 완료 시점에 최소 근무시간 충족 여부를 검증합니다.
 */
class TwoPhaseContractTimeDialog : BaseBottomDialogFragment<DialogRegularContractTimeBinding>(),
    View.OnClickListener {

    /** 외부로 계약 시간 선택 결과를 전달하는 콜백. */
    private var callback: ((goStartTime: LocalTime, goEndTime: LocalTime, backStartTime: LocalTime?, backEndTime: LocalTime?) -> Unit)? =
        null

    /** 스위치 상태 변경을 외부에 알리는 콜백. */
    private var goBackCallback: ((Boolean) -> Unit)? = null

    /** 현재 포커스 중인 항목(0: 등원 시작, 1: 등원 종료, 2: 하원 시작, 3: 하원 종료). */
    private var currentFocus = -1

    /** 초기 포커스 타입. 외부에서 Bundle로 전달되거나 기본값 0. */
    private val focusType by lazy { arguments?.getInt(FOCUS_TYPE_BUNDLE_KEY) ?: 0 }

    /** 이중 구간(등원/하원)을 사용할지 여부. */
    private val requireBackTime by lazy {
        // Bundle.getBoolean already returns false for a missing key, so the elvis fallback only
        // covers a null arguments bundle.
        arguments?.getBoolean(REQUIRE_BACK_TIME_BUNDLE_KEY, false) ?: false
    }

    /** 등원/하원 현재 선택 시간들. */
    private var currentGoStartTime: LocalTime? = null
    /**
     * restoreView seeds these from the argument values, picker changes overwrite only the one
     * named by currentFocus, and confirm reads them; null means the field has not been chosen yet.
     */
    private var currentGoEndTime: LocalTime? = null
    private var currentBackStartTime: LocalTime? = null
    private var currentBackEndTime: LocalTime? = null

    /** 초기 전달된 등원 시작/종료 시간. */
    private val goStartTime by lazy {
        // On API 33 and above the typed getSerializable overload is used, and older levels use the
        // untyped call with a safe cast; in both cases a missing key or a stored null yields null.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(GO_START_TIME_BUNDLE_KEY, LocalTime::class.java)
            else it.getSerializable(GO_START_TIME_BUNDLE_KEY) as? LocalTime
        }
    }

    private val goEndTime by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(GO_END_TIME_BUNDLE_KEY, LocalTime::class.java)
            else it.getSerializable(GO_END_TIME_BUNDLE_KEY) as? LocalTime
        }
    }

    /** 초기 전달된 하원 시작/종료 시간(이중 구간일 때 사용). */
    private val backStartTime by lazy {
        // This is read even when single-range mode is requested, because restoreView copies all
        // four values into the current fields whatever the switch says.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(BACK_START_TIME_BUNDLE_KEY, LocalTime::class.java)
            else it.getSerializable(BACK_START_TIME_BUNDLE_KEY) as? LocalTime
        }
    }

    private val backEndTime by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(BACK_END_TIME_BUNDLE_KEY, LocalTime::class.java)
            else it.getSerializable(BACK_END_TIME_BUNDLE_KEY) as? LocalTime
        }
    }

    /** 최소 근무시간(시간 단위). */
    private val minWorkTime by lazy {
        // Bundle.getDouble returns 0.0 for a missing key, so the 3.0 fallback applies only when
        // arguments itself is null; newInstance always stores a value.
        arguments?.getDouble(MIN_WORK_TIME_BUNDLE_KEY) ?: 3.0
    }

    override fun inflateBinding(): DialogRegularContractTimeBinding =
        DialogRegularContractTimeBinding.inflate(layoutInflater)

    /**
     * The inflater and container are not used; the returned view is the root of the binding held
     * in bind.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // callback lives in a plain field that only newInstance sets, and it is not stored in the
        // arguments. An instance created any other way, or rebuilt by the framework from its
        // arguments alone, therefore has no callback and closes itself before any listener is
        // attached.
        if (this.callback == null) {
            this.dismiss()
            return
        }

        // 네비게이션 영역 인셋 반영
        applyNavigationBarInsetPadding(bind.bottomContainer)

        // Taps outside the sheet are ignored, so the on-screen ways to close it are the close
        // button and a successful confirm.
        dialog?.setCanceledOnTouchOutside(false)

        // --------------------------------------------------------
        // Listeners
        // --------------------------------------------------------
        // 닫기/확인 버튼
        bind.timePickerCloseButton.setOnClickListener(this)
        // Both buttons and the four containers share this fragment's onClick, which tells them
        // apart by view id.
        bind.timerPickerConfirmButton.setOnClickListener(this)

        // 각 구간 컨테이너 탭 → 해당 항목 포커스
        bind.goStartTimeContainer.setOnClickListener(this)
        bind.goEndTimeContainer.setOnClickListener(this)
        bind.backStartTimeContainer.setOnClickListener(this)
        bind.backEndTimeContainer.setOnClickListener(this)

        // 스위치: 이중 구간 여부 전환 + 포커스 갱신
        bind.changeTypeSwitch.setOnCheckedChangeListener { _, isChecked ->
            goBackCallback?.invoke(isChecked)
            // Turning two-range mode on moves focus to where input is still needed. With both go
            // times set, an overnight go range (start later than end, e.g. 22:00 to 06:00) sends
            // focus back to the go end, and otherwise focus goes to the back start. Equal go times
            // do not count as overnight. With only the go end set and no back start, focus goes to
            // the back start.
            if (isChecked) {
                bind.backTimePickerTimeContainer.isVisible = true
                if (currentGoStartTime != null && currentGoEndTime != null) {
                    if (currentGoStartTime!! > currentGoEndTime!!) {
                        handleFocus(FOCUS_GO_END_TIME)
                    } else {
                        handleFocus(FOCUS_BACK_START_TIME)
                    }
                } else if (currentGoEndTime != null && currentBackStartTime == null) {
                    handleFocus(FOCUS_BACK_START_TIME)
                }
            } else {
                // Turning the mode off hides the back fields but keeps their values; confirm then
                // ignores them and passes nulls. Focus returns to the go end if a go start exists,
                // otherwise to the go start.
                bind.backTimePickerTimeContainer.isVisible = false
                if (currentGoStartTime != null) {
                    handleFocus(FOCUS_GO_END_TIME)
                } else {
                    handleFocus(FOCUS_GO_START_TIME)
                }
            }
            // This runs after the focus change so the next-day end label is styled for the newly
            // focused field. It also switches the titles between the single-range and two-range
            // wording.
            setDurationAndEndTimeTitle()
        }

        // 타임피커 변화 리스너 → 현재 포커스에 따라 해당 시간 값을 갱신
        bind.timePickerView.addTimePickerListener(object : TimePickerListener() {
            @SuppressLint("SetTextI18n")
            override fun onChangedTime(timeType: Int, hours: Int, minutes: Int) {
                // The fields below take the picker value from getTime() rather than from the hours
                // and minutes arguments.
                super.onChangedTime(timeType, hours, minutes)

                // Only the field named by currentFocus is updated. While currentFocus is still -1
                // the change is ignored, apart from the title refresh below. The string from
                // getTime() is parsed with the HH:mm:ss pattern, so it must arrive in that shape.
                // The label shows it with the Korean locale, e.g. 13:30 as 오후 1:30.
                if (currentFocus == FOCUS_GO_START_TIME) {
                    currentGoStartTime = LocalTime.parse(
                        getTime(),
                        DateTimeFormat.forPattern("HH:mm:ss")
                    )
                    bind.goStartTime.text = currentGoStartTime!!.toString(
                        "a h:mm",
                        Locale.KOREAN
                    )
                }

                if (currentFocus == FOCUS_GO_END_TIME) {
                    currentGoEndTime = LocalTime.parse(
                        getTime(),
                        DateTimeFormat.forPattern("HH:mm:ss")
                    )
                    bind.goEndTime.text = currentGoEndTime!!.toString(
                        "a h:mm",
                        Locale.KOREAN
                    )
                }

                if (currentFocus == FOCUS_BACK_START_TIME) {
                    currentBackStartTime = LocalTime.parse(
                        getTime(),
                        DateTimeFormat.forPattern("HH:mm:ss")
                    )
                    bind.backStartTime.text = currentBackStartTime!!.toString(
                        "a h:mm",
                        Locale.KOREAN
                    )
                }

                if (currentFocus == FOCUS_BACK_END_TIME) {
                    currentBackEndTime = LocalTime.parse(
                        getTime(),
                        DateTimeFormat.forPattern("HH:mm:ss")
                    )
                    bind.backEndTime.text = currentBackEndTime!!.toString(
                        "a h:mm",
                        Locale.KOREAN
                    )
                }

                // Titles are recomputed on every change the picker reports, so the durations and
                // the next-day label follow the selection as it moves.
                setDurationAndEndTimeTitle()
            }
        })

        // 마지막으로 초기 값 및 포커스 복원
        restoreView()
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // Dispatches by view id; a null view or an id that matches none of the six views does
        // nothing.
        if (v?.id == bind.timePickerCloseButton.id) {
            // 닫기
            dismiss()
        } else if (v?.id == bind.timerPickerConfirmButton.id) {
            // 확인: 유효성 검사 → 콜백 호출 → dismiss
            if (bind.changeTypeSwitch.isChecked) {
                // Two-range confirm needs all four times. The checks run in a fixed order and stop
                // at the first failure. A failure refocuses the offending field, moves the picker
                // to a stored time and shows a toast without closing the dialog.
                if (currentGoStartTime != null &&
                    currentGoEndTime != null &&
                    currentBackStartTime != null &&
                    currentBackEndTime != null
                ) {
                    // The go range must not be empty or cross midnight: 09:00 to 09:00 and 18:00
                    // to 08:00 both fail here.
                    if (currentGoStartTime!! >= currentGoEndTime!!) {
                        handleFocus(FOCUS_GO_END_TIME)
                        if (currentGoEndTime != null) {
                            bind.timePickerView.setTimeByInputTime(
                                currentGoEndTime!!.toString("HH:mm:ss")
                            )
                        }
                        toast("등원 종료 시각을 등원 시작 시각 이후로 선택해 주세요")
                    } else if (currentGoEndTime!! >= currentBackStartTime!!) {
                        // The back range has to start strictly after the go range ends, so a go
                        // end of 12:00 with a back start of 12:00 fails.
                        handleFocus(FOCUS_BACK_START_TIME)
                        if (currentBackStartTime != null) {
                            bind.timePickerView.setTimeByInputTime(
                                currentBackStartTime!!.toString("HH:mm:ss")
                            )
                        }
                        toast("하원 시작 시각을 등원 종료 시각 이후로 선택해 주세요")
                    } else if (currentBackStartTime!! == currentBackEndTime!!) {
                        // Only an empty back range is rejected here. A back end earlier than its
                        // start passes and is counted below as ending the next day. The picker is
                        // moved to the back start value, which equals the back end in this case.
                        handleFocus(FOCUS_BACK_END_TIME)
                        if (currentBackStartTime != null) {
                            bind.timePickerView.setTimeByInputTime(
                                currentBackStartTime!!.toString("HH:mm:ss")
                            )
                        }
                        toast("하원 종료 시각을 하원 시작 시각 이후로 선택해 주세요")
                    } else {
                        // 이중 구간의 총 근무시간 계산 (자정 넘김 처리 포함)
                        val goStart =
                            currentDateTime.withTime(
                                currentGoStartTime!!.hourOfDay,
                                currentGoStartTime!!.minuteOfHour,
                                0,
                                0
                            )
                        // Each time is placed on today's Seoul date with seconds and millis
                        // cleared. The date only anchors the values so an end can be moved to the
                        // next day.
                        val goEnd = currentDateTime.withTime(
                            currentGoEndTime!!.hourOfDay,
                            currentGoEndTime!!.minuteOfHour,
                            0,
                            0
                        )
                        val backStart = currentDateTime.withTime(
                            currentBackStartTime!!.hourOfDay,
                            currentBackStartTime!!.minuteOfHour,
                            0,
                            0
                        )
                        val backEnd = currentDateTime.withTime(
                            currentBackEndTime!!.hourOfDay,
                            currentBackEndTime!!.minuteOfHour,
                            0,
                            0
                        )

                        // The go range has already passed the start-before-end check, so this wrap
                        // never changes goEnd here. It does matter for the back range: 22:00 to
                        // 01:00 becomes 22:00 to 01:00 the next day, which is 180 minutes.
                        val goEndModified =
                            if (goEnd.isBefore(goStart)) goEnd.plusDays(1) else goEnd
                        val backEndModified =
                            if (backEnd.isBefore(backStart)) backEnd.plusDays(1) else backEnd
                        // standardMinutes is a whole number; seconds are already zero, so no
                        // remainder is lost.
                        val goDuration = Duration(
                            goStart.toDateTime(),
                            goEndModified.toDateTime()
                        ).standardMinutes
                        val backDuration = Duration(
                            backStart.toDateTime(),
                            backEndModified.toDateTime()
                        ).standardMinutes
                        // Worked example: go 08:00 to 09:30 is 90 minutes and back 15:00 to 17:00
                        // is 120 minutes, so totalHours = 1.5 + 2.0 = 3.5, which passes a
                        // minWorkTime of 3.0.
                        val totalHours = (goDuration / 60.0) + (backDuration / 60.0)

                        // Falling short keeps the dialog open and shows a toast with the required
                        // hours, formatted by StringUtils.formatIntOrDoubleNumber.
                        if (totalHours < minWorkTime) {
                            toast("최소 근무시간은 ${StringUtils.formatIntOrDoubleNumber(minWorkTime)}시간이에요")
                        } else {
                            // Only at this point does the callback receive all four non-null
                            // times; the dialog closes afterwards.
                            callback?.invoke(
                                currentGoStartTime!!,
                                currentGoEndTime!!,
                                currentBackStartTime!!,
                                currentBackEndTime!!
                            )
                            dismiss()
                        }
                    }
                } else {
                    // When times are missing, focus jumps to the first empty field among go end,
                    // back start and back end. If only the go start is missing, the toast appears
                    // and focus stays where it was.
                    toast("시간을 선택해 주세요")
                    if (currentGoEndTime == null) {
                        handleFocus(FOCUS_GO_END_TIME)
                    } else if (currentBackStartTime == null) {
                        handleFocus(FOCUS_BACK_START_TIME)
                    } else if (currentBackEndTime == null) {
                        handleFocus(FOCUS_BACK_END_TIME)
                    }
                }
            } else {
                // In single-range confirm the end may be earlier than the start and is then
                // counted on the next day, e.g. 22:00 to 06:00 is 480 minutes, or 8.0 hours. Equal
                // start and end give 0 hours, which fails any positive minimum.
                if (currentGoStartTime != null && currentGoEndTime != null) {
                    val goStart =
                        currentDateTime.withTime(
                            currentGoStartTime!!.hourOfDay,
                            currentGoStartTime!!.minuteOfHour,
                            0,
                            0
                        )
                    val goEnd = currentDateTime.withTime(
                        currentGoEndTime!!.hourOfDay,
                        currentGoEndTime!!.minuteOfHour,
                        0,
                        0
                    )
                    val goEndModified =
                        if (goEnd.isBefore(goStart)) goEnd.plusDays(1) else goEnd
                    val duration = Duration(
                        goStart.toDateTime(),
                        goEndModified.toDateTime()
                    ).standardMinutes / 60.0
                    if (duration < minWorkTime) {
                        toast("최소 근무시간은 ${StringUtils.formatIntOrDoubleNumber(minWorkTime)}시간이에요")
                    } else {
                        // Back times are passed as null in this mode, even if values are still
                        // held from two-range mode.
                        callback?.invoke(currentGoStartTime!!, currentGoEndTime!!, null, null)
                        dismiss()
                    }
                } else {
                    toast("시간을 선택해 주세요")
                    // Only a missing go end moves focus; a missing go start on its own just shows
                    // the toast.
                    if (currentGoEndTime == null) {
                        handleFocus(FOCUS_GO_END_TIME)
                    }
                }
            }
        } else if (v?.id == bind.goStartTimeContainer.id) {
            // Focus is set before the picker moves, so any change the picker reports afterwards is
            // written to this field. An unset field leaves the picker where it is.
            handleFocus(FOCUS_GO_START_TIME)
            if (currentGoStartTime != null) {
                bind.timePickerView.setTimeByInputTime(
                    currentGoStartTime!!.toString("HH:mm:ss")
                )
            }
        } else if (v?.id == bind.goEndTimeContainer.id) {
            handleFocus(FOCUS_GO_END_TIME)
            if (currentGoEndTime != null) {
                bind.timePickerView.setTimeByInputTime(
                    currentGoEndTime!!.toString("HH:mm:ss")
                )
            }
        } else if (v?.id == bind.backStartTimeContainer.id) {
            handleFocus(FOCUS_BACK_START_TIME)
            if (currentBackStartTime != null) {
                bind.timePickerView.setTimeByInputTime(
                    currentBackStartTime!!.toString("HH:mm:ss")
                )
            }
        } else if (v?.id == bind.backEndTimeContainer.id) {
            handleFocus(FOCUS_BACK_END_TIME)
            if (currentBackEndTime != null) {
                bind.timePickerView.setTimeByInputTime(
                    currentBackEndTime!!.toString("HH:mm:ss")
                )
            }
        }
    }

    /**
     * The dialog window exists by onStart, so it is sized here: the width fills the parent and the
     * height comes from ViewUtils.getApplicationHeight for the host activity.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 다이얼로그 기본 레이아웃을 전체 화면 높이 기준으로 설정
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                ViewUtils.getApplicationHeight(requireActivity())
            )
        }
    }

    /** 전달된 인자를 기반으로 초기 값과 포커스를 복원한다. */
    private fun restoreView() {
        // The switch is set before the current times are copied. If this call changes its state,
        // the listener runs with all times null. Turning it on leaves focus alone and turning it
        // off focuses the go start; either way the listener calls goBackCallback and writes the
        // zero-hour go title.
        bind.changeTypeSwitch.isChecked = requireBackTime

        currentGoStartTime = goStartTime
        currentGoEndTime = goEndTime
        currentBackStartTime = backStartTime
        currentBackEndTime = backEndTime

        // Labels are written only for values that exist; a null time leaves its text view
        // unchanged.
        if (currentGoStartTime != null) {
            bind.goStartTime.text = currentGoStartTime!!.toString("a h:mm", Locale.KOREAN)
        }
        if (currentGoEndTime != null) {
            bind.goEndTime.text = currentGoEndTime!!.toString("a h:mm", Locale.KOREAN)
        }
        if (currentBackStartTime != null) {
            bind.backStartTime.text = currentBackStartTime!!.toString("a h:mm", Locale.KOREAN)
        }
        if (currentBackEndTime != null) {
            bind.backEndTime.text = currentBackEndTime!!.toString("a h:mm", Locale.KOREAN)
        }

        // 초기 포커스/타임피커 값 설정
        if (bind.changeTypeSwitch.isChecked) {
            // In two-range mode, a missing go start or back start overrides focusType. Focus goes
            // to the first missing start and the picker is set to the current Seoul time. A
            // missing go end or back end does not take this path.
            if (goStartTime == null || backStartTime == null) {
                if (goStartTime == null) {
                    handleFocus(FOCUS_GO_START_TIME)
                } else if (backStartTime == null) {
                    handleFocus(FOCUS_BACK_START_TIME)
                }
                bind.timePickerView.setTimeByInputTime(
                    currentTime.toString("HH:mm:ss")
                )
                return
            }
        } else {
            // In single-range mode, only a missing go start overrides focusType.
            if (goStartTime == null) {
                handleFocus(FOCUS_GO_START_TIME)
                bind.timePickerView.setTimeByInputTime(
                    currentTime.toString("HH:mm:ss")
                )
                return
            }
        }
        // Once the needed starts are present, focusType from the arguments picks the field and the
        // picker shows that field's stored value. A value outside 0 to 3 sets currentFocus but
        // matches neither handleFocus nor this when, so nothing is highlighted and later picker
        // changes are ignored.
        handleFocus(focusType)
        when (currentFocus) {
            FOCUS_GO_START_TIME -> {
                if (currentGoStartTime != null) {
                    bind.timePickerView.setTimeByInputTime(
                        currentGoStartTime!!.toString("HH:mm:ss")
                    )
                }
            }

            FOCUS_GO_END_TIME -> {
                if (currentGoEndTime != null) {
                    bind.timePickerView.setTimeByInputTime(
                        currentGoEndTime!!.toString("HH:mm:ss")
                    )
                }
            }

            FOCUS_BACK_START_TIME -> {
                if (currentBackStartTime != null) {
                    bind.timePickerView.setTimeByInputTime(
                        currentBackStartTime!!.toString("HH:mm:ss")
                    )
                }
            }

            FOCUS_BACK_END_TIME -> {
                if (currentBackEndTime != null) {
                    bind.timePickerView.setTimeByInputTime(
                        currentBackEndTime!!.toString("HH:mm:ss")
                    )
                }
            }
        }
    }

    /**
     * This is recomputed on every read in the Asia/Seoul zone, whatever the device zone is.
     */
    private val currentTime: LocalTime
        get() {
            // Asia/Seoul 기준 현재 시각
            return LocalTime.now(DateTimeZone.forID("Asia/Seoul"))
        }

    /**
     * Only the date part is used, because callers overwrite the time with withTime.
     */
    private val currentDateTime: LocalDateTime
        get() {
            // Asia/Seoul 기준 현재 일시
            return LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
        }

    /**
     * 이용 시간/종료 시각 타이틀을 갱신한다.
     * - 단일 구간: '서비스 시간' → 등원..종료 길이
     * - 이중 구간: '등원/하원' → 각 구간 길이
     */
    private fun setDurationAndEndTimeTitle() {
        // 등원
        if (currentGoStartTime != null && currentGoEndTime != null) {
            // The date only anchors both times so that a wrap to the next day can be detected by
            // comparing dates.
            val date = LocalDate()
            var goCurrentStartTime = date.toLocalDateTime(LocalTime.MIDNIGHT)
                .withTime(
                    currentGoStartTime!!.hourOfDay,
                    currentGoStartTime!!.minuteOfHour,
                    0,
                    0
                )

            var goCurrentEndTime = date.toLocalDateTime(LocalTime.MIDNIGHT)
                .withTime(
                    currentGoEndTime!!.hourOfDay,
                    currentGoEndTime!!.minuteOfHour,
                    0,
                    0
                )

            // In two-range mode the go range is not wrapped. An end before the start gives a
            // negative duration, which is clamped to 0. The duration is passed in milliseconds,
            // e.g. 09:00 to 12:30 is 12,600 s, so 12,600,000.
            if (bind.changeTypeSwitch.isChecked) {
                val currentDuration = Duration(
                    goCurrentStartTime.toDateTime(),
                    goCurrentEndTime.toDateTime()
                ).standardSeconds * 1000
                bind.goTimePickerTitle.text = "등원 (${
                    DateUtils.getHowManyTime(currentDuration.coerceAtLeast(0L))
                } 이용)"
                bind.goEndTimeTitle.text = "종료"
            } else {
                // Single-range mode moves an earlier end to the next day, e.g. 22:00 to 06:00
                // becomes 8 hours, and the end title then reads as a next-day end.
                if (goCurrentEndTime.isBefore(goCurrentStartTime)) {
                    goCurrentEndTime = goCurrentEndTime.plusDays(1)
                }
                val currentDuration = Duration(
                    goCurrentStartTime.toDateTime(),
                    goCurrentEndTime.toDateTime()
                ).standardSeconds * 1000
                bind.goTimePickerTitle.text = "서비스 시간 (${
                    DateUtils.getHowManyTime(currentDuration)
                } 이용)"
                bind.goEndTimeTitle.text =
                    if (goCurrentStartTime.toLocalDate() < goCurrentEndTime.toLocalDate()) {
                        // The styled text is used only while the go end has focus. handleFocus
                        // does not call this method, so the styling updates on the next picker
                        // change or switch toggle.
                        if (currentFocus == FOCUS_GO_END_TIME) {
                            TextStyleBuilder(requireContext())
                                .setText("다음날 종료")
                                .setEmphasizedText("다음날")
                                .setTextColor("#fe5720")
                                .getText()
                        } else {
                            "다음날 종료"
                        }
                    } else {
                        "종료"
                    }
            }
        } else {
            // When a go time is missing, only the go title is reset to zero hours; the go end
            // title keeps its last text.
            bind.goTimePickerTitle.text = if (bind.changeTypeSwitch.isChecked) {
                "등원 (0시간 이용)"
            } else {
                "서비스 시간 (0시간 이용)"
            }
        }
        // 하원
        if (currentBackStartTime != null && currentBackEndTime != null) {
            // The back range moves an earlier end to the next day in both modes, e.g. 22:00 to
            // 01:00 is 3 hours. The titles are not touched while a back time is missing.
            val date = LocalDate()
            val backCurrentStartTime = date.toLocalDateTime(LocalTime.MIDNIGHT)
                .withTime(
                    currentBackStartTime!!.hourOfDay,
                    currentBackStartTime!!.minuteOfHour,
                    0,
                    0
                )

            var backCurrentEndTime = date.toLocalDateTime(LocalTime.MIDNIGHT)
                .withTime(
                    currentBackEndTime!!.hourOfDay,
                    currentBackEndTime!!.minuteOfHour,
                    0,
                    0
                )
            if (backCurrentEndTime.isBefore(backCurrentStartTime)) {
                backCurrentEndTime = backCurrentEndTime.plusDays(1)
            }
            bind.backEndTimeTitle.text =
                if (backCurrentStartTime.toLocalDate() < backCurrentEndTime.toLocalDate()) {
                    if (currentFocus == FOCUS_BACK_END_TIME) {
                        TextStyleBuilder(requireContext())
                            .setText("다음날 종료")
                            .setEmphasizedText("다음날")
                            .setTextColor("#fe5720")
                            .getText()
                    } else {
                        "다음날 종료"
                    }
                } else {
                    "종료"
                }
            /**
             * 하원 시간 계산
             */
            val currentDuration = Duration(
                backCurrentStartTime.toDateTime(),
                backCurrentEndTime.toDateTime()
            ).standardSeconds * 1000
            // The wording follows the switch, so the same back duration is labelled as a service
            // time when the switch is off.
            bind.backTimePickerTitle.text = if (bind.changeTypeSwitch.isChecked) {
                "하원 (${
                    DateUtils.getHowManyTime(currentDuration)
                } 이용)"
            } else {
                "서비스 시간 (${
                    DateUtils.getHowManyTime(currentDuration)
                } 이용)"
            }
        }
    }

    /** 현재 포커스를 바꾸고 해당 항목의 제목/값 색상을 강조한다. */
    private fun handleFocus(focusType: Int) {
        // currentFocus is stored first; the picker listener and the next-day label styling both
        // read it.
        this.currentFocus = focusType
        // Each branch brightens the focused title and value and gives the other three pairs the
        // dimmed colors. A value outside 0 to 3 changes no colors.
        when (focusType) {
            FOCUS_GO_START_TIME -> {
                bind.goStartTimeTitle.setTextColor(Color.parseColor("#4e4e4e"))
                bind.goStartTime.setTextColor(Color.parseColor("#333333"))
                bind.goEndTimeTitle.setTextColor(
                    Color.parseColor("#804e4e4e") // 50% 투명
                )
                bind.goEndTime.setTextColor(Color.parseColor("#80979797"))
                bind.backStartTimeTitle.setTextColor(Color.parseColor("#804e4e4e"))
                bind.backStartTime.setTextColor(Color.parseColor("#80979797"))
                bind.backEndTimeTitle.setTextColor(Color.parseColor("#804e4e4e"))
                bind.backEndTime.setTextColor(Color.parseColor("#80979797"))
            }

            FOCUS_GO_END_TIME -> {
                bind.goStartTimeTitle.setTextColor(Color.parseColor("#804e4e4e"))
                bind.goStartTime.setTextColor(Color.parseColor("#80979797"))
                bind.goEndTimeTitle.setTextColor(Color.parseColor("#4e4e4e"))
                bind.goEndTime.setTextColor(Color.parseColor("#333333"))
                bind.backStartTimeTitle.setTextColor(Color.parseColor("#804e4e4e"))
                bind.backStartTime.setTextColor(Color.parseColor("#80979797"))
                bind.backEndTimeTitle.setTextColor(Color.parseColor("#804e4e4e"))
                bind.backEndTime.setTextColor(Color.parseColor("#80979797"))
            }

            FOCUS_BACK_START_TIME -> {
                bind.goStartTimeTitle.setTextColor(Color.parseColor("#804e4e4e"))
                bind.goStartTime.setTextColor(Color.parseColor("#80979797"))
                bind.goEndTimeTitle.setTextColor(Color.parseColor("#804e4e4e"))
                bind.goEndTime.setTextColor(Color.parseColor("#80979797"))
                bind.backStartTimeTitle.setTextColor(Color.parseColor("#4e4e4e"))
                bind.backStartTime.setTextColor(Color.parseColor("#333333"))
                bind.backEndTimeTitle.setTextColor(Color.parseColor("#804e4e4e"))
                bind.backEndTime.setTextColor(Color.parseColor("#80979797"))
            }

            FOCUS_BACK_END_TIME -> {
                bind.goStartTimeTitle.setTextColor(Color.parseColor("#804e4e4e"))
                bind.goStartTime.setTextColor(Color.parseColor("#80979797"))
                bind.goEndTimeTitle.setTextColor(Color.parseColor("#804e4e4e"))
                bind.goEndTime.setTextColor(Color.parseColor("#80979797"))
                bind.backStartTimeTitle.setTextColor(Color.parseColor("#804e4e4e"))
                bind.backStartTime.setTextColor(Color.parseColor("#80979797"))
                bind.backEndTimeTitle.setTextColor(Color.parseColor("#4e4e4e"))
                bind.backEndTime.setTextColor(Color.parseColor("#333333"))
            }
        }
    }

    /**
     * The focus constants serve as the values of both focusType and currentFocus. The bundle keys
     * are private, and within this class only newInstance writes them.
     */
    companion object {

        /** 등원 시작 시간 */
        const val FOCUS_GO_START_TIME = 0

        /** 등원 종료 시간 */
        const val FOCUS_GO_END_TIME = 1

        /** 하원 시작 시간 */
        const val FOCUS_BACK_START_TIME = 2

        /** 하원 종료 시간 */
        const val FOCUS_BACK_END_TIME = 3

        /** 하원 시간필요 여부 키 */
        private const val REQUIRE_BACK_TIME_BUNDLE_KEY = "REQUIRE_BACK_TIME_BUNDLE_KEY"

        /** 등원 시작 시간 키 */
        private const val GO_START_TIME_BUNDLE_KEY = "GO_START_TIME_BUNDLE_KEY"

        /** 등원 종료 시간 키 */
        private const val GO_END_TIME_BUNDLE_KEY = "GO_END_TIME_BUNDLE_KEY"

        /** 하원 시작 시간 키 */
        private const val BACK_START_TIME_BUNDLE_KEY = "BACK_START_TIME_BUNDLE_KEY"

        /** 하원 종료 시간 키 */
        private const val BACK_END_TIME_BUNDLE_KEY = "BACK_END_TIME_BUNDLE_KEY"

        /** 최소 근무 시간 키 */
        private const val MIN_WORK_TIME_BUNDLE_KEY = "MIN_WORK_TIME_BUNDLE_KEY"

        /** 설정된 포커스 키 */
        private const val FOCUS_TYPE_BUNDLE_KEY = "FOCUS_TYPE_BUNDLE_KEY"

        /**
         * 이중 구간(등원/하원) 시간 선택 다이얼로그 인스턴스를 생성한다.
         * - [minWorkTime]: 요구 최소 근무시간(시간 단위)
         * - [requireBackTime]: 하원 구간 사용 여부
         * - [goStartTime] ~ [backEndTime]: 초기 시간 값(필요 시 부분적으로 null 허용)
         * - [focusType]: 초기 포커스 위치
         * - [callback]: 완료 시 시간 결과 전달
         */
        fun newInstance(
            minWorkTime: Double,
            requireBackTime: Boolean,
            goStartTime: LocalTime?,
            goEndTime: LocalTime?,
            backStartTime: LocalTime?,
            backEndTime: LocalTime?,
            focusType: Int = FOCUS_GO_START_TIME,
            goBackCallback: ((Boolean) -> Unit)?,
            callback: (
                goStartTime: LocalTime,
                goEndTime: LocalTime,
                backStartTime: LocalTime?,
                backEndTime: LocalTime?
            ) -> Unit
        ): TwoPhaseContractTimeDialog {
            // Times are stored as Serializable values, a null time included, and the lazy
            // properties read them back. The two callbacks are set as fields rather than
            // arguments, so they are not restored if the fragment is re-created.
            val fragment = TwoPhaseContractTimeDialog()
            val bundle = bundleOf(
                MIN_WORK_TIME_BUNDLE_KEY to minWorkTime,
                REQUIRE_BACK_TIME_BUNDLE_KEY to requireBackTime,
                GO_START_TIME_BUNDLE_KEY to goStartTime,
                GO_END_TIME_BUNDLE_KEY to goEndTime,
                BACK_START_TIME_BUNDLE_KEY to backStartTime,
                BACK_END_TIME_BUNDLE_KEY to backEndTime,
                FOCUS_TYPE_BUNDLE_KEY to focusType
            )
            fragment.arguments = bundle
            fragment.goBackCallback = goBackCallback
            fragment.callback = callback
            return fragment
        }
    }
}
