/*
 * Renders one sitter's application as a list item: profile image, name, age, locations, chat
 * state, a care-hours medal, optional prices and an overlay chosen by the application's state. A
 * caller sets the position, premium flag, listener and section, then calls setSitterInfo.
 * setSitterInfo stores the model and draws it through setDefaultInfo and then
 * setDetailInfoByApplyStatus, both of which read the values set before it. onClick turns taps into
 * integer codes for the listener, and only for items whose cscidx is non-negative. A pending item
 * (applyStatus 0) runs a CountDownTimer until its expire_date. The timer is cancelled on detach
 * and recreated by a redraw on attach, and when time runs out cscidx is negated so the next redraw
 * shows the expired overlay.
 */
package com.lornera.lornera_android.parents.apply_list.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.AppliedSitterInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.ui.recycler_view.Section
import com.lornera.lornera_android.databinding.ViewParentsSitterApplyItemBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class ParentsSitterApplyView : FrameLayout, View.OnClickListener {
    /**
     * Inflated with attachToRoot false, because each constructor adds the root itself with
     * addView.
     */
    private val bind: ViewParentsSitterApplyItemBinding by lazy {
        ViewParentsSitterApplyItemBinding.inflate(LayoutInflater.from(context), this, false)
    }
    /**
     * Holds the same model object the caller passed in, so the applyStatus and cscidx changes made
     * below also show up in the caller's model. The attach listener and onClick read it.
     */
    private var sitterInfo: AppliedSitterInfoModel? = null
    /**
     * Position 0 shows the payment header, and setSectionInfo compares this value with the
     * section's top position.
     */
    private var currentPosition = 0
    private var enabledPremium = false
    private var listener: ((Int, AppliedSitterInfoModel) -> Unit)? = null
    /**
     * At most one countdown runs at a time: it is cancelled at the start of every status draw and
     * on detach.
     */
    private var timer: CountDownTimer? = null
    private var sectionInfo: Section? = null

    /**
     * All three constructors do the same setup: full width, wrap-content height, unclipped
     * children, the inflated root added, this view as click handler for the tappable parts, and an
     * attach listener on the root.
     */
    constructor(context: Context) : super(context) {
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        clipChildren = false
        addView(bind.root)
        bind.errorMask.setOnClickListener(this)
        bind.root.setOnClickListener(this)
        bind.decline.setOnClickListener(this)
        bind.match.setOnClickListener(this)
        bind.chat.setOnClickListener(this)
        bind.notConfirmMask.setOnClickListener(this)
        // When the root is attached again (for example after recycling), the item is redrawn so
        // the countdown restarts from a freshly computed remaining time. On detach the timer is
        // cancelled so it stops updating a view that is off screen.
        bind.root.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (sitterInfo != null) {
                    setSitterInfo(sitterInfo!!)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                timer?.cancel()
                timer = null
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        clipChildren = false
        addView(bind.root)
        bind.errorMask.setOnClickListener(this)
        bind.root.setOnClickListener(this)
        bind.decline.setOnClickListener(this)
        bind.match.setOnClickListener(this)
        bind.chat.setOnClickListener(this)
        bind.notConfirmMask.setOnClickListener(this)
        bind.root.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (sitterInfo != null) {
                    setSitterInfo(sitterInfo!!)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                timer?.cancel()
                timer = null
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        clipChildren = false
        addView(bind.root)
        bind.errorMask.setOnClickListener(this)
        bind.root.setOnClickListener(this)
        bind.decline.setOnClickListener(this)
        bind.match.setOnClickListener(this)
        bind.chat.setOnClickListener(this)
        bind.notConfirmMask.setOnClickListener(this)
        bind.root.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (sitterInfo != null) {
                    setSitterInfo(sitterInfo!!)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                timer?.cancel()
                timer = null
            }
        })
    }

    // Listener codes: 0 item, 1 match, 2 decline, 3 not-confirmed mask, 4 chat
    override fun onClick(v: View?) {
        if (v == null) return
        // Root, decline, match and chat fire only when the item is not expired (cscidx >= 0) and
        // confirmed (applyStatus 1). The errorMask branch takes the click without calling the
        // listener.
        when (v.id) {
            bind.errorMask.id -> {}
            bind.root.id -> {
                if (sitterInfo != null && sitterInfo!!.cscidx >= 0 && sitterInfo!!.applyStatus == 1) {
                    listener?.invoke(
                        0,
                        sitterInfo!!
                    )
                }
            }

            bind.decline.id -> {
                if (sitterInfo != null && sitterInfo!!.cscidx >= 0 && sitterInfo!!.applyStatus == 1) {
                    listener?.invoke(
                        2,
                        sitterInfo!!
                    )
                }
            }

            bind.match.id -> {
                if (sitterInfo != null && sitterInfo!!.cscidx >= 0 && sitterInfo!!.applyStatus == 1) {
                    listener?.invoke(
                        1,
                        sitterInfo!!
                    )
                }
            }

            bind.chat.id -> {
                if (sitterInfo != null && sitterInfo!!.cscidx >= 0 && sitterInfo!!.applyStatus == 1) {
                    listener?.invoke(
                        4,
                        sitterInfo!!
                    )
                }
            }

            bind.notConfirmMask.id -> {
                if (sitterInfo != null && sitterInfo!!.cscidx >= 0 && sitterInfo!!.applyStatus == 0) {
                    listener?.invoke(
                        3,
                        sitterInfo!!
                    )
                    // After reporting code 3, the item is marked confirmed locally and redrawn.
                    // This removes the mask and cancels the countdown without waiting for new
                    // data, and the other buttons then pass their applyStatus == 1 check.
                    sitterInfo!!.applyStatus = 1
                    setSitterInfo(sitterInfo!!)
                }
            }
        }

    }

    /**
     * Every redraw goes through here: from the caller, the attach listener, the mask click, and
     * both expiry paths in setDetailInfoByApplyStatus.
     */
    fun setSitterInfo(sitterInfoModel: AppliedSitterInfoModel) {
        sitterInfo = sitterInfoModel
        drawSitterInfo(sitterInfoModel)
    }

    /**
     * Must be set before setSitterInfo and setSectionInfo, since both read it.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    /**
     * Read while drawing to decide the premium frame and badge and whether prices are shown.
     */
    fun enablePremium(enabled: Boolean) {
        enabledPremium = enabled
    }

    fun setListener(listener: ((Int, AppliedSitterInfoModel) -> Unit)?) {
        this.listener = listener
    }

    fun setSectionInfo(sectionInfo: Section?) {
        // A null section returns early and changes neither the stored section nor the title's
        // visibility.
        if (sectionInfo == null) return
        this.sectionInfo = sectionInfo
        // Only the item at the section's top position shows the title. For example, with
        // topPositionWhenInitialized 3, the item at position 3 shows it and the item at 4 hides
        // the container.
        if (sectionInfo.topPositionWhenInitialized == currentPosition) {
            if (sectionInfo.sectionName == "premiumSection") {
                bind.sectionTitle.setText("Premium 선생님")
                bind.sectionTitle.setDrawable(R.drawable.ic_sitter_apply_list_crown, 0, 0, 0)
            } else {
                bind.sectionTitle.setText("일반 선생님")
                bind.sectionTitle.setDrawable(0, 0, 0, 0)
            }
            bind.sectionContainer.visibility = VISIBLE
        } else {
            bind.sectionContainer.visibility = GONE
        }
    }

    private fun drawSitterInfo(item: AppliedSitterInfoModel?) {
        if (item == null) return
        setDefaultInfo(item)
        setDetailInfoByApplyStatus(item)
    }

    private fun setDefaultInfo(item: AppliedSitterInfoModel) {
        // The header appears only above the first item. Its wording depends on whether productType
        // matches one of the two listed product types.
        if (currentPosition == 0) {
            bind.headerContainer.visibility = VISIBLE
            bind.headerText.text =
                if (item.productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value || item.productType == ProductInfoModel.ProductType.FOREIGNER_GASA.value) "결제가 늦어지면 배정이 취소될 수 있어요!"
                else "결제가 늦어지면 선생님이 지원을 취소할 수 있어요!"
        } else bind.headerContainer.visibility = GONE

        /* 프사 지정 */
        val profileImage = item.profileImage?.thumbnailUri
        // The frame width and premium badge change only when premium is enabled and a section has
        // been set. Otherwise they keep whatever the previous draw set.
        if (enabledPremium && sectionInfo != null) {
            if (sectionInfo!!.sectionName == "premiumSection") {
                bind.imageContainer.updateStrokeWidth(CommonUtils.getDp(2))
                bind.premiumBadge.visibility = VISIBLE
            } else {
                bind.imageContainer.updateStrokeWidth(0f)
                bind.premiumBadge.visibility = GONE
            }
        }
        // The tag holds the URI of the last image that loaded. The placeholder is shown only when
        // the new URI differs from it, so redrawing the same sitter does not flash the
        // placeholder.
        if (bind.profileImage.tag != profileImage) bind.profileImage.setImageResource(R.drawable.ic_sitter_normal)
        ImageUtils.setImageIntoView(context, profileImage, bind.profileImage, object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide carry on with its normal failure handling for the
                // target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The tag is recorded only after a successful load, so a failed URI is retried
                // with the placeholder on the next draw.
                bind.profileImage.tag = item.profileImage?.thumbnailUri
                return false
            }
        })

        /* 이름 지정 */
        bind.name.text = item.name

        /* 이름 두번째 세팅 */
        bind.nameSecond.apply {
            // The age is shown in parentheses after the title word, and the title word is set in
            // the bold font.
            text = TextStyleBuilder(context).setText("선생님 (${item.age}세)").setEmphasizedText("선생님")
                .setTypeFace(R.font.noto_sans_bold).text
        }

        /* 위치정보 지정 */
        bind.location.apply {
            // Location names are joined with commas. A null list gives an empty text.
            text = item.possibleLocation?.joinToString(",") { it.name } ?: ""
        }

        /* 채팅 지정 */
        bind.chatText.apply {
            // A null existUnreadMessage is drawn the same as false: no badge, the plain chat icon
            // and the purple label.
            if (item.existUnreadMessage != null) {
                if (item.existUnreadMessage!!) {
                    bind.unreadBadge.visibility = VISIBLE
                    setDrawable(R.drawable.ic_parents_sitter_apply_chat_not_read, 0, 0, 0)
                    text = "안읽은 메세지 보기"
                    setTextColor(Color.parseColor("#3c3c3c"))
                } else {
                    bind.unreadBadge.visibility = GONE
                    setDrawable(R.drawable.ic_parents_sitter_apply_chat, 0, 0, 0)
                    text = "채팅 면접하기"
                    setTextColor(Color.parseColor("#8d00af"))
                }
            } else {
                bind.unreadBadge.visibility = GONE
                setDrawable(R.drawable.ic_parents_sitter_apply_chat, 0, 0, 0)
                text = "채팅 면접하기"
                setTextColor(Color.parseColor("#8d00af"))
            }
        }

        /* 활동시간 */
        bind.time.apply {
            // A null total counts as 0. Labels name the lower bound of a bucket, so 120 falls
            // under 200 and gets the 100+ label, while anything under 50 gets the new-sitter icon
            // and label.
            val shownTime = item.totalActivedTime ?: 0
            if (shownTime < 50) setDrawable(
                R.drawable.ic_parents_sitter_apply_meda_new,
                0,
                0,
                0
            )
            else setDrawable(R.drawable.ic_parents_sitter_apply_medal, 0, 0, 0)
            text = if (shownTime < 50) "신규선생님"
            else if (shownTime < 100) "돌봄시간 50+"
            else if (shownTime < 200) "돌봄시간 100+"
            else if (shownTime < 300) "돌봄시간 200+"
            else if (shownTime < 400) "돌봄시간 300+"
            else if (shownTime < 500) "돌봄시간 400+"
            else if (shownTime < 1000) "돌봄시간 500+"
            else "돌봄시간 1000+"
        }

        /* 요금 정보 */
        if (enabledPremium) {
            // The original price appears only when a coupon changed it. For example, 15000 against
            // 12000 shows both amounts, while equal prices show only the final one.
            bind.originalPrice.apply {
                if (item.originalPrice != item.couponAdjustedPrice) {
                    text = StringUtils.setKoreanWonMark("${item.originalPrice}") + "원"
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }
            bind.finalPrice.apply {
                text = StringUtils.setKoreanWonMark("${item.couponAdjustedPrice}") + "원"
            }
        }
    }

    /**
     * Every overlay is first reset to hidden, with the info container visible, and the previous
     * timer is cancelled, so a recycled view keeps no stale state. Then exactly one branch runs:
     * active when cscidx >= 0 and status is not 2, declined when status is 2, and expired
     * otherwise.
     */
    private fun setDetailInfoByApplyStatus(item: AppliedSitterInfoModel) {
        bind.defaultGroup.visibility = GONE
        bind.declinedGroup.visibility = GONE
        bind.notConfirmMask.visibility = GONE
        bind.cancelMask.visibility = GONE
        bind.blurImage.visibility = GONE
        bind.errorMask.visibility = GONE
        bind.showProfile.visibility = GONE
        bind.attentionCount.visibility = GONE
        bind.infoInnerContainer.visibility = VISIBLE
        bind.priceContainer.visibility = GONE
        timer?.cancel()
        if (item.cscidx >= 0 && item.applyStatus != 2) {
            bind.showProfile.visibility = VISIBLE
            bind.defaultGroup.visibility = VISIBLE
            if (enabledPremium) bind.priceContainer.visibility = VISIBLE
            bind.attentionCount.apply {
                // A null count is treated as 0, which hides the line. A count of 3 shows the
                // sentence with "3명" emphasized in red.
                val count = item.attentionCount ?: 0
                if (count > 0) {
                    text =
                        TextStyleBuilder(context).setText("이 선생님에게 ${count}명이 관심있어요!")
                            .setEmphasizedText("${count}명").setTextColor("#ec5858").text
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }
            // A pending item with a null or empty expire_date keeps the active layout, with no
            // mask and no timer.
            if (item.applyStatus == 0) {
                val expireDate = item.expire_date
                if (expireDate != null && expireDate.isNotEmpty()) {
                    val remainTime = DateUtils.getTimeStampFromDate(item.expire_date) - System.currentTimeMillis()
                    // Not yet confirmed: cover the item with the blurred mask
                    OneShotPreDrawListener.add(this) {
                        bind.showProfile.visibility = GONE
                        bind.attentionCount.visibility = GONE
                        bind.blurImage.visibility = VISIBLE
                        bind.infoInnerContainer.visibility = GONE
                        bind.defaultGroup.visibility = GONE
                        bind.priceContainer.visibility = GONE
                        bind.notConfirmMask.visibility = VISIBLE
                    }
                    // More than a day left
                    if (remainTime > 86400000L) {
                        bind.timer.text = "서둘러 확인하세요!"
                        return
                    }
                    if (remainTime < 0) {
                        // Negating the index marks the item as expired. A positive cscidx becomes
                        // negative, and a zero cscidx becomes Int.MIN_VALUE, so the next draw fails
                        // the cscidx >= 0 check, takes the expired branch and shows the cancel mask.
                        item.cscidx = if (item.cscidx == 0) Int.MIN_VALUE else item.cscidx * (-1)
                        setSitterInfo(item)
                        return
                    }
                    // The first value is written immediately, so the label is filled before the
                    // first one-second tick arrives.
                    bind.timer.text = getRemainText(remainTime)
                    timer = object : CountDownTimer(remainTime, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            try {
                                // Any exception while updating the label is swallowed, so that
                                // tick simply leaves the text unchanged.
                                bind.timer.text = getRemainText(millisUntilFinished)
                            } catch (ignored: Exception) {
                            }
                        }

                        override fun onFinish() {
                            // Unlike the path above, a cscidx of 0 stays 0 here. The redraw then
                            // recomputes the remaining time, and if it is negative, the path above
                            // maps the value to Int.MIN_VALUE.
                            item.cscidx = item.cscidx * (-1)
                            setSitterInfo(item)
                        }
                    }.start()
                }
            }
        } else if (item.applyStatus == 2) {
            // A declined item shows only its group. The other overlays stay hidden from the reset
            // above, and no timer starts.
            bind.declinedGroup.visibility = VISIBLE
        } else {
            // Expired: show the cancel mask
            OneShotPreDrawListener.add(this) {
                // Like the pending mask, this is deferred to just before the next draw. The timer
                // label reads all zeros because the time has run out.
                bind.timer.text = "00 : 00 : 00"
                bind.showProfile.visibility = GONE
                bind.attentionCount.visibility = GONE
                bind.infoInnerContainer.visibility = GONE
                bind.cancelMask.visibility = VISIBLE
                bind.priceContainer.visibility = GONE
                bind.defaultGroup.visibility = GONE
                bind.blurImage.visibility = GONE
            }
        }
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. For example, 3723000 ms
     * gives 3723 s, so h = 1, m = 62 % 60 = 2 and s = 3, which is "01 : 02 : 03". Hours are not
     * wrapped, but the countdown starts only at or below 24 hours, so h is at most 24.
     */
    private fun getRemainText(mills: Long): String {
        val h = (mills / 1000 / 60 / 60).toInt()
        val m = (mills / 1000 / 60 % 60).toInt()
        val s = (mills / 1000 % 60).toInt()
        return String.format("%02d", h) + " : " + String.format("%02d",
            m) + " : " + String.format("%02d", s)
    }
}
