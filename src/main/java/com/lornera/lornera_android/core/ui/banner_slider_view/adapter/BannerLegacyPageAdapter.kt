/*
 * Supplies one full-size image page per SmartBannerModel to the legacy slider's pager. The list
 * and the infinite flag go to BaseAdapter. Each bound holder loads the banner's image URL, or its
 * drawable id when there is no URL, and sends taps on the page to the stored listener.
 */
package com.lornera.lornera_android.core.ui.banner_slider_view.adapter

import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.WrapCompatImageView
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.core.ui.banner_slider_view.view.BannerLegacySlider
import com.lornera.lornera_android.utils.ImageUtils

class BannerLegacyPageAdapter: BaseAdapter<SmartBannerModel, BannerLegacyPageAdapter.ViewHolder> {

    private var listener: BannerLegacySlider.BannerClickListener? = null
    val itemList: List<SmartBannerModel>

    constructor(itemList: List<SmartBannerModel>, isInfinite: Boolean) : super(itemList, isInfinite) {
        this.itemList = itemList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = WrapCompatImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // adjustViewBounds lets the image view resize to keep the drawable's aspect ratio inside
        // the match-parent bounds.
        imageView.adjustViewBounds = true
        return ViewHolder(imageView)
    }

    fun setListener(listener: BannerLegacySlider.BannerClickListener?) {
        this.listener = listener
    }

    inner class ViewHolder(val imageView: WrapCompatImageView) : ExtensionViewHolder<SmartBannerModel>(imageView) {

        private val context = imageView.context

        override fun bindTo(viewType: Int, item: SmartBannerModel, currentPosition: Int, payloads: MutableList<Any>) {
            // The URL wins over drawableId; a null or empty URL falls back to drawableId. If both
            // are missing nothing is loaded, and a recycled view keeps the image it last showed.
            if (!item.imageUrl.isNullOrEmpty()) {
                ImageUtils.setImageIntoView(context, item.imageUrl, imageView)
            } else {
                item.drawableId?.let {
                    ImageUtils.setImageIntoView(context, it, imageView)
                }
            }

            // The listener field is read when the tap happens, not at bind time, so a later
            // setListener call also reaches pages that are already bound.
            imageView.setOnClickListener { listener?.onClicked(item) }
        }
    }
}
