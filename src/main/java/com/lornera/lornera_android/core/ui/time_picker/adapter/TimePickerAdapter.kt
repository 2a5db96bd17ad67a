/*
 * Supplies the rows of a time-picker wheel. Each item is shown as text in an inflated item view,
 * and Int items below 10 are padded to two digits. When infiniteLoop is set, the count becomes
 * Int.MAX_VALUE and ids are read by position modulo the list size, so the list repeats. The row
 * whose formatted text equals snapText is drawn larger in the default text color; every other row
 * uses the smaller unselected style.
 */
package com.lornera.lornera_android.core.ui.time_picker.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.databinding.ViewTimepickerItemBinding

class TimePickerAdapter(
    private val items: List<Any>,
    val infiniteLoop: Boolean
) : BaseAdapter<Any, TimePickerAdapter.ViewHolder>(
    itemList = items,
    isInfinite = infiniteLoop
) {

    /**
     * This must match the formatted text, for example "07" rather than "7" for item 7. Null leaves
     * every row unselected. Assigning it does not rebind rows by itself.
     */
    var snapText: String? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The modulo maps a repeated position back into the list; for example, position 25 with 24
        // items reads items[1]. Int items use their own value as the id.
        val data = items[position % items.size]
        return when (data) {
            is Int -> data.toLong()
            else -> data.hashCode().toLong()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ViewTimepickerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // Int.MAX_VALUE makes the list effectively endless, so the wheel can keep scrolling.
        if (isInfinite) return Int.MAX_VALUE
        return items.size
    }

    inner class ViewHolder(bind: ViewTimepickerItemBinding) : ExtensionViewHolder<Any>(bind.root) {
        private val timePickerTextView = bind.timePickerItem

        override fun bindTo(
            viewType: Int,
            item: Any,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // Because of this padding, 7 becomes "07" and 12 stays "12". Any other type is shown
            // through toString.
            val text = when (item) {
                is Int -> if (item < 10) "0$item" else item.toString()
                else -> item.toString()
            }

            val textView = timePickerTextView
            // Both branches set size and color because recycled holders keep the previous style.
            // The compared text is the one this bind sets below.
            if (snapText != null && text == snapText) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                textView.setTextColor(
                    ResourcesCompat.getColor(
                        textView.context.resources,
                        R.color.calendar_default_text_color,
                        null
                    )
                )
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                textView.setTextColor(
                    ResourcesCompat.getColor(
                        textView.context.resources,
                        R.color.time_picker_unselect_color,
                        null
                    )
                )
            }
            textView.text = text
        }
    }
}
