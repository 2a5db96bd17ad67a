/*
 * Binds each item, a list of start and end time pairs, to one card. The card shows a colour strip
 * chosen by position, an "n/total" counter and one text row per time range. Rows are rebuilt from
 * scratch on every bind. Callers register delete and modify callbacks, which every card's buttons
 * share.
 */
package com.lornera.lornera_android.parents.write_contract.short_.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewContractShortSelectItemBinding
import com.lornera.lornera_android.utils.CommonUtils

import org.joda.time.LocalTime

class ShortDateTimeSelectedAdapter(
    private val items: MutableList<List<Pair<LocalTime, LocalTime>>>,
) : BaseAdapter<List<Pair<LocalTime, LocalTime>>, ExtensionViewHolder<List<Pair<LocalTime, LocalTime>>>>(items) {

    /**
     * Strip colours repeat by position modulo the list size, so with seven entries position 8 gets
     * index 1, "#a7e068".
     */
    private val colors = listOf(
        "#ffae5d", "#a7e068", "#84bbfa",
        "#68c6bd", "#ae88ff", "#b9b9b9",
        "#ff8787"
    )

    /**
     * The callbacks take no arguments, so a click does not report which card or position it came
     * from.
     */
    private var onTimeDelete: (() -> Unit)? = null
    private var onTimeModify: (() -> Unit)? = null

    fun setOnTimeDelete(listener: () -> Unit) { onTimeDelete = listener }
    fun setOnTimeModify(listener: () -> Unit) { onTimeModify = listener }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExtensionViewHolder<List<Pair<LocalTime, LocalTime>>> {
        val binding = ViewContractShortSelectItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val bind: ViewContractShortSelectItemBinding) :
        ExtensionViewHolder<List<Pair<LocalTime, LocalTime>>>(bind.root) {

        private val context: Context = bind.root.context

        override fun bindTo(
            viewType: Int,
            item: List<Pair<LocalTime, LocalTime>>,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            bind.timeTypeView.setBackgroundColor(
                Color.parseColor(colors[currentPosition % colors.size])
            )
            // With three items, position 1 shows "2/3"; a lone item shows no counter.
            bind.timeCount.text = if (itemCount > 1) "${currentPosition + 1}/$itemCount" else ""
            // Recycled holders still contain rows from their previous item. Without clearing, time
            // ranges from different items would pile up.
            bind.showTimeContainer.removeAllViews()
            item.forEachIndexed { index, pair ->
                VectorDrawableTextView(context).apply {
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT).apply {
                        // Only rows after the first get a 12dp top margin, which spaces the rows
                        // apart without padding the top of the container.
                        if (index != 0) {
                            setMargins(0, CommonUtils.getDp(12).toInt(), 0, 0)
                        }
                    }
                    // The Joda pattern "a h:mm" gives the half-day marker, then an unpadded
                    // 12-hour hour, so 14:05 renders like "PM 2:05", with the marker text
                    // depending on locale.
                    text = pair.first.toString("a h:mm") + " ~ " + pair.second.toString("a h:mm")
                    setTextColor(Color.parseColor("#333333"))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F)
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)

                }.let(bind.showTimeContainer::addView)
            }
            // The listeners read the callback field at click time, so a callback set after binding
            // still takes effect.
            bind.timeDelete.setOnClickListener { onTimeDelete?.invoke() }
            bind.timeChange.setOnClickListener { onTimeModify?.invoke() }
        }
    }

}
