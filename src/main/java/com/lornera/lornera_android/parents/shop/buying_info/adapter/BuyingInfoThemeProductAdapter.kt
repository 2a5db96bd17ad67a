/*
 * Shows a paged list of themed shop products in which a null entry stands for the loading row.
 * Each product row is a BuyingInfoThemeProductItemView created in code, and the adapter passes
 * product data and its stored click and report callbacks into the row on each bind. The callbacks
 * must be set through setOnClickCompletion and setOnReportCompletion before rows bind, or those
 * rows will not receive them.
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
import com.lornera.lornera_android.parents.shop.buying_info.view.BuyingInfoThemeProductItemView

class BuyingInfoThemeProductAdapter(val list: MutableList<ShopProductInfo?>) : BaseAdapter<ShopProductInfo?, ExtensionViewHolder<ShopProductInfo?>>(list, enableLoading = true) {
  companion object {
    private const val DEFAULT_VIEW_TYPE = 0
    private const val LOADING_VIEW_TYPE = 1
  }

  init {
    this.setHasStableIds(true)
  }

  /**
   * These are null until the setters run. They only reach a row during bindTo.
   */
  private var clickCompletion: ((ShopProductInfo) -> Unit)? = null
  private var reportCompletion: ((ShopProductInfo) -> Unit)? = null

  override fun getItemViewType(position: Int): Int {
    return when (list[position]) {
      null -> LOADING_VIEW_TYPE
      else -> DEFAULT_VIEW_TYPE
    }
  }

  override fun getItemId(position: Int): Long {
    // Loading entries all get the id -1, so product idx values must be unique for stable ids to
    // hold.
    return (list[position]?.idx ?: -1).toLong()
  }

  inner class ViewHolder(val view: BuyingInfoThemeProductItemView) : ExtensionViewHolder<ShopProductInfo?>(view) {
    override fun bindTo(viewType: Int, item: ShopProductInfo?, currentPosition: Int, payloads: MutableList<Any>) {
      val data = item ?: return

      view.setInfo(data)
      // A callback is passed only when it is non-null, so a recycled row keeps whatever handler it
      // already had.
      this@BuyingInfoThemeProductAdapter.clickCompletion?.let { view.setOnClickCompletion(it) }
      this@BuyingInfoThemeProductAdapter.reportCompletion?.let { view.setOnReportCompletion(it) }

      // The divider is hidden only on the final row once no next page is expected. Otherwise it is
      // restored, because recycled rows may have it hidden.
      if (!hasNextPage && currentPosition == list.lastIndex) {
        view.setDividerVisibility(View.GONE)
      } else {
        view.setDividerVisibility(View.VISIBLE)
      }
    }
  }

  inner class LoadingViewHolder(val bind: ViewRecyclerviewLoadingBinding): ExtensionViewHolder<ShopProductInfo?>(bind.root) {
    override fun bindTo(viewType: Int, item: ShopProductInfo?, currentPosition: Int, payloads: MutableList<Any>) {
      val loadingView = bind.loadingView
      if (loadingView.isAttachedToWindow) {
        loadingView.startAnimation()
      } else {
        // If the view is not yet attached, the animation starts once it attaches.
        loadingView.doOnAttach {
          loadingView.startAnimation()
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<ShopProductInfo?> {
    val context = parent.context
    return when (viewType) {
      LOADING_VIEW_TYPE -> {
        val layout = ViewRecyclerviewLoadingBinding.inflate(LayoutInflater.from(context), parent, false)
        LoadingViewHolder(layout)
      } else -> {
        // The row view is constructed directly rather than inflated against parent.
        val view = BuyingInfoThemeProductItemView(context)
        ViewHolder(view)
      }
    }
  }

  fun setOnClickCompletion(listener: (ShopProductInfo) -> Unit) {
    clickCompletion = listener
  }

  fun setOnReportCompletion(listener: (ShopProductInfo) -> Unit) {
    reportCompletion = listener
  }
}
