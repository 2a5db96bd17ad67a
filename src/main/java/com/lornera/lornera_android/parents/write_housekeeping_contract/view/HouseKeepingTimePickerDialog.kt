/*
 * A bottom-sheet dialog picks a start time for a housekeeping visit of fixed length and returns
 * the start and end as "HH:mm:ss" strings. newInstance keeps the callback in a field and puts the
 * service minutes and an optional earlier TimePairModel into arguments. Each change on the picker
 * recomputes the start and end timestamps on a fixed calendar date, then
 * setDurationAndEndTimeTitle places them on today's date to detect an end past midnight and to
 * show the duration. Confirm only responds once the picker has reported a time, which leaves both
 * timestamps non-zero.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.ui.time_picker.listener.TimePickerListener
import com.lornera.lornera_android.databinding.DialogHousekeepingTimePickerBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ViewUtils
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

class HouseKeepingTimePickerDialog: BaseBottomDialogFragment<DialogHousekeepingTimePickerBinding>(), View.OnClickListener {


  private val timePairModel: TimePairModel? by lazy {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      arguments?.getSerializable(TIME_PAIR_KEY, TimePairModel::class.java)
    } else {
      arguments?.getSerializable(TIME_PAIR_KEY) as? TimePairModel
    }
  }
  /**
   * With the default 0 the end time equals the start time.
   */
  private val serviceMinutes by lazy { arguments?.getInt(SERVICE_MINUTES_KEY, 0) ?: 0 }
  private var startDateMils: Long = 0L
  private var endDateMils: Long  = 0L

  /**
   * Lives only in memory, so a recreated dialog finds it null and dismisses itself in
   * onViewCreated.
   */
  private var onConfirmTime: ((String, String) -> Unit)? = null

  override fun inflateBinding() = DialogHousekeepingTimePickerBinding.inflate(layoutInflater)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return bind.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if(this.onConfirmTime == null) {
      dismiss()
      return
    }
    applyNavigationBarInsetPadding(bind.bottomContainer)
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

    bind.timePickerCloseButton.setOnClickListener(this)
    bind.timerPickerConfirmButton.setOnClickListener(this)

    // The picker step follows the part of the service length past whole hours. For example, 135
    // minutes gives 15 and sets a 15-minute step. 120 gives 0, which is not in the list and
    // becomes 30, and for 30 the call is skipped.
    var timePickerMinuteInterval = (serviceMinutes % 60)

    if(timePickerMinuteInterval !in listOf(5, 10, 15, 20, 30)) timePickerMinuteInterval = 30
    if(timePickerMinuteInterval != 30) {
      bind.timePickerView.setMinuteInterval(timePickerMinuteInterval, true)
    }

    bind.timePickerView.addTimePickerListener(object : TimePickerListener() {
      override fun onChangedTime(
        timeType: Int,
        hours: Int,
        minutes: Int
      ) {
        super.onChangedTime(timeType, hours, minutes)
        // The time is anchored to a fixed date, so only the hour and minute matter. The end is
        // start plus serviceMinutes × 60000 ms, so 150 minutes adds 9,000,000 ms.
        startDateMils = DateUtils.getTimeStampFromDate("2020-01-01 " + getTime())
        endDateMils = startDateMils + (serviceMinutes * 60000)
        // "a hh:mm" is a 12-hour clock with an AM/PM marker.
        bind.firstShowTime.text = DateUtils.getDateWithFormat(startDateMils, "a hh:mm")
        bind.secondShowTime.text = DateUtils.getDateWithFormat(endDateMils, "a hh:mm")
        setDurationAndEndTimeTitle()

      }
    })

    if(timePairModel != null) {
      bind.timePickerView.setTimeByInputTime(timePairModel!!.startTime)
    }
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.getApplicationHeight(requireActivity()))
  }


  override fun onClick(v: View?) {
    when(v?.id) {
      bind.timePickerCloseButton.id ->  {
        dismiss()
      }
      bind.timerPickerConfirmButton.id -> {
        // Zero means the listener has not fired yet, so a confirm before any time is set is
        // ignored.
        if(startDateMils != 0L && endDateMils != 0L) {
          val startTime = DateUtils.getDateWithFormat(startDateMils, "HH:mm:ss")
          val endTime = DateUtils.getDateWithFormat(endDateMils, "HH:mm:ss")
          onConfirmTime?.invoke(startTime, endTime)
          dismiss()
        }
      }

    }
  }

  /**
   * Both times are rebuilt on today's date from their hour and minute, with seconds dropped. If
   * the end falls earlier than the start, it moves to the next day. For example, a 22:00 start
   * with 180 minutes ends at 01:00 and rolls over, which gives "다음날 종료" and 10,800,000 ms. Equal
   * hour and minute count as the same day and give a zero duration.
   */
  private fun setDurationAndEndTimeTitle() {
    if(startDateMils == 0L || endDateMils == 0L) return
    val today = LocalDate()
    val startTs = LocalTime(startDateMils)
    val endTs = LocalTime(endDateMils)

    val startDate = today.toLocalDateTime(LocalTime.MIDNIGHT)
      .withTime(startTs.hourOfDay, startTs.minuteOfHour, 0, 0)

    var endDate = today.toLocalDateTime(LocalTime.MIDNIGHT)
      .withTime(endTs.hourOfDay, endTs.minuteOfHour, 0, 0)

    if (endDate.isBefore(startDate)) {
      endDate = endDate.plusDays(1)
    }

    // This is true only when the end was moved forward a day above.
    val isNextDayEnd = startDate
      .toLocalDate()
      .compareTo(endDate.toLocalDate()) < 0

    bind.secondShowTimeTitle.text =
      if (isNextDayEnd) "다음날 종료" else "종료"

    // standardSeconds truncates to whole seconds before the value is scaled back to milliseconds
    // for DateUtils.getHowManyTime.
    val durationMs = Duration(
      startDate.toDateTime(),
      endDate.toDateTime()
    ).standardSeconds * 1000L

    bind.serviceTime.text =
      "서비스 시간 (${DateUtils.getHowManyTime(durationMs)} 이용)"

  }

  companion object {
    private const val TIME_PAIR_KEY = "TIME_PAIR_KEY"
    private const val SERVICE_MINUTES_KEY = "SERVICE_MINUTES_KEY"

    fun newInstance(serviceMinutes: Int, timePair: TimePairModel?, onConfirmTime: (String, String) -> Unit): HouseKeepingTimePickerDialog {
      val fragment = HouseKeepingTimePickerDialog()
      fragment.onConfirmTime = onConfirmTime
      fragment.arguments = bundleOf().apply {
        putSerializable(TIME_PAIR_KEY, timePair)
        putInt(SERVICE_MINUTES_KEY, serviceMinutes)
      }
      return fragment
    }
  }
}
