/*
 * Shows each NightLetterInfo as a full-width NightLetterContentView row and forwards each row's
 * callback to the adapter's listener together with that row's item. Stable ids come from a row's
 * idx, isLike and backgroundRes.
 */
package com.lornera.lornera_android.parents.night_letter.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.NightLetterInfo
import com.lornera.lornera_android.core.ui.NightLetterContentView

class NightLetterAdapter(
    val list : List<NightLetterInfo>
) : BaseAdapter<NightLetterInfo, NightLetterAdapter.ViewHolder>(
    list as MutableList<NightLetterInfo?>
) {
    init {
        setHasStableIds(true)
    }

    var listener: ((Int, NightLetterInfo) -> Unit)? = null

    /**
     * Builds the id by hashing a string such as "5_true_<backgroundRes>", so toggling isLike for
     * idx 5 yields a new id.
     */
    override fun getItemId(position: Int): Long {
        val item = list[position]
        return "${item.idx}_${item.isLike}_${item.backgroundRes}".hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view = NightLetterContentView(context).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(view)
    }

    inner class ViewHolder(val view: NightLetterContentView) : ExtensionViewHolder<NightLetterInfo>(view) {
        override fun bindTo(viewType: Int, item: NightLetterInfo, currentPosition: Int, payloads: MutableList<Any>) {
            view.setLetterInfo(item, false)
            // Reassigned on every bind so a recycled view reports its current item; the adapter
            // listener is read when the callback fires, so a listener set later still receives
            // events.
            view.listener = {
                listener?.invoke(it, item)
            }
        }
    }
}
