/*
 * Binds a list of payment coupons to rows that show a discount, usage conditions, expiry and a
 * check mark. Each bind redraws a row from its CouponModel and marks it checked when its idx
 * matches selectedCoupon. Tapping a row passes the coupon to completion. Nothing here assigns
 * selectedCoupon, so the owner sets it after completion fires and rebinds rows to move the check.
 */
package com.lornera.lornera_android.parents.parents_matching.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.databinding.ViewCouponPaymentBinding
import com.lornera.lornera_android.parents.coupon_box.model.CouponModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class ContractPaymentCouponAdapter(val couponList: List<CouponModel>) :
    BaseAdapter<CouponModel, ContractPaymentCouponAdapter.ViewHolder>(couponList as MutableList<CouponModel?>) {

    /**
     * Matched by idx, not by reference, so a fresh copy of the same coupon still shows as
     * selected.
     */
    var selectedCoupon: CouponModel? = null
    var completion: ((CouponModel) -> Unit)? = null

    init {
        // Stable ids come from getItemId, so each coupon's idx must be unique within couponList
        // for RecyclerView to track rows correctly.
        setHasStableIds(true)
    }

    /**
     * Reads couponList, the same list passed to BaseAdapter, so positions line up with the bound
     * items.
     */
    override fun getItemId(position: Int): Long {
        return couponList[position].idx.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = ViewCouponPaymentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(bind)
    }

    inner class ViewHolder(val bind: ViewCouponPaymentBinding) :
        ExtensionViewHolder<CouponModel>(bind.root) {

        private val context = itemView.context
        private val title = bind.couponName
        private val price = bind.discountAmount
        private val leastTime = bind.couponLeastTime
        private val leastPrice = bind.couponLeastPrice
        private val limitPrice = bind.couponLimitPrice
        private val limitDate = bind.couponLimitDate
        private val creditRefund = bind.couponRemainCreditRefund
        private val selectButton = bind.selectButton
        private val dividerView = bind.divider

        /**
         * Views are set in both branches of most checks, because rows are recycled and values from
         * the previously bound coupon would otherwise remain.
         */
        override fun bindTo(viewType: Int, couponModel: CouponModel, currentPosition: Int, payloads: MutableList<Any>) {

            // Having no selection at all and having a non-matching idx both show the empty check.
            selectedCoupon?.let {
                if (couponModel.idx == it.idx) {
                    selectButton.setImageResource(R.drawable.ic_check_purple)
                } else {
                    selectButton.setImageResource(R.drawable.ic_check_purple_empty)
                }
            } ?: run {
                selectButton.setImageResource(R.drawable.ic_check_purple_empty)
            }

            price.isSelected = true// marquee는 selected 상태에서만 동작

            // Unusable coupons hide the select button, show the not-usable marker and grey out all
            // texts; usable ones restore the purple price and dark texts.
            if (couponModel.isUsable) {
                bind.selectButton.visibility = View.VISIBLE
                bind.notUsable.visibility = View.GONE
                price.setTextColor(Color.parseColor("#8d00af"))
                title.setTextColor(Color.parseColor("#454545"))
                leastTime.setTextColor(Color.parseColor("#454545"))
                leastPrice.setTextColor(Color.parseColor("#454545"))
                limitPrice.setTextColor(Color.parseColor("#454545"))
                limitDate.setTextColor(Color.parseColor("#454545"))
                creditRefund.setTextColor(Color.parseColor("#454545"))
                bind.couponContractType.setTextColor(Color.parseColor("#454545"))
            } else {
                bind.selectButton.visibility = View.GONE
                bind.notUsable.visibility = View.VISIBLE
                price.setTextColor(Color.parseColor("#9b9b9b"))
                title.setTextColor(Color.parseColor("#9b9b9b"))
                leastTime.setTextColor(Color.parseColor("#9b9b9b"))
                leastPrice.setTextColor(Color.parseColor("#9b9b9b"))
                limitPrice.setTextColor(Color.parseColor("#9b9b9b"))
                limitDate.setTextColor(Color.parseColor("#9b9b9b"))
                creditRefund.setTextColor(Color.parseColor("#9b9b9b"))
                bind.couponContractType.setTextColor(Color.parseColor("#9b9b9b"))
            }

            // Service category 1 or 2 adds a bracketed label before the discount; any other value
            // adds nothing.
            val category = when {
                couponModel.serviceCategory == 1 -> {
                    "[돌봄 전용] "
                }
                couponModel.serviceCategory == 2 -> {
                    "[청소 전용] "
                }
                else -> ""
            }

            // Category 0 is a fixed won amount with a credit-refund note; category 1 is a
            // percentage with an optional cap. Only these two values are handled.
            when (couponModel.couponCategory) {
                0 -> {
                    price.text = category + "${StringUtils.setKoreanWonMark(couponModel.price.toString())}원 할인"
                    limitPrice.visibility = View.GONE
                    // An isRemainCreditRefund of 1 picks the "possible" wording and any other
                    // value picks the "not possible" one, with that phrase set in the medium font.
                    creditRefund.text = if (couponModel.isRemainCreditRefund == 1) {
                        StringUtils.setTextStyle(
                            context,
                            "* 잔여 금액 크레딧 적립 가능",
                            "적립 가능",
                            null,
                            R.font.noto_sans_medium,
                            null
                        )
                    } else {
                        StringUtils.setTextStyle(
                            context,
                            "* 잔여 금액 크레딧 적립 불가능",
                            "적립 불가능",
                            null,
                            R.font.noto_sans_medium,
                            null
                        )
                    }
                    creditRefund.visibility = View.VISIBLE
                }
                1 -> {
                    price.text = category + "${StringUtils.setKoreanWonMark(couponModel.price.toString())}% 할인"
                    creditRefund.visibility = View.GONE
                    // A cap of 0 or less is treated as no cap, so its line is hidden.
                    if (couponModel.limitPrice > 0) {
                        val limitPriceStr = StringUtils.setKoreanWonMark(couponModel.limitPrice.toString()) + "원"
                        limitPrice.text = TextStyleBuilder(context).setText("* 최대 $limitPriceStr 할인")
                            .setEmphasizedText(limitPriceStr)
                            .setTypeFace(R.font.noto_sans_medium).text
                        limitPrice.visibility = View.VISIBLE
                    } else {
                        limitPrice.visibility = View.GONE
                    }
                }
            }

            // A contractType of 0 hides the restriction line. Otherwise, 1 and any other value
            // pick different allowed-contract wordings, which also differ between service category
            // 2 and the rest.
            if (couponModel.contractType == 0) {
                bind.couponContractType.visibility = View.GONE
            } else {
                bind.couponContractType.visibility = View.VISIBLE

                if (couponModel.serviceCategory == 2) {
                    val str =
                        if (couponModel.contractType == 1) "하루" else "정기"
                    bind.couponContractType.text =
                        TextStyleBuilder(context).setText("* ${str}만 사용 가능")
                            .setEmphasizedText(str)
                            .setTypeFace(R.font.noto_sans_medium).text
                } else {
                    val str =
                        if (couponModel.contractType == 1) "긴급, 하루" else "단기, 정기, 입주"
                    bind.couponContractType.text =
                        TextStyleBuilder(context).setText("* ${str}만 사용 가능")
                            .setEmphasizedText(str)
                            .setTypeFace(R.font.noto_sans_medium).text
                }
            }

            // A zero minimum, whether of hours or of price, hides its line; otherwise the number
            // is emphasized inside the sentence.
            if (couponModel.leastTime == 0) {
                leastTime.visibility = View.GONE
            } else {
                leastTime.visibility = View.VISIBLE

                val str = "총 ${couponModel.leastTime}시간"
                leastTime.text = TextStyleBuilder(context)
                    .setText("* $str 이상 이용 시 사용 가능")
                    .setEmphasizedText(str)
                    .setTypeFace(R.font.noto_sans_medium)
                    .text
            }

            if (couponModel.leastPrice == 0) {
                leastPrice.visibility = View.GONE
            } else {
                leastPrice.visibility = View.VISIBLE

                // Integer division into units of 10,000 won truncates, so a leastPrice of 35000
                // shows as 3만원.
                val str = "${couponModel.leastPrice / 10000}만원"
                leastPrice.text = TextStyleBuilder(context)
                    .setText("* $str 이상 결제 시 사용 가능")
                    .setEmphasizedText(str)
                    .setTypeFace(R.font.noto_sans_medium)
                    .text
            }

            title.text = couponModel.title

            // This exact expireDate string is treated as no expiry, so the date row is hidden.
            if (couponModel.expireDate == "2999-12-31 00:00:00") {
                limitDate.visibility = View.GONE
            } else {
                // shown expiry is the day before the stored expire date
                val time = DateUtils.getTimeStampFromDate(couponModel.expireDate) - 86400000
                // The shifted timestamp is formatted by DateUtils and emphasized with a leading
                // tilde inside the validity string resource.
                val dateStr = DateUtils.getyyyyMMdd(time)
                limitDate.text = StringUtils.setTextStyle(
                    context,
                    context.getString(R.string.coupon_box_validity_contract, dateStr),
                    "~$dateStr",
                    null,
                    R.font.noto_sans_medium,
                    null
                )
                limitDate.visibility = View.VISIBLE
            }

            // Only the last row hides its divider; this relies on currentPosition matching
            // couponList indexes.
            dividerView.visibility =
                if (currentPosition == couponList.lastIndex) View.GONE else View.VISIBLE

            // The listener is replaced on each bind, so a recycled row reports the coupon it now
            // shows; it is set whether or not the coupon is usable.
            bind.root.setOnClickListener {
                completion?.invoke(couponModel)
            }
        }
    }
}
