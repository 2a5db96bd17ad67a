/*
 * Offers the same city selection list as the other adapter, with flat colours and a divider
 * between rows. isPrevented is set through setPreventSelect. It blocks taps and hides the
 * highlight, but keeps focusedLocationIdx, so the highlight comes back once the block is lifted
 * and the rows are rebound. A tap records idx, calls listener, then refreshes every row.
 */
package com.lornera.lornera_android.core.ui.select_location.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.databinding.ViewSelectCityListItemV2Binding

class SelectLocationCityV2Adapter(
    private val locationList: List<LocationModel>
) : BaseAdapter<LocationModel, ExtensionViewHolder<LocationModel>>(locationList) {

    var listener: ((LocationModel) -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return locationList[position].idx.toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExtensionViewHolder<LocationModel> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewSelectCityListItemV2Binding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    var focusedLocationIdx = -1
    var isPrevented = false

    /**
     * Rows are not refreshed here, so highlights change only on the next bind, for example after
     * notifyDataSetChanged.
     */
    fun setPreventSelect(isPrevented: Boolean) {
        this.isPrevented = isPrevented
    }

    inner class ViewHolder(
        val bind: ViewSelectCityListItemV2Binding
    ) : ExtensionViewHolder<LocationModel>(bind.root) {
        override fun bindTo(viewType: Int, item: LocationModel, currentPosition: Int, payloads: MutableList<Any>) {
            bind.title.text = item.name

            // Both conditions must hold, so a focused row is drawn plain while selection is
            // blocked.
            if (item.idx == focusedLocationIdx && !isPrevented) {
                // 포커싱 된 상태
                bind.root.setBackgroundColor(Color.parseColor("#495057"))

                bind.title.apply {
                    setTextColor(Color.parseColor("#ffffff"))
                }
            }
            else {
                // 포커싱 아닌 기본 상태
                bind.root.setBackgroundColor(Color.parseColor("#ffffff"))

                bind.title.apply {
                    setTextColor(Color.parseColor("#5a5b6b"))
                }
            }

            // Only the last row hides its divider; with three items, position 2 gets GONE.
            bind.divider.visibility = if (currentPosition == locationList.lastIndex) View.GONE else View.VISIBLE

            bind.root.setOnClickListener {
                // While blocked, a tap leaves focusedLocationIdx unchanged and never reaches the
                // listener.
                if (isPrevented) return@setOnClickListener

                focusedLocationIdx = item.idx
                listener?.invoke(item)
                notifyDataSetChanged()
            }
        }
    }

}
