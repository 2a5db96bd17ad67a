/*
 * Shows banner images in a slider whose adapter can run in infinite mode. Each item gets a
 * full-size, center-cropped WrapCompatImageView that loads its picture from a URL, or else from a
 * drawable resource. Taps go to the BannerClickListener set through setListener. The click lambda
 * reads that field when the tap happens, so a listener set after binding is still used.
 */
package com.lornera.lornera_android.common.main.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.WrapCompatImageView
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.core.ui.banner_slider_view.view.BannerSlider
import com.lornera.lornera_android.utils.ImageUtils

class SmartPopupListAdapter(
    val itemList: List<SmartBannerModel>,
    isInfinite: Boolean
) : BaseAdapter<SmartBannerModel, SmartPopupListAdapter.ViewHolder>(itemList, isInfinite, false) {

    private var listener: BannerSlider.BannerClickListener? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The banner's idx is used directly as the stable ID, so items need distinct idx values.
        return itemList[getRealPosition(position)].idx.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view = WrapCompatImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setAdjustViewBounds(true)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        return ViewHolder(view)
    }

    fun setListener(listener: BannerSlider.BannerClickListener?) {
        this.listener = listener
    }

    inner class ViewHolder(
        val view: WrapCompatImageView
    ) : ExtensionViewHolder<SmartBannerModel>(view) {
        private val context = view.context

        override fun bindTo(
            viewType: Int,
            item: SmartBannerModel,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // The image is cleared when the view's tag differs from this item's URL, so a recycled
            // view does not keep showing the previous banner while the new one loads.
            if (view.tag != item.imageUrl) {
                view.setImageResource(0)
            }

            // A non-empty URL takes priority over drawableId. If neither is present, the view is
            // left as it is.
            if (item.imageUrl.isNullOrEmpty().not()) {
                ImageUtils.setImageIntoView(context = context, path = item.imageUrl, targetView = view)
            } else if (item.drawableId != null) {
                ImageUtils.setImageIntoView(context = context, resId = item.drawableId, targetView = view)
            }

            view.setOnClickListener {
                listener?.onClicked(bannerItem = item)
            }
        }
    }
}
