/*
 * A card view that shows three durations: a minimum, the time already applied, and what remains.
 * setTime stores the minimum and applied values and sets the remaining time to their difference,
 * floored at zero. setAddTime previews extra time on top of the stored applied value without
 * changing it, and getRemainTime returns the latest remaining value. A boolean styled attribute
 * chooses between a stroke look and a shadow look.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lornera.lornera_android.R
import com.lornera.lornera_android.databinding.ViewWriteSeoulRemainTimeBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils

class WriteSeoulRemainTimeView : FrameLayout {

    /**
     * All three stay null until setTime runs, and setAddTime returns early while any of them is
     * null.
     */
    private var minTime: Long? = null
    private var appliedTime: Long? = null
    private var remainTime: Long? = null

    /**
     * The lazy delegate inflates the layout once; it is inflated without attaching, so each
     * constructor adds the root itself.
     */
    private val bind by lazy {
        ViewWriteSeoulRemainTimeBinding.inflate(LayoutInflater.from(context), this, false)
    }

    constructor(context: Context) : super(context) {
        // A view built in code skips initAttrs, so it gets neither a stroke nor a shadow, and
        // clipping keeps its default.
        addView(bind.root)
    }

    constructor(
        context: Context, attributeSet: AttributeSet
    ) : super(context, attributeSet) {
        addView(bind.root)
        initAttrs(context, attributeSet, 0)
    }

    constructor(
        context: Context, attributeSet: AttributeSet, defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        addView(bind.root)
        initAttrs(context, attributeSet, defStyleAttr)
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
        val ta = context.obtainStyledAttributes(
            attributeSet, R.styleable.WriteSeoulRemainTimeView, defStyle, 0
        )

        try {
            // Index 0 is the first attribute in the styleable. true gives the stroke, while false
            // or an absent attribute gives the shadow.
            if (ta.getBoolean(0, false)) {
                setStroke()
            } else {
                setShadow()
            }
        } finally {
            ta.recycle()
        }

        // This lets children draw outside their own bounds and over the padding.
        clipChildren = false
        clipToPadding = false
    }

    fun setTime(minTime: Long, appliedTime: Long) {
        this.minTime = minTime
        this.appliedTime = appliedTime
        bind.minTime.text = DateUtils.getHowManyTime(minTime)
        bind.applyTime.text = DateUtils.getHowManyTime(appliedTime)

        // With a minimum of 100 and 40 applied, the remaining time is 60. With 130 applied, it is
        // floored to 0 rather than shown as -30.
        remainTime = (minTime - appliedTime).coerceAtLeast(0)
        bind.remainTime.text = DateUtils.getHowManyTime(remainTime ?: 0)
    }

    fun setAddTime(time: Long) {
        // Before setTime this quietly does nothing.
        minTime ?: return
        appliedTime ?: return
        remainTime ?: return

        // The added time is shown on top of the stored applied time without being saved
        val applied = appliedTime!! + time
        bind.applyTime.text = DateUtils.getHowManyTime(applied)

        // With a minimum of 100, 40 applied and 30 added, the view shows 70 applied and 30
        // remaining. A later call with 10 shows 50, not 80, because the stored applied value never
        // changes.
        remainTime = (minTime!! - applied).coerceAtLeast(0)
        bind.remainTime.text = DateUtils.getHowManyTime(remainTime ?: 0)
    }

    private fun setStroke() {
        bind.root.updateStrokeColor(Color.parseColor("#e4e4e4"))
        bind.root.updateStrokeWidth(CommonUtils.getDp(1))
    }

    private fun setShadow() {
        bind.root.updateBackgroundShadow(
            CommonUtils.getDp(20), 0f, 0f, Color.parseColor("#19000000")
        )
    }

    /**
     * Returns 0 before setTime, and otherwise the value from the most recent setTime or setAddTime
     * call.
     */
    fun getRemainTime(): Long = remainTime ?: 0
}
