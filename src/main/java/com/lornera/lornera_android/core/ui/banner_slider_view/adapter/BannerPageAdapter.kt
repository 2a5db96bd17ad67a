/*
 * Supplies the BannerSlider pager with one center-cropped image page per SmartBannerModel, using
 * the pager position as a stable item id. Binding clears a stale image when the view's tag differs
 * from the new URL. It then loads the URL, or the drawable id when there is no URL, and routes
 * taps to the listener, which is read at click time.
 */
package com.lornera.lornera_android.core.ui.banner_slider_view.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.WrapCompatImageView
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.core.ui.banner_slider_view.view.BannerSlider
import com.lornera.lornera_android.utils.ImageUtils

class BannerPageAdapter: BaseAdapter<SmartBannerModel, BannerPageAdapter.ViewHolder> {

    init {
        // Enabled in init, which runs right after the super call and before any caller gets the
        // adapter; the ids come from getItemId below.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id is the pager position, so every page has its own id, even when several positions
        // map to one banner or banners have no idx.
        return position.toLong()
    }

    private var listener: BannerSlider.BannerClickListener? = null
    val itemList: List<SmartBannerModel>

    constructor(itemList: List<SmartBannerModel>, isInfinite: Boolean) : super(itemList, isInfinite) {
        this.itemList = itemList
    }

    fun setListener(listener: BannerSlider.BannerClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = WrapCompatImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.adjustViewBounds = true
        // CENTER_CROP fills the whole view and crops the overflow, where the legacy adapter keeps
        // the default scale type.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ViewHolder(imageView)
    }

    inner class ViewHolder(val imageView: WrapCompatImageView) : ExtensionViewHolder<SmartBannerModel>(imageView) {

        private val context = imageView.context

        override fun bindTo(viewType: Int, item: SmartBannerModel, currentPosition: Int, payloads: MutableList<Any>) {
            // When the tag and the new URL differ, the old bitmap is cleared with resource 0, so a
            // recycled page does not show the previous banner while the new one loads. If both are
            // null, for example an untagged view and a drawable-only banner, nothing is cleared.
            if (imageView.tag != item.imageUrl) {
                imageView.setImageResource(0)
            }

            // A null or empty URL falls back to drawableId; with neither, only the clear above, if
            // it ran, changes the view.
            if (!item.imageUrl.isNullOrEmpty()) {
                ImageUtils.setImageIntoView(context, item.imageUrl, imageView)
            } else {
                item.drawableId?.let { drawableId ->
                    ImageUtils.setImageIntoView(context, drawableId, imageView)
                }
            }

            // Reads the listener at click time, so setListener after binding still applies.
            imageView.setOnClickListener { listener?.onClicked(item) }
        }
    }

}
