package com.lornera.lornera_android.parents.contract_info.view

import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.listener.PaymentCardSelectorListener
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.databinding.ActivityContractInfoForParentsBinding
import com.lornera.lornera_android.databinding.ViewContractInfoFeatureBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class ContractInfoForParentsActivity: BaseActivity<ActivityContractInfoForParentsBinding>(),
    View.OnClickListener, PaymentCardSelectorListener {

    // 서비스 금액 정보 셋팅
    private fun setPriceInfo(contractInfo: ContractInfoModel){
        val productInfo = contractInfo.productInfoModel?.firstOrNull()
        val productName = productInfo?.productName ?: "돌봄 기본형"
        // A payPerMonth that is null or 0 means hourly pay. Every amount and title below branches
        // on this.
        val isHourPaying = contractInfo.payPerMonth == null || contractInfo.payPerMonth == 0
        val expectedAmount = if (isHourPaying) "시급 ${StringUtils.setKoreanWonMark(contractInfo.payPerHour.toString())}원" else "월급 ${StringUtils.setKoreanWonMark(contractInfo.payPerMonth.toString())}원"

        // 계약중인 서비스 정보
        bind.serviceType.text = productName
        bind.serviceAmount.text = expectedAmount

        //생기부 프리미엄 노출
        bind.expectedPremiumHelperContainer.isVisible = contractInfo.isRePaidContract != true &&
                contractInfo.type != 2 &&
                productInfo?.isPremiumAvailable == true

        // 계약이 끝난 후 돌볼금액 정보 조회
        if(contractInfo.status > 0){
            bind.amountInfo.isVisible = true
            bind.expectedAmountInfo.isVisible = false
            return
        }

        bind.amountInfo.isVisible = false

        // 계약 예정 상태
        //1. 서비스 정보 노출
        bind.serviceExpectedType.text = productName
        bind.serviceExpectedAmount.text = expectedAmount

        // 할인 금액 총합
        val totalDiscount = contractInfo.salesInfo?.salesPrice ?: 0

        // 4. 보유쿠폰 할인 expectedCouponInfoGroup
        if(contractInfo.salesInfo != null &&
            !(contractInfo.isSeoulContract == 1) &&
            !(contractInfo.isKBContract == 1) &&
            contractInfo.contractProductType != ProductInfoModel.ProductType.FOREIGNER_GASA.value){

            val couponInfo = contractInfo.salesInfo!!.couponInfo
            // Category 0 shows the title with no figure. Any other category shows the coupon price
            // as a percent.
            if(couponInfo.couponCategory == 0){
                bind.discountExpectedTitle.text = "- 보유쿠폰 할인"
            } else {
                bind.discountExpectedTitle.text = "- 보유쿠폰 할인 ${couponInfo.price}%"
            }

            // 만료일 하루 전 날짜를 표시
            val calendar = DateUtils.getTimeStampFromDate(couponInfo.expireDate) - (24*60*60*1000)
            val date = DateUtils.getDateWithFormat(calendar,"yyyy.MM.dd 까지")
            // The amount shown is salesInfo.salesPrice, not couponInfo.price. couponInfo.price
            // only appears in the title, as a percent.
            bind.discountExpectedAmount.text = "-${StringUtils.setKoreanWonMark(totalDiscount.toString())}원"
            bind.discountExpectedSecondTitle.text = date

            bind.expectedCouponInfoGroup.isVisible = true
        } else {
            bind.expectedCouponInfoGroup.isVisible = false
        }

        // Types 0 and 4 derive the hours from the start and end dates. Other types use the stored
        // totalLorneraTime.
        val totalTime = if (contractInfo.type == 0 || contractInfo.type == 4) {
            DateUtils.getHowManyTimeForLorneraTimes(contractInfo.startDate, contractInfo.endDate)
        } else {
            contractInfo.totalLorneraTime
        }

        // 1. 서비스 금액 상태로 title 설정
        bind.originalExpectedTitle.text = if(isHourPaying) TextStyleBuilder(this)
            .setText("시급 ${StringUtils.setKoreanWonMark(contractInfo.payPerHour.toString())}원 " +
                    " X ${DateUtils.getHowManyTime(totalTime)}")
            .setEmphasizedText("X")
            .setTypeFace(R.font.noto_sans_medium)
            .text else "월급 ${StringUtils.setKoreanWonMark(contractInfo.payPerMonth.toString())}원"

        // 2. 휴무일 정보
        contractInfo.workingExceptDayList?.let {
            // The day-off count is shown only for monthly pay with at least one day off. Otherwise
            // it stays hidden.
            if(!isHourPaying && it.isNotEmpty()){
                bind.originalExpectedSecondTitle.text = "- 휴무일 ${contractInfo.workingExceptDayList!!.size}일"
                bind.originalExpectedSecondTitle.isVisible = true
            } else {
                bind.originalExpectedSecondTitle.isVisible = false
            }
        } ?: run {
            bind.originalExpectedSecondTitle.isVisible = false
        }



        // 3. 서비스 및 휴무일 별 금액
        val totalCost = if (contractInfo.type == 0 || contractInfo.type == 4) {
            (contractInfo.payPerHour * totalTime)
        } else {
            contractInfo.totalCost
        }.toInt()

        bind.originalExpectedAmount.text = "${StringUtils.setKoreanWonMark(totalCost.toString())}원"

        // Keep these conditions the same as the coupon row check above. The discount is subtracted
        // exactly when that row can show, and a null salesInfo already gives a discount of 0.
        val finalAmount = if (!(contractInfo.isSeoulContract == 1) && !(contractInfo.isKBContract == 1) && contractInfo.contractProductType != ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
            totalCost - totalDiscount
        } else{
            totalCost
        }

        // Clamp to 0 so a discount larger than the cost never shows a negative total. For example,
        // a cost of 30,000 with a discount of 50,000 shows 0원.
        val cleanFinalAmount = if(finalAmount < 0) 0 else finalAmount
        bind.finalExpectedAmount.text = "= ${StringUtils.setKoreanWonMark(cleanFinalAmount.toString())}원"

        bind.expectedAmountInfo.isVisible = true
    }

    private fun setMealAndRoomInfo(contractInfo: ContractInfoModel){
        if(contractInfo.type == 2){
            bind.provideMealText.apply {
                // A null value counts as 0, which means no meal is provided.
                text = if(contractInfo.isInhouseProvieMeal ?: 0 == 0){
                    "식사를 제공하지 않아요"
                } else {
                    "식사를 제공해요"
                }
                setDrawable(
                    if(contractInfo.isInhouseProvieMeal ?: 0 == 0) R.drawable.ic_provide_meal_gray else R.drawable.ic_provide_meal_color,
                    0, 0, 0
                )
            }

            // A null or empty room description falls back to a fixed message.
            bind.provideRoomText.text = if(contractInfo.inhouseProvieSleepRoomText.isNullOrEmpty()){
                "설명이 등록되어 있지 않아요."
            } else {
                contractInfo.inhouseProvieSleepRoomText
            }

            bind.provideMealAndRoomContainer.isVisible = true
        } else {
            bind.provideMealAndRoomContainer.isVisible = false
        }
    }

    private fun setPossibleTimeChange(contractInfo: ContractInfoModel){
        // Type 4 and the foreigner product hide the whole time-change block. No text is set for
        // them.
        if (contractInfo.type == 4 || contractInfo.contractProductType == ProductInfoModel.ProductType.FOREIGNER_GASA.value){
            bind.contractInfoChangeTimeTypeContainer.isVisible = false
            return
        }

        bind.contractInfoChangeTimeTypeContainer.isVisible = true
        // A null type is treated as 0, "both not adjustable".
        when(contractInfo.contractPossibleChangeTimeType ?: 0){
            0 -> {
                // 시작일 조율 불가능, 근무 시간 조율 불가능
                bind.contractInfoTimeChangeFirst.isVisible = contractInfo.type != 0
                bind.contractInfoTimeChangeFirst.text = "• 시작일 조율 불가능"
                bind.contractInfoTimeChangeSecond.isVisible = true
                bind.contractInfoTimeChangeSecond.text = "• 근무시간 조율 불가능"
            }
            1 -> {
                // 시작일 조율 가능, 근무 시간 조율 불가능
                bind.contractInfoTimeChangeFirst.isVisible = contractInfo.type != 0
                bind.contractInfoTimeChangeFirst.text = "• 시작일 조율 가능"
                bind.contractInfoTimeChangeSecond.isVisible = true
                bind.contractInfoTimeChangeSecond.text = "• 근무시간 조율 불가능"
            }
            2 -> {
                // 시작일 조율 불가능, 근무 시간 조율 가능
                bind.contractInfoTimeChangeFirst.isVisible = contractInfo.type != 0
                bind.contractInfoTimeChangeFirst.text = "• 시작일 조율 불가능"
                bind.contractInfoTimeChangeSecond.isVisible = true
                bind.contractInfoTimeChangeSecond.text = "• 근무시간 조율 가능"
            }
            3 -> {
                // 시작일 조율 가능, 근무 시간 조율 가능
                bind.contractInfoTimeChangeFirst.isVisible = contractInfo.type != 0
                bind.contractInfoTimeChangeFirst.text = "• 시작일 조율 가능"
                bind.contractInfoTimeChangeSecond.isVisible = true
                bind.contractInfoTimeChangeSecond.text = "• 근무시간 조율 가능"
            }
            else -> {
                // 알 수 없는 값이면 조율 정보 숨김
                bind.contractInfoTimeChangeFirst.isVisible = false
                bind.contractInfoTimeChangeSecond.isVisible = false
            }
        }

    }

    private fun setWorkingBoundary(contractInfo: ContractInfoModel){
        // A null or empty boundary list hides the view instead of passing an empty list.
        contractInfo.workingBoundaryInfo?.let {
            if(it.isNotEmpty()){
                bind.workingBoundaryInfoView.isVisible = true
                bind.workingBoundaryInfoView.setWorkingBoundaryInfo(it)
            } else {
                bind.workingBoundaryInfoView.isVisible = false
            }
        } ?: run {
            bind.workingBoundaryInfoView.isVisible = false
        }
    }



    private fun setFeatureList(contractInfo: ContractInfoModel){
        // Clear old items first so calling this again does not add duplicates.
        bind.featureListContainerView.removeAllViews()

        fun createFeatureListItem(@DrawableRes icon: Int, title: String): View{
            return ViewContractInfoFeatureBinding.inflate(layoutInflater).apply {
                textView.text = title
                imageView.setImageResource(icon)
            }.root
        }

//         돌봄홈 가정 CCTV 등 특징
        val horizontalMargin = (16 * resources.displayMetrics.density).toInt()

        // 가정 CCTV
        val cctvFeatureView = if (contractInfo.isCCCTVinstalled == 1){
            createFeatureListItem(R.drawable.ic_contract_info_cctv, "CCTV 있음")
        } else {
            createFeatureListItem(R.drawable.ic_contract_info_cctv_none, "CCTV 없음")
        }
        // The first item is added with no margin. Only the items after it get the top spacing.
        bind.featureListContainerView.addView(cctvFeatureView)

        val petFeatureView = if (contractInfo.isPetInHouse == 1){
            createFeatureListItem(R.drawable.ic_contract_info_pet, "반려 동물 있음")
        } else {
            createFeatureListItem(R.drawable.ic_contract_info_pet_none, "반려 동물 없음")
        }
        bind.featureListContainerView.addView(
            petFeatureView, LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = horizontalMargin
            }
        )

        // The partner categories are joined with commas inside the label.
        val subPartnerFeatureView = if (contractInfo.subPartnerList?.isNotEmpty() == true){
            createFeatureListItem(
                R.drawable.ic_contract_info_other,
                "돌봄 중 보조 양육자 같이(${contractInfo.subPartnerList?.joinToString(separator = ",") { 
                    it.partnerCategory.toString()
                }}) 있음"
            )
        } else {
            createFeatureListItem(R.drawable.ic_contract_info_other_none, "돌봄 중 보조 양육자 없음")
        }
        bind.featureListContainerView.addView(
            subPartnerFeatureView, LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = horizontalMargin
            }
        )
    }
}
