/*
 * Supplies the picker's rows, each a text view that shows a model's title and carries its value as
 * the view tag. Rows whose title equals snapText are drawn larger, darker and in a medium font,
 * and the rest smaller, grey and regular. The picker view sets snapText and then rebinds.
 */
package com.lornera.lornera_android.core.ui.select_picker_view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.select_picker_view.model.SelectPickerModel
import com.lornera.lornera_android.databinding.ViewSelectPickerItemBinding

class SelectPickerAdapter(
    val items: List<SelectPickerModel>,
    val infiniteLoop: Boolean
) : BaseAdapter<SelectPickerModel, SelectPickerAdapter.ViewHolder>(items, true) {

    init {
        setHasStableIds(true)
    }

    /**
     * Title of the centred option, matched by title rather than value. While it is null no title
     * can equal it, so every row renders unhighlighted.
     */
    var snapText: String? = null

    inner class ViewHolder(bind: ViewSelectPickerItemBinding)
        : ExtensionViewHolder<SelectPickerModel>(bind.root) {
        private val optionItem = bind.selectOptionItem
        override fun bindTo(viewType: Int, item: SelectPickerModel, currentPosition: Int, payloads: MutableList<Any>) {
            optionItem.apply {
                text = item.title
                // The picker reads this tag back from the snapped view to rebuild the selected
                // model's value.
                tag = item.value
                if (item.title == snapText) {
                    setTextColor(Color.parseColor("#3c3c3c"))
                    textSize = 20f
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                } else {
                    setTextColor(Color.parseColor("#7b7b7b"))
                    textSize = 16f
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                }

            }
        }
    }

    /**
     * Positions past the list wrap back onto it: with 5 items, position 12 maps to item 2.
     * Repeated rows of a looping list therefore share the id of their value's hash.
     */
    override fun getItemId(position: Int) = items[position % items.size].value.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = ViewSelectPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(bind)
    }
}
