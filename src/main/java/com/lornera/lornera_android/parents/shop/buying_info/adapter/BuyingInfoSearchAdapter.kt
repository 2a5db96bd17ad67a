/*
 * Shows a paged list of shop products in which a null entry stands for the loading row.
 * getItemViewType sends null entries to LoadingViewHolder and all other entries to ViewHolder, and
 * onCreateViewHolder builds the matching holder. ViewHolder.bindTo fills one product row and
 * resets any state a recycled row may still carry. Row taps go to listener and report taps go to
 * reportListener; the caller sets both.
 */
package com.lornera.lornera_android.parents.shop.buying_info.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.databinding.ViewBuyingInfoSearchBinding
import com.lornera.lornera_android.databinding.ViewRecyclerviewLoadingBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.joda.time.Days
import org.joda.time.LocalDate

class BuyingInfoSearchAdapter(val list: MutableList<ShopProductInfo?>) : BaseAdapter<ShopProductInfo?, ExtensionViewHolder<ShopProductInfo?>>(list, enableLoading = true) {
  companion object {
    private const val DEFAULT_VIEW_TYPE = 0
    private const val LOADING_VIEW_TYPE = 1
  }

  var listener: ((ShopProductInfo) -> Unit)? = null
  var reportListener: ((ShopProductInfo) -> Unit)? = null

  init {
    this.setHasStableIds(true)
  }

  override fun getItemId(position: Int): Long {
    // Loading entries all get the id -1. With stable ids on, two products sharing an idx would
    // also share an id.
    return (list[position]?.idx ?: -1).toLong()
  }

  override fun getItemViewType(position: Int): Int {
    return when (list[position]) {
      null -> LOADING_VIEW_TYPE
      else -> DEFAULT_VIEW_TYPE
    }
  }

  /**
   * The input is the day difference from today to the closing date. For example, 0 gives the
   * closes-today label, 3 gives "3일 남음" and -2 gives the closed label.
   */
  private fun getRemainDate(date: Int): String {
    return if (date == 0) {
      "오늘 마감"
    } else if (date > 0) {
      "${date}일 남음"
    } else {
      "마감"
    }
  }

