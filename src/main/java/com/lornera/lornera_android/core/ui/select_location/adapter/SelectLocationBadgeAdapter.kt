/*
 * Shows each item as a row of nullable locations, drawn as badges in a two-column GridLayout.
 * onCreateViewHolder builds the empty grid, and bindTo fills it again on every bind. isMyLocations
 * picks between two styles. One is a grey read-only look with badges sized to their content. The
 * other is a purple look with a delete button and equal weighted cells. Null entries still take a
 * cell but stay invisible. Delete taps go to onDeleteLocation.
 */
package com.lornera.lornera_android.core.ui.select_location.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.databinding.ViewSelectedLocationBinding
import com.lornera.lornera_android.utils.CommonUtils

class SelectLocationBadgeAdapter(
    val list: List<List<LocationModel?>>,
    private val isMyLocations: Boolean
) : BaseAdapter<List<LocationModel?>, SelectLocationBadgeAdapter.ViewHolder>(list) {

    /**
     * Set by the owner to remove a location; it is called only when isMyLocations is false.
     */
    var onDeleteLocation: ((LocationModel) -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The stable id is the hash of the row's idx values joined with underscores, with a null
        // entry written as -1; for example, idx 3 and a null entry give "3_-1".
        return list[position].joinToString("_") { it?.idx?.toString() ?: "-1" }.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectLocationBadgeAdapter.ViewHolder {
        val gridLayout = GridLayout(parent.context)
        gridLayout.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.MATCH_PARENT
        )
        gridLayout.setPadding(
            CommonUtils.getDp(12).toInt(),
            CommonUtils.getDp(8).toInt(),
            CommonUtils.getDp(10).toInt(),
            CommonUtils.getDp(12).toInt()
        )
        // Two columns let a row of two locations fill one grid line.
        gridLayout.columnCount = 2
        return ViewHolder(gridLayout)
    }

    inner class ViewHolder(val view: GridLayout) : ExtensionViewHolder<List<LocationModel?>>(view) {
        override fun bindTo(viewType: Int, item: List<LocationModel?>, currentPosition: Int, payloads: MutableList<Any>) {
            // Clearing first stops a recycled holder from keeping the badges of the row it showed
            // before.
            view.removeAllViews()

            val inflater = LayoutInflater.from(view.context)
            item.forEach { location ->
                val badgeBind = ViewSelectedLocationBinding.inflate(inflater, view, false)

                if (isMyLocations) {
                    badgeBind.root.updateBackgroundColor(Color.parseColor("#f4f4f4"))
                    badgeBind.title.setTextColor(Color.parseColor("#868e96"))
                    badgeBind.deleteButton.visibility = View.GONE

                    val pram = badgeBind.title.layoutParams as ConstraintLayout.LayoutParams
                    pram.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    badgeBind.title.layoutParams = pram
                } else {
                    badgeBind.root.updateBackgroundColor(Color.parseColor("#8d00af"))
                    badgeBind.title.setTextColor(Color.parseColor("#ffffff"))
                    badgeBind.deleteButton.visibility = View.VISIBLE

                    val pram = badgeBind.title.layoutParams as ConstraintLayout.LayoutParams
                    pram.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    badgeBind.title.layoutParams = pram
                }

                badgeBind.deleteButton.setOnClickListener {
                    if (!isMyLocations) {
                        onDeleteLocation?.invoke(location!!)
                    }
                }

                // allParentsLocations marks a choice of the whole region, so the badge shows the
                // fixed whole-region label instead of the parent and child names.
                badgeBind.title.text = if (location?.allParentsLocations == true) {
                    "지역 전체"
                } else {
                    "${location?.parentsInfo?.name} ${location?.name}"
                }

                var pram = GridLayout.LayoutParams()
                if (isMyLocations) {
                    pram = pram.apply{
                        setMargins(CommonUtils.getDp(4).toInt(), CommonUtils.getDp(6).toInt(), 0, 0)
                        width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    }
                } else {
                    // Weight 1 on both specs makes the cells share the grid's free space equally.
                    pram = GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED, 1f),
                        GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    ).apply {
                        setMargins(CommonUtils.getDp(4).toInt(), CommonUtils.getDp(6).toInt(), 0, 0)
                    }
                }

                // INVISIBLE rather than GONE keeps the cell's space, so the remaining badge stays
                // in its own column.
                val visivility = if (location == null) View.INVISIBLE else View.VISIBLE
                badgeBind.root.visibility = visivility
                view.addView(badgeBind.root, pram)
            }
        }
    }
}
