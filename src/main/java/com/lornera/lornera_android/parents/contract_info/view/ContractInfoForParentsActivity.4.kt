package com.lornera.lornera_android.parents.contract_info.view

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.listener.PaymentCardSelectorListener
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.databinding.ActivityContractInfoForParentsBinding
import com.lornera.lornera_android.databinding.ViewContractInfoBabyItemBinding
import com.lornera.lornera_android.utils.ImageUtils

/**
 * Shows a contract for parents. The flags bits decide whether edit buttons, request-log mode or
 * the payment action appear.
 */
class ContractInfoForParentsActivity
    : BaseActivity<ActivityContractInfoForParentsBinding>(), View.OnClickListener,
    PaymentCardSelectorListener {

    companion object {
        /**
         * These are bit masks tested against flags: MODIFY_CONTRACT_INFO is 2,
         * CONTRACT_PAYMENT_ACCESSIBLE is 8 and MODIFY_CONTRACT_LOG is 16.
         */
        private const val MODIFY_CONTRACT_INFO = 1 shl 1

        /**
         * 결제 진행이 가능한지
         */
        private const val CONTRACT_PAYMENT_ACCESSIBLE = 1 shl 3

        private const val MODIFY_CONTRACT_LOG = 1 shl 4
    }

    // The progress dialog is removed before the null check, so it is dismissed on the error path
    // as well.
    private fun setDefaultLayout(contractInfo: ContractInfoModel?): Unit = bind.run {
        removeProgressDialog()
        if (contractInfo == null) {
            onError()
            return
        }
        // api에서 값이 내려오지 않으면 계약 종류로 결정
        if (contractInfo.isEmergency == null) {
            // This is filled from the activity's contractType, not from contractInfo.type, and
            // only when the API left it null. Type 4 is the urgent case in the when below.
            contractInfo.isEmergency = contractType == 4
        }
        val contractTypeFromModel = contractInfo.type
        // 계약 종류별로 해당하는 화면 보이도록 설정
        setLayoutByContractType(contractTypeFromModel, contractInfo.contractProductType)
        // Status above 0 means matched, 0 means unmatched (the only state with edit buttons), and
        // below 0 means cancelled, which shows a closing dialog at the end.
        val isMatchingContract = contractInfo.status > 0 // 매칭된 계약인지
        // Every schedule view is hidden first so that exactly one is shown. A type outside 0–4
        // leaves none visible.
        contractInfoHouseKeepingPeriodicScheduleView.visibility = View.GONE
        contractInfoHouseKeepingOnedayScheduleView.visibility = View.GONE
        contractInfoPeriodicScheduleView.visibility = View.GONE
        contractInfoInhouseScheduleView.visibility = View.GONE
        contractInfoShortScheduleView.visibility = View.GONE
        contractInfoOnedayScheduleView.visibility = View.GONE
        when (contractTypeFromModel) {
            0 -> { // oneday
                if (contractInfo.contractProductType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    contractInfoHouseKeepingOnedayScheduleView.setContractInfo(contractInfo, isMatchingContract)
                    contractInfoHouseKeepingOnedayScheduleView.visibility = View.VISIBLE
                } else {
                    contractInfoOnedayScheduleView.setContractInfo(contractInfo, isMatchingContract)
                    contractInfoOnedayScheduleView.visibility = View.VISIBLE
                }
            }
            1 -> { // periodic
                if (contractInfo.contractProductType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    contractInfoHouseKeepingPeriodicScheduleView.setContractInfo(contractInfo, isMatchingContract)
                    contractInfoHouseKeepingPeriodicScheduleView.visibility = View.VISIBLE
                } else {
                    contractInfoPeriodicScheduleView.setContractInfo(contractInfo, isMatchingContract)
                    contractInfoPeriodicScheduleView.visibility = View.VISIBLE
                }
            }
            2 -> { // in-house
                contractInfoInhouseScheduleView.setContractInfo(contractInfo, isMatchingContract)
                contractInfoInhouseScheduleView.visibility = View.VISIBLE
            }
            3 -> { // short term
                contractInfoShortScheduleView.setContractInfo(contractInfo, isMatchingContract)
                contractInfoShortScheduleView.visibility = View.VISIBLE
            }
            // Urgent contracts reuse the one-day view, and unlike types 0 and 1 there is no
            // separate house-keeping view here.
            4 -> { // urgent
                contractInfoOnedayScheduleView.setContractInfo(contractInfo, isMatchingContract)
                contractInfoOnedayScheduleView.visibility = View.VISIBLE
            }
        }

        seoulBadge.isVisible = contractInfo.isSeoulContract == 1 || contractInfo.isSeoulCleaning == 1

        contractInfoAddress.text = "${contractInfo.address} ${contractInfo.detailAddress}"

        // House-keeping contracts swap the care sections for cleaning ones and fill their extra
        // fields below.
        if (contractInfo.contractProductType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            //가사 돌봄
            contractInfoChangeTimeTypeContainer.visibility = View.GONE
            workingBoundaryContainer.visibility = View.GONE
            babyContainer.visibility = View.GONE
            provideMealAndRoomContainer.visibility = View.GONE
            etcContainer.visibility = View.GONE
            expectedAmountInfo.visibility = View.GONE

            cleaningServiceBoundaryContainer.visibility = View.VISIBLE
            descriptionContainer.visibility = View.GONE

            //가사 돌봄에 대한 항목들도 추가로 보여줌
            setPaymentCard(contractInfo)    // 결제카드 적용
            setFloorOption(contractInfo)    // 층수 적용
            setCleaningServicePriceInfo(contractInfo)    // 가사 돌봄 계약 금액 적용
            setForeignSitterAllowable(contractInfo) // 외국인 체결 가능 여부
            setCleaningService(contractInfo) // 서비스 설명 적용
        } else {
            contractInfoChangeTimeTypeContainer.visibility = View.VISIBLE
            workingBoundaryContainer.visibility = View.VISIBLE
            babyContainer.visibility = View.VISIBLE
            descriptionContainer.visibility = View.VISIBLE
            etcContainer.visibility = View.VISIBLE

            cleaningServiceBoundaryContainer.visibility = View.GONE
            contractInfoFloorOptionContainer.visibility = View.GONE
            cleaningExpectedAmountInfo.visibility = View.GONE

            // The estimated amount shows only for unmatched contracts that are neither Seoul nor
            // KB contracts.
            expectedAmountInfo.isVisible = !isMatchingContract && contractInfo.isSeoulContract != 1 && contractInfo.isKBContract != 1

            // Baby
            contractInfoBabyContainer.apply {
                // Old rows are cleared first so that binding the same contract again does not
                // append duplicate baby rows.
                removeAllViews()
                // With no baby list, the container is hidden and the summary text from
                // babyTextForDetailOfContract is shown instead.
                if (contractInfo.babies.isNullOrEmpty()) {
                    visibility = View.GONE
                    contractInfoBaby.apply {
                        text = contractInfo.babyTextForDetailOfContract
                        visibility = View.VISIBLE
                    }
                } else {
                    contractInfo.babies?.forEachIndexed { index, baby ->
                        ViewContractInfoBabyItemBinding.inflate(layoutInflater).run {
                            root.layoutParams = LinearLayoutCompat.LayoutParams(
                                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // This is a 10dp gap converted to pixels, and the first row gets
                                // none. At density 3.0 it becomes 30px, and at 2.75 it truncates
                                // 27.5 to 27.
                                setMargins(0, if (index == 0) 0 else (10 * context.resources.displayMetrics.density).toInt(), 0, 0)
                            }
                            ImageUtils.setImageIntoView(
                                context,
                                if (baby.sex == 0) R.drawable.ic_baby_boy_normal else R.drawable.ic_baby_girl_normal,
                                babyImage
                            )
                            babyInfoText.text = baby.babyInfo
                            this@apply.addView(root)
                        }
                    }
                    visibility = View.VISIBLE
                    contractInfoBaby.visibility = View.GONE
                }
            }
            contractInfoCaution.apply {
                // An empty or null description falls back to a fixed notice text.
                text = if (contractInfo.description.isNullOrEmpty()) "참고할 내용이 없어요." else contractInfo.description
                visibility = View.VISIBLE
            }

            // Price
            setPriceInfo(contractInfo)

            // MealAndRoom
            setMealAndRoomInfo(contractInfo)

            // change Time Type
            setPossibleTimeChange(contractInfo)

            // etc
            setFeatureList(contractInfo)
            //근무범위
            setWorkingBoundary(contractInfo)

            //Activity(놀이/돌봄)
            if (contractInfo.contractProductType != ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                contractInfoActivityTitle.text = "원하는 돌봄 범위"
                activityContentsView.visibility = View.VISIBLE
            } else {
                contractInfoActivityTitle.text = "서비스 범위"
                activityContentsView.visibility = View.GONE
            }
        }

        // 신청서 수정 버튼 설정
        if (flags and MODIFY_CONTRACT_INFO != 0) {
            if (contractInfo.isSeoulCleaning == 1) {
                //서울형 가사 돌봄인 경우
                removeCleaningButton.visibility = View.VISIBLE
                contractInfoCautionModify.visibility = View.GONE
                if (contractInfo.isNewSeoulCleaning == 1) {
                    //새로운 서울시 가정형 가사 돌봄인 경우
                    contractInfoPayModify.visibility = View.GONE
                    contractInfoForeignSitterAllowableModify.visibility = View.GONE
                    contractInfoFloorOptionModify.visibility = View.VISIBLE
                    cleaningServiceBoundaryModify.visibility = View.GONE
                    contractInfoAddressModify.visibility = View.VISIBLE
                    removeCleaningButtonText.text = "신청서 지우기"
                } else {
                    contractInfoPayModify.visibility = View.GONE
                    contractInfoForeignSitterAllowableModify.visibility = View.GONE
                    contractInfoFloorOptionModify.visibility = View.GONE
                    cleaningServiceBoundaryModify.visibility = View.GONE
                    contractInfoAddressModify.visibility = View.GONE
                    // Only the older Seoul cleaning variant hides removeAndSelectButton here. The
                    // new variant leaves it as it was.
                    removeAndSelectButton.visibility = View.GONE
                    removeCleaningButtonText.text = "취소 문의하기"
                }
            } else {
                if (contractInfo.isRePaidContract == true) {
                    removeAndSelectButton.visibility = View.GONE
                    resubscribeRemoveAndSelectButton.visibility = View.VISIBLE
                } else {
                    removeAndSelectButton.visibility = View.VISIBLE
                    resubscribeRemoveAndSelectButton.visibility = View.GONE
                }
                removeCleaningButton.visibility = View.GONE
            }
            // 매칭된 계약이 없는 경우에만 스케줄, 요청사항, 자세한 항목 수정 버튼 설정
            if (contractInfo.status == 0) {
                //스케줄 수정 버튼
                if (contractInfo.contractProductType == ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                    contractInfoScheduleModify.visibility = View.GONE
                } else {
                    contractInfoScheduleModify.visibility = View.VISIBLE
                }

                //요청사항 수정 버튼
                if (flags and MODIFY_CONTRACT_LOG != 0) {
                    if (contractInfo.contractProductType == ProductInfoModel.ProductType.FOREIGNER_GASA.value ) {
                        requireModifyContainer.visibility = View.GONE
                    } else {
                        requireModifyContainer.visibility = View.VISIBLE
                    }
                    contractInfoAddressModify.visibility = View.GONE
                    contractInfoBabyModify.visibility = View.GONE
                    contractInfoPayModify.visibility = View.GONE
                    contractInfoCautionModify.visibility = View.GONE
                    contractInfoEtcModify.visibility = View.GONE
                    contractInfoActivityModify.visibility = View.GONE
                    contractInfoChangeModify.visibility = View.GONE
                    contractInfoMealAndRoomModify.visibility = View.GONE
                    contractInfoForeignSitterAllowableModify.visibility = View.GONE
                    contractInfoFloorOptionModify.visibility = View.GONE
                    cleaningServiceBoundaryModify.visibility = View.GONE
                } else {
                    //일반적인 계약서 상세 상태일 때
                    requireModifyContainer.visibility = View.VISIBLE
                    contractInfoAddressModify.visibility = View.VISIBLE
                    contractInfoBabyModify.visibility = View.VISIBLE
                    contractInfoCautionModify.visibility = View.VISIBLE
                    contractInfoEtcModify.visibility = View.VISIBLE
                    contractInfoActivityModify.visibility = View.VISIBLE
                    contractInfoChangeModify.visibility = View.VISIBLE
                    contractInfoMealAndRoomModify.visibility = View.VISIBLE
                    contractInfoForeignSitterAllowableModify.visibility = View.VISIBLE
                    contractInfoFloorOptionModify.visibility = View.VISIBLE
                    cleaningServiceBoundaryModify.visibility = View.VISIBLE
                    // Foreign gasa overrides the activity and pay edit buttons that were just made
                    // visible.
                    if (contractInfo.contractProductType == ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                        contractInfoActivityModify.visibility = View.GONE
                        contractInfoPayModify.visibility = View.GONE
                    } else {
                        contractInfoPayModify.visibility = View.VISIBLE
                        contractInfoActivityModify.visibility = View.VISIBLE
                    }
                }

                // This must stay after the request-log and normal branches above, because for
                // Seoul cleaning contracts it overrides the visibilities they just set and forces
                // requireModifyContainer visible.
                if (contractInfo.isSeoulCleaning == 1) {
                    //서울형 가사 돌봄인 경우
                    requireModifyContainer.visibility = View.VISIBLE
                    if (contractInfo.isNewSeoulCleaning == 1) {
                        //새로운 서울시 가정형 가사 돌봄인 경우
                        contractInfoPayModify.visibility = View.GONE
                        contractInfoForeignSitterAllowableModify.visibility = View.GONE
                        contractInfoFloorOptionModify.visibility = View.VISIBLE
                        cleaningServiceBoundaryModify.visibility = View.GONE
                        contractInfoAddressModify.visibility = View.VISIBLE
                        contractInfoCautionModify.visibility = View.GONE
                        removeCleaningButtonText.text = "신청서 지우기"
                    } else {
                        contractInfoPayModify.visibility = View.GONE
                        contractInfoForeignSitterAllowableModify.visibility = View.GONE
                        contractInfoFloorOptionModify.visibility = View.GONE
                        cleaningServiceBoundaryModify.visibility = View.GONE
                        contractInfoAddressModify.visibility = View.GONE
                        contractInfoCautionModify.visibility = View.GONE
                        removeCleaningButtonText.text = "취소 문의하기"
                    }
                }
            } else {
                //매칭된 계약이 있는 경우
                requireModifyContainer.visibility = View.GONE
                contractInfoScheduleModify.visibility = View.GONE
                contractInfoAddressModify.visibility = View.GONE
                contractInfoBabyModify.visibility = View.GONE
                contractInfoPayModify.visibility = View.GONE
                contractInfoCautionModify.visibility = View.GONE
                contractInfoEtcModify.visibility = View.GONE
                contractInfoCaution.visibility = View.GONE
                removeAndSelectButton.visibility = View.GONE
                resubscribeRemoveAndSelectButton.visibility = View.GONE
                contractInfoActivityModify.visibility = View.GONE
                contractInfoChangeModify.visibility = View.GONE
                contractInfoMealAndRoomModify.visibility = View.GONE
                contractInfoForeignSitterAllowableModify.visibility = View.GONE
                contractInfoFloorOptionModify.visibility = View.GONE
                cleaningServiceBoundaryModify.visibility = View.GONE
                removeCleaningButton.visibility = View.GONE
            }
        }

        // 결제 진행 가능한 경우
        if (flags and CONTRACT_PAYMENT_ACCESSIBLE != 0) {
            // A candidate index of -1 shows the error and returns at once. The sitter section, the
            // status < 0 dialog and the bottom padding step below are then all skipped.
            if (contractCandidateIdx == -1) {
                onError()
                return
            }

            contractInfoTitle.text = if (contractInfo.contractProductType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                "신청서 내용을 확인 후\n결제를 완료해 주세요."
            } else {
                "신청서 내용을 확인 후\n계약서 서명 및 결제를 완료해 주세요."
            }
            contractPaymentNextButton.apply {
                // The click listener is attached only in this branch, so the next button reacts
                // only when the payment bit is set.
                setOnClickListener(this@ContractInfoForParentsActivity)
                text = if (contractInfo.contractProductType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    "결제"
                } else {
                    "계약서 서명 및 결제"
                }
                visibility = View.VISIBLE
            }
        }

        // Sitter details are shown only when payment is not accessible, so the payment screen
        // never shows them.
        if (flags and CONTRACT_PAYMENT_ACCESSIBLE == 0) {
            // 돌보미 정보 세팅
            if (contractInfo.status > 0) {
                matchedContainer.visibility = View.VISIBLE
                selectedSitterContainer.visibility = View.VISIBLE

                // 추가/단축 근무 내역
                additionalShortcutButtonText.text = if (contractInfo.contractProductType != ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                    "추가∙단축 근무 내역"
                } else {"출퇴근 확인"}

                // 선택한 돌보미
                val selectedSitter = contractInfo.selectedSitterInfo
                // A null selected sitter is shown with the default icon and the withdrawn-teacher
                // label.
                if (selectedSitter == null) {
                    sitterInfoProfile.setImageResource(R.drawable.ic_sitter_normal)
                    sitterName.run {
                        isSelected = true
                        text = "탈퇴한 선생님"
                    }
                } else {
                    ImageUtils.setImageIntoView(this@ContractInfoForParentsActivity, selectedSitter.profileImage?.thumbnailUri, sitterInfoProfile)
                    sitterName.run {
                        isSelected = true
                        text = "${selectedSitter.name} 선생님"
                    }
                }
            } else {
                matchedContainer.visibility = View.GONE
                selectedSitterContainer.visibility = View.GONE
                // Re-paid contracts that are not matched show the sitter from the related
                // contract, along with the resubscribe button.
                if (contractInfo.status <= 0 && contractInfo.isRePaidContract == true) {
                    val sitter = contractInfo.relatedContractSitterInfo
                    // The default icon is set before any load, so a null sitter keeps it.
                    resubscribeSitterImage.setImageResource(R.drawable.ic_sitter_normal)
                    if (sitter == null) {
                        resubscribeSitterName.text = "탈퇴한 선생님"
                    } else {
                        ImageUtils.setImageIntoView(
                            this@ContractInfoForParentsActivity,
                            sitter.profileImage?.thumbnailUri,
                            resubscribeSitterImage
                        )
                        resubscribeSitterName.text = "${sitter.name} 선생님"
                    }
                    resubscribeSitterContainer.visibility = View.VISIBLE
                    resubscribeRemoveAndSelectButton.visibility = View.VISIBLE
                } else {
                    resubscribeSitterContainer.visibility = View.GONE
                    resubscribeRemoveAndSelectButton.visibility = View.GONE
                }
            }
        }

        // The screen is fully laid out before the dialog, and confirming it closes the activity.
        if (contractInfo.status < 0) {
            showNoticeDialog("이미 매칭이 취소된 신청서예요.") {
                finish()
            }
        }
        // This runs last because the visibility changes above alter what sits at the bottom.
        adjustBottomPadding() // 하단 여백 재설정
    }

}
