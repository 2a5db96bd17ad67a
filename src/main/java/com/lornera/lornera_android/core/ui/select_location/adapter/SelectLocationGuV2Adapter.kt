/*
 * Renders locations as a list where a selected row shows a highlight background, and sends each
 * tap to one of four callbacks. It uses the same binding and tap rules as the other district
 * adapter and adds a select-all case that is checked before the others. The owner sets
 * selectedLocations and maxCount and rebinds rows after they change.
 */
package com.lornera.lornera_android.core.ui.select_location.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.databinding.ViewSelectGuListItemBinding

class SelectLocationGuV2Adapter(
    private val locationList: List<LocationModel>
) : BaseAdapter<LocationModel, ExtensionViewHolder<LocationModel>>(locationList) {

    init {
        setHasStableIds(true)
    }

    /**
     * Stable ids are the idx values, so each idx must be unique in the list.
     */
    override fun getItemId(position: Int): Long {
        return locationList[position].idx.toLong()
    }

    var selectedLocations : List<LocationModel>? = null
    var maxCount : Int = 1

    var onClickListener: ((LocationModel) -> Unit)? = null
    var onOverMaxCount:(()-> Unit)? = null


    var onIntegrateLocation : ((LocationModel)->Unit)? = null
    var onSelectAllLocation:((LocationModel)-> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<LocationModel> {
        val binding = ViewSelectGuListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val bind:ViewSelectGuListItemBinding): ExtensionViewHolder<LocationModel>(bind.root) {
        override fun bindTo(viewType: Int, item: LocationModel, currentPosition: Int, payloads: MutableList<Any>) {
            bind.title.text = item.name
            val isSelected = selectedLocations?.any { it.idx == item.idx } == true
            // GONE rather than INVISIBLE, so the background takes no space when the row is
            // unselected.
            bind.selectBackground.visibility = if(isSelected) View.VISIBLE else View.GONE

            bind.root.setOnClickListener {
                // An unselected row flagged allParentsLocations always goes to
                // onSelectAllLocation, even when a child is selected or maxCount is reached.
                // Selected rows skip every branch but the last.
                when {
                    // 전체 선택
                    (!isSelected && item.allParentsLocations ) -> onSelectAllLocation?.invoke(item)
                    // 구 중복 통합 유무
                    (item.idx == item.pidx) && (!isSelected && selectedLocations?.any { it.pidx == item.idx } == true)
                     -> onIntegrateLocation?.invoke(item)
                    // 선택되지 않은 항목이고 이미 최대 개수만큼 선택됨
                    !isSelected && selectedLocations?.size == maxCount -> onOverMaxCount?.invoke()
                    // 일반 (선택 또는 선택 해제)
                    else -> onClickListener?.invoke(item)
                }
            }
        }
    }
}
