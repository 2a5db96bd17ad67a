/*
 * A list row that shows one shop product: image, title, won-formatted price, a colored buying-type
 * badge, a report button and a countdown to its closing time. setInfo stores the product and
 * redraws every part. It runs again whenever the root is attached, and the CountDownTimer it
 * starts is cancelled on detach, so the countdown always restarts from the real closing time.
 * Clicks on the root and on the report button go through onClick to the callbacks given by the
 * setOn methods. When the countdown ends, the timer-finish callback runs or, if none is set,
 * setInfo redraws the row as closed.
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
import com.lornera.lornera_android.databinding.ViewBuyingInfoThemeProductBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class BuyingInfoThemeProductItemView : FrameLayout, View.OnClickListener {

    /**
     * Inflated with attachToRoot false, so init must add it with addView. Its first use in init
     * triggers the inflation.
     */
    internal val bind by lazy { ViewBuyingInfoThemeProductBinding.inflate(LayoutInflater.from(context), this, false) }
    private var productInfo: ShopProductInfo? = null
    /**
     * At most one countdown belongs to this row; setInfo cancels the previous one before it may
     * start another.
     */
    private var timer: CountDownTimer? = null

    private var clickCompletion: ((ShopProductInfo) -> Unit)? = null
    private var reportCompletion: ((ShopProductInfo) -> Unit)? = null
    internal var timerFinishCompletion: ((ShopProductInfo) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    init {

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false

        /* 리스너 등록 */
        bind.root.setOnClickListener(this)
        bind.reportButton.setOnClickListener(this)

        /* 레이아웃 붙임 */
        addView(bind.root)

        // The listener sits on the inflated root. Calling setInfo again on attach recomputes the
        // remaining time from the current clock. Nulling the timer on detach stops stale ticks.
        bind.root.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                productInfo?.let { setInfo(it) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                timer?.cancel()
                timer = null
            }
        })
    }

    override fun onClick(v: View?) {

        if (v != null) {
            // The when takes the first matching id, so the report branch is reached only if the
            // root and the report button have different ids.
            when (v.id) {

                bind.root.id -> {
                    productInfo?.let { info -> clickCompletion?.let { it(info) } }
                }
                bind.reportButton.id -> {

                    if (productInfo != null) {

                        // Only isReported == 1 blocks the report callback; any other value still
                        // forwards the product.
                        if (productInfo?.isReported == 1) return

                        reportCompletion?.let { it(productInfo!!) }
                    }
                }
            }
        }
    }

    fun setInfo(productInfo: ShopProductInfo) {

        this.productInfo = productInfo

        /* 이미지 설정 */
        if (productInfo.mainImageUri.isNullOrEmpty().not()) {

            bind.noImage.visibility = View.GONE
            bind.imageView.visibility = View.VISIBLE

            // Blanks the image when its tag differs from the new uri, so a recycled row doesn't
            // show the previous product's picture while the new one loads.
            if (productInfo.mainImageUri != bind.imageView.tag) {
                bind.imageView.setImageResource(0)
            }

            ImageUtils.setImageIntoView(context, productInfo.mainImageUri!!, bind.imageView)

        } else {
            bind.noImage.visibility = View.VISIBLE
            bind.imageView.visibility = View.GONE
        }

        /* 이름 설정 */
        bind.name.text = productInfo.title

        /* 가격 설정 */
        bind.price.text = StringUtils.setKoreanWonMark(productInfo.price.toString()) + "원"
        // 0 gives the blue 공구 badge; every other value gives the red 핫딜 badge.
        if (productInfo.buyingType == 0) {
            /* 공구 */
            val blue = Color.parseColor("#3f50ea")
            bind.typeContainer.updateStrokeColor(blue)
            bind.typeText.setTextColor(blue)
            bind.typeText.text = "공구"
        } else {
            /* 핫딜 */
            val red = Color.parseColor("#f02a2a")
            bind.typeContainer.updateStrokeColor(red)
            bind.typeText.setTextColor(red)
            bind.typeText.text = "핫딜"
        }

        // Without this cancel, a countdown from an earlier product would keep writing into this
        // row's timer text.
        timer?.cancel()

        // The alpha and dueView are reset on every call, because a previous product may have left
        // the row dimmed and closed.
        val alpha = 1.0f
        bind.name.alpha = alpha
        bind.price.alpha = alpha
        bind.typeContainer.alpha = alpha
        bind.reportButton.alpha = alpha

        bind.dueView.visibility = GONE

        bind.reportButton.run {
            // 0 gets the active purple style with an icon and underlined text. Any other value
            // gets grey plain text with no icon.
            if (productInfo.isReported == 0) {
                this.setTextColor(Color.parseColor("#c734ff"))
                this.setDrawable(R.drawable.ic_shop_product_call, 0, 0, 0)

                val announceText = "품절・마감 신고"
                this.text = TextStyleBuilder(this.context).setText(announceText).setUnderlineText(announceText).text
            } else {
                this.setTextColor(Color.parseColor("#b4b4b4"))
                this.setDrawable(0, 0, 0, 0)
                this.text = "품절・마감 신고"
            }
        }

        if (productInfo.closedAt.isNullOrEmpty().not()) {

            /* 타이머 설정 */
            val endTimeMsec = DateUtils.getTimeStampFromDate(productInfo.closedAt) - System.currentTimeMillis()

            if (endTimeMsec > 0) {
                val remainTime = getRemainTime(endTimeMsec)
                // The first text is written right away, because the first onTick may not fire at
                // once.
                bind.timer.text = TextStyleBuilder(context).setText("$remainTime 후에 마감").setEmphasizedText(remainTime).setTypeFace(R.font.noto_sans_bold).text
                timer = object : CountDownTimer(endTimeMsec, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // A detached row skips UI updates. Reattaching restarts the timer through
                        // setInfo.
                        if (isAttachedToWindow.not()) return
                        val remainTime = getRemainTime(millisUntilFinished)
                        bind.timer.text = TextStyleBuilder(context).setText("$remainTime 후에 마감").setEmphasizedText(remainTime).setTypeFace(R.font.noto_sans_bold).text
                    }

                    override fun onFinish() {
                        if (isAttachedToWindow.not()) return
                        /* 마감 상태로 변경 */
                        val unEmphasizedTime = "00:00:00"
                        bind.timer.text = TextStyleBuilder(context).setText("$unEmphasizedTime 후에 마감").setEmphasizedText(unEmphasizedTime).setTypeFace(R.font.noto_sans_bold).text

                        // With no callback, setInfo runs again. By then the closing time has
                        // normally passed, so the closed branch below draws the dimmed state.
                        if (timerFinishCompletion == null) {
                            setInfo(productInfo)
                        } else {
                            timerFinishCompletion?.run { this(productInfo) }
                        }

                    }
                }.start()
            } else {
                /* 마감으로 처리 */
                bind.timer.text = TextStyleBuilder(context).setText("마감").setEmphasizedText("마감").setTypeFace(R.font.noto_sans_bold).text

                // A closed product is drawn at half opacity and shows dueView.
                val deactivatedAlpha = 0.5f
                bind.reportButton.alpha = deactivatedAlpha
                bind.name.alpha = deactivatedAlpha
                bind.price.alpha = deactivatedAlpha
                bind.typeContainer.alpha = deactivatedAlpha

                bind.dueView.visibility = VISIBLE
            }
        } else {

            // Without closedAt no timer is started, and the row closes only when stock runs out.
            bind.timer.text = "재고 소진 시 마감"
        }
    }

    fun setDividerVisibility(@Visibility visible: Int) {
        bind.divider.visibility = visible
    }

    fun getRootLayout(): ViewGroup = bind.root

    fun setOnClickCompletion(listener: (ShopProductInfo) -> Unit) {

        clickCompletion = listener
    }

    fun setOnReportCompletion(listener: (ShopProductInfo) -> Unit) {

        reportCompletion = listener
    }

    /**
     * Setting this changes what onFinish does: the row no longer redraws itself, and the callback
     * must do it.
     */
    fun setOnTimerFinishCompletion(listener: (ShopProductInfo) -> Unit) {

        timerFinishCompletion = listener
    }

    /* 남은 시간을 HH:mm:ss 형식으로 변환 */
    internal fun getRemainTime(remainTimeStamp: Long): String {

        // For example, 3,723,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3723 % 60 = 3 seconds,
        // so the result is 01:02:03. Hours are not wrapped at 24, so 90,000,000 ms gives 25:00:00.
        val remainHour = (remainTimeStamp / (60 * 60 * 1000)).toInt()
        val remainMinute = (remainTimeStamp / (60 * 1000)) % 60
        val remainSecond = (remainTimeStamp / 1000) % 60

        return String.format("%02d", remainHour) + ":" + String.format("%02d", remainMinute) + ":" + String.format("%02d", remainSecond)
    }
}
