/*
 * Shows a coupon inbox in a RecyclerView with four kinds of row: a header where a coupon code is
 * typed and registered, coupon cards, an empty-state row, and a loading row for null entries.
 * getItemViewType maps null items to the loading row. Otherwise it asks the base adapter which
 * named section holds the position, and onCreateViewHolder inflates the matching binding for
 * bindTo to fill. The header and the adapter share inputCode: each edit writes it, and each rebind
 * restores it. Coupon cards reset every margin, badge, visibility and text on each bind, because
 * recycled views keep state from earlier rows.
 */
package com.lornera.lornera_android.parents.coupon_box.adapter

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.ui.ContractBadgeView
import com.lornera.lornera_android.databinding.ViewCouponInboxBinding
import com.lornera.lornera_android.databinding.ViewInboxCouponEmptyBinding
import com.lornera.lornera_android.databinding.ViewInboxCouponHeaderBinding
import com.lornera.lornera_android.databinding.ViewRecyclerviewLoadingBinding
import com.lornera.lornera_android.parents.coupon_box.model.CouponModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.apmem.tools.layouts.FlowLayout

/**
 * The adapter keeps its own reference to the same mutable list it hands to BaseAdapter, so
 * positions used here match the ones the base class resolves sections for.
 */
class InboxCouponAdapter(private val couponList: MutableList<CouponModel?>) : BaseAdapter<CouponModel?, ExtensionViewHolder<CouponModel?>>(couponList, false, true) {
    /**
     * Called with the current text of the header's code field when its register button is tapped;
     * nothing happens while it is null.
     */
    var onClickButtonListener: ((name: String) -> Unit)? = null
    /**
     * Holds the last code typed into the header field, and starts empty.
     */
    var inputCode = ""

    /**
     * HEADER and EMPTY are negative so they cannot clash with the coupon types 0 and 1; any type
     * outside the four still falls to the header holder in onCreateViewHolder.
     */
    companion object {
        private const val HEADER = -1
        private const val COUPON = 0
        private const val COUPON_MORE = 1
        private const val EMPTY = -2
    }

    init {
        // Stable ids must stay constant for a row across data changes, which getItemId gets by
        // deriving them from the coupon idx and its section rather than from the position.
        this.setHasStableIds(true)
    }

    /**
     * Builds a string key from idx (or -1 for a null item) and the section name (or "none"), then
     * hashes it. For example, idx 12 in "defaultSection" gives "12_defaultSection", so the same
     * coupon in another section gets a different id.
     */
    override fun getItemId(position: Int): Long {
        val data = couponList.get(position)
        val section = findSectionByPosition(position)
        val model = (data?.idx ?: -1)
        val key = "${model}_${section?.sectionName ?: "none"}"
        return key.hashCode().toLong()
    }

    /**
     * Null entries always become the loading row, whatever section they sit in; only non-null
     * entries are classified by section name.
     */
    override fun getItemViewType(position: Int): Int {
        if (couponList.get(position) == null) {
            return COUPON_MORE
        } else {
            val section = findSectionByPosition(position)
            // Only the exact names "headerSection" and "emptySection" are special; every other
            // section, including a missing one, renders as a coupon card.
            if (section?.sectionName == "headerSection") {
                return HEADER
            } else if ((section?.sectionName ?: null) == "emptySection") {
                return EMPTY
            } else {
                return COUPON
            }
        }
    }

    /**
     * Counts every entry, including null loading placeholders, header and empty rows.
     */
    override fun getItemCount() = couponList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<CouponModel?> {
        return when (viewType) {
            EMPTY -> {
                EmptyViewHolder(
                        ViewInboxCouponEmptyBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )
            }

            COUPON -> {
                ViewHolder(
                        ViewCouponInboxBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )
            }

            COUPON_MORE -> {
                MoreViewHolder(
                        ViewRecyclerviewLoadingBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )
            }

            else -> {
                // Reached for HEADER and for any view type not handled above.
                HeaderViewHolder(
                        ViewInboxCouponHeaderBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )
            }
        }

    }

