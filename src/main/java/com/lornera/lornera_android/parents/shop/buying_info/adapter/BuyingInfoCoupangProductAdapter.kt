/*
 * Shows Coupang products as list rows, each with an image or a placeholder, a name and a won
 * price. It reports the tapped row's product through the callback set by setOnClickCompletion. The
 * constructor copies the caller's list into a new ArrayList with a nullable element type so that
 * it fits BaseAdapter, so later changes to the caller's list are not seen here.
 */
package com.lornera.lornera_android.parents.shop.buying_info.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.CoupangProductInfo
import com.lornera.lornera_android.databinding.ViewBuyingInfoCoupangProductBinding
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils

/**
 * 쿠팡 상품 리스트 row
 */
class BuyingInfoCoupangProductAdapter(list: List<CoupangProductInfo>) :
    BaseAdapter<CoupangProductInfo?, ExtensionViewHolder<CoupangProductInfo?>>(ArrayList<CoupangProductInfo?>(list)) {

    /**
     * The holders read this on each tap, so a callback set after binding still works; while it is
     * null, taps do nothing.
     */
    private var clickCompletion: ((CoupangProductInfo) -> Unit)? = null

    inner class ViewHolder(val bind: ViewBuyingInfoCoupangProductBinding) : ExtensionViewHolder<CoupangProductInfo?>(bind.root) {
        override fun bindTo(viewType: Int, item: CoupangProductInfo?, currentPosition: Int, payloads: MutableList<Any>) {
            // The list is built from non-null products, so this early return is only a guard.
            val data = item ?: return

            // Both views are set in each branch because a recycled row may still hold the previous
            // product's visibility.
            if (data.productImage.isEmpty()) {
                bind.noImage.visibility = View.VISIBLE
                bind.imageView.visibility = View.GONE
            } else {
                bind.noImage.visibility = View.GONE
                bind.imageView.visibility = View.VISIBLE
                ImageUtils.setImageIntoView(bind.root.context, data.productImage, bind.imageView)
            }

            bind.name.text = data.productName
            bind.price.text = "${StringUtils.setKoreanWonMark(data.productPrice.toString())}원"

            bind.root.setOnClickListener {
                clickCompletion?.invoke(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<CoupangProductInfo?> {
        // There is a single row type, so viewType is ignored.
        return ViewHolder(ViewBuyingInfoCoupangProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    fun setOnClickCompletion(listener: (CoupangProductInfo) -> Unit) {
        clickCompletion = listener
    }
}
