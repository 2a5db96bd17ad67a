/*
 * Shows a list of banner images; tapping one hands its SmartBannerModel to the completion callback
 * set by the owner. Each banner's idx is its stable id, and each holder reloads its image on every
 * bind.
 */
package com.lornera.lornera_android.parents.new_home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.databinding.ViewParentsHomeBannerMoreItemBinding
import com.lornera.lornera_android.utils.ImageUtils

class ParentsNewHomeBannerMoreAdapter(
    val list: List<SmartBannerModel>
) : BaseAdapter<SmartBannerModel, ParentsNewHomeBannerMoreAdapter.ViewHolder>(list as MutableList<SmartBannerModel?>) {

    /**
     * While null, taps on banners are ignored. It is read when the tap happens.
     */
    var completion: ((SmartBannerModel) -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = list[position].idx.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ViewParentsHomeBannerMoreItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val bind: ViewParentsHomeBannerMoreItemBinding) : ExtensionViewHolder<SmartBannerModel>(bind.root) {

        /**
         * Resolved lazily on first bind. The root view never changes, so the value stays the same
         * for the holder's life.
         */
        private val context by lazy { bind.root.context }

        override fun bindTo(viewType: Int, item: SmartBannerModel, currentPosition: Int, payloads: MutableList<Any>) {
            // A recycled view is cleared when its tag differs from the new URL, so the old banner
            // is not shown while the new one loads. When the tag matches, the current image stays.
            if (item.imageUrl != bind.imageView.tag) {
                bind.imageView.setImageResource(0)
            }
            ImageUtils.setImageIntoView(context, item.imageUrl, bind.imageView)
            // Only the image is tappable, not the whole row, and the lambda captures this bind's
            // item.
            bind.imageView.setOnClickListener {
                completion?.invoke(item)
            }
        }
    }
}
