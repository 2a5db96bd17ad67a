/*
 * Lists due-soon shop products with paging: a null entry in the list is drawn as a loading row
 * with its own view type and holder, while real items are drawn by BuyingInfoDueSoonItemView.
 * Click and report callbacks stored on the adapter are passed into each item view on every bind,
 * so rows that were bound before a callback was set get it only when they are rebound. The divider
 * is hidden only on the last item, and only when hasNextPage is false.
 */
package com.lornera.lornera_android.parents.shop.buying_info.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.databinding.ViewRecyclerviewLoadingBinding
import com.lornera.lornera_android.parents.shop.buying_info.view.BuyingInfoDueSoonItemView

class BuyingInfoDueSoonAdapter(val list: MutableList<ShopProductInfo?>) :
    BaseAdapter<ShopProductInfo?, ExtensionViewHolder<ShopProductInfo?>>(list, false, true) {

    companion object {
        private const val LOADING_VIEW_TYPE = 1
        private const val DEFAULT_VIEW_TYPE = 0
    }

    private var clickCompletion: ((ShopProductInfo) -> Unit)? = null
    private var reportCompletion: ((ShopProductInfo) -> Unit)? = null
    init {
        setHasStableIds(true)

    }
    override fun getItemViewType(position: Int): Int {
        // Null entries map to the loading layout.
        return if (list[position] == null) LOADING_VIEW_TYPE else DEFAULT_VIEW_TYPE
    }
    override fun getItemId(position: Int): Long {
        // All loading rows share the id -1; real items use idx.
        return list[position]?.idx?.toLong() ?: -1L
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExtensionViewHolder<ShopProductInfo?> {
        return when (viewType) {
            LOADING_VIEW_TYPE -> {
                LoadingViewHolder(
                    ViewRecyclerviewLoadingBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            } else -> {
                ViewHolder(
                    BuyingInfoDueSoonItemView(parent.context)
                )
            }
        }
    }
    /**
     * The listener is only stored here; holders pick it up on their next bind.
     */
    fun setOnClickCompletion(listener: ((ShopProductInfo) -> Unit)){
        this.clickCompletion = listener
    }
    fun setOnReportCompletion(listener: ((ShopProductInfo) -> Unit)){
        this.reportCompletion = listener
    }
    inner class LoadingViewHolder(val bind: ViewRecyclerviewLoadingBinding): ExtensionViewHolder<ShopProductInfo?>(bind.root){

        override fun bindTo(
            viewType: Int,
            item: ShopProductInfo?,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // Starts the animation right away if the view is attached; otherwise it waits until
            // the view is attached, because a newly created holder can be bound first.
            if(bind.loadingView.isAttachedToWindow){
                bind.loadingView.startAnimation()
            }else{
                bind.loadingView.doOnAttach {
                    bind.loadingView.startAnimation()
                }
            }
        }
    }
    inner class ViewHolder(val view: BuyingInfoDueSoonItemView) :
        ExtensionViewHolder<ShopProductInfo?>(view) {
        override fun bindTo(
            viewType: Int,
            item: ShopProductInfo?,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // Null items are normally routed to LoadingViewHolder by getItemViewType, so this
            // guard only covers the nullable type.
            item ?: return
            view.setInfo(item)
            // item click
            clickCompletion?.let {
                view.setOnClickCompletion(it)
            }
            // When a callback is unset, the view's setter is skipped, so the view keeps whatever
            // it held before.
            reportCompletion?.let {
                view.setOnReportCompletion(it)
            }
            // The last row keeps its divider while hasNextPage is true; the divider is removed
            // only once no further page is expected.
            if (!hasNextPage && currentPosition == list.lastIndex) {
                view.setDividerVisibility(View.GONE)
            } else {
                view.setDividerVisibility(View.VISIBLE)
            }
        }

    }
}
