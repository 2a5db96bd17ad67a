/*
 * A list item view for a shop product that shows its image, price, buying-type badge, report
 * button and a live countdown to the product's closing time. setInfo stores the product, fills the
 * views and starts a one-second CountDownTimer that runs until closedAt. When the countdown ends,
 * the view either calls setInfo again to show the closed state or passes the product to the
 * timer-finish callback. An attach-state listener calls setInfo again on attach and cancels the
 * timer on detach, so a re-attached view restarts its countdown from the current clock. Callbacks
 * should be set before setInfo, because setInfo reads timerFinishCompletion to decide whether the
 * report button is shown.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.annotation.Visibility
import com.lornera.lornera_android.core.model.ShopProductInfo
import com.lornera.lornera_android.databinding.ViewBuyingInfoDueSoonBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class BuyingInfoDueSoonItemView : FrameLayout, View.OnClickListener {

    /**
     * Holds the last product given to setInfo. While it is null, taps are ignored and attaching
     * restores nothing.
     */
    private var productInfo: ShopProductInfo? = null
    /**
     * Holds the running countdown, if any. It is cancelled at the start of each setInfo call and
     * on detach.
     */
    private var timer: CountDownTimer? = null

    /**
     * Inflated without attaching to this view; each constructor adds the root itself with addView.
     */
    private val bind by lazy {
        ViewBuyingInfoDueSoonBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    private var clickCompletion: ((ShopProductInfo) -> Unit)? = null
    private var reportCompletion: ((ShopProductInfo) -> Unit)? = null
    /**
     * When this is set, setInfo hides the report button, and a finished countdown calls this
     * instead of redrawing the view.
     */
    private var timerFinishCompletion: ((ShopProductInfo) -> Unit)? = null

    constructor(context: Context) : super(context) {
        // The view fills the parent's width and wraps its height, with clipping turned off so
        // children can draw past its bounds.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false
        bind.root.setOnClickListener(this)
        bind.reportButton.setOnClickListener(this)
        addView(bind.root)
        bind.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Calls setInfo again so the remaining time is recomputed from the current clock
                // and a fresh timer starts.
                if (productInfo != null) {
                    setInfo(productInfo!!)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Stops the ticks while the view is off-window; the next attach starts a new
                // timer.
                timer?.cancel()
                timer = null
            }
        })
    }

    /**
     * Runs the same setup as the one-argument constructor, for inflation from XML.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false
        bind.root.setOnClickListener(this)
        bind.reportButton.setOnClickListener(this)
        addView(bind.root)
        bind.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (productInfo != null) {
                    setInfo(productInfo!!)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                timer?.cancel()
                timer = null
            }
        })
    }

    /**
     * Runs the same setup as the other constructors, with a default style attribute.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false
        bind.root.setOnClickListener(this)
        bind.reportButton.setOnClickListener(this)
        addView(bind.root)
        bind.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (productInfo != null) {
                    setInfo(productInfo!!)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                timer?.cancel()
                timer = null
            }
        })
    }

    override fun onClick(v: View?) {
        val target = v ?: return

        // Picks the tap target by comparing view ids; a null view is ignored.
        when (target.id) {
            bind.root.id -> {
                productInfo?.let {
                    clickCompletion?.invoke(it)
                }
            }
            bind.reportButton.id -> {
                productInfo?.let {
                    // A product that is already reported exits onClick without calling
                    // reportCompletion.
                    if (it.isReported == 1) return
                    reportCompletion?.invoke(it)
                }
            }
        }
    }

    // Formats the remaining milliseconds as HH:mm:ss
    internal fun getRemainTime(remainTimeStamp: Long): String {
        // Hours do not wrap at 24. For example, 90,061,000 ms gives 25 hours, 1501 % 60 = 1 minute
        // and 90061 % 60 = 1 second, so the result is "25:01:01".
        val hours = (remainTimeStamp / (1000 * 60 * 60)).toInt()
        val minutes = remainTimeStamp / (1000 * 60) % 60
        val seconds = remainTimeStamp / 1000 % 60

        return String.format("%02d", hours) + ":" + String.format(
            "%02d",
            minutes
        ) + ":" + String.format("%02d", seconds)
    }

    fun setInfo(item: ShopProductInfo) {
        productInfo = item

        // A null or empty image URI shows the placeholder and hides the image view.
        if (item.mainImageUri.isNullOrEmpty()) {
            bind.noImage.visibility = View.VISIBLE
            bind.imageView.visibility = View.GONE
        } else {
            bind.noImage.visibility = View.GONE
            bind.imageView.visibility = View.VISIBLE

            // When the URI differs from the image view's tag, the old drawable is cleared first,
            // so a reused view does not show the previous product's image while the new one loads.
            if (item.mainImageUri != bind.imageView.tag) {
                bind.imageView.setImageResource(0)
            }

            ImageUtils.setImageIntoView(context, item.mainImageUri, bind.imageView)
        }

        bind.name.text = item.title
        bind.price.text = StringUtils.setKoreanWonMark(item.price.toString()) + "원"

        // A buyingType of 0 gets the blue badge; any other value gets the red one.
        if (item.buyingType == 0) {
            bind.typeContainer.updateStrokeColor(Color.parseColor("#3f50ea"))
            bind.typeText.setTextColor(Color.parseColor("#3f50ea"))
            bind.typeText.text = "공구"
        } else {
            bind.typeContainer.updateStrokeColor(Color.parseColor("#f02a2a"))
            bind.typeText.setTextColor(Color.parseColor("#f02a2a"))
            bind.typeText.text = "핫딜"
        }

        // Gives the milliseconds left until closedAt; zero or a negative value means the product
        // has already closed.
        val diff = (DateUtils.getTimeStampFromDate(item.closedAt) - System.currentTimeMillis())

        // Cancelling first means repeated setInfo calls never leave two timers writing to the same
        // text.
        timer?.cancel()

        // Only isReported == 0 gets the underlined, colored text with an icon; any other value is
        // greyed out. onClick, however, blocks only the value 1.
        if (item.isReported == 0) {
            bind.reportButton.setTextColor(Color.parseColor("#c734ff"))
            bind.reportButton.setDrawable(R.drawable.ic_shop_product_call, 0, 0, 0)
            bind.reportButton.text =
                TextStyleBuilder(bind.reportButton.context).setText("품절・마감 신고")
                    .setUnderlineText("품절・마감 신고").text
        } else {
            bind.reportButton.setTextColor(Color.parseColor("#b4b4b4"))
            bind.reportButton.setDrawable(0, 0, 0, 0)
            bind.reportButton.text = "품절・마감 신고"
        }

        // Visibility depends on whether the finish callback is set at the moment setInfo runs.
        if (timerFinishCompletion != null) {
            setReportButtonVisibility(View.GONE)
        } else {
            setReportButtonVisibility(View.VISIBLE)
        }

        // For a closed product, the text is dimmed, the due overlay is shown and no new timer
        // starts.
        if (diff <= 0) {
            bind.timer.text =
                TextStyleBuilder(context).setText("마감").setEmphasizedText("마감")
                    .setTypeFace(R.font.noto_sans_bold).text

            bind.name.alpha = 0.5f
            bind.price.alpha = 0.5f
            bind.typeContainer.alpha = 0.5f
            bind.reportButton.alpha = 0.5f

            bind.dueView.visibility = View.VISIBLE
        } else {
            // Resets the dimming, because a reused view may have shown a closed product before.
            bind.name.alpha = 1f
            bind.price.alpha = 1f
            bind.typeContainer.alpha = 1f
            bind.reportButton.alpha = 1f

            bind.dueView.visibility = View.GONE

            // The text is written here once, so it is correct before the timer's first tick.
            val timerText = getRemainTime(diff)

            bind.timer.text = TextStyleBuilder(context)
                .setText("$timerText 후에 마감")
                .setEmphasizedText(timerText)
                .setTypeFace(R.font.noto_sans_bold)
                .text

            // Ticks every 1000 ms for the remaining diff milliseconds.
            timer =
                object : CountDownTimer(diff, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Skips UI updates while the view is detached.
                        if (!isAttachedToWindow) return
                        val timerText = getRemainTime(millisUntilFinished)
                        bind.timer.text = TextStyleBuilder(context)
                            .setText("$timerText 후에 마감")
                            .setEmphasizedText(timerText)
                            .setTypeFace(R.font.noto_sans_bold)
                            .text
                    }

                    override fun onFinish() {
                        if (!isAttachedToWindow) return
                        bind.timer.text = TextStyleBuilder(context)
                            .setText("00:00:00 후에 마감")
                            .setEmphasizedText("00:00:00")
                            .setTypeFace(R.font.noto_sans_bold)
                            .text
                        // Without a callback, calling setInfo again now finds diff <= 0, so the
                        // closed state is drawn and no timer restarts.
                        if (timerFinishCompletion == null) {
                            setInfo(item)
                        } else {
                            timerFinishCompletion?.invoke(item)
                        }
                    }

                }.start()
        }

    }

    fun setDividerVisibility(@Visibility visible: Int) {
        bind.divider.visibility = visible
    }

    /**
     * Exposes the inflated root layout, which is also the target for item clicks.
     */
    fun getRootLayout(): ViewGroup {
        return bind.root
    }

    /**
     * A later setInfo call overrides this value based on timerFinishCompletion.
     */
    fun setReportButtonVisibility(@Visibility visible: Int) {
        bind.reportButton.visibility = visible
    }

    fun setOnClickCompletion(listener: (item: ShopProductInfo) -> Unit) {
        clickCompletion = listener
    }

    /**
     * This callback is not invoked for products whose isReported is 1.
     */
    fun setOnReportCompletion(listener: (item: ShopProductInfo) -> Unit) {
        reportCompletion = listener
    }

    /**
     * Set this before setInfo, so the report button's visibility reflects it.
     */
    fun setOnTimerFinishCompletion(listener: (item: ShopProductInfo) -> Unit) {
        timerFinishCompletion = listener
    }

}
