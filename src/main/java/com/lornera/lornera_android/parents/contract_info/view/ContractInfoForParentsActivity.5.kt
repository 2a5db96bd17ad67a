package com.lornera.lornera_android.parents.contract_info.view

import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.listener.PaymentCardSelectorListener
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.databinding.ActivityContractInfoForParentsBinding
import com.lornera.lornera_android.databinding.ViewContractInfoExtraCleaningServiceBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.StringUtils.setKoreanWonMark
import com.lornera.lornera_android.utils.TextStyleBuilder

// This file shows part 5 of 7 of the class ContractInfoForParentsActivity. This part holds the
// private helpers that fill the payment card, floor option, cleaning service and price views
// of the contract info screen.
// Members used here but declared in other parts:
//   private val sitterNationality: Int
//   private val flags: Int
class ContractInfoForParentsActivity: BaseActivity<ActivityContractInfoForParentsBinding>(), View.OnClickListener,
    PaymentCardSelectorListener {

    private fun setForeignSitterAllowable(
        contractInfoModel: ContractInfoModel
    ) {
        // With no option the label keeps its previous text.
        val cleaningServiceOption = contractInfoModel.cleaningServiceOption ?: run {
            return
        }

        getBind().contractInfoForeignSitterAllowable.text =
            if (cleaningServiceOption.isForeignerAllowable() == 1) "외국인 가사관리사 가능" else "한국인 가사관리사만 가능"
    }

    private fun setPaymentCard(
        contractInfoModel: ContractInfoModel
    ) {
        val paymentCardInfo = contractInfoModel.paymentCard ?: run {
            getBind().paymentCardContainer.visibility = View.GONE
            return
        }

        // Once status is above 0, the card is hidden even when payment info exists.
        if (contractInfoModel.status > 0) {
            getBind().paymentCardContainer.visibility = View.GONE
            return
        }

        getBind().paymentCardInfoName.text =
            if (paymentCardInfo.nickName?.isNotEmpty() == true) {
                StringUtils.setTextStyle(
                    this,
                    "${paymentCardInfo.name}(${paymentCardInfo.lastCardNumber})  ${paymentCardInfo.nickName}",
                    paymentCardInfo.nickName,
                    "#333333",
                    R.font.noto_sans_regular,
                    null
                )
            } else "${paymentCardInfo.name}(${paymentCardInfo.lastCardNumber})"
        getBind().paymentCardContainer.visibility = View.VISIBLE
    }

    private fun setFloorOption(
        contractInfoModel: ContractInfoModel
    ) {
        // Checked before the option null test, so original Seoul cleaning always hides the
        // container.
        if (contractInfoModel.isOriginalSeoulCleaning() == 1) {
            getBind().contractInfoFloorOptionContainer.visibility = View.GONE
            return
        }

        // A null option returns without touching visibility, leaving whatever state the container
        // already had.
        val cleaningServiceOption = contractInfoModel.cleaningServiceOption ?: run {
            return
        }

        val serviceTime = DateUtils.getHowManyTime(cleaningServiceOption.convertServiceTimeToMils())
            .let { if (contractInfoModel.isSeoulCleaning() == 1) "(기본 가사 $it)" else "(기본 청소 $it)" }

        getBind().contractInfoFloorOption.text = TextStyleBuilder(this)
            .setText("${cleaningServiceOption.floorAreaOptionName}\n$serviceTime")
            .setEmphasizedText(serviceTime)
            .setTypeFace(R.font.noto_sans_regular)
            .setTextSize(13)
            .getText()

        getBind().contractInfoFloorOptionPrice.text = cleaningServiceOption.pay?.let {
            "기본 ${it.toString().setKoreanWonMark()}원"
        } ?: run {
            "금액 협의"
        }

        getBind().contractInfoFloorOptionContainer.visibility = View.VISIBLE
    }

    private fun setCleaningService(
        contractInfoModel: ContractInfoModel
    ) {
        val cleaningServiceOption = contractInfoModel.cleaningServiceOption
        val uniqueExtraCleaningServices = contractInfoModel.extraCleaningServices?.let { extras ->
            val seenIds = mutableSetOf<Int?>()
            // Set.add returns false for an idx already seen, so only the first entry per idx is
            // kept. A null idx is also kept only once.
            extras.filter { seenIds.add(it.idx) }
        }
        // Extras are named only when a base cleaning option also exists.
        getBind().cleaningContentsView.text =
            if (cleaningServiceOption != null && !uniqueExtraCleaningServices.isNullOrEmpty()) {
                "기본 청소 및 추가 청소(${uniqueExtraCleaningServices.joinToString(", ") { it.name }})"
            } else {
                "기본 청소"
            }

        getBind().showExtraCleaningManual.visibility =
            if (uniqueExtraCleaningServices.isNullOrEmpty()) View.GONE
            else View.VISIBLE
    }

    private fun setCleaningServicePriceInfo(
        contractInfoModel: ContractInfoModel
    ) {
        val cleaningServiceOption = contractInfoModel.cleaningServiceOption ?: run {
            return
        }
        // Type 1 charges the base pay once per netWorkingDays. Any other type counts one session,
        // so pay 50000 with 4 days shows 200,000원.
        val cleanCount = if (contractInfoModel.type == 1) {
            cleaningServiceOption.netWorkingDays
        } else 1
        val shouldShowPremium = contractInfoModel.isRePaidContract() != true &&
            contractInfoModel.type != 2 &&
            (contractInfoModel.productInfoModel?.firstOrNull()?.isPremiumAvailable() ?: false)
        getBind().cleaningExpectedPremiumHelperContainer.visibility =
            if (shouldShowPremium) View.VISIBLE else View.GONE
        getBind().cleaningOriginalExpectedTitle.text = "${cleaningServiceOption.floorAreaOptionName} × ${cleanCount}회"
        // A null pay shows 0원 here, while 235 shows "금액 협의".
        getBind().cleaningOriginalExpectedAmount.text = "${(cleaningServiceOption.pay
            ?.let { it * cleanCount } ?: run { 0L }).toString().setKoreanWonMark()}원"

        // Tests the raw list, so duplicates still make the container visible.
        if (contractInfoModel.extraCleaningServices.isNullOrEmpty()) {
            getBind().cleaningExtraCleaningContainer.visibility = View.GONE
        } else {
            getBind().cleaningExtraCleaningContainer.visibility = View.VISIBLE
            // Clears earlier cards so a repeated call does not append duplicates.
            getBind().cleaningExtraCleaningList.removeAllViews()
            // groupBy gives how many entries share an idx, and distinctBy keeps one card per idx
            // in first-seen order. A card's amount is payPerUnit × quantity × count, using the
            // first entry's quantity. For example, three entries with idx 5, payPerUnit 10000 and
            // quantity 2 give "(총 3회)" and 60,000원.
            contractInfoModel.extraCleaningServices?.groupBy { it.idx }?.let { groupedServices ->
                contractInfoModel.extraCleaningServices
                    ?.distinctBy { it.idx }
                    ?.forEachIndexed { index, digServiceInfo ->
                        groupedServices[digServiceInfo.idx]?.let { groupedService ->
                            val count = groupedService.size //총 횟수

                            val extraCleaningCardView = ViewContractInfoExtraCleaningServiceBinding.inflate(
                                layoutInflater, getBind().cleaningExtraCleaningList, false
                            )

                            // Only gaps between cards get a top margin, never the first card. The
                            // cast throws if the root's params are not MarginLayoutParams.
                            if (index > 0) {
                                extraCleaningCardView.root.layoutParams =
                                    (extraCleaningCardView.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                        this.setMargins(
                                            0,
                                            CommonUtils.getDp(4).toInt(),
                                            0,
                                            0
                                        )
                                    }
                            }

                            extraCleaningCardView.title.text = "∙${digServiceInfo.name} (총 ${count}회)"
                            extraCleaningCardView.amount.text =
                                ((digServiceInfo.payPerUnit?.times(digServiceInfo.quantity)?.times(count)
                                    ?: 0L)).toString()
                                    .setKoreanWonMark() + "원"

                            getBind().cleaningExtraCleaningList.addView(extraCleaningCardView.root)
                        }
                    }
            }
        }

        val couponInfo = if (cleaningServiceOption.isForeignerAllowable() == 1) {
            // `and` binds tighter than `!=`, so this reads (flags and 8) != 0. When that bit is
            // set and sitterNationality is 1, the ForeKoreanSitter coupon and price are used. The
            // same test is repeated at 183, 211 and 229, and all four must stay in sync.
            if (flags and 8 != 0 && sitterNationality == 1) {
                contractInfoModel.salesInfo?.couponInfoForeKoreanSitter
            } else {
                contractInfoModel.salesInfo?.couponInfo
            }
        } else contractInfoModel.salesInfo?.couponInfo

        val discountPrice = if (cleaningServiceOption.isForeignerAllowable() == 1) {
            if (flags and 8 != 0 && sitterNationality == 1) {
                contractInfoModel.salesInfo?.salesPriceForeKoreanSitter ?: 0
            } else contractInfoModel.salesInfo?.salesPrice ?: 0
        } else contractInfoModel.salesInfo?.salesPrice ?: 0

        // Seoul and KB contracts hide the coupon rows even when a coupon exists.
        if (couponInfo != null
            && contractInfoModel.isSeoulContract() != 1
            && contractInfoModel.isKBContract() != 1) {
            getBind().cleaningDiscountExpectedTitle.text =
                if (couponInfo.couponCategory == 0) "- 보유쿠폰 할인" else "- 보유쿠폰 할인 ${couponInfo.price}%"
            getBind().cleaningDiscountExpectedAmount.text = "-${discountPrice.toString().setKoreanWonMark()}원"

            // Subtracts one day (86,400,000 ms) so the label shows the day before the stored
            // expireDate. The product fits in Int, so the literal needs no Long suffix.
            val revisedDate = DateUtils.getTimeStampFromDate(couponInfo.expireDate) - (60 * 60 * 1000 * 24)
            getBind().cleaningDiscountExpectedSecondTitle.text = "${DateUtils.getDateWithFormat(revisedDate, "yyyy.MM.dd 까지")}"

            getBind().cleaningDiscountExpectedTitle.visibility = View.VISIBLE
            getBind().cleaningDiscountExpectedAmount.visibility = View.VISIBLE
            getBind().cleaningDiscountExpectedSecondTitle.visibility = View.VISIBLE
        } else {
            getBind().cleaningDiscountExpectedTitle.visibility = View.GONE
            getBind().cleaningDiscountExpectedAmount.visibility = View.GONE
            getBind().cleaningDiscountExpectedSecondTitle.visibility = View.GONE
        }

        if (
            cleaningServiceOption.isForeignerAllowable() == 1
            && (contractInfoModel.expectedPay != contractInfoModel.expectedPayForForeignSitter)
        ) {
            if (flags and 8 != 0 && sitterNationality == 1) {
                getBind().cleaningForeignerDiscountExpectedTitle.visibility = View.GONE
                getBind().cleaningForeignerDiscountExpectedAmount.visibility = View.GONE
            } else {
                getBind().cleaningForeignerDiscountExpectedTitle.visibility = View.VISIBLE
                getBind().cleaningForeignerDiscountExpectedAmount.visibility = View.VISIBLE
                // abs keeps the shown figure positive whichever of the two pays is larger.
                getBind().cleaningForeignerDiscountExpectedAmount.text =
                    "-${(kotlin.math.abs(contractInfoModel.expectedPay - contractInfoModel.expectedPayForForeignSitter)).toString().setKoreanWonMark()}원"
            }
        } else {
            getBind().cleaningForeignerDiscountExpectedTitle.visibility = View.GONE
            getBind().cleaningForeignerDiscountExpectedAmount.visibility = View.GONE
        }

        // Starts from the same base the foreign-sitter row uses, subtracts discountPrice and
        // clamps at 0. For example, expectedPay 100000, expectedPayForForeignSitter 90000, the bit
        // test false and a discount of 10000 give 80,000원. The discount is subtracted whether or
        // not the coupon row is shown.
        val finalAmount = ((if (
            cleaningServiceOption.isForeignerAllowable() == 1
            && (contractInfoModel.expectedPay != contractInfoModel.expectedPayForForeignSitter)
        ) {
            if (flags and 8 != 0 && sitterNationality == 1)
                contractInfoModel.expectedPay
            else contractInfoModel.expectedPayForForeignSitter
        } else contractInfoModel.expectedPay) - discountPrice).coerceAtLeast(0L)
        getBind().cleaningFinalExpectedAmount.text = "${finalAmount.toString().setKoreanWonMark()}원"

        val pay = cleaningServiceOption.pay?.let { "${finalAmount.toString().setKoreanWonMark()}원" } ?: "금액 협의"

        getBind().serviceType.text = "청소 서비스"
        // Original Seoul cleaning shows an empty amount here.
        getBind().serviceAmount.text = if (contractInfoModel.isOriginalSeoulCleaning() == 1) "" else pay
        getBind().cleaningServiceExpectedType.text = "청소 서비스"
        getBind().cleaningServiceExpectedAmount.text = pay

        // The detailed breakdown appears only for status ≤ 0 with a known pay and not original
        // Seoul cleaning. Every other case shows amountInfo instead.
        if (contractInfoModel.status <= 0 && cleaningServiceOption.pay != null && contractInfoModel.isOriginalSeoulCleaning() != 1) {
            getBind().amountInfo.visibility = View.GONE
            getBind().cleaningExpectedAmountInfo.visibility = View.VISIBLE
        } else {
            getBind().amountInfo.visibility = View.VISIBLE
            getBind().cleaningExpectedAmountInfo.visibility = View.GONE
        }
    }

}
