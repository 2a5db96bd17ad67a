/*
 * A frame layout that inflates a pager and an "n/total" indicator, then sizes the pager to a fixed
 * ratio of the screen width. setBannerList builds a fresh BannerLegacyPageAdapter and hands it the
 * stored listener. setListener updates both the stored listener and any attached adapter, so the
 * two calls may come in either order. The pager reports page changes to onIndicatorPageChange,
 * which rewrites the indicator. onPause and onResume forward to the pager's auto-scroll.
 */
package com.lornera.lornera_android.core.ui.banner_slider_view.view

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.WrapViewPager
import com.lornera.lornera_android.core.ui.banner_slider_view.adapter.BannerLegacyPageAdapter
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.databinding.ViewLorneraBannerLegacySliderBinding
import com.lornera.lornera_android.utils.StringUtils

class BannerLegacySlider : FrameLayout, WrapViewPager.IndicatorPageChangeListener {

    /**
     * Inflated without a parent, so each constructor adds the root itself and assigns its layout
     * params.
     */
    private val bind by lazy { ViewLorneraBannerLegacySliderBinding.inflate(LayoutInflater.from(context)) }
    private var listener: BannerClickListener? = null

    constructor(context: Context) : super(context) {
        addView(bind.root)

        bind.root.apply {
            // The height is the screen width times RATIO: a 1080 px wide screen gives 1080 ×
            // 1.0559255 ≈ 1140.4, truncated to 1140 px.
            this.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (this.context.resources.displayMetrics.widthPixels * RATIO).toInt()
            )
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(bind.root)

        bind.root.apply {
            this.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (this.context.resources.displayMetrics.widthPixels * RATIO).toInt()
            )
        }

    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        addView(bind.root)

        bind.root.apply {
            this.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (this.context.resources.displayMetrics.widthPixels * RATIO).toInt()
            )
        }

    }

    fun onPause() {
        bind.bannerPager.pauseAutoScroll()
    }

    fun onResume() {
        bind.bannerPager.resumeAutoScroll()
    }

    /**
     * Reassigns the width-ratio height after every draw pass, so the root follows
     * displayMetrics.widthPixels whenever that changes.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        bind.root.apply {
            this.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (this.context.resources.displayMetrics.widthPixels * RATIO).toInt()
            )
        }

    }

    fun setBannerList(context: Context, bannerList: List<SmartBannerModel>) {
        // Starts at page 1, with the first number styled through setSpanText. An empty list shows
        // "1/0".
        bind.bannerIndicator.text = TextUtils.concat(setSpanText("${1}"), "/${bannerList.size}")

        // With one banner or none, no page-change listener is set, so the indicator keeps its
        // initial text.
        if (bannerList.size > 1) {
            bind.bannerPager.setIndicatorPageChangeListener(this)
        } else {
            bind.bannerPager.setIndicatorPageChangeListener(null)
        }

        // A new adapter is built on every call, from a copy of the list, and receives the current
        // listener.
        bind.bannerPager.adapter =
            BannerLegacyPageAdapter(bannerList.toMutableList(), isInfinite = true).apply { setListener(listener) }
    }

    fun setListener(listener: BannerClickListener?) {
        this.listener = listener
        (bind.bannerPager.adapter as? BannerLegacyPageAdapter)?.setListener(listener)
    }

    private fun setSpanText(text: String): CharSequence? {
        return StringUtils.setTextStyle(context, text, null, R.font.noto_sans_bold, 14)
    }

    override fun onIndicatorPageChange(newIndicatorPosition: Int) {
        val holder = bind.bannerPager.adapter
        // Falls back to 0 when no legacy adapter is attached. For example, page index 2 with five
        // banners reads "3/5".
        val realPosition = (holder as? BannerLegacyPageAdapter)?.realItemCount ?: 0
        bind.bannerIndicator.text = TextUtils.concat(setSpanText("${newIndicatorPosition + 1}"), "/${realPosition}")
    }

    /**
     * Left empty: only completed page changes update the indicator.
     */
    override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {

    }

    interface BannerClickListener {
        /**
         * The parameter is nullable, though BannerLegacyPageAdapter always passes the bound item.
         */
        fun onClicked(bannerItem: SmartBannerModel?)
    }

    companion object {
        // Banner height relative to the screen width
        private const val RATIO = 1.0559255f
    }
}