  inner class ViewHolder(val bind: ViewBuyingInfoSearchBinding) : ExtensionViewHolder<ShopProductInfo?>(bind.root) {
    override fun bindTo(viewType: Int, item: ShopProductInfo?, currentPosition: Int, payloads: MutableList<Any>) {
      // A null item is the loading row, so there is nothing to bind.
      val data = item ?: return
      val context = bind.root.context

      // When no further page will load, the last row gets 88dp of bottom padding and no divider.
      // The else branch resets the padding to 0 because a recycled view may still carry the 88dp.
      if (!hasNextPage && currentPosition == list.lastIndex) {
        bind.root.setPadding(bind.root.paddingLeft, bind.root.paddingTop, bind.root.paddingRight, CommonUtils.getDp(88).toInt())
        bind.divider.visibility = View.GONE
      } else {
        bind.root.setPadding(bind.root.paddingLeft, bind.root.paddingTop, bind.root.paddingRight, 0)
        bind.divider.visibility = View.VISIBLE
      }

      if (data.mainImageUri.isNullOrEmpty()) {
        bind.noImage.visibility = View.VISIBLE
        bind.imageView.visibility = View.GONE
      } else {
        bind.noImage.visibility = View.GONE
        bind.imageView.visibility = View.VISIBLE
        // If the tag differs from the new URI, the old picture is cleared so a recycled row does
        // not briefly show another product's image while the new one loads.
        if (bind.imageView.tag != data.mainImageUri) {
          bind.imageView.setImageResource(0)
        }
        ImageUtils.setImageIntoView(context, data.mainImageUri, bind.imageView)
      }

      // When isReported is 0, the report button gets the accent color, an icon, underlined text
      // and a click handler. Any other value gives grey plain text and removes the click handler.
      if (data.isReported == 0) {
        with(bind.reportButton) {
          setTextColor(Color.parseColor("#c734ff"))
          setDrawable(R.drawable.ic_shop_product_call, 0, 0, 0)
          setOnClickListener { reportListener?.invoke(data) }
          text = TextStyleBuilder(this.context).setText("품절・마감 신고").setUnderlineText("품절・마감 신고").text
        }
      } else {
        with(bind.reportButton) {
          setTextColor(Color.parseColor("#b4b4b4"))
          setDrawable(0, 0, 0, 0)
          setOnClickListener(null)
          text = "품절・마감 신고"
        }
      }

      // A buyingType of 0 gets the first color and label. Every other value gets the second pair.
      if (data.buyingType == 0) {
        bind.typeContainer.updateStrokeColor(Color.parseColor("#3f50ea"))
        bind.typeText.setTextColor(Color.parseColor("#3f50ea"))
        bind.typeText.text = "공구"
      } else {
        bind.typeContainer.updateStrokeColor(Color.parseColor("#f02a2a"))
        bind.typeText.setTextColor(Color.parseColor("#f02a2a"))
        bind.typeText.text = "핫딜"
      }

      bind.title.text = data.title
      // The overlay and the alpha are reset on every bind because the expired branch below changes
      // them and holders are recycled.
      bind.dueView.visibility = View.GONE
      this.setAlpha(1f)
      if (data.closedAt.isNullOrEmpty()) {
        bind.date.text = "재고 소진 시 마감"
        bind.remainDate.visibility = View.GONE
      } else {
        val startDate = DateUtils.getDateWithFormat(data.openedAt, "M월 d일")
        val endDate = DateUtils.getDateWithFormat(data.closedAt, "M월 d일")
        bind.date.text = "$startDate ~ $endDate"

        // Both sides are turned into plain dates, so daysBetween counts calendar days. For
        // example, today on the 10th and closedAt on the 13th gives 3, which shows as 3 days left.
        val today = LocalDate(DateUtils.getDate(System.currentTimeMillis(), "-"))
        val endLocalDate = LocalDate(DateUtils.getDate(data.closedAt, "-"))
        val days = Days.daysBetween(today, endLocalDate).days

        bind.remainDate.visibility = View.VISIBLE
        bind.remainDate.text = getRemainDate(days)

        if (days < 0) {
          bind.dueView.visibility = View.VISIBLE
          setAlpha(0.5f)
          bind.root.setOnClickListener(null)
        }
      }
      bind.root.setOnClickListener { listener?.invoke(data) }
      bind.price.text = StringUtils.setKoreanWonMark(data.price.toString()) + "원"
      // A salesChannelIdx of 1 shows the Instagram icon with socialMediaId. Any other value shows
      // the link icon with buyingLink.
      if (data.salesChannelIdx == 1) {
        bind.linkImage.setImageResource(R.drawable.ic_shop_insta)
        bind.link.text = data.socialMediaId
      } else {
        bind.linkImage.setImageResource(R.drawable.ic_shop_link)
        bind.link.text = data.buyingLink
      }
    }

    /**
     * Only the content views are dimmed. The root and dueView keep full opacity, so the expired
     * overlay stays clear over the faded row.
     */
    private fun setAlpha (alpha: Float) {
      bind.typeContainer.alpha = alpha
      bind.title.alpha = alpha
      bind.dateImage.alpha = alpha
      bind.date.alpha = alpha
      bind.costImage.alpha = alpha
      bind.price.alpha = alpha
      bind.linkImage.alpha = alpha
      bind.link.alpha = alpha
      bind.reportButton.alpha = alpha
    }
  }

  inner class LoadingViewHolder(val bind: ViewRecyclerviewLoadingBinding) : ExtensionViewHolder<ShopProductInfo?>(bind.root) {
    /**
     * bindTo can run before the view is in a window. In that case the animation waits for
     * doOnAttach instead of starting on a detached view.
     */
    override fun bindTo(viewType: Int, item: ShopProductInfo?, currentPosition: Int, payloads: MutableList<Any>) {
      val loadingView = bind.loadingView
      if (loadingView.isAttachedToWindow) {
        loadingView.startAnimation()
      } else {
        loadingView.doOnAttach {
          loadingView.startAnimation()
        }
      }
    }
  }

  /**
   * viewType comes from getItemViewType. Any value other than LOADING_VIEW_TYPE builds a product
   * row.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<ShopProductInfo?> {
    val context = parent.context
    val inflater = LayoutInflater.from(context)
    return when (viewType) {
      LOADING_VIEW_TYPE -> {
        val layout = ViewRecyclerviewLoadingBinding.inflate(inflater, parent, false)
        LoadingViewHolder(layout)
      } else -> {
      val layout = ViewBuyingInfoSearchBinding.inflate(inflater, parent, false)
        ViewHolder(layout)
      }
    }
  }
}
