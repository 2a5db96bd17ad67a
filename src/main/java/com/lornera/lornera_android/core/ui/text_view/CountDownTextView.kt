/*
 * A text view that counts down to an expiry timestamp, rewriting its text on each tick from a
 * format string that is split into literal pieces and placeholder pieces. The expiry is set with
 * setExpireDate or setExpireTimeStamp, and then startTimer builds a CountDownTimer from the time
 * remaining. Each constructor registers a detach listener that stops the timer. When the countdown
 * finishes, a main-looper handler waits one second and then fires onEnd and shows the optional end
 * text.
 */
package com.lornera.lornera_android.core.ui.text_view

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.lornera.lornera_android.R
import com.lornera.lornera_android.utils.DateUtils

class CountDownTextView : VectorDrawableTextView {
    private var countDownListener: OnCountDownLister? = null
    /**
     * Zero means no expiry has been set, and in that case setCountDownTimer creates no timer.
     */
    private var expireTimeStamp: Long = 0
    private var countDownInterval: Long = 1000
    private var format: String = ""
    private var parsedFormat: Array<CountDownTextFormatString>? = null
    private var endText: String = ""
    private var countDownTimer: CountDownTimer? = null

    constructor(context: Context) : super(context) {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                stopTimer()
            }
        })
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                stopTimer()
            }
        })
        initAttrs(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                stopTimer()
            }
        })
        initAttrs(context, attributeSet)
    }

    /**
     * Missing format and endText attributes become empty strings, and the interval defaults to
     * 1000 ms. The typed array is recycled in finally, so it is released even if reading throws.
     */
    private fun initAttrs(context: Context, attributeSet: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CountDownTextView
        )
        try {
            format = typedArray.getString(R.styleable.CountDownTextView_format) ?: ""
            endText = typedArray.getString(R.styleable.CountDownTextView_endText) ?: ""
            countDownInterval =
                typedArray.getInt(R.styleable.CountDownTextView_countDownInterval, 1000).toLong()
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * 만료일을 기준으로 카운트다운을 설정한다.
     * @param date
     */
    fun setExpireDate(date: String) {
        // Only the stored value changes here. A running timer keeps its old deadline until
        // startTimer is called again.
        this.expireTimeStamp = DateUtils.getTimeStampFromDate(date)
    }

    /**
     * 만료일을 기준으로 카운트다운을 설정한다.
     * @param ts
     */
    fun setExpireTimeStamp(ts: Long) {
        this.expireTimeStamp = ts
    }

    /**
     * Cancels any previous timer before rebuilding it. countDownTimer stays null when no expiry is
     * set or the expiry has already passed, and startTimer uses that null to skip start and
     * onStart.
     */
    private fun setCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null

        if (expireTimeStamp == 0L) {
            return
        }

        val millisInFuture = expireTimeStamp - System.currentTimeMillis()
        if (millisInFuture <= 0) {
            return
        }

        // The format is reparsed only when it is non-empty. Otherwise parsedFormat keeps its
        // previous value, which is initially null.
        if (format.isNotEmpty()) {
            parsedFormat = parse(format)
        }

        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished == 0L) {
                    return
                }

                // With no parsed pieces, the current text is reused, so the view shows no
                // countdown.
                val text = if (parsedFormat?.isNotEmpty() == true) {
                    parsedFormat!!.joinToString("") {
                        it.print(millisUntilFinished)
                    }
                } else {
                    this@CountDownTextView.text
                }

                // Comparing first avoids calling setText when the rendered string has not changed
                // since the last tick.
                if (this@CountDownTextView.text != text) {
                    setText(text)
                }
            }

            override fun onFinish() {
                countDownTimer?.cancel()
                countDownTimer = null
                // Clears pending posts first, so only one delayed end action is queued.
                mHandler.removeCallbacksAndMessages(null)
                // The end action runs 1000 ms later. If stopTimer runs before then, it removes the
                // post, so onEnd and the end text are skipped.
                mHandler.postDelayed({
                    countDownListener?.onEnd()
                    if (endText.isNotEmpty()) {
                        setText(endText)
                    }
                }, 1000)
            }
        }
    }

    fun startTimer() {
        setCountDownTimer()
        countDownTimer?.start()
        if (countDownTimer != null) {
            countDownListener?.onStart()
        }
    }

    /**
     * Fires onStop even when no timer was running, for example on every detach.
     */
    fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        mHandler.removeCallbacksAndMessages(null)
        countDownListener?.onStop()
    }

    fun setCountDownListener(listener: OnCountDownLister) {
        this.countDownListener = listener
    }


    interface OnCountDownLister {
        fun onStart()
        fun onStop()
        fun onEnd()
    }

    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    class FixedText(val text: String) : CountDownTextView.CountDownTextFormatString {
        override fun print(value: Long?): String = text
    }


    class FormatText(val text: String) : CountDownTextView.CountDownTextFormatString {
        /**
         * A null value returns the raw placeholder text unchanged.
         */
        override fun print(value: Long?): String {
            if (value == null) {
                return text
            }
            // Keeps only the digits of the placeholder for use as printf flags and width. For
            // example, "02hours" gives "%02d", so 5 hours prints "05". With no digits the pattern
            // is "%d".
            val zeroFormatString = try {
                "[^0-9]".toRegex().replace(text, "")
            } catch (e: Exception) {
                throw Exception("Invalid format")
            }

            // Worked example: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second. Hours,
            // minutes and seconds wrap at 24, 60 and 60.
            val days = (value / 86400000).toInt() // 일
            val hours = value / 3600000 % 24 // 시
            val minutes =
                value / 60000 % 60 // 분
            val seconds =
                value / 1000 % 60 // 초

            // The first keyword found wins, checked in the order days, hours, minutes, seconds. A
            // placeholder with none of these keywords returns its text trimmed.
            return if (text.contains("days")) {
                String.format("%" + zeroFormatString + "d", days)
            } else if (text.contains("hours")) {
                String.format("%" + zeroFormatString + "d", hours)
            } else if (text.contains("minutes")) {
                String.format("%" + zeroFormatString + "d", minutes)
            } else {
                (if (text.contains("seconds")) {
                    String.format("%" + zeroFormatString + "d", seconds)
                } else text)
                    .trim()
            }
        }
    }

    /**
     * Text between a '%' and the next '%' becomes a FormatText, and text outside becomes a
     * FixedText. For "%02hours%:%02minutes%", the first '%' at 0 pairs with the one at 8, giving
     * "02hours". The ':' at 9 runs up to the '%' at 10. Then 10 pairs with 20, giving "02minutes",
     * and index reaches 21, the length.
     */
    fun parse(formatString: String) = ArrayList<CountDownTextFormatString>().apply {
        val length = formatString.length
        var index = 0
        while (index < length) {
            if (formatString[index] == '%') {
                // A '%' with no closing partner turns the rest of the string into one placeholder.
                val nextIndex = formatString.indexOf('%', index + 1).let {
                    if (it == -1) length else it
                }
                add(FormatText(formatString.substring(index + 1, nextIndex)))
                index = nextIndex + 1
            } else {
                val nextIndex = formatString.indexOf('%', index).let {
                    if (it == -1) length else it
                }
                add(FixedText(formatString.substring(index, nextIndex)))
                index = nextIndex
            }
        }
    }.toTypedArray()

    /**
     * Calling print with no argument returns each piece's raw text.
     */
    interface CountDownTextFormatString {
        fun print(value: Long? = null): String
    }
}
