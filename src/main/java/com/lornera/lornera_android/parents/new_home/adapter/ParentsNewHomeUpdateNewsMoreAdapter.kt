/*
 * Shows a list of update news entries, binding each one to a row with its category title, title,
 * formatted update date and one-line summary. onCreateViewHolder inflates the same row layout for
 * every position, and tapping a row hands its entry to the completion callback. Stable ids come
 * from each entry's idx.
 */
package com.lornera.lornera_android.parents.new_home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.UpdateNewsInfo
import com.lornera.lornera_android.databinding.ViewParentsHomeUpdateMoreListItemBinding
import com.lornera.lornera_android.utils.DateUtils

/**
 * The list is handed to BaseAdapter cast to a nullable-element type, so the adapter base and
 * getItemId both read the same list.
 */
class ParentsNewHomeUpdateNewsMoreAdapter(val list: MutableList<UpdateNewsInfo>) :
    BaseAdapter<UpdateNewsInfo, ParentsNewHomeUpdateNewsMoreAdapter.ViewHolder>(list as MutableList<UpdateNewsInfo?>) {

    init {
        setHasStableIds(true)
    }

    var completion: ((UpdateNewsInfo) -> Unit)? = null

    /**
     * Each entry's idx serves as its stable id, so idx values are expected to differ between
     * entries.
     */
    override fun getItemId(position: Int): Long = list[position].idx.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ViewParentsHomeUpdateMoreListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ViewHolder(val bind: ViewParentsHomeUpdateMoreListItemBinding) :
        ExtensionViewHolder<UpdateNewsInfo>(bind.root) {
        override fun bindTo(
            viewType: Int,
            item: UpdateNewsInfo,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            bind.categoryTitle.text = item.categoryTitle
            bind.title.text = item.title
            bind.date.text = DateUtils.getDateWithFormat(item.updatedDate, "yyyy.MM.dd")
            bind.contents.text = item.oneLineSummary

            // The listener is set again on each bind, so a recycled row reports its current item
            // rather than the one it showed before.
            bind.root.setOnClickListener {
                completion?.invoke(item)
            }
        }
    }
}