    /**
     * The header row, holding the code input and register button; its only state lives in the
     * adapter's inputCode.
     */
    inner class HeaderViewHolder(val bind: ViewInboxCouponHeaderBinding) :
            ExtensionViewHolder<CouponModel?>(bind.root) {
        // Keeps the typed coupon code in the adapter so it survives rebinding
        private val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs after every edit, so inputCode always mirrors the field while the watcher is
            // attached.
            override fun afterTextChanged(s: Editable?) {
                inputCode = s?.toString() ?: ""
            }
        }

        override fun bindTo(
                viewType: Int,
                item: CouponModel?,
                currentPosition: Int,
                payloads: MutableList<Any>
        ) {
            // androidx doOnAttach runs at once if the view is already attached, otherwise once on
            // the next attach; the watcher is added only while the row is on screen.
            bind.root.doOnAttach {
                bind.couponBoxInputCode.addTextChangedListener(textWatcher)
            }
            // Removing the same watcher instance on detach keeps an off-screen header from writing
            // into inputCode.
            bind.root.doOnDetach {
                bind.couponBoxInputCode.removeTextChangedListener(textWatcher)
            }
            bind.couponBoxRegisterCoupon.setOnClickListener {
                // Sends the field's live text rather than inputCode, so it works even if the
                // watcher was not yet attached.
                onClickButtonListener?.invoke("${bind.couponBoxInputCode.text}")

            }
            bind.couponBoxInputCode.setRawInputType(1)
            // Restores the saved code after any rebind; if the watcher is attached, this write
            // echoes the same value back into inputCode.
            bind.couponBoxInputCode.run { setText(inputCode) }
        }

    }

    /**
     * A coupon card row. Its subviews are cached once per holder and refilled on every bind.
     */
    inner class ViewHolder(val bind: ViewCouponInboxBinding) :
            ExtensionViewHolder<CouponModel?>(bind.root) {
        private val context = itemView.context
        private val titleText = bind.couponTitle
        private val priceText = bind.couponPrice
        private val limitDate = bind.couponLimitDate
        private val badgeContainer = bind.contractBadgeContainer
        private val introduceSecond = bind.couponIntroduceSecond
        private val introduceThrid = bind.couponIntroduceThird
        private val introduceFourth = bind.couponIntroduceFourth
        private val introduceFifth = bind.couponIntroduceFifth

        override fun bindTo(
                viewType: Int,
                item: CouponModel?,
                currentPosition: Int,
                payloads: MutableList<Any>
        ) {
            // A null item never reaches this holder through getItemViewType, but the guard leaves
            // the row untouched if one does.
            item ?: return
            // The section's topPositionWhenInitialized marks which row gets the smaller top
            // margin.
            val section = findSectionByName("defaultSection")
            with(bind.root) {
                // Assumes the parent supplies MarginLayoutParams; a plain ViewGroup.LayoutParams
                // would make this cast throw.
                val params = layoutParams as ViewGroup.MarginLayoutParams
                // The row at the section's recorded top position gets a 16dp top margin and every
                // other card 32dp; this is recomputed per bind, so a recycled view never keeps the
                // first row's spacing.
                val top =
                        if (section != null && section.topPositionWhenInitialized == currentPosition)
                            CommonUtils.getDp(16).toInt()
                        else
                            CommonUtils.getDp(32).toInt()
                // Keeps the existing left and right margins and forces the bottom to 0, so only
                // the top changes between rows.
                params.setMargins(
                        (bind.root.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                                ?: 0,
                        top,
                        (bind.root.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                ?: 0,
                        0
                )
                // Reassigning layoutParams makes the view request a new layout with the updated
                // margin.
                layoutParams = params
            }
            titleText.text = item.title

            // Category 0 hides the label, 2 shows the cleaning-only text, and every other non-zero
            // value shows the care-only text.
            if (item.serviceCategory == 0) {
                bind.type.visibility = View.GONE
            } else {
                bind.type.visibility = View.VISIBLE
                bind.type.text = if (item.serviceCategory == 2) {
                    "청소 전용 쿠폰"
                } else {
                    "돌봄 전용 쿠폰"
                }
            }

            // Recycled cards still hold the previous coupon's badges, so the container is cleared
            // before new badges are added.
            badgeContainer.removeAllViews()

            // Badge type and order depend on both contractType and serviceCategory. For example,
            // contractType 0 with category 2 adds types 0 and 1, while other categories add 4, 0,
            // 3, 1, 2 in that order. Any contractType other than 0, 1 or 2 leaves the container
            // empty.
            when (item.contractType) {
                0 -> {
                    if (item.serviceCategory == 2) {
                        badgeContainer.addView(
                                makePossibleContractView(
                                        badgeContainer.context,
                                        0
                                )
                        )
                        badgeContainer.addView(
                                makePossibleContractView(
                                        badgeContainer.context,
                                        1
                                )
                        )
                    } else {
                        badgeContainer.addView(makePossibleContractView(
                                badgeContainer.context,
                                4
                        ))
                        badgeContainer.addView(makePossibleContractView(
                                badgeContainer.context,
                                0
                        ))
                        badgeContainer.addView(makePossibleContractView(
                                badgeContainer.context,
                                3
                        ))
                        badgeContainer.addView(makePossibleContractView(
                                badgeContainer.context,
                                1
                        ))
                        badgeContainer.addView(makePossibleContractView(
                                badgeContainer.context,
                                2
                        ))
                    }
                }

                1 -> {
                    if (item.serviceCategory == 2) {
                        badgeContainer.addView(makePossibleContractView(
                                badgeContainer.context,
                                0
                        ))
                    } else {
                        badgeContainer.addView(makePossibleContractView(
                                badgeContainer.context,
                                4
                        ))
                        badgeContainer.addView(makePossibleContractView(
                                badgeContainer.context,
                                0
                        ))
                    }

                }

                2 -> {
                    if (item.serviceCategory == 2) {
                        badgeContainer.addView(makePossibleContractView(
                                badgeContainer.context,
                                1
                        ))
                    } else {
                        badgeContainer.addView(makePossibleContractView(
                                badgeContainer.context,
                                3
                        ))
                        badgeContainer.addView(makePossibleContractView(
                                badgeContainer.context,
                                1
                        ))
                        badgeContainer.addView(makePossibleContractView(
                                badgeContainer.context,
                                2
                        ))
                    }
                }
            }
            if (item.couponCategory == 0) { //금액할인
                // A fixed-amount coupon has no upper limit line, but always shows whether leftover
                // value can be credited, chosen by isRemainCreditRefund equal to 1.
                introduceThrid.visibility = View.GONE
                introduceFourth.text =
                        if (item.isRemainCreditRefund == 1) "잔여 금액 크레딧 적립 가능." else "잔여 금액 크레딧 적립 불가능."
                introduceFourth.visibility = View.VISIBLE

                // Formats the amount with the won separator, appends the currency suffix, and
                // styles only that suffix with the bold font.
                priceText.text = TextStyleBuilder(context).setText(
                                StringUtils.setKoreanWonMark(item.price.toString()) + "원")
                        .setEmphasizedText("원").setTypeFace(R.font.noto_sans_bold).text
            } else { //정률할인
                // A rate coupon has no credit line, and its value is shown with a percent sign
                // instead of the currency suffix.
                introduceFourth.visibility = View.GONE
                priceText.text = TextUtils.concat(
                        StringUtils.setKoreanWonMark(item.price.toString()),
                        "%"
                )
                // A limitPrice of 0 hides the cap line; any other value is formatted into the
                // limit string.
                if (item.limitPrice == 0) {
                    introduceThrid.visibility = View.GONE
                } else {
                    introduceThrid.visibility = View.VISIBLE
                    introduceThrid.text =
                            String.format(
                                    context.getString(R.string.coupon_box_limit_price),
                                    StringUtils.setKoreanWonMark(item.limitPrice.toString())
                            )
                }

            }
            // An expiry equal to this exact string hides the validity line entirely.
            if (item.expireDate == "2999-12-31 00:00:00") {
                limitDate.visibility = View.GONE
            } else {
                // The shown validity date is the expiry timestamp minus one day (86,400,000 ms),
                // so it names the last usable day.
                val timeStamp = DateUtils.getTimeStampFromDate(item.expireDate)
                // The day count from today's midnight to the expiry is reduced by one to match the
                // shown last day. If getHowManyDays returns 3, days is 2 and the label reads D-2;
                // a result of 1 gives 0 and the "until today" label.
                val days =
                        DateUtils.getHowManyDays(
                                DateUtils.getMidNightDate(System.currentTimeMillis()),
                                item.expireDate
                        )
                        .toInt() - 1

                val message =
                        if (days == 0)
                            "(오늘까지)"
                        else
                            "(D-${
                                (DateUtils.getHowManyDays(
                                        DateUtils.getMidNightDate(System.currentTimeMillis()),
                                        item.expireDate
                                ).toInt() - 1)
                            })"
                limitDate.text = TextUtils.concat(
                        String.format(
                                context.getString(R.string.coupon_box_validity),
                                DateUtils.getyyyyMMdd(timeStamp - (24 * 60 * 60 * 1000))
                        ),
                        " $message"
                )

                limitDate.visibility = View.VISIBLE
            }
            // A leastTime of 0 hides the minimum-time line; otherwise the value is formatted into
            // its string.
            if (item.leastTime == 0) {
                introduceSecond.visibility = View.GONE
            } else {
                introduceSecond.visibility = View.VISIBLE
                introduceSecond.text =
                        String.format(
                                context.getString(R.string.coupon_box_least_time),
                                item.leastTime
                        )
            }
            // A leastPrice of 0 hides the minimum-price line. Otherwise the price is divided by
            // 10000 with integer division, so 35000 shows as 3.
            if (item.leastPrice == 0) {
                introduceFifth.visibility = View.GONE
            } else {
                introduceFifth.visibility = View.VISIBLE
                introduceFifth.text =
                        String.format(
                                context.getString(R.string.coupon_box_least_price),
                                (item.leastPrice / 10000).toString()
                        )
            }
        }


        /**
         * Builds one badge for the FlowLayout container. It gets 12dp horizontal and 4dp vertical
         * inner padding, an 8dp top and right margin, centre gravity and 14 text size, and is then
         * given the contract type to render.
         */
        private fun makePossibleContractView(context: Context, type: Int): ContractBadgeView =
                ContractBadgeView(context).apply {
                    val padding = CommonUtils.getDp(12).toInt()
                    val marginRightBottom = CommonUtils.getDp(8).toInt()
                    val paddingTopBottom = CommonUtils.getDp(4).toInt()
                    val params = FlowLayout.LayoutParams(
                            FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // setMargins takes left, top, right, bottom, so the 8dp value lands on top
                        // and right, spacing badges from the row above and the next badge.
                        setMargins(0, marginRightBottom, marginRightBottom, 0)
                        gravity = Gravity.CENTER
                    }
                    layoutParams = params
                    setInnerPadding(padding, paddingTopBottom, padding, paddingTopBottom)
                    setTextSize(14.0f)
                    setContractType(type)
                }

    }

    /**
     * The loading row shown for null entries.
     */
    inner class MoreViewHolder(val bind: ViewRecyclerviewLoadingBinding) :
            ExtensionViewHolder<CouponModel?>(bind.root) {

        override fun bindTo(
                viewType: Int,
                item: CouponModel?,
                currentPosition: Int,
                payloads: MutableList<Any>
        ) {
            with(bind.loadingView) {
                // Starts the loading animation once the view is attached; if it is already
                // attached, it starts at once.
                doOnAttach { startAnimation() }
            }
        }
    }

    /**
     * The empty-state row. Its layout is static, so bindTo has nothing to fill.
     */
    inner class EmptyViewHolder(val bind: ViewInboxCouponEmptyBinding) :
            ExtensionViewHolder<CouponModel?>(bind.root) {
        override fun bindTo(
                viewType: Int,
                item: CouponModel?,
                currentPosition: Int,
                payloads: MutableList<Any>
        ) {
        }

    }
}
