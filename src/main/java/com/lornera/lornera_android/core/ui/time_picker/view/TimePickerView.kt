/*
 * A 12-hour time picker made of three scrolling pickers, for AM/PM, hours and minutes, inside a
 * frame layout. Attributes or setMinuteInterval lead to setLayout, which fills the adapters and
 * scrolls each picker to the selected time. From then on the scroll listeners read the centered
 * item's text back into selectedTimeType, selectedHours and selectedMinutes, give a tick on each
 * change and notify the registered TimePickerListeners. setTimeByInputTime moves the pickers from
 * code and sets blockListener, so its hour moves don't flip AM/PM until the user drags the hours
 * or taps their arrows. Minutes are rounded to the interval, and a minute that rounds to 60 is
 * shown as 00 of the next hour.
 */
package com.lornera.lornera_android.core.ui.time_picker.view

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.core.ui.time_picker.adapter.TimePickerAdapter
import com.lornera.lornera_android.core.ui.time_picker.listener.TimePickerListener
import com.lornera.lornera_android.databinding.ViewTimePickerBinding
import com.lornera.lornera_android.utils.DateUtils
import kotlin.math.abs

class TimePickerView : FrameLayout {

    /**
     * Inflated without attaching, so each constructor adds the root itself with addView.
     */
    private val bind by lazy { ViewTimePickerBinding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Used only by executeVibrator when haptic feedback is off for this view.
     */
    private val vibrator by lazy { context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    private val listeners by lazy { mutableListOf<TimePickerListener>() }

    /**
     * Start time for the default selection; initAttrs replaces it with the time shifted by
     * hourDiff.
     */
    private var currentTime = System.currentTimeMillis()

    /**
     * Holds the AM or PM constant and follows the AM/PM picker through its scroll listener.
     */
    internal var selectedTimeType = getTimeType(currentTime)

    /**
     * Twelve-hour value, checked against the hour adapter's items 1 to 12.
     */
    internal var selectedHours = DateUtils.getDateWithFormat(currentTime, "hh").toInt()
    /**
     * -1 means no hour has settled yet, so the first settle sends an event without vibrating, and
     * isRequireReverse returns false.
     */
    internal var previousHours = -1

    /**
     * Can hold an unrounded minute; setLayout and setTimeByInputTime round it with
     * findClosestMinute whenever they place the minute picker.
     */
    internal  var selectedMinutes = DateUtils.getDateWithFormat(currentTime, "mm").toInt()
    internal  var previousMinutes = -1

    internal var previousTimeType = -1

    /**
     * Step between minute rows, e.g. 15 gives 00, 15, 30, 45; the step range in setLayout throws
     * for zero or a negative value.
     */
    private var minuteInterval = 30
    private var circularMinutePicker = false

    /**
     * Plain minute values without padding, indexed by the circular position search.
     */
    private var minutes = listOf<Int>()
    /**
     * The same list object is handed to the minute adapter, so clearing and refilling it in
     * setLayout changes the adapter's items.
     */
    private val minutesItem by lazy { mutableListOf<Any>() }


    /**
     * Only adds the layout; no attributes are read and setLayout is not called, so the pickers get
     * adapters once setMinuteInterval runs.
     */
    constructor(context: Context) : super(context) {
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(bind.root)
        initAttrs(context, attributeSet, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        addView(bind.root)
        initAttrs(context, attributeSet, defStyleAttr)
    }

    /**
     * hourDiff defaults to 0, so the start time is now; the typed array is recycled in finally
     * even when a read throws.
     */
    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
        context.obtainStyledAttributes(attributeSet, R.styleable.TimePickerView, defStyle, 0).apply {
            try {
                minuteInterval = getInt(R.styleable.TimePickerView_minuteInterval, 30)
                circularMinutePicker = getBoolean(R.styleable.TimePickerView_circularMinutePicker, false)

                val hourDiff = getInt(R.styleable.TimePickerView_hourDiff, 0)

                // shift the start time by the configured number of hours
                currentTime = System.currentTimeMillis() + (hourDiff * 1000 * 60 * 60)

                // Type, hours and minutes all come from the same shifted timestamp, so they
                // describe one instant.
                selectedTimeType = getTimeType(currentTime)

                selectedHours = DateUtils.getDateWithFormat(currentTime, "hh").toInt()
                selectedMinutes = DateUtils.getDateWithFormat(currentTime, "mm").toInt()
            } finally {
                recycle()
            }
        }

        setLayout()
    }

    private fun setLayout() {
        // e.g. interval 30 gives [0, 30] and 20 gives [0, 20, 40]; 25 gives [0, 25, 50], leaving a
        // shorter last gap.
        minutes = (0..59 step minuteInterval).toList()
        minutesItem.clear()

        // empty padding items so the first and last minute can reach the center
        if (!circularMinutePicker) minutesItem.add("")
        minutesItem.addAll(minutes.map { String.format("%02d", it) })
        if (!circularMinutePicker) minutesItem.add("")

        // Listeners come off before adapters and positions are replaced and are added back below,
        // so a repeat call from setMinuteInterval doesn't register them twice.
        bind.pickerAmPm.removeOnScrollListener(pickerAmPmListener)
        bind.pickerHours.removeOnScrollListener(pickerHoursListener)
        bind.pickerMinutes.removeOnScrollListener(pickerMinutesListener)

        // A minute that rounds up to 60 is shown as 00 of the next hour, e.g. 11:50 AM with interval
        // 30 shows 12:00 PM. The selection keeps the minute, so a new interval rounds it again, and
        // the scroll listeners take the shown time.
        val nextHour = if (findClosestMinute(selectedMinutes, minuteInterval) == 60) 1 else 0

        bind.pickerAmPm.apply {
            // The snap helper is attached only on the first setLayout call.
            if (snapHelper == null) setupSnapHelper(LinearSnapHelper())
            setFlingWeight(0.2f)
            setHasFixedSize(true)
            // Index 1 is AM and 2 is PM; the empty strings sit at both ends.
            adapter = TimePickerAdapter(mutableListOf("", "오전", "오후", ""), false)
            addOnScrollListener(pickerAmPmListener)
            layoutManager = WrapContentLinearLayoutManager(context).apply {
                // The inequality flips the type only for a rollover from 11 to 12, e.g. 11:50 AM
                // with interval 30 gives true != true, so position 1 (PM), and 11:50 PM gives
                // false != true, so position 0 (AM).
                scrollToPosition(if ((selectedTimeType == AM) != (nextHour == 1 && selectedHours == 11)) 0 else 1)
            }
            // Action 0 asks for AM and 2 for PM, and reverseTimeType runs only when the other type
            // is selected.
            setPickerActionListener { inciator ->
                when (inciator) {
                    0 -> {
                        if (this@TimePickerView.selectedTimeType == PM) { reverseTimeType() }
                    }
                    2 -> {
                        if (this@TimePickerView.selectedTimeType == AM) { reverseTimeType() }
                    }
                }
            }
        }
        bind.pickerHours.apply {
            if (snapHelper == null) setupSnapHelper(LinearSnapHelper())
            setFlingWeight(0.2f)
            setHasFixedSize(true)
            adapter = TimePickerAdapter((1..12).toMutableList(), true)
            layoutManager = WrapContentLinearLayoutManager(context).apply {
                // The start position grows with the hour plus the rollover step, so 11 with a
                // rollover lands one row further than 11 without.
                scrollToPosition(selectedHours + nextHour + 1073741818)
            }
            addOnScrollListener(pickerHoursListener)
            setPickerActionListener { inciator ->
                // a tap on the hour arrows is a user change, like a drag
                blockListener = false
                when (inciator) {
                    0 -> { bind.pickerHours?.smoothScrollByPositionWithSnap(0) }
                    2 -> { bind.pickerHours?.smoothScrollByPositionWithSnap(2) }
                }
            }
        }
        bind.pickerMinutes.apply {
            if (snapHelper == null) setupSnapHelper(LinearSnapHelper())
            setFlingWeight(0.2f)
            setHasFixedSize(true)
            adapter = TimePickerAdapter(minutesItem, circularMinutePicker)
            layoutManager = WrapContentLinearLayoutManager(context).apply {
                // e.g. minute 50 with interval 30 rounds to 60, and % 60 gives 0, so the 00 row is
                // targeted while the hour picker adds the extra hour.
                val position = findClosestMinute(selectedMinutes, minuteInterval) % 60
                if (circularMinutePicker) {
                    // Searches two full cycles from 1073741823 (Int.MAX_VALUE / 2) for an index
                    // whose minute equals the target, then steps back one row.
                    val scrollPosition = (1073741823 .. 1073741823 + (minutes.size * 2)).find { minutes[it % minutes.size] == position }?.let { it - 1 } ?: -1
                    if (scrollPosition != -1) scrollToPosition(scrollPosition)

                } else {
                    // The padding "" fails toInt() and counts as no match. The result is moved up
                    // one row, and -1 (not found) leaves the position unchanged.
                    val scrollPosition = minutesItem.indexOfFirst { try { it as String; it.toInt() == position } catch (e: Exception) { false } }.let { if (it != -1) it - 1 else -1 }
                    if (scrollPosition != -1) scrollToPosition(scrollPosition)
                }
            }
            addOnScrollListener(pickerMinutesListener)
            setPickerActionListener { inciator ->
                when (inciator) {
                    0 -> {
                        // without circular scrolling, stop at the first minute
                        if (!circularMinutePicker) {
                            // The action is dropped when the centered view isn't a TextView.
                            val snapText = (bind.pickerMinutes.snapView as? TextView) ?: return@setPickerActionListener

                            val compareStartText by lazy { "00" }
                            val startScroll by lazy { snapText.text.toString() == compareStartText }

                            // "00" is the first minute for every interval, since the range starts
                            // at 0.
                            if (startScroll) return@setPickerActionListener
                        }

                        // Circular pickers always scroll, with no end check.
                        bind.pickerMinutes?.smoothScrollByPositionWithSnap(0)
                    }
                    2 -> {
                        // without circular scrolling, stop at the last minute
                        if (!circularMinutePicker) {
                            val snapText = (bind.pickerMinutes.snapView as? TextView) ?: return@setPickerActionListener
                            // last minute value, e.g. interval 30 -> (60 / 30 - 1) * 30 = 30
                            val compareEndText by lazy { String.format("%02d", (60 / minuteInterval - 1) * minuteInterval) }
                            val endScroll by lazy { snapText.text.toString() == compareEndText }

                            if (endScroll) return@setPickerActionListener
                        }
                        bind.pickerMinutes?.smoothScrollByPositionWithSnap(2)
                    }
                }
            }

        }

        // Runs after the listeners are added, so any scroll these calls cause reaches the
        // selection through them.
        initTimeType()
        initHours()
        initMinutes()
    }

    /**
     * Rebuilds all three pickers; the selected minute is kept and rounded again to the new
     * interval.
     */
    fun setMinuteInterval(interval: Int, circularMinutePicker: Boolean = false) {
        this.circularMinutePicker = circularMinutePicker
        minuteInterval = interval
        setLayout()
    }

    // rounds to the nearest multiple of the interval
    fun findClosestMinute(currentMinute: Int, minuteInterval: Int): Int {
        // e.g. 50 with interval 30: smallest 30 and biggest 60, and 20 > 10, so 60 is returned. A
        // tie such as 45 goes down to 30 because of <=. An interval of 0 throws
        // ArithmeticException here.
        var smallestMinute = (currentMinute / minuteInterval) * minuteInterval
        var biggestMinute = (smallestMinute + minuteInterval)

        return if (abs(currentMinute - smallestMinute) <= abs(currentMinute -  biggestMinute)) {
            smallestMinute
        } else {
            biggestMinute
        }
    }

    fun setTimeByInputTime(inputTime: String?) {
        // A null input leaves the selection and pickers unchanged.
        if (inputTime == null) return

        // The input is joined to a fixed date, so only its time of day affects the result.
        val source = DateUtils.getTimeStampFromDate("2020-01-01 ${inputTime}").let {
            // A minute that rounds up to 60 moves on to 00 of the next hour.
            val minute = DateUtils.getDateWithFormat(it, "mm").toInt()
            // e.g. 9:50 with interval 30 adds 10 minutes and gives 10:00.
            if (findClosestMinute(minute, minuteInterval) == 60) it + (60 - minute) * 60 * 1000L else it
        }

        val sourceTimeType = getTimeType(source)

        val sourceHours = DateUtils.getDateWithFormat(source, "hh").toInt()
        val sourceMinutes = DateUtils.getDateWithFormat(source, "mm").toInt()

        // Stays set after this call until the user drags the hour picker or taps its arrows, so
        // hour scrolls caused here don't flip AM/PM.
        blockListener = true

        // A kept minute that rounds up to 60 shows the next hour (see setLayout), so the hours and
        // AM/PM are set again even when the kept ones match.
        val nextHour = findClosestMinute(selectedMinutes, minuteInterval) == 60

        if (selectedHours != sourceHours || nextHour) {
            selectedHours = sourceHours

            val pickerHours = bind.pickerHours

            val layoutManager = WrapContentLinearLayoutManager(context).apply {
                // No rollover step is added, unlike setLayout, because source already includes any
                // rollover.
                scrollToPosition(selectedHours + 1073741818)
            }
            pickerHours.layoutManager = layoutManager

            initHours()
        }

        if (selectedTimeType != sourceTimeType || nextHour) {
            selectedTimeType = sourceTimeType

            val pickerAmPm = bind.pickerAmPm

            val layoutManager = WrapContentLinearLayoutManager(context).apply {
                // Here the row depends only on the type, because sourceTimeType already reflects
                // any rollover.
                scrollToPosition(if (selectedTimeType == AM) 0 else 1)
            }
            pickerAmPm.layoutManager = layoutManager

            initTimeType()
        }

        // Only a change in the rounded minute moves the picker, e.g. a kept 31 and a new 29 both
        // round to 30 with interval 30, and nothing moves.
        if (findClosestMinute(sourceMinutes, minuteInterval) != findClosestMinute(selectedMinutes, minuteInterval)) {
            selectedMinutes = sourceMinutes

            val position = findClosestMinute(sourceMinutes, minuteInterval)

            val pickerMinutes = bind.pickerMinutes
            val layoutManager = WrapContentLinearLayoutManager(context).apply {
                if (circularMinutePicker) {
                    val scrollPosition = (1073741823 .. 1073741823 + (minutes.size * 2)).find { minutes[it % minutes.size] == position }?.let { it - 1 } ?: -1
                    if (scrollPosition != -1) scrollToPosition(scrollPosition)

                } else {
                    val scrollPosition = minutesItem.indexOfFirst { try { it as String; it.toInt() == position } catch (e: Exception) { false } }.let { if (it != -1) it - 1 else -1 }
                    if (scrollPosition != -1) scrollToPosition(scrollPosition)
                }
            }
            // As in setLayout, a new layout manager brings its pending scroll position into the
            // picker.
            pickerMinutes.layoutManager = layoutManager

            initMinutes()
        }
    }

    // set while the time is applied from code; cleared when the user starts dragging the hours
    internal var blockListener = false

    private var pickerAmPmListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val adapter = (recyclerView as WrapRecyclerView).adapter as TimePickerAdapter
            recyclerView.snapView?.let {
                val text = (it as VectorDrawableTextView).text.toString()
                // Only "AM", "am" or "오전" count as AM; any other text, including the empty end
                // rows, counts as PM.
                val currentTimeType = if (text == "AM" || text == "am" || text == "오전") AM else PM

                initAdapter(adapter, text)

                selectedTimeType = currentTimeType

                // Events go out only when the type changes; the first settle, with previous -1,
                // notifies without vibrating.
                if (selectedTimeType != previousTimeType) {
                    if (previousTimeType != -1) executeVibrator()
                    sendTimePickerEvnet()
                }
                previousTimeType = selectedTimeType
            }
        }
    }

