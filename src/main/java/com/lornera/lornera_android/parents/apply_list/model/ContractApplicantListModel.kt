package com.lornera.lornera_android.parents.apply_list.model

import com.lornera.lornera_android.core.model.AppliedSitterInfoModel
import com.lornera.lornera_android.core.model.AppliedSitterStatusCountModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.utils.DateUtils
import com.google.gson.annotations.SerializedName

/**
 * 계약이 성립되지 않은 부모 모드에서, 보낸 시터 목록을 포함한 계약 정보를 조회한다.
 */
data class ContractApplicantListModel(
    @SerializedName("contract_info")
    val contractInfo: ContractInfoModel?,
    @SerializedName("sitter_candidate_list")
    var listApplicant: Array<AppliedSitterInfoModel>?,
    @SerializedName("sales_price")
    val salesPrice: Int?,
    @SerializedName("sales_price_for_korean_sitter")
    val salesPriceForeKoreanSitter: Int?,
    @SerializedName("matching_unavailable_message")
    val unavailableMessage: UnavailableMessage?,
) {
    /**
     * 시터 목록 정렬 순
     * 1. 대기중(applyStatus = 0)
     * 2. 확정중(applyStatus = 1)
     * 3. 매치됨(applyStatus = 2)
     * 4. 거절됨(applyStatus != 2 && cscidx < 0) (기한 만료 등 거절됨)
     */
    val filteredApplySitterList: Array<AppliedSitterInfoModel>? get() {
        listApplicant?.forEach {
            // 부모가 시터에게 보낸 응답이 기한 만료된 응답인지 확인
            // '대기 중'이면서 기간 만료된 이력일 경우, status 에 관계없이 정렬시 하단에 위치하게 cscidx 를 음수로 만든다.
            val expireDate = it.expire_date
            // 대기 중이면서 기한 만료시간이 null 이 아니면서 만료된 경우
            if (it.cscidx > 0 && it.applyStatus == 0 && expireDate != null && System.currentTimeMillis() > DateUtils.getTimeStampFromDate(expireDate)) {
                it.cscidx *= -1
            }
        }
        // 대기 중
        val waitingList = listApplicant
            ?.filter { it.applyStatus == 0 && it.cscidx > 0 }
            ?.sortedBy { it.expire_date }
        // 확정 중
        val confirmingList = listApplicant
            ?.filter { it.applyStatus == 1 && it.cscidx > 0 }
            ?.sortedByDescending { it.expire_date }
        // 매치됨
        val confirmedList = listApplicant
            ?.filter { it.applyStatus == 2 }
        // 거절됨
        val refusedList = listApplicant
            ?.filter { it.cscidx < 0 && it.applyStatus != 2 }
        val tempList = arrayListOf<AppliedSitterInfoModel>()
        waitingList?.let { tempList.addAll(waitingList) }
        confirmingList?.let { tempList.addAll(confirmingList) }
        confirmedList?.let { tempList.addAll(confirmedList) }
        refusedList?.let { tempList.addAll(refusedList) }
        return tempList.toTypedArray()
    }

    /**
     * 매치됨, 매치요청, 확정전, 거절 등의 상태를 구분하여 개수를 리턴한다.
     */
    fun getSitterAppliedStatusCountInfo(): AppliedSitterStatusCountModel? {
        listApplicant?.let { applyList ->
            if (applyList.isEmpty()) return null

            var matchedCount = 0
            var matchRequestCount = 0
            var refusedCount = 0
            var matchedConfirm = 0

            applyList.forEach {
                // 부모가 시터에게 보낸 응답이 기한 만료된 응답인지 확인
                // '대기 중'이면서 기간 만료된 이력일 경우, status 에 관계없이 정렬시 하단에 위치하게 cscidx 를 음수로 만든다.
                val expireDate = it.expire_date
                // 대기 중이면서 기한 만료시간이 null 이 아니면서 만료된 경우
                if (it.cscidx > 0 && it.applyStatus == 0 && expireDate != null && System.currentTimeMillis() > DateUtils.getTimeStampFromDate(expireDate)) {
                    it.cscidx *= -1
                }
                if (it.cscidx >= 0 && it.applyStatus != 2) {
                    if (it.applyStatus == 0)
                        ++matchedCount
                    else
                        ++matchRequestCount
                } else {
                    if (it.applyStatus == 2)
                        matchedConfirm++
                    else
                        refusedCount++
                }
            }
            return AppliedSitterStatusCountModel(
                matchedCount, matchRequestCount, refusedCount, matchedConfirm
            )
        } ?: run {
            return null
        }
    }
}
