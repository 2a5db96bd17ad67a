/*
 * Shows district-level locations as a tappable list and sends each tap to one of three callbacks.
 * Each bind reads selectedLocations and maxCount to style the row and to decide, inside the click
 * listener, whether the tap merges into a parent entry, hits the limit, or toggles normally. The
 * owner must set these fields and rebind rows after they change.
 */
package com.lornera.lornera_android.core.ui.select_location.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.databinding.ViewSelectCityListItemBinding

class SelectLocationGuAdapter(
    private val locationList: List<LocationModel>
) : BaseAdapter<LocationModel, ExtensionViewHolder<LocationModel>>(locationList) {

    init {
        // Item ids come from idx, so two entries sharing an idx would break stable-id matching.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return locationList[position].idx.toLong()
    }

    /**
     * Null counts as nothing selected: no row is styled as chosen and the size check below never
     * matches.
     */
    var selectedLocations : List<LocationModel>? = null
    var maxCount : Int = 1

    var onClickListener: ((LocationModel) -> Unit)? = null
    var onOverMaxCount:(()-> Unit)? = null


    var onIntegrateLocation : ((LocationModel)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<LocationModel> {
        val binding = ViewSelectCityListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val bind:ViewSelectCityListItemBinding): ExtensionViewHolder<LocationModel>(bind.root) {
        override fun bindTo(viewType: Int, item: LocationModel, currentPosition: Int, payloads: MutableList<Any>) {
            bind.selectCityTitle.text = item.name
            // The click lambda captures this value, so taps use the selection as of this bind
            // until the row is rebound.
            val isSelected = selectedLocations?.any { it.idx == item.idx } == true
            if(isSelected) {
                bind.selectCityTitle.apply {
                    setTextColor(Color.parseColor("#333333"))
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
                }

                bind.selectCityCheck.isVisible = true
                bind.selectCityUnderline.isVisible = true
            }else {
                bind.selectCityTitle.apply {
                    setTextColor(Color.parseColor("#666666"))
                    typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                }
                bind.selectCityCheck.isVisible = false
                bind.selectCityUnderline.isVisible = false
            }


            // Cases are checked top to bottom. A tap on an already selected row always falls
            // through to onClickListener, and a null callback makes the tap do nothing.
            bind.root.setOnClickListener {
                // Integration wins over the limit. With idx 5 = pidx 5 and a selected child whose
                // pidx is 5, tapping row 5 fires onIntegrateLocation even at maxCount. The limit
                // uses ==, so with maxCount 1 and one selection, any other unselected tap fires
                // onOverMaxCount.
                when {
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
