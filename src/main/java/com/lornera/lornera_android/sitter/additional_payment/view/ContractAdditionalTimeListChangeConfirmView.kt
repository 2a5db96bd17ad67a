/*
 * A view that shows a list of time ranges with a close button, for confirming additional contract
 * time. The layout binding is inflated lazily and attached once in the init block. Clicks on the
 * close button go to an optional callback set by the caller. Each call to setTimeList with a
 * non-empty list replaces the rows with one styled text row per range.
 */
package com.lornera.lornera_android.sitter.additional_payment.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ContractDiffTimeModel
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewContractAdditionalTimeListChangeConfirmBinding
import com.lornera.lornera_android.utils.DateUtils

class ContractAdditionalTimeListChangeConfirmView : FrameLayout, View.OnClickListener {
    /**
     * Inflated without attaching to this view, because the init block adds the root itself.
     */
    private val bind by lazy {
        ViewContractAdditionalTimeListChangeConfirmBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private var closeListener: (() -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    init {
        bind.closeButton.setOnClickListener(this)

        addView(bind.root)
    }

    override fun onClick(view: View?) {
        // Only the close button registers this view as its listener. If no callback has been set,
        // a click does nothing.
        if (view?.id == bind.closeButton.id) {
            closeListener?.invoke()
        }
    }

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun setTimeList(diffList: List<ContractDiffTimeModel>?) {
        // A null or empty list returns early and leaves any rows from an earlier call on screen.
        if (!diffList.isNullOrEmpty()) {
            // Clears the old rows so that repeated calls do not stack entries.
            bind.timeContainer.removeAllViews()
            diffList.forEach {
                VectorDrawableTextView(context).apply {
                    // The margin is density times 32, truncated to whole pixels. For example, at
                    // density 2.625 it is 84 px.
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // 32dp top margin between time entries
                        setMargins(
                            0,
                            context.resources.displayMetrics.density.times(32).toInt(),
                            0,
                            0
                        )
                    }

                    text = DateUtils.getTime12HourTerm(it.startDate, it.endDate)
                    // This size is in scaled pixels, the unit that setTextSize uses by default.
                    textSize = 16f
                    setTextColor(Color.parseColor("#3c3c3c"))
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                    bind.timeContainer.addView(this)
                }
            }
        }
    }
}
