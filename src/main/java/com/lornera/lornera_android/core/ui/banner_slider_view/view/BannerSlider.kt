/*
 * A frame layout holding a banner pager and an indicator that reads "n/total  모두보기". A tap on the
 * indicator calls onClickedMore, and a tap on a page calls onClicked with that banner. The first
 * setBannerList creates a BannerPageAdapter; later calls swap the list inside that same adapter.
 * The XML constructors also read autoScroll from a styleable attribute.
 */
package com.lornera.lornera_android.core.ui.banner_slider_view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.WrapViewPager
import com.lornera.lornera_android.core.ui.banner_slider_view.adapter.BannerPageAdapter
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.databinding.ViewLorneraBannerSliderBinding

class BannerSlider : FrameLayout, WrapViewPager.IndicatorPageChangeListener, View.OnClickListener {

    /**
     * Inflated against this view with attachToParent false, so the root gets FrameLayout params
     * from the XML and the constructors add it explicitly.
     */
    private val bind by lazy {
        ViewLorneraBannerSliderBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    private var listener: BannerClickListener? = null
    /**
     * The code-only constructor leaves this false; the XML constructors read it from the
     * styleable, defaulting to true.
     */
    private var autoScroll: Boolean = false

    constructor(context: Context) : super(context) {
        bind.bannerIndicator.setOnClickListener(this)
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        bind.bannerIndicator.setOnClickListener(this)
        addView(bind.root)

        initAttrs(context, attributeSet, 0)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        bind.bannerIndicator.setOnClickListener(this)
        addView(bind.root)

        initAttrs(context, attributeSet, defStyle)
    }

    override fun onClick(view: View?) {
        view?.let {
            // Matches by id, so only a tap whose view has the indicator's id counts as "more".
            if (it.id == bind.bannerIndicator.id) {
                listener?.onClickedMore()
            }
        }
    }

    private fun initAttrs(context: Context, attrs: AttributeSet, defStyle: Int) {
        // Reads index 0 of R.styleable.BannerSlider. The recycle in finally releases the
        // TypedArray even if the read throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerSlider, defStyle, 0)

        try {
            autoScroll = typedArray.getBoolean(0, true)
        } finally {
            typedArray.recycle()
        }

    }

    fun onPause() {
        bind.bannerPager.pauseAutoScroll()
    }

    fun onResume() {
        bind.bannerPager.resumeAutoScroll()
    }

    fun setBannerList(bannerList: List<SmartBannerModel>) {
        bind.bannerIndicator.text = "${1}/${bannerList.size}  모두보기"

        if (bannerList.size > 1) {
            bind.bannerPager.setIndicatorPageChangeListener(this)
        } else {
            bind.bannerPager.setIndicatorPageChangeListener(null)
        }

        // Reusing the attached adapter keeps the pager's adapter instance and the listener already
        // set on it; only the list changes through setItemList.
        val adapter = bind.bannerPager.adapter as? BannerPageAdapter
        if (adapter == null) {
            bind.bannerPager.adapter =
                BannerPageAdapter(bannerList.toMutableList(), isInfinite = true).apply { setListener(listener) }
        } else {
            adapter.setItemList(bannerList.toMutableList())
        }
    }

    fun setListener(listener: BannerClickListener?) {
        this.listener = listener
        (bind.bannerPager.adapter as? BannerPageAdapter)?.setListener(listener)
    }

    override fun onIndicatorPageChange(newIndicatorPosition: Int) {
        // This is null when no BannerPageAdapter is attached, and the template then prints "null".
        // With five banners, page index 0 reads "1/5  모두보기".
        val realPosition = (bind.bannerPager.adapter as? BannerPageAdapter)?.realItemCount
        bind.bannerIndicator.text = "${newIndicatorPosition + 1}/${realPosition}  모두보기"
    }

    override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {
    }

    interface BannerClickListener {
        /**
         * BannerPageAdapter always passes the bound, non-null item.
         */
        fun onClicked(bannerItem: SmartBannerModel)
        fun onClickedMore()
    }

}