    private var pickerHoursListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only a drag started by the user clears the block; scrolls from code leave it set.
            if (blockListener && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                blockListener = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val adapter = (recyclerView as WrapRecyclerView).adapter as TimePickerAdapter
            recyclerView.snapView?.let {
                val text = (it as VectorDrawableTextView).text.toString()

                // Not caught here, so centered text that isn't a number would throw; the hour
                // adapter holds only 1 to 12.
                selectedHours = text.toInt()

                initAdapter(adapter, text)

                if (selectedHours != previousHours) {
                    if (previousHours != -1) executeVibrator()
                    // isRequireReverse is true for 11 to 12 and 12 to 11, but not for 1 to 12.
                    // When it is true, no event goes out here: reverseTimeType scrolls the AM/PM
                    // picker, and that listener sends the event with the new type. While blocked,
                    // neither the flip nor an event happens.
                    val requireReverse = isRequireReverse()
                    // crossing between 11 and 12 flips AM/PM
                    if (requireReverse && !blockListener) {
                        reverseTimeType()
                    }
                    if (!requireReverse) {
                        sendTimePickerEvnet()
                    }
                }
                previousHours = selectedHours
            }
        }
    }

    private var pickerMinutesListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val adapter = (recyclerView as WrapRecyclerView).adapter as TimePickerAdapter
            recyclerView.snapView?.let {
                val text = (it as VectorDrawableTextView).text.toString()

                try {
                    // The empty padding rows fail here, so they skip the selection update,
                    // vibration and event.
                    selectedMinutes = text.toInt()

                    initAdapter(adapter, text)

                    if (selectedMinutes != previousMinutes) {
                        if (previousMinutes != -1) executeVibrator()
                        sendTimePickerEvnet()
                    }
                    previousMinutes = selectedMinutes
                } catch (e: NumberFormatException) { } // empty padding item
            }
        }
    }

    // marks the centered item in the adapter
    internal fun initAdapter(adapter: TimePickerAdapter, snapText: String) {
        // Posting delays the update until the scroll callback returns, since RecyclerView rejects
        // adapter notifications while it is scrolling or computing a layout; the adapter then
        // redraws knowing which text is centered.
        post {
            adapter.snapText = snapText
            adapter.notifyDataSetChanged()
        }
    }

    private fun initTimeType() {
        bind.pickerAmPm?.scrollByPositionWithSnap(1)
    }

    private fun initMinutes() {
        bind.pickerMinutes?.scrollByPositionWithSnap(1)
    }

    private fun initHours() {
        bind.pickerHours?.scrollByPositionWithSnap(1)
    }

    internal fun executeVibrator() {
        // Uses the view's clock tick when haptic feedback is enabled, otherwise a 1 ms vibration.
        if (isHapticFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        } else {
            // VibrationEffect exists only from API 26, the first level above N_MR1; older versions
            // use the plain duration call.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                vibrator.vibrate(VibrationEffect.createOneShot(1, DEFAULT_VIBRATE_AMPLITUDE))
            } else {
                vibrator.vibrate(1)
            }
        }
    }

    // whether moving between 11 and 12 requires flipping AM/PM
    internal fun isRequireReverse() = (previousHours != -1 && ((selectedHours == 12 && selectedHours > previousHours && previousHours != 1 ) || (selectedHours == 11 && selectedHours < previousHours)))

    internal fun reverseTimeType() {
        // Scrolls to the opposite type's row, 2 (PM) from AM and 0 (AM) from PM, and the AM/PM
        // listener then updates the selection.
        val position = if (selectedTimeType == AM) 2 else 0
        bind.pickerAmPm?.smoothScrollByPositionWithSnap(position)
    }

    private fun getTimeType(timeStamp: Long) : Int {
        val timeType = DateUtils.getDateWithFormat(timeStamp, "a")
        // Same AM test as the AM/PM scroll listener, so both classify the marker text the same
        // way.
        return if (timeType == "AM" || timeType == "am" || timeType == "오전") {
            AM
        } else {
            PM
        }
    }



    companion object {
        /**
         * These are the type values that listeners receive in onChangedTime.
         */
        const val AM = 0
        const val PM = 1
        const val DEFAULT_VIBRATE_AMPLITUDE = 80
    }

    fun addTimePickerListener(pickerListener: TimePickerListener) {
        // Duplicates are allowed, and each registration is notified separately.
        listeners.add(pickerListener)
    }

    fun removeTimePickerListener(pickerListener: TimePickerListener) {
        val index = listeners.indexOf(pickerListener)

        // Removes only the first matching registration.
        if (index >= 0) listeners.remove(pickerListener)
    }

    /**
     * Sends the current type, hours and minutes to the listeners in the order they were added.
     */
    fun sendTimePickerEvnet() {
        if (listeners.isNotEmpty()) {
            listeners.forEach {
                it.onChangedTime(selectedTimeType, selectedHours, selectedMinutes)
            }
        }
    }

}
