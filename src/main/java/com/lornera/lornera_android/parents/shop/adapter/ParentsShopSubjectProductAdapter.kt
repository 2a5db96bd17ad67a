/*
 * Adapts a list of theme-tagged products for a RecyclerView that shows two kinds of cell. Entries
 * that carry a product get a product card, and entries whose product is null get a "more" cell for
 * the theme. The same list drives view types, stable IDs and binding by position. Taps are passed
 * on through two optional lambdas that the owner sets: one receives the product and the other
 * receives the theme.
 */
package com.lornera.lornera_android.parents.shop.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.core.model.ShopThemeInfo
import com.lornera.lornera_android.core.model.ShopThemeProductInfo
import com.lornera.lornera_android.databinding.ViewParentsShopSubjectProductBinding
import com.lornera.lornera_android.databinding.ViewParentsShopSubjectProductMoreBinding
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils

class ParentsShopSubjectProductAdapter(
    val list: List<ShopThemeProductInfo>,
) : BaseAdapter<ShopThemeProductInfo, ExtensionViewHolder<ShopThemeProductInfo>>(list as MutableList<ShopThemeProductInfo?>) {

    init {
        // Stable IDs depend on getItemId giving each entry its own value, and RecyclerView only
        // accepts this flag before any observer is registered, so it is set in init.
        setHasStableIds(true)
    }

    /**
     * Receives the product of a tapped product card; while it is null, taps do nothing.
     */
    var listener: ((info: ShopProductInfo) -> Unit)? = null

    /**
     * Receives the theme of a tapped "more" cell; while it is null, taps do nothing.
     */
    var themeDetailListener: ((info: ShopThemeInfo) -> Unit)? = null

    companion object {
        private const val PRODUCT = 0
        private const val PRODUCT_MORE = 1
    }

    override fun getItemViewType(position: Int): Int {
        // A null product is what marks an entry as the theme's "more" cell.
        return if (list[position].shopProductInfo == null) {
            PRODUCT_MORE
        } else {
            PRODUCT
        }
    }

    override fun getItemId(position: Int): Long {
        val info = list[position]
        // The ID combines product and theme: product idx 12 with tagIdx 3 hashes "12_3", while a
        // "more" entry for tag 3 hashes "-1_3".
        return "${info.shopProductInfo?.idx ?: -1}_${info.themeInfo.tagIdx}".hashCode().toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ExtensionViewHolder<ShopThemeProductInfo> {
        // Any view type other than PRODUCT is built as a "more" cell.
        return if (viewType == PRODUCT) {
            ViewHolder(
                ViewParentsShopSubjectProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            MoreViewHolder(
                ViewParentsShopSubjectProductMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    inner class ViewHolder(
        val bind: ViewParentsShopSubjectProductBinding
    ) : ExtensionViewHolder<ShopThemeProductInfo>(bind.root) {
        override fun bindTo(
            viewType: Int,
            item: ShopThemeProductInfo,
            currentPosition: Int,
            payloads: MutableList<Any>,
        ) {
            // Product cards are only created for entries with a product, so this return guards
            // against a mismatched entry.
            val product = item.shopProductInfo ?: return

            if (product.mainImageUri.isNullOrEmpty()) {
                bind.noImage.visibility = View.VISIBLE
                bind.imageView.visibility = View.GONE
            } else {
                bind.noImage.visibility = View.GONE
                bind.imageView.visibility = View.VISIBLE

                // When the view's tag differs from this URI, the old image is cleared so a
                // recycled card does not show another product while the new image loads.
                if (bind.imageView.tag != product.mainImageUri) {
                    bind.imageView.setImageResource(0)
                }

                ImageUtils.setImageIntoView(
                    bind.root.context,
                    product.mainImageUri,
                    bind.imageView
                )
            }

            bind.productTitle.text = product.title
            bind.price.text = "${StringUtils.setKoreanWonMark(product.price.toString())}원"

            // buyingType 0 gets the blue label; every other value gets the red one.
            if (product.buyingType == 0) {
                bind.typeContainer.updateStrokeColor(Color.parseColor("#3f50ea"))
                bind.typeText.setTextColor(Color.parseColor("#3f50ea"))
                bind.typeText.text = "공구"
            } else {
                bind.typeContainer.updateStrokeColor(Color.parseColor("#f02a2a"))
                bind.typeText.setTextColor(Color.parseColor("#f02a2a"))
                bind.typeText.text = "핫딜"
            }

            // The listener is read at tap time, so one assigned after binding still takes effect.
            bind.root.setOnClickListener {
                listener?.invoke(product)
            }
        }
    }

    inner class MoreViewHolder(
        val bind: ViewParentsShopSubjectProductMoreBinding
    ) : ExtensionViewHolder<ShopThemeProductInfo>(bind.root) {
        override fun bindTo(
            viewType: Int,
            item: ShopThemeProductInfo,
            currentPosition: Int,
            payloads: MutableList<Any>,
        ) {
            // themeDetailListener is read at tap time as well, and it receives the theme of this
            // entry.
            bind.root.setOnClickListener {
                themeDetailListener?.invoke(item.themeInfo)
            }
        }
    }
}
