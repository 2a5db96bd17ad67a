/*
 * Turns a list of Coupang product entries into two kinds of tile. A non-null entry becomes a
 * product tile with its image, name and won price, and a null entry becomes a "more" tile.
 * getItemViewType chooses the tile type by checking for null, and onCreateViewHolder inflates the
 * matching binding. Each holder's bindTo then connects a tap to one of the two listeners set from
 * outside. The inner holders read the adapter's listener fields only when a tap happens, so a
 * listener set after binding still takes effect.
 */
package com.lornera.lornera_android.parents.shop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.CoupangProductInfo
import com.lornera.lornera_android.databinding.ViewParentsShopSubjectCoupangProductBinding
import com.lornera.lornera_android.databinding.ViewParentsShopSubjectProductMoreBinding
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils

/**
 * 쿠팡 상품 타일 리스트; null 항목은 테마 상세로 가는 "더보기" 타일
 */
class ParentsShopSubjectCoupangProductAdapter(
    val list: MutableList<CoupangProductInfo?>,
) : BaseAdapter<CoupangProductInfo?, ExtensionViewHolder<CoupangProductInfo?>>(list) {

    /**
     * Receives the product whose tile was tapped; while it is null, taps on product tiles do
     * nothing.
     */
    private var listener: ((info: CoupangProductInfo) -> Unit)? = null

    /**
     * Runs when the null "more" tile is tapped; while it is unset, those taps do nothing.
     */
    private var themeDetailListener: (() -> Unit)? = null

    companion object {
        private const val PRODUCT = 0
        private const val PRODUCT_MORE = 1
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the entry is null: for example, [a, b, null] gives
        // types 0, 0, 1.
        return if (list[position] == null) PRODUCT_MORE else PRODUCT
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ExtensionViewHolder<CoupangProductInfo?> {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than PRODUCT falls through to the "more" tile.
        return if (viewType == PRODUCT) {
            ViewHolder(ViewParentsShopSubjectCoupangProductBinding.inflate(inflater, parent, false))
        } else {
            MoreViewHolder(ViewParentsShopSubjectProductMoreBinding.inflate(inflater, parent, false))
        }
    }

    fun setListener(listener: (info: CoupangProductInfo) -> Unit) {
        this.listener = listener
    }

    fun setThemeDetailListener(listener: () -> Unit) {
        this.themeDetailListener = listener
    }

    inner class ViewHolder(
        val bind: ViewParentsShopSubjectCoupangProductBinding
    ) : ExtensionViewHolder<CoupangProductInfo?>(bind.root) {
        override fun bindTo(
            viewType: Int,
            item: CoupangProductInfo?,
            currentPosition: Int,
            payloads: MutableList<Any>,
        ) {
            // getItemViewType keeps null entries out of this holder, so this early return is only
            // a guard.
            val product = item ?: return

            // Both branches set both visibilities because holders are recycled, and a reused tile
            // must not keep the previous product's state.
            if (product.productImage.isEmpty()) {
                bind.noImage.visibility = View.VISIBLE
                bind.imageView.visibility = View.GONE
            } else {
                bind.noImage.visibility = View.GONE
                bind.imageView.visibility = View.VISIBLE
                ImageUtils.setImageIntoView(bind.root.context, product.productImage, bind.imageView)
            }

            bind.productTitle.text = product.productName
            // The formatted number gets a trailing "원".
            bind.price.text = "${StringUtils.setKoreanWonMark(product.productPrice.toString())}원"

            bind.root.setOnClickListener {
                listener?.invoke(product)
            }
        }
    }

    inner class MoreViewHolder(
        val bind: ViewParentsShopSubjectProductMoreBinding
    ) : ExtensionViewHolder<CoupangProductInfo?>(bind.root) {
        override fun bindTo(
            viewType: Int,
            item: CoupangProductInfo?,
            currentPosition: Int,
            payloads: MutableList<Any>,
        ) {
            // The item is ignored; this tile only forwards the tap to themeDetailListener.
            bind.root.setOnClickListener {
                themeDetailListener?.invoke()
            }
        }
    }
}
