/*
 * Shows one day's row for entering a regular go time range and a back time range, with the back
 * range hidden until the row is expanded. Tapping the go button calls expand or collapse, which
 * rotate the buttons, show or hide the back container and keep the state in requireBackTime. Taps
 * on the four time fields are passed to the callback as one of the four companion codes. The host
 * then sets the chosen times through the four LocalTime properties, whose setters refresh the
 * labels.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout

import com.lornera.lornera_android.R
import com.lornera.lornera_android.databinding.ViewWriteContractRegularIntputTimeBinding
import com.lornera.lornera_android.utils.ViewAnimationUtils

import org.joda.time.LocalTime

class WriteContractRegularInputTimeView: FrameLayout, View.OnClickListener {
    companion object {
        const val ON_GO_START_TIME_CLICK = 0
        const val ON_GO_END_TIME_CLICK = 1

        const val ON_BACK_START_TIME_CLICK = 2
        const val ON_BACK_END_TIME_CLICK = 3
    }

    /**
     * Inflated without attaching and then added in init. Because init touches it first, the
     * binding exists before any constructor body runs initAttrs.
     */
    private val bind by lazy {
        ViewWriteContractRegularIntputTimeBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private val rotateTurnRightAnim: Animation =
        ViewAnimationUtils.getAnimation(context, R.anim.rotate_turn_right_45degree).apply {
            // fillAfter keeps the rotated end pose after the animation finishes, so the button
            // stays turned until the opposite animation runs.
            fillAfter = true
        }

    private val rotateTurnLeftAnim: Animation =
        ViewAnimationUtils.getAnimation(context, R.anim.rotate_turn_left_45degree).apply {
            fillAfter = true
        }

    /**
     * Receives one of the ON_* codes. While it is null, taps on the time fields do nothing.
     */
    private var callback: ((Int) -> Unit)? = null

    private var requireBackTime = false
    /**
     * Invoked at the start of every collapse call, even when that collapse is then skipped because
     * the go button is still animating.
     */
    private var onBackTimeRemoved: (() -> Unit)? = null

    /**
     * A non-null time is formatted with "a h:mm". For example, 14:05 becomes the half-day marker
     * followed by "2:05". Null restores the placeholder label. The other three setters follow the
     * same rule for their own fields.
     */
    var goStartTime: LocalTime? = null
        set(value) {
            field = value
            if(value != null) {
                bind.goStartTime.text = value.toString("a h:mm")
            } else {
                bind.goStartTime.text = "시작 시간"
            }
        }
    var goEndTime: LocalTime? = null
        set(value) {
            field = value
            if(value != null) {
                bind.goEndTime.text = value.toString("a h:mm")
            } else {
                bind.goEndTime.text = "종료 시간"
            }
        }
    var backStartTime: LocalTime? = null
        set(value) {
            field = value
            if(value != null) {
                bind.backStartTime.text = value.toString("a h:mm")
            } else {
                bind.backStartTime.text = "시작 시간"
            }
        }
    var backEndTime: LocalTime? = null
        set(value) {
            field = value
            if(value != null) {
                bind.backEndTime.text = value.toString("a h:mm")
            } else {
                bind.backEndTime.text = "종료 시간"
            }
        }

    init {
        // CHANGING transitions animate the row's size change when backTimeContainer is shown or
        // hidden.
        layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }
        bind.btnGoTime.setOnClickListener(this)
        bind.btnBackTime.setOnClickListener(this)

        bind.goStartTime.setOnClickListener(this)
        bind.goEndTime.setOnClickListener(this)

        bind.backStartTime.setOnClickListener(this)
        bind.backEndTime.setOnClickListener(this)
        addView(bind.root)
    }


    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttrs(context, attributeSet, 0)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        initAttrs(context, attributeSet, defStyle)
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.WriteContractRegularInputTimeView,
            defStyle,
            0
        ).apply {
            // getString may return null, and the day label is then left empty.
            try {
                // First styleable attribute holds the day-of-week label
                val dayOfWeekText = getString(0)
                bind.dayOfWeek.text = dayOfWeekText
            } finally {
                // Runs in finally, so the TypedArray is recycled even if reading or setting the
                // label throws.
                recycle()
            }
        }
    }

    override fun onClick(v: View?) {
        // btnGoTime toggles based on requireBackTime, while btnBackTime can only collapse.
        if (v?.id == bind.btnGoTime.id) {
            if (requireBackTime) {
                collapse()
            } else {
                expand()
            }
        } else if (v?.id == bind.btnBackTime.id) {
            collapse()
        } else if (v?.id == bind.goStartTime.id) {
            callback?.invoke(ON_GO_START_TIME_CLICK)
        } else if (v?.id == bind.goEndTime.id) {
            callback?.invoke(ON_GO_END_TIME_CLICK)
        } else if (v?.id == bind.backStartTime.id) {
            callback?.invoke(ON_BACK_START_TIME_CLICK)
        } else if (v?.id == bind.backEndTime.id) {
            callback?.invoke(ON_BACK_END_TIME_CLICK)
        }
    }

    /**
     * True from an accepted expand until the next accepted collapse.
     */
    fun isExpanded() = requireBackTime

    fun expand() {
        // While the go button reports it is animating, the call is ignored, so the state only
        // changes once the previous rotation has ended.
        if (bind.btnGoTime.isAnimating) return
        requireBackTime = true
        bind.btnGoTime.startAnimation(rotateTurnRightAnim)
        bind.btnBackTime.startAnimation(rotateTurnRightAnim)
        bind.backTimeContainer.visibility = View.VISIBLE
    }

    fun collapse() {
        onBackTimeRemoved?.invoke()
        if (bind.btnGoTime.isAnimating) return
        requireBackTime = false
        // Here only the go button is rotated back, while expand rotates both buttons.
        bind.btnGoTime.startAnimation(rotateTurnLeftAnim)
        bind.backTimeContainer.visibility = View.GONE
    }

    fun setCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    fun setOnBackTimeRemoved(onBackTimeRemoved: () -> Unit) {
        this.onBackTimeRemoved = onBackTimeRemoved
    }
}
