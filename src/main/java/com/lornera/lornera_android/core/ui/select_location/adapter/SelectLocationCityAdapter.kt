/*
 * Lists locations as tappable city rows, with stable ids taken from idx. focusedLocationIdx
 * decides which row gets the highlighted background and bold font. A tap stores the row's idx and
 * passes the location to listener. It then rebinds every row, so the earlier highlight is cleared
 * and the new one is drawn.
 */
package com.lornera.lornera_android.core.ui.select_location.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.databinding.ViewSelectCityListItemBinding

class SelectLocationCityAdapter(
    private val locationList: List<LocationModel>
) : BaseAdapter<LocationModel, ExtensionViewHolder<LocationModel>>(locationList) {

    var listener: ((LocationModel) -> Unit) ? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Stable ids depend on each idx being unique within locationList.
        return locationList[position].idx.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<LocationModel> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewSelectCityListItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Shared by all holders; -1 highlights nothing as long as no location uses that idx.
     */
    var focusedLocationIdx = -1

    inner class ViewHolder(
        val bind: ViewSelectCityListItemBinding
    ) : ExtensionViewHolder<LocationModel>(bind.root) {
        override fun bindTo(viewType: Int, item: LocationModel, currentPosition: Int, payloads: MutableList<Any>) {
            bind.selectCityTitle.text = item.name

            if (item.idx == focusedLocationIdx) {
                // 포커싱 된 상태
                bind.root.setBackgroundResource(R.color.transparent_primary_color)

                bind.selectCityTitle.apply {
                    setTextColor(Color.parseColor("#333300"))
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
                }
            }
            else {
                // 포커싱 아닌 기본 상태
                bind.root.setBackgroundResource(R.color.default_white)

                bind.selectCityTitle.apply {
                    setTextColor(Color.parseColor("#777777"))
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                }
            }

            bind.root.setOnClickListener {
                focusedLocationIdx = item.idx
                listener?.invoke(item)
                // A full refresh is used because the position of the previously focused row is not
                // tracked.
                notifyDataSetChanged()
            }
        }
    }

}
