/*
 * A RecyclerView adapter that shows one zoomable image per path string. The list goes to
 * BaseAdapter, and each holder loads its path into the zoom view through ImageUtils when it is
 * bound.
 */
package com.lornera.lornera_android.core.ui.full_image_view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.WrapCompatImageZoomView
import com.lornera.lornera_android.databinding.ViewImageFullBinding
import com.lornera.lornera_android.utils.ImageUtils

class ImageFullAdapter(profileImagePathsList: List<String>) :
    BaseAdapter<String, ImageFullAdapter.ViewHolder>(profileImagePathsList) {

    /**
     * With stable ids on, RecyclerView can match views to items across data changes using
     * getItemId.
     */
    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewImageFullBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The id is the position, not the path. If paths are reordered, an id stays with its slot
     * rather than following its image.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHolder(val bind: ViewImageFullBinding) : ExtensionViewHolder<String>(bind.root) {
        private val context = itemView.context
        private val imageView: WrapCompatImageZoomView = bind.zoomImageView

        /**
         * Ignores viewType and payloads, so every bind, including partial rebinds, reloads the
         * whole image.
         */
        override fun bindTo(viewType: Int, item: String, currentPosition: Int, payloads: MutableList<Any>) {
            ImageUtils.setImageIntoView(context, item, imageView)
        }
    }
}
