package com.lornera.lornera_android.sitter.additional_payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lornera.lornera_android.databinding.ViewContractAdditionalTimeChangeBinding
import com.lornera.lornera_android.utils.DateUtils
import kotlin.math.abs

/**
 * Lets the user shift a time by 30-minute steps and reports the signed offset in milliseconds
 * through the confirm callback. currentTime holds the running offset, and limitTimeStamp caps how
 * far it may go negative, with zero meaning no cap. The host sets callbacks and the limit, and
 * hiding the view with GONE resets both the offset and the limit.
 */
class ContractAdditionalTimeChangeView : FrameLayout, View.OnClickListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    private val bind by lazy {
        ViewContractAdditionalTimeChangeBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * 30 * 60 * 1000 = 1,800,000 ms; this Int is widened when added to or subtracted from the Long
     * offset.
     */
    private val minutesTimeStamp by lazy {
        30 * 60 * 1000
    }
    /**
     * Signed offset in milliseconds; a positive value adds time and a negative value removes it.
     */
    private var currentTime = 0L
    private var limitTimeStamp = 0L

    private var closeListener: (() -> Unit)? = null
    private var confirmListener: ((Long) -> Unit)? = null
    private var cautionListener: (() -> Unit)? = null

    init {
        bind.also {
            it.minus30Minutes.setOnClickListener(this)
            it.plus30Minutes.setOnClickListener(this)
            it.closeButton.setOnClickListener(this)
            it.confirmButton.setOnClickListener(this)
        }
        addView(bind.root)
    }

    override fun onClick(v: View?) {
        v ?: return

        when (v.id) {
            bind.minus30Minutes.id -> {
                // Warn instead of decreasing once the negative time would exceed the limit
                if (limitTimeStamp != 0L && currentTime < 0L && limitTimeStamp < abs(currentTime - minutesTimeStamp)) {
                    // With a limit of 3,600,000, a step from -3,600,000 would reach
                    // abs(-5,400,000) = 5,400,000, which is over the limit, so the caution fires;
                    // a step from 0 is always allowed because currentTime is not yet negative.
                    cautionListener?.invoke()
                    return
                }
                currentTime -= minutesTimeStamp
                updateView()
            }
            bind.plus30Minutes.id -> {
                currentTime += minutesTimeStamp
                updateView()
            }
            bind.closeButton.id -> closeListener?.invoke()
            // Passes the signed offset, for example -1,800,000 after one minus step.
            bind.confirmButton.id -> confirmListener?.invoke(currentTime)
        }
    }

    private fun updateView() {
        // The sign comes from currentTime and DateUtils formats only the absolute value; a zero
        // offset gets no sign.
        bind.titleView.text = "시간: " + when {
            currentTime == 0L -> ""
            currentTime > 0L -> "+"
            else -> "-"
        } + " ${DateUtils.getHowManyTime(abs(currentTime))}"
    }

    /**
     * Hides the step buttons and replaces the title; setVisibility(GONE) later rewrites the title
     * through updateView.
     */
    fun updateViewForPayPerMonth() {
        bind.also {
            it.buttonContainer.visibility = View.GONE
            it.titleView.text = "근무일 추가"
        }
    }

    fun updateLimitTimeStamp(stamp: Long) {
        // Must be set again after each GONE, because setVisibility clears it back to zero.
        limitTimeStamp = stamp
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        when (visibility) {
            // Only GONE resets; INVISIBLE keeps the current offset and limit.
            View.GONE -> {
                currentTime = 0L
                limitTimeStamp = 0L
                updateView()
            }
        }
    }

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun setConfirmListener(listener: (Long) -> Unit) {
        confirmListener = listener
    }

    fun setCautionListener(listener: () -> Unit) {
        cautionListener = listener
    }
}
